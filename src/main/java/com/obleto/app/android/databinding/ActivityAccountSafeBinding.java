/*
 * Wraps the account-safety layout's LinearLayout root and nine required children in one immutable
 * holder: six TextViews and three LinearLayouts (alterPwdBtn, myInviteCodeBtn, payPwdBtn). Both
 * inflate overloads end in bind, and bind can also take a root the caller inflated elsewhere. bind
 * checks every id in declaration order and builds the holder only after all nine are found. The
 * first absent id ends the checks and becomes an exception, so a returned holder never carries a
 * null field.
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

public final class ActivityAccountSafeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * alterPwdBtn is typed as a LinearLayout, as are myInviteCodeBtn and payPwdBtn, so the id in the
   * layout must sit on a LinearLayout or a subclass of it. Callers get container methods here, not
   * setText.
   */
  @NonNull
  public final LinearLayout alterPwdBtn;

  @NonNull
  public final TextView cardManageBtn;

  @NonNull
  public final TextView logoffBtn;

  @NonNull
  public final TextView myIdTxt;

  @NonNull
  public final LinearLayout myInviteCodeBtn;

  @NonNull
  public final LinearLayout payPwdBtn;

  @NonNull
  public final TextView payPwdTxt;

  @NonNull
  public final TextView phoneTxt;

  @NonNull
  public final TextView realNameBtn;

  /**
   * Private: instances come only from bind, after every argument has been checked for null.
   */
  private ActivityAccountSafeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout alterPwdBtn, @NonNull TextView cardManageBtn,
      @NonNull TextView logoffBtn, @NonNull TextView myIdTxt, @NonNull LinearLayout myInviteCodeBtn,
      @NonNull LinearLayout payPwdBtn, @NonNull TextView payPwdTxt, @NonNull TextView phoneTxt,
      @NonNull TextView realNameBtn) {
    this.rootView = rootView;
    this.alterPwdBtn = alterPwdBtn;
    this.cardManageBtn = cardManageBtn;
    this.logoffBtn = logoffBtn;
    this.myIdTxt = myIdTxt;
    this.myInviteCodeBtn = myInviteCodeBtn;
    this.payPwdBtn = payPwdBtn;
    this.payPwdTxt = payPwdTxt;
    this.phoneTxt = phoneTxt;
    this.realNameBtn = realNameBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountSafeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is left
    // detached; the caller decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountSafeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so it can supply layout params. Attaching is done separately below
    // so that inflate returns the new root, not parent, which keeps bind working on the right
    // view.
    View root = inflater.inflate(R.layout.activity_account_safe, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountSafeBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported below.
    int id;
    // Lookups stop at the first null. If both alterPwdBtn and payPwdTxt are absent, only
    // alterPwdBtn is reported, and the later ids are never searched.
    missingId: {
      id = R.id.alterPwdBtn;
      LinearLayout alterPwdBtn = ViewBindings.findChildViewById(rootView, id);
      if (alterPwdBtn == null) {
        break missingId;
      }

      id = R.id.cardManageBtn;
      TextView cardManageBtn = ViewBindings.findChildViewById(rootView, id);
      if (cardManageBtn == null) {
        break missingId;
      }

      id = R.id.logoffBtn;
      TextView logoffBtn = ViewBindings.findChildViewById(rootView, id);
      if (logoffBtn == null) {
        break missingId;
      }

      id = R.id.myIdTxt;
      TextView myIdTxt = ViewBindings.findChildViewById(rootView, id);
      if (myIdTxt == null) {
        break missingId;
      }

      id = R.id.myInviteCodeBtn;
      LinearLayout myInviteCodeBtn = ViewBindings.findChildViewById(rootView, id);
      if (myInviteCodeBtn == null) {
        break missingId;
      }

      id = R.id.payPwdBtn;
      LinearLayout payPwdBtn = ViewBindings.findChildViewById(rootView, id);
      if (payPwdBtn == null) {
        break missingId;
      }

      id = R.id.payPwdTxt;
      TextView payPwdTxt = ViewBindings.findChildViewById(rootView, id);
      if (payPwdTxt == null) {
        break missingId;
      }

      id = R.id.phoneTxt;
      TextView phoneTxt = ViewBindings.findChildViewById(rootView, id);
      if (phoneTxt == null) {
        break missingId;
      }

      id = R.id.realNameBtn;
      TextView realNameBtn = ViewBindings.findChildViewById(rootView, id);
      if (realNameBtn == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type makes this cast throw ClassCastException
      // even when all nine children were found.
      return new ActivityAccountSafeBinding((LinearLayout) rootView, alterPwdBtn, cardManageBtn,
          logoffBtn, myIdTxt, myInviteCodeBtn, payPwdBtn, payPwdTxt, phoneTxt, realNameBtn);
    }
    // id still holds the failed lookup's value, so the message names exactly that child, for
    // example ending in ":id/realNameBtn".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
