/*
 * Binds the dialog_send_gift_card layout, a LinearLayout root, to three typed child views. inflate
 * builds the tree, and bind fetches each view by id and throws on the first one the layout lacks,
 * so a returned binding always has all three.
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

public final class DialogSendGiftCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * An XEditText from the com.xw.repo library; the layout must declare that class under nameEt for
   * the assignment in bind to succeed.
   */
  @NonNull
  public final XEditText nameEt;

  @NonNull
  public final SuperButton okBtn;

  @NonNull
  public final TextView titleText;

  private DialogSendGiftCardBinding(@NonNull LinearLayout rootView, @NonNull XEditText nameEt,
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
  public static DialogSendGiftCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the root neither gets container layout params nor is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSendGiftCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_send_gift_card, parent, false);
    if (attachToParent) {
      // parent may be null only when attachToParent is false; otherwise this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSendGiftCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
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

      // Reached once nameEt, okBtn and titleText have all been found; the root cast requires a
      // LinearLayout.
      return new DialogSendGiftCardBinding((LinearLayout) rootView, nameEt, okBtn, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
