/*
 * Binds the item_deliver_info layout to six typed views: two plain Views, three text views and an
 * ImageView. The inflate overloads create the tree and pass it to bind, which resolves the IDs in
 * order from bottomLine to topLine. The private constructor runs only once every one of them is
 * found, so the public fields are never null.
 */
package com.obleto.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obleto.app.android.R;

public final class ItemDeliverInfoBinding implements ViewBinding {
  /**
   * Root returned by getRoot; typed ConstraintLayout because bind casts the inflated root to that
   * class.
   */
  private final ConstraintLayout rootView;

  /**
   * Declared as a plain View, so only View methods are available without a further cast.
   */
  public final View bottomLine;

  public final TextView descTxt;

  public final ImageView dotView;

  public final TextView timeTxt;

  public final TextView titleTxt;

  public final View topLine;

  private ItemDeliverInfoBinding(ConstraintLayout rootView, View bottomLine, TextView descTxt,
      ImageView dotView, TextView timeTxt, TextView titleTxt, View topLine) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.descTxt = descTxt;
    this.dotView = dotView;
    this.timeTxt = timeTxt;
    this.titleTxt = titleTxt;
    this.topLine = topLine;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemDeliverInfoBinding inflate(LayoutInflater inflater) {
    // Same as the three-argument overload with no parent and no attaching, so the root gets no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  public static ItemDeliverInfoBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies layout params here, but attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.item_deliver_info, parent, false);
    // Requires a non-null parent when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order matters only for error reporting: if just topLine is missing, five lookups
   * succeed before the sixth fails and the message names topLine.
   */
  public static ItemDeliverInfoBinding bind(View rootView) {
    // Looks up each required child in turn; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.bottomLine;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.descTxt;
      TextView descTxt = ViewBindings.findChildViewById(rootView, id);
      if (descTxt == null) {
        break missingId;
      }

      id = R.id.dotView;
      ImageView dotView = ViewBindings.findChildViewById(rootView, id);
      if (dotView == null) {
        break missingId;
      }

      id = R.id.timeTxt;
      TextView timeTxt = ViewBindings.findChildViewById(rootView, id);
      if (timeTxt == null) {
        break missingId;
      }

      id = R.id.titleTxt;
      TextView titleTxt = ViewBindings.findChildViewById(rootView, id);
      if (titleTxt == null) {
        break missingId;
      }

      id = R.id.topLine;
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ItemDeliverInfoBinding((ConstraintLayout) rootView, bottomLine, descTxt, dotView,
          timeTxt, titleTxt, topLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
