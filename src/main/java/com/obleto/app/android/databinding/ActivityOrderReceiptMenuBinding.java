/*
 * Connects the activity_order_receipt_menu layout to three TextView references. Inflation goes
 * through the three-argument inflate into bind, which finds each child below a LinearLayout root
 * and builds the immutable binding. Any absent child raises an exception naming its ID.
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

public final class ActivityOrderReceiptMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView commonHeaderBtn;

  @NonNull
  public final TextView openReceiptBtn;

  @NonNull
  public final TextView openRecordBtn;

  /**
   * Private; bind calls it only once all three lookups have returned views, which keeps every
   * field non-null.
   */
  private ActivityOrderReceiptMenuBinding(@NonNull LinearLayout rootView,
      @NonNull TextView commonHeaderBtn, @NonNull TextView openReceiptBtn,
      @NonNull TextView openRecordBtn) {
    this.rootView = rootView;
    this.commonHeaderBtn = commonHeaderBtn;
    this.openReceiptBtn = openReceiptBtn;
    this.openRecordBtn = openRecordBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderReceiptMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderReceiptMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the new view rather than the parent, which
    // bind needs as its root. Attaching, if asked for, happens on the next line and then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_order_receipt_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderReceiptMenuBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.commonHeaderBtn;
      TextView commonHeaderBtn = ViewBindings.findChildViewById(rootView, id);
      if (commonHeaderBtn == null) {
        break missingId;
      }

      // With commonHeaderBtn present but openReceiptBtn absent, id now names openReceiptBtn, and
      // that ID is what the exception reports.
      id = R.id.openReceiptBtn;
      TextView openReceiptBtn = ViewBindings.findChildViewById(rootView, id);
      if (openReceiptBtn == null) {
        break missingId;
      }

      id = R.id.openRecordBtn;
      TextView openRecordBtn = ViewBindings.findChildViewById(rootView, id);
      if (openRecordBtn == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ActivityOrderReceiptMenuBinding((LinearLayout) rootView, commonHeaderBtn,
          openReceiptBtn, openRecordBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
