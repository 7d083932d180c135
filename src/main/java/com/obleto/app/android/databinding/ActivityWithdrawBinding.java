/*
 * Exposes the views of the activity_withdraw layout as typed final fields: several XEditText
 * inputs, a RadioGroup, two RadioButtons, a CountDownTextView, a SuperButton and labels. An
 * inflate overload inflates the layout and forwards its root to bind, and bind can also be used on
 * a root inflated elsewhere. bind looks up all twenty-three required ids in a fixed order and
 * constructs the binding only when each is present; otherwise it throws with the resource name of
 * the first one absent. The binding holds no logic beyond these lookups, and getRoot returns the
 * root LinearLayout.
 */
package com.obleto.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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
 * A view binding for the layout resource {@code activity_withdraw.xml}.
 * <p>
 * Provides direct references to the views in the inflated layout, so that the
 * views do not need to be looked up using {@link View#findViewById(int)}.
 */
public final class ActivityWithdrawBinding implements ViewBinding {
  /**
   * Root view; it must be a LinearLayout in the XML, since bind casts to that class when building
   * the binding.
   */
  private final LinearLayout rootView;

  public final XEditText aliAccountEt;

  public final TextView aliInputHintTxt;

  public final LinearLayout aliInputView;

  public final XEditText aliNameEt;

  /**
   * bind checks only that this id exists somewhere under the root; it does not check that the
   * button sits inside withdrawWayGroup.
   */
  public final RadioButton aliWithdraw;

  /**
   * Declared as TextView despite its name, so only TextView members are reachable without a cast.
   */
  public final TextView allBalanceBtn;

  public final TextView balanceTxt;

  public final TextView bankInputHintTxt;

  public final LinearLayout bankInputView;

  public final XEditText bankNameEt;

  public final XEditText bankNumEt;

  public final RadioButton bankWithdraw;

  public final ImageView chooseBankBtn;

  /**
   * The field name follows the id spelling lableRadioTxt exactly.
   */
  public final TextView lableRadioTxt;

  public final TextView limitTxt;

  public final XEditText numberEt;

  public final TextView phoneTxt;

  /**
   * Typed as the app's CountDownTextView, so the view under this id must be that class or a
   * subclass.
   */
  public final CountDownTextView sendOtpBtn;

  public final XEditText smsCodeEt;

  public final LinearLayout smsCodeInputView;

  public final SuperButton withdrawBtn;

  public final TextView withdrawNum;

  public final RadioGroup withdrawWayGroup;

  /**
   * Private; every argument arrives already checked non-null by bind, in the same order as the
   * fields are declared.
   */
  private ActivityWithdrawBinding(@NonNull LinearLayout rootView,
      @NonNull XEditText aliAccountEt, @NonNull TextView aliInputHintTxt,
      @NonNull LinearLayout aliInputView, @NonNull XEditText aliNameEt,
      @NonNull RadioButton aliWithdraw, @NonNull TextView allBalanceBtn,
      @NonNull TextView balanceTxt, @NonNull TextView bankInputHintTxt,
      @NonNull LinearLayout bankInputView, @NonNull XEditText bankNameEt,
      @NonNull XEditText bankNumEt, @NonNull RadioButton bankWithdraw,
      @NonNull ImageView chooseBankBtn, @NonNull TextView lableRadioTxt, @NonNull TextView limitTxt,
      @NonNull XEditText numberEt, @NonNull TextView phoneTxt,
      @NonNull CountDownTextView sendOtpBtn, @NonNull XEditText smsCodeEt,
      @NonNull LinearLayout smsCodeInputView, @NonNull SuperButton withdrawBtn,
      @NonNull TextView withdrawNum, @NonNull RadioGroup withdrawWayGroup) {
    this.rootView = rootView;
    this.aliAccountEt = aliAccountEt;
    this.aliInputHintTxt = aliInputHintTxt;
    this.aliInputView = aliInputView;
    this.aliNameEt = aliNameEt;
    this.aliWithdraw = aliWithdraw;
    this.allBalanceBtn = allBalanceBtn;
    this.balanceTxt = balanceTxt;
    this.bankInputHintTxt = bankInputHintTxt;
    this.bankInputView = bankInputView;
    this.bankNameEt = bankNameEt;
    this.bankNumEt = bankNumEt;
    this.bankWithdraw = bankWithdraw;
    this.chooseBankBtn = chooseBankBtn;
    this.lableRadioTxt = lableRadioTxt;
    this.limitTxt = limitTxt;
    this.numberEt = numberEt;
    this.phoneTxt = phoneTxt;
    this.sendOtpBtn = sendOtpBtn;
    this.smsCodeEt = smsCodeEt;
    this.smsCodeInputView = smsCodeInputView;
    this.withdrawBtn = withdrawBtn;
    this.withdrawNum = withdrawNum;
    this.withdrawWayGroup = withdrawWayGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching, leaving the caller to place the root, for
   * example as an activity's content view.
   */
  @NonNull
  public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null because the root is added to it after
   * inflation.
   */
  @NonNull
  public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate's return value as the layout root; with true it would return the
    // parent, and bind would then look for ids under the wrong view.
    View root = inflater.inflate(R.layout.activity_withdraw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWithdrawBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // The twenty-three ids are checked in alphabetical order of field name; if both smsCodeEt and
    // aliNameEt were missing, the block breaks at aliNameEt and smsCodeEt is never looked up.
    missingId: {
      id = R.id.aliAccountEt;
      // The generic return is cast to XEditText by this assignment, so a different view class
      // under the id throws ClassCastException instead of reaching the null check.
      XEditText aliAccountEt = ViewBindings.findChildViewById(rootView, id);
      if (aliAccountEt == null) {
        break missingId;
      }

      id = R.id.aliInputHintTxt;
      TextView aliInputHintTxt = ViewBindings.findChildViewById(rootView, id);
      if (aliInputHintTxt == null) {
        break missingId;
      }

      id = R.id.aliInputView;
      LinearLayout aliInputView = ViewBindings.findChildViewById(rootView, id);
      if (aliInputView == null) {
        break missingId;
      }

      id = R.id.aliNameEt;
      XEditText aliNameEt = ViewBindings.findChildViewById(rootView, id);
      if (aliNameEt == null) {
        break missingId;
      }

      id = R.id.aliWithdraw;
      RadioButton aliWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (aliWithdraw == null) {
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

      id = R.id.bankInputHintTxt;
      TextView bankInputHintTxt = ViewBindings.findChildViewById(rootView, id);
      if (bankInputHintTxt == null) {
        break missingId;
      }

      id = R.id.bankInputView;
      LinearLayout bankInputView = ViewBindings.findChildViewById(rootView, id);
      if (bankInputView == null) {
        break missingId;
      }

      id = R.id.bankNameEt;
      XEditText bankNameEt = ViewBindings.findChildViewById(rootView, id);
      if (bankNameEt == null) {
        break missingId;
      }

      id = R.id.bankNumEt;
      XEditText bankNumEt = ViewBindings.findChildViewById(rootView, id);
      if (bankNumEt == null) {
        break missingId;
      }

      id = R.id.bankWithdraw;
      RadioButton bankWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (bankWithdraw == null) {
        break missingId;
      }

      id = R.id.chooseBankBtn;
      ImageView chooseBankBtn = ViewBindings.findChildViewById(rootView, id);
      if (chooseBankBtn == null) {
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

      id = R.id.withdrawBtn;
      SuperButton withdrawBtn = ViewBindings.findChildViewById(rootView, id);
      if (withdrawBtn == null) {
        break missingId;
      }

      id = R.id.withdrawNum;
      TextView withdrawNum = ViewBindings.findChildViewById(rootView, id);
      if (withdrawNum == null) {
        break missingId;
      }

      id = R.id.withdrawWayGroup;
      // Last lookup; passing it means every required view was found.
      RadioGroup withdrawWayGroup = ViewBindings.findChildViewById(rootView, id);
      if (withdrawWayGroup == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root element of the layout is not a
      // LinearLayout.
      return new ActivityWithdrawBinding((LinearLayout) rootView, aliAccountEt, aliInputHintTxt,
          aliInputView, aliNameEt, aliWithdraw, allBalanceBtn, balanceTxt, bankInputHintTxt,
          bankInputView, bankNameEt, bankNumEt, bankWithdraw, chooseBankBtn, lableRadioTxt, limitTxt,
          numberEt, phoneTxt, sendOtpBtn, smsCodeEt, smsCodeInputView, withdrawBtn, withdrawNum,
          withdrawWayGroup);
    }
    // Resolves the id kept from the failed lookup into its resource name, e.g.
    // com.obleto.app.android:id/withdrawBtn when that button was absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Only one missing id is reported per call, however many views are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
