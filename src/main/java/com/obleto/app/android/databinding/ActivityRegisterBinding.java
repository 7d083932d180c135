/*
 * Gives typed access to the activity_register form: five XEditText inputs, a consent checkbox, a
 * scan image, a CountDownTextView for sending the code and an OK button, under a LinearLayout
 * root. The inflate overloads create the tree and pass it to bind. bind resolves all nine children
 * before calling the private constructor, so callers receive either a complete holder or an
 * exception. A missing child produces a NullPointerException with its resource name, which keeps
 * the layout and this class tied to the same nine IDs.
 */
package com.obleto.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.SuperButton;
import com.xw.repo.XEditText;
import com.obleto.app.android.R;
import com.obleto.app.android.view.CountDownTextView;

public final class ActivityRegisterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox agreementCheckBox;

  @NonNull
  public final XEditText inviteEt;

  @NonNull
  public final SuperButton okBtn;

  @NonNull
  public final XEditText passwordEt;

  @NonNull
  public final XEditText phoneEt;

  @NonNull
  public final XEditText rePasswordEt;

  @NonNull
  public final ImageView scanBtn;

  @NonNull
  public final CountDownTextView sendOtpBtn;

  @NonNull
  public final XEditText smsCodeEt;

  /**
   * The constructor takes the nine children in the same order that bind looks them up. It only
   * stores them in final fields, so wiring listeners or state is left to the caller.
   */
  private ActivityRegisterBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox agreementCheckBox, @NonNull XEditText inviteEt, @NonNull SuperButton okBtn,
      @NonNull XEditText passwordEt, @NonNull XEditText phoneEt, @NonNull XEditText rePasswordEt,
      @NonNull ImageView scanBtn, @NonNull CountDownTextView sendOtpBtn,
      @NonNull XEditText smsCodeEt) {
    this.rootView = rootView;
    this.agreementCheckBox = agreementCheckBox;
    this.inviteEt = inviteEt;
    this.okBtn = okBtn;
    this.passwordEt = passwordEt;
    this.phoneEt = phoneEt;
    this.rePasswordEt = rePasswordEt;
    this.scanBtn = scanBtn;
    this.sendOtpBtn = sendOtpBtn;
    this.smsCodeEt = smsCodeEt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true attaches through addView after inflation, while the inflater itself never
   * attaches. Either way, bind sees the new root, not the parent.
   */
  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // The nine lookups run in the written order, and the first null jumps past the constructor. If
    // smsCodeEt were the only missing view, all eight earlier lookups would succeed before the
    // break.
    int id;
    missingId: {
      id = R.id.agreementCheckBox;
      CheckBox agreementCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (agreementCheckBox == null) {
        break missingId;
      }

      id = R.id.inviteEt;
      XEditText inviteEt = ViewBindings.findChildViewById(rootView, id);
      if (inviteEt == null) {
        break missingId;
      }

      id = R.id.okBtn;
      SuperButton okBtn = ViewBindings.findChildViewById(rootView, id);
      if (okBtn == null) {
        break missingId;
      }

      id = R.id.passwordEt;
      XEditText passwordEt = ViewBindings.findChildViewById(rootView, id);
      if (passwordEt == null) {
        break missingId;
      }

      id = R.id.phoneEt;
      XEditText phoneEt = ViewBindings.findChildViewById(rootView, id);
      if (phoneEt == null) {
        break missingId;
      }

      id = R.id.rePasswordEt;
      XEditText rePasswordEt = ViewBindings.findChildViewById(rootView, id);
      if (rePasswordEt == null) {
        break missingId;
      }

      id = R.id.scanBtn;
      ImageView scanBtn = ViewBindings.findChildViewById(rootView, id);
      if (scanBtn == null) {
        break missingId;
      }

      id = R.id.sendOtpBtn;
      // sendOtpBtn is typed as the app's own CountDownTextView. The ID must therefore map to that
      // class in the layout, or the inferred cast throws ClassCastException instead of reporting a
      // missing view.
      CountDownTextView sendOtpBtn = ViewBindings.findChildViewById(rootView, id);
      if (sendOtpBtn == null) {
        break missingId;
      }

      id = R.id.smsCodeEt;
      XEditText smsCodeEt = ViewBindings.findChildViewById(rootView, id);
      if (smsCodeEt == null) {
        break missingId;
      }

      // The root cast happens only after every child was found, so a wrong root type surfaces only
      // when the children are already valid.
      return new ActivityRegisterBinding((LinearLayout) rootView, agreementCheckBox, inviteEt,
          okBtn, passwordEt, phoneEt, rePasswordEt, scanBtn, sendOtpBtn, smsCodeEt);
    }
    // The message uses the last ID stored before the break, so it names the first child that was
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
