/*
 * Binds the dialog_logoff layout, a LinearLayout root with two SuperButtons, cancelBtn and
 * nextBtn. inflate inflates detached, attaches by hand if requested and passes the root to bind.
 * bind finds both buttons in order and throws naming the first one absent.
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

public final class DialogLogoffBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SuperButton cancelBtn;

  @NonNull
  public final SuperButton nextBtn;

  private DialogLogoffBinding(@NonNull LinearLayout rootView, @NonNull SuperButton cancelBtn,
      @NonNull SuperButton nextBtn) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.nextBtn = nextBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLogoffBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLogoffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the layout root; when attachToParent is true the
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.dialog_logoff, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLogoffBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    // If cancelBtn is missing, nextBtn is never looked up and id stays R.id.cancelBtn for the
    // message.
    missingId: {
      id = R.id.cancelBtn;
      SuperButton cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.nextBtn;
      SuperButton nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      // Reached only with both buttons found; the root must be a LinearLayout for the cast.
      return new DialogLogoffBinding((LinearLayout) rootView, cancelBtn, nextBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
