/*
 * Wraps the alter-password layout's LinearLayout root in one immutable holder, with fourteen
 * required children looked up beneath it plus contentLayout, which is the root itself. The
 * children are four XEditText fields, two LinearLayout groups, four TextViews, two SuperButtons, a
 * CountDownTextView and a plain View. Both inflate overloads end in bind. bind checks each
 * looked-up id in order and throws on the first one missing, so a returned holder has no null
 * fields.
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
import com.xw.repo.XEditText;
import com.obleto.app.android.R;
import com.obleto.app.android.view.CountDownTextView;

public final class ActivityAlterPwdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final XEditText codeEt;

  /**
   * contentLayout is not a separate child: bind stores the root here, so this field and getRoot()
   * return the same object.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView errorPwdTxt;

  @NonNull
  public final LinearLayout firstLayout;

  @NonNull
  public final XEditText firstPwdEt;

  @NonNull
  public final TextView firstTitleTxt;

  @NonNull
  public final SuperButton nextBtn;

  @NonNull
  public final SuperButton okBtn;

  @NonNull
  public final TextView passwordHintTxt;

  @NonNull
  public final XEditText phoneEt;

  @NonNull
  public final LinearLayout secondaryLayout;

  @NonNull
  public final XEditText secondaryPwdEt;

  @NonNull
  public final TextView secondaryTitleTxt;

  @NonNull
  public final CountDownTextView sendOtpBtn;

  /**
   * Typed as plain View, so any view type may carry the titleBottomLine id.
   */
  @NonNull
  public final View titleBottomLine;

  /**
   * Private, so every instance comes from bind after its null checks.
   */
  private ActivityAlterPwdBinding(@NonNull LinearLayout rootView, @NonNull XEditText codeEt,
      @NonNull LinearLayout contentLayout, @NonNull TextView errorPwdTxt,
      @NonNull LinearLayout firstLayout, @NonNull XEditText firstPwdEt,
      @NonNull TextView firstTitleTxt, @NonNull SuperButton nextBtn, @NonNull SuperButton okBtn,
      @NonNull TextView passwordHintTxt, @NonNull XEditText phoneEt,
      @NonNull LinearLayout secondaryLayout, @NonNull XEditText secondaryPwdEt,
      @NonNull TextView secondaryTitleTxt, @NonNull CountDownTextView sendOtpBtn,
      @NonNull View titleBottomLine) {
    this.rootView = rootView;
    this.codeEt = codeEt;
    this.contentLayout = contentLayout;
    this.errorPwdTxt = errorPwdTxt;
    this.firstLayout = firstLayout;
    this.firstPwdEt = firstPwdEt;
    this.firstTitleTxt = firstTitleTxt;
    this.nextBtn = nextBtn;
    this.okBtn = okBtn;
    this.passwordHintTxt = passwordHintTxt;
    this.phoneEt = phoneEt;
    this.secondaryLayout = secondaryLayout;
    this.secondaryPwdEt = secondaryPwdEt;
    this.secondaryTitleTxt = secondaryTitleTxt;
    this.sendOtpBtn = sendOtpBtn;
    this.titleBottomLine = titleBottomLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlterPwdBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is left detached and gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlterPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only for layout params. Attaching is deferred so that inflate returns the
    // new root rather than parent, which is what bind must search.
    View root = inflater.inflate(R.layout.activity_alter_pwd, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlterPwdBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported below.
    int id;
    // Lookups run codeEt, errorPwdTxt, firstLayout and so on to titleBottomLine, and stop at the
    // first null. With firstPwdEt missing, id equals R.id.firstPwdEt at the break, and the ids
    // after it are never searched.
    missingId: {
      id = R.id.codeEt;
      XEditText codeEt = ViewBindings.findChildViewById(rootView, id);
      if (codeEt == null) {
        break missingId;
      }

      // No lookup or null check happens here, and id still holds R.id.codeEt. If the root is not a
      // LinearLayout, this cast throws ClassCastException before any later lookup runs.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.errorPwdTxt;
      TextView errorPwdTxt = ViewBindings.findChildViewById(rootView, id);
      if (errorPwdTxt == null) {
        break missingId;
      }

      id = R.id.firstLayout;
      LinearLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstLayout == null) {
        break missingId;
      }

      id = R.id.firstPwdEt;
      XEditText firstPwdEt = ViewBindings.findChildViewById(rootView, id);
      if (firstPwdEt == null) {
        break missingId;
      }

      id = R.id.firstTitleTxt;
      TextView firstTitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (firstTitleTxt == null) {
        break missingId;
      }

      id = R.id.nextBtn;
      SuperButton nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.okBtn;
      SuperButton okBtn = ViewBindings.findChildViewById(rootView, id);
      if (okBtn == null) {
        break missingId;
      }

      id = R.id.passwordHintTxt;
      TextView passwordHintTxt = ViewBindings.findChildViewById(rootView, id);
      if (passwordHintTxt == null) {
        break missingId;
      }

      id = R.id.phoneEt;
      XEditText phoneEt = ViewBindings.findChildViewById(rootView, id);
      if (phoneEt == null) {
        break missingId;
      }

      id = R.id.secondaryLayout;
      LinearLayout secondaryLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondaryLayout == null) {
        break missingId;
      }

      id = R.id.secondaryPwdEt;
      XEditText secondaryPwdEt = ViewBindings.findChildViewById(rootView, id);
      if (secondaryPwdEt == null) {
        break missingId;
      }

      id = R.id.secondaryTitleTxt;
      TextView secondaryTitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (secondaryTitleTxt == null) {
        break missingId;
      }

      id = R.id.sendOtpBtn;
      CountDownTextView sendOtpBtn = ViewBindings.findChildViewById(rootView, id);
      if (sendOtpBtn == null) {
        break missingId;
      }

      id = R.id.titleBottomLine;
      View titleBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (titleBottomLine == null) {
        break missingId;
      }

      // The root is cast again for the rootView field, so the holder stores the same object twice,
      // as rootView and as contentLayout.
      return new ActivityAlterPwdBinding((LinearLayout) rootView, codeEt, contentLayout,
          errorPwdTxt, firstLayout, firstPwdEt, firstTitleTxt, nextBtn, okBtn, passwordHintTxt,
          phoneEt, secondaryLayout, secondaryPwdEt, secondaryTitleTxt, sendOtpBtn, titleBottomLine);
    }
    // The message names the id left set at the break, ending for example in ":id/sendOtpBtn".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
