/*
 * Binds the dialog_input_exchange_code layout, a LinearLayout root with an XEditText, a
 * SuperButton and a title TextView. inflate inflates detached and attaches by hand if asked. bind
 * then looks the three views up in order and returns the binding, or throws on the first absent
 * id.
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

public final class DialogInputExchangeCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final XEditText nameEt;

  @NonNull
  public final SuperButton okBtn;

  @NonNull
  public final TextView titleText;

  private DialogInputExchangeCodeBinding(@NonNull LinearLayout rootView, @NonNull XEditText nameEt,
      @NonNull SuperButton okBtn, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.nameEt = nameEt;
    this.okBtn = okBtn;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInputExchangeCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInputExchangeCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root that bind expects; a true
    // attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.dialog_input_exchange_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInputExchangeCodeBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    // Each lookup first stores its id, so a break carries the failing id out; a missing okBtn,
    // say, yields a message naming okBtn.
    missingId: {
      id = R.id.nameEt;
      XEditText nameEt = ViewBindings.findChildViewById(rootView, id);
      if (nameEt == null) {
        break missingId;
      }

      id = R.id.okBtn;
      SuperButton okBtn = ViewBindings.findChildViewById(rootView, id);
      if (okBtn == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // All three views were found; the cast requires the root to be a LinearLayout.
      return new DialogInputExchangeCodeBinding((LinearLayout) rootView, nameEt, okBtn, titleText);
    }
    // getResourceName renders the id as a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
