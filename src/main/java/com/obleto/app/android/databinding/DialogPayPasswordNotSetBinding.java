/*
 * Binds the dialog_pay_password_not_set layout, a LinearLayout root holding two SuperButton views,
 * so callers can reach both buttons directly. bind requires both ids and throws if either is
 * missing.
 */
package com.obleto.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.SuperButton;
import com.obleto.app.android.R;

public final class DialogPayPasswordNotSetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up first in bind, so when both buttons are missing the exception names setPwdBtn only.
   */
  @NonNull
  public final SuperButton setPwdBtn;

  @NonNull
  public final SuperButton useOtherBtn;

  private DialogPayPasswordNotSetBinding(@NonNull LinearLayout rootView,
      @NonNull SuperButton setPwdBtn, @NonNull SuperButton useOtherBtn) {
    this.rootView = rootView;
    this.setPwdBtn = setPwdBtn;
    this.useOtherBtn = useOtherBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPayPasswordNotSetBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is inflated on its own and left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPayPasswordNotSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_pay_password_not_set, parent, false);
    // Adding the view here rather than through inflate keeps root pointing at this layout's
    // LinearLayout. A null parent here throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPayPasswordNotSetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.setPwdBtn;
      SuperButton setPwdBtn = ViewBindings.findChildViewById(rootView, id);
      if (setPwdBtn == null) {
        break missingId;
      }

      id = R.id.useOtherBtn;
      SuperButton useOtherBtn = ViewBindings.findChildViewById(rootView, id);
      if (useOtherBtn == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type fails here even
      // though both lookups succeeded.
      return new DialogPayPasswordNotSetBinding((LinearLayout) rootView, setPwdBtn, useOtherBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
