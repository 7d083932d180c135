/*
 * Binds the dialog_input_exchange_remark layout, rooted in a LinearLayout, exposing an XEditText,
 * a SuperButton named submit and a title TextView. Both inflate overloads end in bind, which
 * resolves the three views by id in order. It either returns the binding or throws naming the
 * first one missing.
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

public final class DialogInputExchangeRemarkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final XEditText nameEt;

  @NonNull
  public final SuperButton submit;

  @NonNull
  public final TextView titleText;

  /**
   * Only bind calls this constructor, after confirming none of the three views is null.
   */
  private DialogInputExchangeRemarkBinding(@NonNull LinearLayout rootView,
      @NonNull XEditText nameEt, @NonNull SuperButton submit, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.nameEt = nameEt;
    this.submit = submit;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInputExchangeRemarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInputExchangeRemarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps the return value the layout root while the parent still supplies
    // layout params; addView below needs the parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_input_exchange_remark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInputExchangeRemarkBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    // With submit missing, for example, the break exits with id still R.id.submit, and the lines
    // after the block report that name.
    missingId: {
      id = R.id.nameEt;
      XEditText nameEt = ViewBindings.findChildViewById(rootView, id);
      if (nameEt == null) {
        break missingId;
      }

      id = R.id.submit;
      SuperButton submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Casting to LinearLayout fails with ClassCastException if the layout root is another type.
      return new DialogInputExchangeRemarkBinding((LinearLayout) rootView, nameEt, submit,
          titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
