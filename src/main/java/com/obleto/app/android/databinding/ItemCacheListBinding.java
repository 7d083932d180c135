/*
 * Binds the item_cache_list layout: a ConstraintLayout root holding cleanBtn, a SuperButton from
 * the com.allen.library package, and the texts descTxt, sizeTxt and titleTxt. Both inflate methods
 * pass the inflated root to bind, which finds the four children in that order. bind builds the
 * object only when all are present and otherwise throws a NullPointerException naming the first
 * missing ID.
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

import com.allen.library.SuperButton;
import com.obleto.app.android.R;

public final class ItemCacheListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bind requires the view with this ID to be a SuperButton; an ordinary Button under the same ID
   * would fail the cast in bind.
   */
  @NonNull
  public final SuperButton cleanBtn;

  @NonNull
  public final TextView descTxt;

  @NonNull
  public final TextView sizeTxt;

  @NonNull
  public final TextView titleTxt;

  private ItemCacheListBinding(@NonNull ConstraintLayout rootView, @NonNull SuperButton cleanBtn,
      @NonNull TextView descTxt, @NonNull TextView sizeTxt, @NonNull TextView titleTxt) {
    this.rootView = rootView;
    this.cleanBtn = cleanBtn;
    this.descTxt = descTxt;
    this.sizeTxt = sizeTxt;
    this.titleTxt = titleTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCacheListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent with false leaves the root without container layout parameters until a
    // caller adds it to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCacheListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps root the layout's own root, which bind needs; with
    // attachToParent true and a null parent, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_cache_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCacheListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.cleanBtn;
      // The generic lookup result is cast to SuperButton on assignment, so a wrongly typed view
      // with this ID throws ClassCastException here instead of reaching the missing-ID report.
      SuperButton cleanBtn = ViewBindings.findChildViewById(rootView, id);
      if (cleanBtn == null) {
        break missingId;
      }

      id = R.id.descTxt;
      TextView descTxt = ViewBindings.findChildViewById(rootView, id);
      if (descTxt == null) {
        break missingId;
      }

      id = R.id.sizeTxt;
      TextView sizeTxt = ViewBindings.findChildViewById(rootView, id);
      if (sizeTxt == null) {
        break missingId;
      }

      id = R.id.titleTxt;
      TextView titleTxt = ViewBindings.findChildViewById(rootView, id);
      if (titleTxt == null) {
        break missingId;
      }

      // Casting the root comes after all four lookups, so a root of another type is reported as a
      // ClassCastException, not as a missing view.
      return new ItemCacheListBinding((ConstraintLayout) rootView, cleanBtn, descTxt, sizeTxt,
          titleTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
