/*
 * Connects the activity_order_receipt layout to typed view references. Both inflate overloads end
 * in bind, which finds six required children below the root and passes them to the private
 * constructor. bind can also be called on its own with a view that was inflated elsewhere.
 * Instances hold only final references, and a missing child or a root that is not a LinearLayout
 * stops construction with an exception.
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

import com.allen.library.SuperButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.obleto.app.android.R;

public final class ActivityOrderReceiptBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView allCheckBtn;

  @NonNull
  public final SuperButton nextBtn;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView selectNumTxt;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView totalPriceTxt;

  /**
   * Private, so bind is the only caller, and bind calls it only after every lookup has returned a
   * view; this is what lets every field be non-null.
   */
  private ActivityOrderReceiptBinding(@NonNull LinearLayout rootView, @NonNull TextView allCheckBtn,
      @NonNull SuperButton nextBtn, @NonNull RecyclerView recyclerView,
      @NonNull TextView selectNumTxt, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull TextView totalPriceTxt) {
    this.rootView = rootView;
    this.allCheckBtn = allCheckBtn;
    this.nextBtn = nextBtn;
    this.recyclerView = recyclerView;
    this.selectNumTxt = selectNumTxt;
    this.smartRefreshLayout = smartRefreshLayout;
    this.totalPriceTxt = totalPriceTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderReceiptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, because LayoutInflater returns the parent rather than the
    // inflated view when attachToRoot is true, and bind needs the inflated root. The parent, when
    // given, still supplies layout params. With attachToParent true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.activity_order_receipt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderReceiptBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.allCheckBtn;
      // Checks run in alphabetical order of ID name, so if both nextBtn and totalPriceTxt are
      // absent, nextBtn is the one reported.
      TextView allCheckBtn = ViewBindings.findChildViewById(rootView, id);
      if (allCheckBtn == null) {
        break missingId;
      }

      id = R.id.nextBtn;
      SuperButton nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.selectNumTxt;
      TextView selectNumTxt = ViewBindings.findChildViewById(rootView, id);
      if (selectNumTxt == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.totalPriceTxt;
      TextView totalPriceTxt = ViewBindings.findChildViewById(rootView, id);
      if (totalPriceTxt == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, even after every
      // child was found.
      return new ActivityOrderReceiptBinding((LinearLayout) rootView, allCheckBtn, nextBtn,
          recyclerView, selectNumTxt, smartRefreshLayout, totalPriceTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
