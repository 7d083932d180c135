/*
 * Binds the item_gift_buy_card layout to an ImageView and a SuperButton under a ConstraintLayout
 * root. The inflate overloads build the tree and pass it to bind, which looks up both IDs in
 * order. The binding is created only when both are found; otherwise it throws with the missing
 * ID's resource name.
 */
package com.obleto.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.SuperButton;
import com.obleto.app.android.R;

public final class ItemGiftBuyCardBinding implements ViewBinding {
  /**
   * Returned by getRoot; typed by the cast in bind.
   */
  private final ConstraintLayout rootView;

  public final ImageView bgImage;

  public final SuperButton buyBtn;

  private ItemGiftBuyCardBinding(ConstraintLayout rootView, ImageView bgImage,
      SuperButton buyBtn) {
    this.rootView = rootView;
    this.bgImage = bgImage;
    this.buyBtn = buyBtn;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemGiftBuyCardBinding inflate(LayoutInflater inflater) {
    // Inflates without a parent, so no layout params are derived from a container and the root is
    // not attached.
    return inflate(inflater, null, false);
  }

  public static ItemGiftBuyCardBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_gift_buy_card, parent, false);
    // parent must be non-null when this is true, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemGiftBuyCardBinding bind(View rootView) {
    // Looks up each required child in turn; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.bgImage;
      ImageView bgImage = ViewBindings.findChildViewById(rootView, id);
      if (bgImage == null) {
        break missingId;
      }

      id = R.id.buyBtn;
      SuperButton buyBtn = ViewBindings.findChildViewById(rootView, id);
      if (buyBtn == null) {
        break missingId;
      }

      // A layout root of any other class than ConstraintLayout causes a ClassCastException here.
      return new ItemGiftBuyCardBinding((ConstraintLayout) rootView, bgImage, buyBtn);
    }
    // With both views missing, the message names bgImage because it is looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
