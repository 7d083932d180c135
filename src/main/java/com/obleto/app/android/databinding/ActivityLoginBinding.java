/*
 * Binds the login screen layout. inflate inflates R.layout.activity_login and passes the root to
 * bind, which resolves twelve required children and stores them, with the root, in final public
 * fields. The bound views include three XEditText inputs, the LinearLayout rows under
 * passwordInputView, phoneInputView and smsCodeInputView, a CheckBox, a SuperButton and a
 * CountDownTextView from the app's own view package. Construction is all-or-nothing: bind either
 * fills every field or throws a NullPointerException naming the first id it could not find.
 */
package com.obleto.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Private root returned by getRoot; it is the view given to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox agreementCheckBox;

  @NonNull
  public final TextView forgetPwdBtn;

  @NonNull
  public final TextView goRegisterTxt;

  @NonNull
  public final SuperButton loginBtn;

  @NonNull
  public final TextView loginTypeTxt;

  @NonNull
  public final XEditText passwordEt;

  /**
   * Bound as a LinearLayout separate from passwordEt, so the view carrying this id must be a
   * LinearLayout or subclass, or bind fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout passwordInputView;

  @NonNull
  public final XEditText phoneEt;

  @NonNull
  public final LinearLayout phoneInputView;

  /**
   * Typed as the app's CountDownTextView, so the view with this id in the layout must be that
   * class or a subclass of it.
   */
  @NonNull
  public final CountDownTextView sendOtpBtn;

  @NonNull
  public final XEditText smsCodeEt;

  @NonNull
  public final LinearLayout smsCodeInputView;

  private ActivityLoginBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox agreementCheckBox, @NonNull TextView forgetPwdBtn,
      @NonNull TextView goRegisterTxt, @NonNull SuperButton loginBtn,
      @NonNull TextView loginTypeTxt, @NonNull XEditText passwordEt,
      @NonNull LinearLayout passwordInputView, @NonNull XEditText phoneEt,
      @NonNull LinearLayout phoneInputView, @NonNull CountDownTextView sendOtpBtn,
      @NonNull XEditText smsCodeEt, @NonNull LinearLayout smsCodeInputView) {
    this.rootView = rootView;
    this.agreementCheckBox = agreementCheckBox;
    this.forgetPwdBtn = forgetPwdBtn;
    this.goRegisterTxt = goRegisterTxt;
    this.loginBtn = loginBtn;
    this.loginTypeTxt = loginTypeTxt;
    this.passwordEt = passwordEt;
    this.passwordInputView = passwordInputView;
    this.phoneEt = phoneEt;
    this.phoneInputView = phoneInputView;
    this.sendOtpBtn = sendOtpBtn;
    this.smsCodeEt = smsCodeEt;
    this.smsCodeInputView = smsCodeInputView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is neither attached nor given layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root itself, which bind needs.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      // Only runs when attachToParent is true; calling with true and a null parent throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by resource name.
    int id;
    // Each failed lookup jumps past the return with id still naming that view, so only the first
    // gap in this order is reported; if loginBtn and smsCodeEt are both missing, the error names
    // loginBtn.
    missingId: {
      id = R.id.agreementCheckBox;
      CheckBox agreementCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (agreementCheckBox == null) {
        break missingId;
      }

      id = R.id.forgetPwdBtn;
      TextView forgetPwdBtn = ViewBindings.findChildViewById(rootView, id);
      if (forgetPwdBtn == null) {
        break missingId;
      }

      id = R.id.goRegisterTxt;
      TextView goRegisterTxt = ViewBindings.findChildViewById(rootView, id);
      if (goRegisterTxt == null) {
        break missingId;
      }

      id = R.id.loginBtn;
      SuperButton loginBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginBtn == null) {
        break missingId;
      }

      id = R.id.loginTypeTxt;
      TextView loginTypeTxt = ViewBindings.findChildViewById(rootView, id);
      if (loginTypeTxt == null) {
        break missingId;
      }

      id = R.id.passwordEt;
      XEditText passwordEt = ViewBindings.findChildViewById(rootView, id);
      if (passwordEt == null) {
        break missingId;
      }

      id = R.id.passwordInputView;
      LinearLayout passwordInputView = ViewBindings.findChildViewById(rootView, id);
      if (passwordInputView == null) {
        break missingId;
      }

      id = R.id.phoneEt;
      XEditText phoneEt = ViewBindings.findChildViewById(rootView, id);
      if (phoneEt == null) {
        break missingId;
      }

      id = R.id.phoneInputView;
      LinearLayout phoneInputView = ViewBindings.findChildViewById(rootView, id);
      if (phoneInputView == null) {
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

      // Throws ClassCastException if the root is not a LinearLayout, after all twelve lookups have
      // succeeded.
      return new ActivityLoginBinding((LinearLayout) rootView, agreementCheckBox, forgetPwdBtn,
          goRegisterTxt, loginBtn, loginTypeTxt, passwordEt, passwordInputView, phoneEt,
          phoneInputView, sendOtpBtn, smsCodeEt, smsCodeInputView);
    }
    // Converts the last id tried into its resource name so the exception says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
