/*
 * Binds the order receipt child row: a LinearLayout root plus three required TextViews located by
 * ID. The inflate overloads feed item_order_receipt_child into bind, which either returns a
 * binding with every field set or throws a NullPointerException naming the first view it could not
 * find.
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

public final class ItemOrderReceiptChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView orderInfoTxt;

  /**
   * This field is bound from R.id.orderNumTxt, a different resource from the orderNumberTxt that
   * ItemOrderReceiptBinding binds, so layouts using one ID do not satisfy the other class.
   */
  @NonNull
  public final TextView orderNumTxt;

  @NonNull
  public final TextView orderTimeTxt;

  private ItemOrderReceiptChildBinding(@NonNull LinearLayout rootView,
      @NonNull TextView orderInfoTxt, @NonNull TextView orderNumTxt,
      @NonNull TextView orderTimeTxt) {
    this.rootView = rootView;
    this.orderInfoTxt = orderInfoTxt;
    this.orderNumTxt = orderNumTxt;
    this.orderTimeTxt = orderTimeTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderReceiptChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderReceiptChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, since the root is added to it here
    // rather than by the inflater.
    View root = inflater.inflate(R.layout.item_order_receipt_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderReceiptChildBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its ID kept for the error message.
    int id;
    // Lookups stop at the first null. For example, a layout missing orderInfoTxt leaves id at
    // R.id.orderInfoTxt, and the two later views are never searched even if present.
    missingId: {
      id = R.id.orderInfoTxt;
      TextView orderInfoTxt = ViewBindings.findChildViewById(rootView, id);
      if (orderInfoTxt == null) {
        break missingId;
      }

      id = R.id.orderNumTxt;
      TextView orderNumTxt = ViewBindings.findChildViewById(rootView, id);
      if (orderNumTxt == null) {
        break missingId;
      }

      id = R.id.orderTimeTxt;
      TextView orderTimeTxt = ViewBindings.findChildViewById(rootView, id);
      if (orderTimeTxt == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after every child resolves.
      return new ItemOrderReceiptChildBinding((LinearLayout) rootView, orderInfoTxt, orderNumTxt,
          orderTimeTxt);
    }
    // The resource name turns the stored integer ID into readable text for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
