/*
 * Binds the dialog_share_input_text layout, rooted at a LinearLayout, to six typed child-view
 * fields. inflate builds the tree and bind resolves each id in a fixed order, throwing with the
 * resource name of the first view it cannot find.
 */
package com.obleto.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xw.repo.XEditText;
import com.obleto.app.android.R;

public final class DialogShareInputTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A TextView here, though a field with this name is a SuperButton in the two-button message
   * dialog binding; the type follows this layout.
   */
  @NonNull
  public final TextView cancleBtn;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final XEditText nameEt;

  @NonNull
  public final TextView nameNumTxt;

  /**
   * Also a TextView, unlike the SuperButton okBtn fields of the other bindings here, so
   * SuperButton methods are not available on it.
   */
  @NonNull
  public final TextView okBtn;

  @NonNull
  public final TextView titleText;

  private DialogShareInputTextBinding(@NonNull LinearLayout rootView, @NonNull TextView cancleBtn,
      @NonNull ImageView closeBtn, @NonNull XEditText nameEt, @NonNull TextView nameNumTxt,
      @NonNull TextView okBtn, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.cancleBtn = cancleBtn;
    this.closeBtn = closeBtn;
    this.nameEt = nameEt;
    this.nameNumTxt = nameNumTxt;
    this.okBtn = okBtn;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareInputTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and returns the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareInputTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_share_input_text, parent, false);
    // The root is added to parent only after inflation succeeds; if parent is null this throws
    // before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareInputTextBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every id is checked before construction, so either all six fields are set or no binding
    // object exists.
    missingId: {
      id = R.id.cancleBtn;
      TextView cancleBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancleBtn == null) {
        break missingId;
      }

      id = R.id.closeBtn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.nameEt;
      XEditText nameEt = ViewBindings.findChildViewById(rootView, id);
      if (nameEt == null) {
        break missingId;
      }

      id = R.id.nameNumTxt;
      TextView nameNumTxt = ViewBindings.findChildViewById(rootView, id);
      if (nameNumTxt == null) {
        break missingId;
      }

      id = R.id.okBtn;
      TextView okBtn = ViewBindings.findChildViewById(rootView, id);
      if (okBtn == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new DialogShareInputTextBinding((LinearLayout) rootView, cancleBtn, closeBtn, nameEt,
          nameNumTxt, okBtn, titleText);
    }
    // id holds the id whose lookup returned null, for example nameNumTxt, which gives
    // package:id/nameNumTxt in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
