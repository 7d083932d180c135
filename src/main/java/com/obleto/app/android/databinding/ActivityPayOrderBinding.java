/*
 * Connects the activity_pay_order layout to twenty-two typed child references, mixing TextViews,
 * ImageViews, SuperButtons, a ConstraintLayout, a LinearLayout and one plain View. The
 * one-argument inflate delegates to the three-argument one, which inflates, optionally attaches
 * and passes the root to bind. bind finds every child in turn and only then calls the private
 * constructor. Instances keep final references and share no state, and a missing child or a
 * non-LinearLayout root ends in an exception, never a partial binding.
 */
package com.obleto.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.SuperButton;
import com.obleto.app.android.R;

public final class ActivityPayOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held as a ConstraintLayout; a layout element of another class with this ID makes the cast in
   * bind throw.
   */
  @NonNull
  public final ConstraintLayout addressInfoLayout;

  @NonNull
  public final TextView bookCountTxt;

  @NonNull
  public final ImageView bookImage;

  /**
   * Typed as plain View, so the layout may use any view class for this ID and the lookup cannot
   * fail on type.
   */
  @NonNull
  public final View bookLine;

  @NonNull
  public final TextView bookNameTxt;

  @NonNull
  public final TextView bookNumTxt;

  @NonNull
  public final TextView bookPriceTxt;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView couponTxt;

  /**
   * A SuperButton despite the name; the layout element with this ID must be that class or a
   * subclass for bind to succeed.
   */
  @NonNull
  public final SuperButton defaultTagTxt;

  @NonNull
  public final TextView detailAddressTxt;

  @NonNull
  public final TextView fillAddressBtn;

  @NonNull
  public final ImageView ivAddressIcon;

  @NonNull
  public final TextView payLableTxt;

  @NonNull
  public final TextView payValueTxt;

  @NonNull
  public final TextView phoneTxt;

  @NonNull
  public final TextView priceTag;

  @NonNull
  public final TextView realPayTxt;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final SuperButton submitBtn;

  @NonNull
  public final TextView totalTxt;

  @NonNull
  public final TextView userNameTxt;

  /**
   * Private; bind reaches it only after all twenty-two lookups have returned views, so every
   * public field is non-null from the start.
   */
  private ActivityPayOrderBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout addressInfoLayout, @NonNull TextView bookCountTxt,
      @NonNull ImageView bookImage, @NonNull View bookLine, @NonNull TextView bookNameTxt,
      @NonNull TextView bookNumTxt, @NonNull TextView bookPriceTxt,
      @NonNull LinearLayout contentLayout, @NonNull TextView couponTxt,
      @NonNull SuperButton defaultTagTxt, @NonNull TextView detailAddressTxt,
      @NonNull TextView fillAddressBtn, @NonNull ImageView ivAddressIcon,
      @NonNull TextView payLableTxt, @NonNull TextView payValueTxt, @NonNull TextView phoneTxt,
      @NonNull TextView priceTag, @NonNull TextView realPayTxt, @NonNull ImageView rightIcon,
      @NonNull SuperButton submitBtn, @NonNull TextView totalTxt, @NonNull TextView userNameTxt) {
    this.rootView = rootView;
    this.addressInfoLayout = addressInfoLayout;
    this.bookCountTxt = bookCountTxt;
    this.bookImage = bookImage;
    this.bookLine = bookLine;
    this.bookNameTxt = bookNameTxt;
    this.bookNumTxt = bookNumTxt;
    this.bookPriceTxt = bookPriceTxt;
    this.contentLayout = contentLayout;
    this.couponTxt = couponTxt;
    this.defaultTagTxt = defaultTagTxt;
    this.detailAddressTxt = detailAddressTxt;
    this.fillAddressBtn = fillAddressBtn;
    this.ivAddressIcon = ivAddressIcon;
    this.payLableTxt = payLableTxt;
    this.payValueTxt = payValueTxt;
    this.phoneTxt = phoneTxt;
    this.priceTag = priceTag;
    this.realPayTxt = realPayTxt;
    this.rightIcon = rightIcon;
    this.submitBtn = submitBtn;
    this.totalTxt = totalTxt;
    this.userNameTxt = userNameTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root cast in bind, the same view that was searched for the children.
    return rootView;
  }

  @NonNull
  public static ActivityPayOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the root is inflated without container layout params and is left
    // for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false because LayoutInflater returns the parent, not the new view, when it
    // attaches, and bind must receive the layout root. A given parent still supplies layout
    // params.
    View root = inflater.inflate(R.layout.activity_pay_order, parent, false);
    if (attachToParent) {
      // Needs a non-null parent; attachToParent true with a null parent throws
      // NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayOrderBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.addressInfoLayout;
      // Lookups run in alphabetical order of ID name, so the first absent ID in that order is the
      // one reported; with couponTxt and totalTxt both missing, the search breaks at couponTxt and
      // never reaches totalTxt.
      ConstraintLayout addressInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressInfoLayout == null) {
        break missingId;
      }

      id = R.id.bookCountTxt;
      TextView bookCountTxt = ViewBindings.findChildViewById(rootView, id);
      if (bookCountTxt == null) {
        break missingId;
      }

      id = R.id.bookImage;
      ImageView bookImage = ViewBindings.findChildViewById(rootView, id);
      if (bookImage == null) {
        break missingId;
      }

      id = R.id.bookLine;
      View bookLine = ViewBindings.findChildViewById(rootView, id);
      if (bookLine == null) {
        break missingId;
      }

      id = R.id.bookNameTxt;
      TextView bookNameTxt = ViewBindings.findChildViewById(rootView, id);
      if (bookNameTxt == null) {
        break missingId;
      }

      id = R.id.bookNumTxt;
      TextView bookNumTxt = ViewBindings.findChildViewById(rootView, id);
      if (bookNumTxt == null) {
        break missingId;
      }

      id = R.id.bookPriceTxt;
      TextView bookPriceTxt = ViewBindings.findChildViewById(rootView, id);
      if (bookPriceTxt == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.couponTxt;
      TextView couponTxt = ViewBindings.findChildViewById(rootView, id);
      if (couponTxt == null) {
        break missingId;
      }

      id = R.id.defaultTagTxt;
      // The result is cast to SuperButton on assignment, so a view of another class under this ID
      // throws ClassCastException here instead of breaking to the error path.
      SuperButton defaultTagTxt = ViewBindings.findChildViewById(rootView, id);
      if (defaultTagTxt == null) {
        break missingId;
      }

      id = R.id.detailAddressTxt;
      TextView detailAddressTxt = ViewBindings.findChildViewById(rootView, id);
      if (detailAddressTxt == null) {
        break missingId;
      }

      id = R.id.fillAddressBtn;
      TextView fillAddressBtn = ViewBindings.findChildViewById(rootView, id);
      if (fillAddressBtn == null) {
        break missingId;
      }

      id = R.id.ivAddressIcon;
      ImageView ivAddressIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAddressIcon == null) {
        break missingId;
      }

      id = R.id.payLableTxt;
      TextView payLableTxt = ViewBindings.findChildViewById(rootView, id);
      if (payLableTxt == null) {
        break missingId;
      }

      id = R.id.payValueTxt;
      TextView payValueTxt = ViewBindings.findChildViewById(rootView, id);
      if (payValueTxt == null) {
        break missingId;
      }

      id = R.id.phoneTxt;
      TextView phoneTxt = ViewBindings.findChildViewById(rootView, id);
      if (phoneTxt == null) {
        break missingId;
      }

      id = R.id.priceTag;
      TextView priceTag = ViewBindings.findChildViewById(rootView, id);
      if (priceTag == null) {
        break missingId;
      }

      id = R.id.realPayTxt;
      TextView realPayTxt = ViewBindings.findChildViewById(rootView, id);
      if (realPayTxt == null) {
        break missingId;
      }

      id = R.id.rightIcon;
      ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = R.id.submitBtn;
      SuperButton submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.totalTxt;
      TextView totalTxt = ViewBindings.findChildViewById(rootView, id);
      if (totalTxt == null) {
        break missingId;
      }

      id = R.id.userNameTxt;
      TextView userNameTxt = ViewBindings.findChildViewById(rootView, id);
      if (userNameTxt == null) {
        break missingId;
      }

      // Casting fails with ClassCastException if the layout's root element is not a LinearLayout,
      // even when all twenty-two children were found.
      return new ActivityPayOrderBinding((LinearLayout) rootView, addressInfoLayout, bookCountTxt,
          bookImage, bookLine, bookNameTxt, bookNumTxt, bookPriceTxt, contentLayout, couponTxt,
          defaultTagTxt, detailAddressTxt, fillAddressBtn, ivAddressIcon, payLableTxt,
          payValueTxt, phoneTxt, priceTag, realPayTxt, rightIcon, submitBtn, totalTxt, userNameTxt);
    }
    // Reached only by a break, so id keeps the value of the lookup that failed; getResourceName
    // turns it into a full resource name for the message, as with R.id.couponTxt in the case
    // above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
