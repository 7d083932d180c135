/*
 * Binds the dialog_new_device_check layout, whose root is a LinearLayout, to five typed child-view
 * fields. inflate creates the tree and bind fills the fields, checking the ids in a fixed order
 * and throwing an exception at the first one absent from the layout.
 */
package com.obleto.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class DialogNewDeviceCheckBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * An ImageView here, whereas the closeBtn field of some other bindings in this package is a
   * TextView, so code shared across dialogs cannot assume one type.
   */
  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final XEditText codeEt;

  @NonNull
  public final SuperButton okBtn;

  @NonNull
  public final XEditText phoneEt;

  /**
   * Uses the app's own CountDownTextView class, so the view declared under sendOtpBtn in the
   * layout must be that class or a subclass.
   */
  @NonNull
  public final CountDownTextView sendOtpBtn;

  private DialogNewDeviceCheckBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeBtn,
      @NonNull XEditText codeEt, @NonNull SuperButton okBtn, @NonNull XEditText phoneEt,
      @NonNull CountDownTextView sendOtpBtn) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.codeEt = codeEt;
    this.okBtn = okBtn;
    this.phoneEt = phoneEt;
    this.sendOtpBtn = sendOtpBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNewDeviceCheckBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a root with no parent; nothing attaches it, so getRoot must be added to a
    // window or container before it can appear.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewDeviceCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_new_device_check, parent, false);
    // Attaching separately after inflation means bind always receives the layout's own root, not
    // the parent; a null parent with attachToParent true throws here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewDeviceCheckBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.closeBtn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.codeEt;
      XEditText codeEt = ViewBindings.findChildViewById(rootView, id);
      if (codeEt == null) {
        break missingId;
      }

      id = R.id.okBtn;
      SuperButton okBtn = ViewBindings.findChildViewById(rootView, id);
      if (okBtn == null) {
        break missingId;
      }

      id = R.id.phoneEt;
      XEditText phoneEt = ViewBindings.findChildViewById(rootView, id);
      if (phoneEt == null) {
        break missingId;
      }

      id = R.id.sendOtpBtn;
      CountDownTextView sendOtpBtn = ViewBindings.findChildViewById(rootView, id);
      if (sendOtpBtn == null) {
        break missingId;
      }

      return new DialogNewDeviceCheckBinding((LinearLayout) rootView, closeBtn, codeEt, okBtn,
          phoneEt, sendOtpBtn);
    }
    // Reached only through a break, when id names the first required view that findChildViewById
    // could not find.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
