/*
 * Binds the item_category_medal layout: a LinearLayout root with the text descTxt, the list
 * medalRecyclerView and the text titleTxt. Both inflate methods end in bind, which finds the three
 * children in that order and throws a NullPointerException naming the first one absent. bind only
 * finds the RecyclerView and sets no adapter or layout manager on it, so the caller must set those
 * before it can show items.
 */
package com.obleto.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obleto.app.android.R;

public final class ItemCategoryMedalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView descTxt;

  /**
   * Only the reference is held; any list content comes from whatever adapter a caller sets on this
   * view.
   */
  @NonNull
  public final RecyclerView medalRecyclerView;

  @NonNull
  public final TextView titleTxt;

  private ItemCategoryMedalBinding(@NonNull LinearLayout rootView, @NonNull TextView descTxt,
      @NonNull RecyclerView medalRecyclerView, @NonNull TextView titleTxt) {
    this.rootView = rootView;
    this.descTxt = descTxt;
    this.medalRecyclerView = medalRecyclerView;
    this.titleTxt = titleTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryMedalBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false means no container layout parameters and no addView call, so the
    // caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryMedalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns this layout's root, not the parent; a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_category_medal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryMedalBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.descTxt;
      TextView descTxt = ViewBindings.findChildViewById(rootView, id);
      if (descTxt == null) {
        break missingId;
      }

      id = R.id.medalRecyclerView;
      // A view with this ID that is not a RecyclerView throws ClassCastException at this
      // assignment rather than reaching the missing-ID report.
      RecyclerView medalRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (medalRecyclerView == null) {
        break missingId;
      }

      id = R.id.titleTxt;
      TextView titleTxt = ViewBindings.findChildViewById(rootView, id);
      if (titleTxt == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all three lookups succeed, so a wrong root type
      // surfaces as ClassCastException.
      return new ItemCategoryMedalBinding((LinearLayout) rootView, descTxt, medalRecyclerView,
          titleTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
