/*
 * Gives typed access to the views of the activity_withdraw_for_shop layout. Both inflate overloads
 * build the view tree from that layout resource and pass its root to bind, which finds each
 * required child by id and hands all of them to the private constructor. A binding object
 * therefore exists only when every listed view was found. Each field is final and set once, so an
 * instance holds no state beyond these references, and getRoot returns the top LinearLayout of the
 * tree.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.SuperButton;
import com.xw.repo.XEditText;
import com.obleto.app.android.R;
import com.obleto.app.android.view.CountDownTextView;

/**
 * Instances come only from bind, because the constructor is private, so every public field is
 * non-null as its annotation claims.
 */
public final class ActivityWithdrawForShopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout addCardView;

  @NonNull
  public final TextView allBalanceBtn;

  @NonNull
  public final TextView balanceTxt;

  @NonNull
  public final TextView bankAccountTxt;

  @NonNull
  public final ImageView bankIconImage;

  @NonNull
  public final ImageView invoiceFileImage;

  @NonNull
  public final TextView lableRadioTxt;

  @NonNull
  public final TextView limitTxt;

  @NonNull
  public final TextView lookTicketView;

  @NonNull
  public final XEditText numberEt;

  @NonNull
  public final TextView phoneTxt;

  @NonNull
  public final LinearLayout selectedCardView;

  @NonNull
  public final CountDownTextView sendOtpBtn;

  @NonNull
  public final XEditText smsCodeEt;

  @NonNull
  public final LinearLayout smsCodeInputView;

  @NonNull
  public final LinearLayout uploadTicketView;

  @NonNull
  public final SuperButton withdrawBtn;

  /**
   * Stores the references without checking them; bind has already tested each one against null.
   */
  private ActivityWithdrawForShopBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout addCardView, @NonNull TextView allBalanceBtn,
      @NonNull TextView balanceTxt, @NonNull TextView bankAccountTxt,
      @NonNull ImageView bankIconImage, @NonNull ImageView invoiceFileImage,
      @NonNull TextView lableRadioTxt, @NonNull TextView limitTxt, @NonNull TextView lookTicketView,
      @NonNull XEditText numberEt, @NonNull TextView phoneTxt,
      @NonNull LinearLayout selectedCardView, @NonNull CountDownTextView sendOtpBtn,
      @NonNull XEditText smsCodeEt, @NonNull LinearLayout smsCodeInputView,
      @NonNull LinearLayout uploadTicketView, @NonNull SuperButton withdrawBtn) {
    this.rootView = rootView;
    this.addCardView = addCardView;
    this.allBalanceBtn = allBalanceBtn;
    this.balanceTxt = balanceTxt;
    this.bankAccountTxt = bankAccountTxt;
    this.bankIconImage = bankIconImage;
    this.invoiceFileImage = invoiceFileImage;
    this.lableRadioTxt = lableRadioTxt;
    this.limitTxt = limitTxt;
    this.lookTicketView = lookTicketView;
    this.numberEt = numberEt;
    this.phoneTxt = phoneTxt;
    this.selectedCardView = selectedCardView;
    this.sendOtpBtn = sendOtpBtn;
    this.smsCodeEt = smsCodeEt;
    this.smsCodeInputView = smsCodeInputView;
    this.uploadTicketView = uploadTicketView;
    this.withdrawBtn = withdrawBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWithdrawForShopBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to resolve the root's layout attributes
    // against, and the view is left unattached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWithdrawForShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching and lets the next step add the view. When
    // attachToParent is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_withdraw_for_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so the returned binding refers to the same view objects that
    // now sit in parent.
    return bind(root);
  }

  @NonNull
  public static ActivityWithdrawForShopBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // Each id is stored before its lookup, and lookups run in field order. If both balanceTxt and
    // phoneTxt were absent, the error would name balanceTxt and phoneTxt would never be searched.
    missingId: {
      id = R.id.addCardView;
      LinearLayout addCardView = ViewBindings.findChildViewById(rootView, id);
      if (addCardView == null) {
        break missingId;
      }

      id = R.id.allBalanceBtn;
      TextView allBalanceBtn = ViewBindings.findChildViewById(rootView, id);
      if (allBalanceBtn == null) {
        break missingId;
      }

      id = R.id.balanceTxt;
      TextView balanceTxt = ViewBindings.findChildViewById(rootView, id);
      if (balanceTxt == null) {
        break missingId;
      }

      id = R.id.bankAccountTxt;
      TextView bankAccountTxt = ViewBindings.findChildViewById(rootView, id);
      if (bankAccountTxt == null) {
        break missingId;
      }

      id = R.id.bankIconImage;
      ImageView bankIconImage = ViewBindings.findChildViewById(rootView, id);
      if (bankIconImage == null) {
        break missingId;
      }

      id = R.id.invoiceFileImage;
      ImageView invoiceFileImage = ViewBindings.findChildViewById(rootView, id);
      if (invoiceFileImage == null) {
        break missingId;
      }

      id = R.id.lableRadioTxt;
      TextView lableRadioTxt = ViewBindings.findChildViewById(rootView, id);
      if (lableRadioTxt == null) {
        break missingId;
      }

      id = R.id.limitTxt;
      TextView limitTxt = ViewBindings.findChildViewById(rootView, id);
      if (limitTxt == null) {
        break missingId;
      }

      id = R.id.lookTicketView;
      TextView lookTicketView = ViewBindings.findChildViewById(rootView, id);
      if (lookTicketView == null) {
        break missingId;
      }

      id = R.id.numberEt;
      XEditText numberEt = ViewBindings.findChildViewById(rootView, id);
      if (numberEt == null) {
        break missingId;
      }

      id = R.id.phoneTxt;
      TextView phoneTxt = ViewBindings.findChildViewById(rootView, id);
      if (phoneTxt == null) {
        break missingId;
      }

      id = R.id.selectedCardView;
      LinearLayout selectedCardView = ViewBindings.findChildViewById(rootView, id);
      if (selectedCardView == null) {
        break missingId;
      }

      id = R.id.sendOtpBtn;
      CountDownTextView sendOtpBtn = ViewBindings.findChildViewById(rootView, id);
      if (sendOtpBtn == null) {
        break missingId;
      }

      id = R.id.smsCodeEt;
      XEditText smsCodeEt = ViewBindings.findChildViewById(rootView, id);
      if (smsCodeEt == null) {
        break missingId;
      }

      id = R.id.smsCodeInputView;
      LinearLayout smsCodeInputView = ViewBindings.findChildViewById(rootView, id);
      if (smsCodeInputView == null) {
        break missingId;
      }

      id = R.id.uploadTicketView;
      LinearLayout uploadTicketView = ViewBindings.findChildViewById(rootView, id);
      if (uploadTicketView == null) {
        break missingId;
      }

      id = R.id.withdrawBtn;
      SuperButton withdrawBtn = ViewBindings.findChildViewById(rootView, id);
      if (withdrawBtn == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups found a view.
      return new ActivityWithdrawForShopBinding((LinearLayout) rootView, addCardView, allBalanceBtn,
          balanceTxt, bankAccountTxt, bankIconImage, invoiceFileImage, lableRadioTxt, limitTxt,
          lookTicketView, numberEt, phoneTxt, selectedCardView, sendOtpBtn, smsCodeEt,
          smsCodeInputView, uploadTicketView, withdrawBtn);
    }
    // getResourceName turns the numeric id into its full resource name, in the package:type/entry
    // form, so the message names the view instead of giving a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning a partial binding keeps the rule that no field is ever null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
