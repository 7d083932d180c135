/*
 * Binds the receipt-viewing layout. inflate inflates R.layout.activity_look_receipt and hands the
 * root to bind, which resolves eight required children into final public fields: six company
 * TextViews, the contentLayout container and an okBtn SuperButton. All entry points pass through
 * bind, so either every field is set or a NullPointerException names the first id not found. A
 * root that is not a LinearLayout fails on the cast.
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

import com.allen.library.SuperButton;
import com.obleto.app.android.R;

public final class ActivityLookReceiptBinding implements ViewBinding {
  /**
   * Private root exposed through getRoot; the same view object that bind received.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView companyAddressTxt;

  @NonNull
  public final TextView companyKhyhTxt;

  @NonNull
  public final TextView companyNameTxt;

  @NonNull
  public final TextView companyPhoneTxt;

  @NonNull
  public final TextView companyShTxt;

  @NonNull
  public final TextView companyYhzhTxt;

  /**
   * A child container found by id, distinct from the root returned by getRoot.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final SuperButton okBtn;

  private ActivityLookReceiptBinding(@NonNull LinearLayout rootView,
      @NonNull TextView companyAddressTxt, @NonNull TextView companyKhyhTxt,
      @NonNull TextView companyNameTxt, @NonNull TextView companyPhoneTxt,
      @NonNull TextView companyShTxt, @NonNull TextView companyYhzhTxt,
      @NonNull LinearLayout contentLayout, @NonNull SuperButton okBtn) {
    this.rootView = rootView;
    this.companyAddressTxt = companyAddressTxt;
    this.companyKhyhTxt = companyKhyhTxt;
    this.companyNameTxt = companyNameTxt;
    this.companyPhoneTxt = companyPhoneTxt;
    this.companyShTxt = companyShTxt;
    this.companyYhzhTxt = companyYhzhTxt;
    this.contentLayout = contentLayout;
    this.okBtn = okBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLookReceiptBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no attachment and no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLookReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root; attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.activity_look_receipt, parent, false);
    if (attachToParent) {
      // Only when attachToParent is true; a null parent then throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLookReceiptBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by resource name.
    int id;
    // Lookups stop at the first null, leaving id set to that view; with companyShTxt and okBtn
    // both absent, the message names companyShTxt.
    missingId: {
      id = R.id.companyAddressTxt;
      // The generic lookup casts on assignment, so a view with this id that is not a TextView
      // throws ClassCastException rather than failing the null check.
      TextView companyAddressTxt = ViewBindings.findChildViewById(rootView, id);
      if (companyAddressTxt == null) {
        break missingId;
      }

      id = R.id.companyKhyhTxt;
      TextView companyKhyhTxt = ViewBindings.findChildViewById(rootView, id);
      if (companyKhyhTxt == null) {
        break missingId;
      }

      id = R.id.companyNameTxt;
      TextView companyNameTxt = ViewBindings.findChildViewById(rootView, id);
      if (companyNameTxt == null) {
        break missingId;
      }

      id = R.id.companyPhoneTxt;
      TextView companyPhoneTxt = ViewBindings.findChildViewById(rootView, id);
      if (companyPhoneTxt == null) {
        break missingId;
      }

      id = R.id.companyShTxt;
      TextView companyShTxt = ViewBindings.findChildViewById(rootView, id);
      if (companyShTxt == null) {
        break missingId;
      }

      id = R.id.companyYhzhTxt;
      TextView companyYhzhTxt = ViewBindings.findChildViewById(rootView, id);
      if (companyYhzhTxt == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.okBtn;
      SuperButton okBtn = ViewBindings.findChildViewById(rootView, id);
      if (okBtn == null) {
        break missingId;
      }

      // Runs only after all eight lookups succeed; throws ClassCastException if the root is not a
      // LinearLayout.
      return new ActivityLookReceiptBinding((LinearLayout) rootView, companyAddressTxt,
          companyKhyhTxt, companyNameTxt, companyPhoneTxt, companyShTxt, companyYhzhTxt,
          contentLayout, okBtn);
    }
    // Resolves the id left by the failed lookup into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
