/*
 * Binds the item_book_category_secondary_header layout: a LinearLayout root holding one text view,
 * secHeaderTxt. Both inflate overloads inflate without attaching, attach by hand when asked, and
 * pass the layout root to bind. bind fails with a NullPointerException naming secHeaderTxt if that
 * view is absent.
 */
package com.obleto.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obleto.app.android.R;

public final class ItemBookCategorySecondaryHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView secHeaderTxt;

  private ItemBookCategorySecondaryHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView secHeaderTxt) {
    this.rootView = rootView;
    this.secHeaderTxt = secHeaderTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookCategorySecondaryHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookCategorySecondaryHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns this layout's root and not the parent; when
    // attachToParent is true the view is added afterwards, and a null parent then fails at
    // addView.
    View root = inflater.inflate(R.layout.item_book_category_secondary_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookCategorySecondaryHeaderBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.secHeaderTxt;
      // The search covers only the root's descendants, so a layout whose root itself carried this
      // ID would still count as missing here.
      TextView secHeaderTxt = ViewBindings.findChildViewById(rootView, id);
      if (secHeaderTxt == null) {
        break missingId;
      }

      // The cast runs after the lookup, so a root other than LinearLayout fails with
      // ClassCastException even when secHeaderTxt exists.
      return new ItemBookCategorySecondaryHeaderBinding((LinearLayout) rootView, secHeaderTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
