/*
 * Binds the success toast layout, rooted at a ShadowLayout, to a holder exposing one message
 * TextView. Its shape matches the failure toast binding; only the layout resource differs. inflate
 * builds the tree and hands it to bind. bind resolves the platform message ID and throws if that
 * child is not found.
 */
package com.obleto.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;
import com.obleto.app.android.R;

public final class ViewToastSuccessBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final TextView message;

  private ViewToastSuccessBinding(@NonNull ShadowLayout rootView, @NonNull TextView message) {
    this.rootView = rootView;
    this.message = message;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewToastSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewToastSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; adding to it is a separate step. That step
    // throws when the flag is true and parent is null.
    View root = inflater.inflate(R.layout.view_toast_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewToastSuccessBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = android.R.id.message;
      // The lookup uses the platform ID, so the layout must declare its text view as
      // android:id/message.
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      return new ViewToastSuccessBinding((ShadowLayout) rootView, message);
    }
    // Reached only when the message view is missing. The reported name is then the platform's
    // "android:id/message".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
