/*
 * Binds the dialog_privacy_dialog layout, whose root is a ConstraintLayout, to five typed fields,
 * two of them SuperButton views and one a NestedScrollView. inflate creates the tree and bind
 * finds each view by id under the root, throwing at the first id the layout lacks.
 */
package com.obleto.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.SuperButton;
import com.obleto.app.android.R;

public final class DialogPrivacyDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Spelled cancelBtn here, while other bindings in this package use cancleBtn. The field name
   * follows the id in each layout, so the two are not interchangeable.
   */
  @NonNull
  public final SuperButton cancelBtn;

  @NonNull
  public final TextView contentTxt;

  @NonNull
  public final SuperButton okBtn;

  /**
   * Held as a NestedScrollView, so its scroll methods are available without a cast.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView titleTxt;

  private DialogPrivacyDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull SuperButton cancelBtn, @NonNull TextView contentTxt, @NonNull SuperButton okBtn,
      @NonNull NestedScrollView scrollView, @NonNull TextView titleTxt) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.contentTxt = contentTxt;
    this.okBtn = okBtn;
    this.scrollView = scrollView;
    this.titleTxt = titleTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPrivacyDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrivacyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_privacy_dialog, parent, false);
    // Attached only when asked, after inflation, so inflate still returns this layout's root
    // rather than the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrivacyDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in declaration order; the first null result jumps past the return with id set to
    // the missing view.
    missingId: {
      id = R.id.cancelBtn;
      SuperButton cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.contentTxt;
      TextView contentTxt = ViewBindings.findChildViewById(rootView, id);
      if (contentTxt == null) {
        break missingId;
      }

      id = R.id.okBtn;
      SuperButton okBtn = ViewBindings.findChildViewById(rootView, id);
      if (okBtn == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.titleTxt;
      TextView titleTxt = ViewBindings.findChildViewById(rootView, id);
      if (titleTxt == null) {
        break missingId;
      }

      return new DialogPrivacyDialogBinding((ConstraintLayout) rootView, cancelBtn, contentTxt,
          okBtn, scrollView, titleTxt);
    }
    // The resource name makes the message readable, for example package:id/contentTxt if that
    // TextView is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
