/*
 * Connects the activity_order_receipt_success layout to its single SuperButton child, inflating
 * through the three-argument inflate into bind; bind succeeds only when that child exists below a
 * LinearLayout root.
 */
package com.obleto.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.SuperButton;
import com.obleto.app.android.R;

public final class ActivityOrderReceiptSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SuperButton recBtn;

  private ActivityOrderReceiptSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull SuperButton recBtn) {
    this.rootView = rootView;
    this.recBtn = recBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderReceiptSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderReceiptSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflated view as the value passed to bind; a requested attach is done by
    // addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_order_receipt_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderReceiptSuccessBinding bind(@NonNull View rootView) {
    // Looks up the required child; if it is missing, it is reported by its ID.
    int id;
    missingId: {
      id = R.id.recBtn;
      SuperButton recBtn = ViewBindings.findChildViewById(rootView, id);
      if (recBtn == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a LinearLayout.
      return new ActivityOrderReceiptSuccessBinding((LinearLayout) rootView, recBtn);
    }
    // Reached only by the break, so id holds R.id.recBtn, and the message carries that view's full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
