/*
 * Binds the item_gift_buy_card_header layout to seven ImageViews: three whose IDs are numbered
 * divider1 to divider3 and four numbered step1Icon to step4Icon. The inflate overloads build the
 * tree and pass it to bind, which resolves the seven IDs in order, dividers before icons. The
 * private constructor runs only once all are found, so no public field is ever null.
 */
package com.obleto.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obleto.app.android.R;

public final class ItemGiftBuyCardHeaderBinding implements ViewBinding {
  /**
   * Root view, a ConstraintLayout by the cast in bind, returned as is by getRoot.
   */
  private final ConstraintLayout rootView;

  public final ImageView divider1;

  public final ImageView divider2;

  public final ImageView divider3;

  public final ImageView step1Icon;

  public final ImageView step2Icon;

  public final ImageView step3Icon;

  public final ImageView step4Icon;

  /**
   * Every view parameter has the same type, so swapping two arguments would still compile but
   * would tie a field to the wrong view; the order must match the field names.
   */
  private ItemGiftBuyCardHeaderBinding(ConstraintLayout rootView, ImageView divider1,
      ImageView divider2, ImageView divider3, ImageView step1Icon, ImageView step2Icon,
      ImageView step3Icon, ImageView step4Icon) {
    this.rootView = rootView;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.step1Icon = step1Icon;
    this.step2Icon = step2Icon;
    this.step3Icon = step3Icon;
    this.step4Icon = step4Icon;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemGiftBuyCardHeaderBinding inflate(LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  public static ItemGiftBuyCardHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent gives the root its layout params, while attaching stays under the control of
    // attachToParent.
    View root = inflater.inflate(R.layout.item_gift_buy_card_header, parent, false);
    // When this is true, parent must be non-null because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The seven lookups run in a fixed order; if divider2 and step1Icon are both missing, divider2
   * is reported because it comes first.
   */
  public static ItemGiftBuyCardHeaderBinding bind(View rootView) {
    // Looks up each required child in turn; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.divider1;
      ImageView divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      ImageView divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.divider3;
      ImageView divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.step1Icon;
      ImageView step1Icon = ViewBindings.findChildViewById(rootView, id);
      if (step1Icon == null) {
        break missingId;
      }

      id = R.id.step2Icon;
      ImageView step2Icon = ViewBindings.findChildViewById(rootView, id);
      if (step2Icon == null) {
        break missingId;
      }

      id = R.id.step3Icon;
      ImageView step3Icon = ViewBindings.findChildViewById(rootView, id);
      if (step3Icon == null) {
        break missingId;
      }

      id = R.id.step4Icon;
      ImageView step4Icon = ViewBindings.findChildViewById(rootView, id);
      if (step4Icon == null) {
        break missingId;
      }

      // Argument order here must match the constructor's parameter order, since all seven
      // parameters are ImageView.
      return new ItemGiftBuyCardHeaderBinding((ConstraintLayout) rootView, divider1, divider2,
          divider3, step1Icon, step2Icon, step3Icon, step4Icon);
    }
    // id still holds the ID whose lookup failed, and getResourceName turns it into a
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
