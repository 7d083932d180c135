/*
 * Binds the dialog_pay_password layout to eight typed fields, rooted at a LinearLayout. inflate
 * produces the tree and bind resolves each field by id in declaration order, throwing on the first
 * id the layout lacks. Two fields take their ids from snake_case resources, close_btn and
 * top_title, while the rest use ids spelled like the field names.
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
import com.obleto.app.android.view.verifycode.VerificationCodeView;

public final class DialogPayPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView closeBtn;

  /**
   * VerificationCodeView is the app's own class from its verifycode package, and the layout must
   * declare that class under codeEt.
   */
  @NonNull
  public final VerificationCodeView codeEt;

  @NonNull
  public final LinearLayout extraLayout;

  /**
   * Declared as a plain View, so any view class in the layout under extraLine satisfies the
   * lookup, and only View methods are available without a cast.
   */
  @NonNull
  public final View extraLine;

  @NonNull
  public final TextView forgetPwdBtn;

  @NonNull
  public final TextView moneyTxt;

  @NonNull
  public final TextView topTitle;

  @NonNull
  public final TextView typeTxt;

  private DialogPayPasswordBinding(@NonNull LinearLayout rootView, @NonNull TextView closeBtn,
      @NonNull VerificationCodeView codeEt, @NonNull LinearLayout extraLayout,
      @NonNull View extraLine, @NonNull TextView forgetPwdBtn, @NonNull TextView moneyTxt,
      @NonNull TextView topTitle, @NonNull TextView typeTxt) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.codeEt = codeEt;
    this.extraLayout = extraLayout;
    this.extraLine = extraLine;
    this.forgetPwdBtn = forgetPwdBtn;
    this.moneyTxt = moneyTxt;
    this.topTitle = topTitle;
    this.typeTxt = typeTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPayPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPayPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against the parent but never attached by inflate itself, so root is this layout's
    // root and not the parent.
    View root = inflater.inflate(R.layout.dialog_pay_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPayPasswordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The resource id is close_btn while the field is closeBtn, so a missing view is reported as
      // package:id/close_btn in the exception message.
      id = R.id.close_btn;
      TextView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.codeEt;
      VerificationCodeView codeEt = ViewBindings.findChildViewById(rootView, id);
      if (codeEt == null) {
        break missingId;
      }

      id = R.id.extraLayout;
      LinearLayout extraLayout = ViewBindings.findChildViewById(rootView, id);
      if (extraLayout == null) {
        break missingId;
      }

      id = R.id.extraLine;
      View extraLine = ViewBindings.findChildViewById(rootView, id);
      if (extraLine == null) {
        break missingId;
      }

      id = R.id.forgetPwdBtn;
      TextView forgetPwdBtn = ViewBindings.findChildViewById(rootView, id);
      if (forgetPwdBtn == null) {
        break missingId;
      }

      id = R.id.moneyTxt;
      TextView moneyTxt = ViewBindings.findChildViewById(rootView, id);
      if (moneyTxt == null) {
        break missingId;
      }

      // Same naming split as close_btn: the id top_title fills the topTitle field.
      id = R.id.top_title;
      TextView topTitle = ViewBindings.findChildViewById(rootView, id);
      if (topTitle == null) {
        break missingId;
      }

      id = R.id.typeTxt;
      TextView typeTxt = ViewBindings.findChildViewById(rootView, id);
      if (typeTxt == null) {
        break missingId;
      }

      // Runs only after all eight lookups return non-null, so every public field of the result is
      // set.
      return new DialogPayPasswordBinding((LinearLayout) rootView, closeBtn, codeEt, extraLayout,
          extraLine, forgetPwdBtn, moneyTxt, topTitle, typeTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
