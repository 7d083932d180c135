/*
 * Binds the order receipt item, a LinearLayout root with four required TextViews. The inflate
 * overloads build item_order_receipt and pass it to bind, which finds each TextView by ID in turn.
 * A fully resolved set goes to the private constructor. The first absent view instead becomes a
 * NullPointerException carrying its resource name.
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

public final class ItemOrderReceiptBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView nameTxt;

  @NonNull
  public final TextView orderNumberTxt;

  @NonNull
  public final TextView orderTimeTxt;

  @NonNull
  public final TextView priceTxt;

  private ItemOrderReceiptBinding(@NonNull LinearLayout rootView, @NonNull TextView nameTxt,
      @NonNull TextView orderNumberTxt, @NonNull TextView orderTimeTxt,
      @NonNull TextView priceTxt) {
    this.rootView = rootView;
    this.nameTxt = nameTxt;
    this.orderNumberTxt = orderNumberTxt;
    this.orderTimeTxt = orderTimeTxt;
    this.priceTxt = priceTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderReceiptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and added to parent only on request. This keeps the returned
    // root as the item layout, and parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_order_receipt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderReceiptBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its ID kept for the error message.
    int id;
    // Checks run in field order. For example, if only orderTimeTxt is absent, nameTxt and
    // orderNumberTxt are found, id becomes R.id.orderTimeTxt, and priceTxt is never looked up.
    missingId: {
      id = R.id.nameTxt;
      TextView nameTxt = ViewBindings.findChildViewById(rootView, id);
      if (nameTxt == null) {
        break missingId;
      }

      id = R.id.orderNumberTxt;
      TextView orderNumberTxt = ViewBindings.findChildViewById(rootView, id);
      if (orderNumberTxt == null) {
        break missingId;
      }

      id = R.id.orderTimeTxt;
      TextView orderTimeTxt = ViewBindings.findChildViewById(rootView, id);
      if (orderTimeTxt == null) {
        break missingId;
      }

      id = R.id.priceTxt;
      TextView priceTxt = ViewBindings.findChildViewById(rootView, id);
      if (priceTxt == null) {
        break missingId;
      }

      // This cast needs the layout's root element to be a LinearLayout, or it throws a
      // ClassCastException.
      return new ItemOrderReceiptBinding((LinearLayout) rootView, nameTxt, orderNumberTxt,
          orderTimeTxt, priceTxt);
    }
    // Only the first missing ID is reported, because the lookup sequence stops at it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
