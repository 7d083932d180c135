/*
 * Binds the item_book_category_primary layout, whose ConstraintLayout root holds a dot view and a
 * title text. bind looks up dotView and groupTitleTxt as children. groupLayout is not looked up at
 * all: it is the root itself, so rootView and groupLayout always hold the same object. A missing
 * dot or title ends in a NullPointerException naming that ID.
 */
package com.obleto.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obleto.app.android.R;

public final class ItemBookCategoryPrimaryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View dotView;

  /**
   * Refers to the same view as the private rootView, giving callers public typed access to the
   * root without calling getRoot.
   */
  @NonNull
  public final ConstraintLayout groupLayout;

  @NonNull
  public final TextView groupTitleTxt;

  private ItemBookCategoryPrimaryBinding(@NonNull ConstraintLayout rootView, @NonNull View dotView,
      @NonNull ConstraintLayout groupLayout, @NonNull TextView groupTitleTxt) {
    this.rootView = rootView;
    this.dotView = dotView;
    this.groupLayout = groupLayout;
    this.groupTitleTxt = groupTitleTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookCategoryPrimaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookCategoryPrimaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_book_category_primary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookCategoryPrimaryBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.dotView;
      View dotView = ViewBindings.findChildViewById(rootView, id);
      if (dotView == null) {
        break missingId;
      }

      // No lookup happens here because findChildViewById only searches below the root and
      // groupLayout is the root; id still holds dotView's ID but is overwritten before the next
      // lookup can fail.
      ConstraintLayout groupLayout = (ConstraintLayout) rootView;

      id = R.id.groupTitleTxt;
      TextView groupTitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (groupTitleTxt == null) {
        break missingId;
      }

      // The same view is passed twice, as the root and as groupLayout, so getRoot() == groupLayout
      // holds for every instance.
      return new ItemBookCategoryPrimaryBinding((ConstraintLayout) rootView, dotView, groupLayout,
          groupTitleTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
