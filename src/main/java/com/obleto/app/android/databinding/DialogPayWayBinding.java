/*
 * Binds the dialog_pay_way layout, rooted at a LinearLayout, to eight typed child-view fields.
 * inflate builds the tree and bind fetches each field by id in a fixed order, throwing with the
 * name of the first id that is absent. As in the pay-password binding, the close_btn and top_title
 * resources fill the camelCase closeBtn and topTitle fields.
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

public final class DialogPayWayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A TextView here; the same field name is an ImageView in other bindings of this package, so the
   * type depends on each layout.
   */
  @NonNull
  public final TextView closeBtn;

  /**
   * The only SuperButton in this binding; every other child field is a TextView.
   */
  @NonNull
  public final SuperButton nextBtn;

  @NonNull
  public final TextView payAliWay;

  @NonNull
  public final TextView payShopPersonWalletWay;

  @NonNull
  public final TextView payShopWalletWay;

  @NonNull
  public final TextView payWalletWay;

  @NonNull
  public final TextView payWxWay;

  @NonNull
  public final TextView topTitle;

  private DialogPayWayBinding(@NonNull LinearLayout rootView, @NonNull TextView closeBtn,
      @NonNull SuperButton nextBtn, @NonNull TextView payAliWay,
      @NonNull TextView payShopPersonWalletWay, @NonNull TextView payShopWalletWay,
      @NonNull TextView payWalletWay, @NonNull TextView payWxWay, @NonNull TextView topTitle) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.nextBtn = nextBtn;
    this.payAliWay = payAliWay;
    this.payShopPersonWalletWay = payShopPersonWalletWay;
    this.payShopWalletWay = payShopWalletWay;
    this.payWalletWay = payWalletWay;
    this.payWxWay = payWxWay;
    this.topTitle = topTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPayWayBinding inflate(@NonNull LayoutInflater inflater) {
    // One-argument form: no parent and no attaching, but the same lookups as the three-argument
    // form.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPayWayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false in this call whatever attachToParent says; the flag only decides
    // whether addView runs afterwards.
    View root = inflater.inflate(R.layout.dialog_pay_way, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPayWayBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Looks up close_btn first, so if it and later views are all missing, the message names
      // close_btn.
      id = R.id.close_btn;
      TextView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.nextBtn;
      SuperButton nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.payAliWay;
      TextView payAliWay = ViewBindings.findChildViewById(rootView, id);
      if (payAliWay == null) {
        break missingId;
      }

      // Each pay*Way lookup is required: removing one of these views from the layout makes every
      // bind call throw, even if that view is never shown.
      id = R.id.payShopPersonWalletWay;
      TextView payShopPersonWalletWay = ViewBindings.findChildViewById(rootView, id);
      if (payShopPersonWalletWay == null) {
        break missingId;
      }

      id = R.id.payShopWalletWay;
      TextView payShopWalletWay = ViewBindings.findChildViewById(rootView, id);
      if (payShopWalletWay == null) {
        break missingId;
      }

      id = R.id.payWalletWay;
      TextView payWalletWay = ViewBindings.findChildViewById(rootView, id);
      if (payWalletWay == null) {
        break missingId;
      }

      id = R.id.payWxWay;
      TextView payWxWay = ViewBindings.findChildViewById(rootView, id);
      if (payWxWay == null) {
        break missingId;
      }

      id = R.id.top_title;
      TextView topTitle = ViewBindings.findChildViewById(rootView, id);
      if (topTitle == null) {
        break missingId;
      }

      // All eight references are non-null here, and the root is cast to LinearLayout to match
      // getRoot's return type.
      return new DialogPayWayBinding((LinearLayout) rootView, closeBtn, nextBtn, payAliWay,
          payShopPersonWalletWay, payShopWalletWay, payWalletWay, payWxWay, topTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
