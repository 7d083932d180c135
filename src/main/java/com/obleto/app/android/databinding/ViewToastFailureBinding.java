/*
 * Binds the failure toast layout, rooted at a ShadowLayout, to a holder exposing its message
 * TextView. Both inflate overloads funnel into bind. bind finds the child by the platform ID
 * android.R.id.message rather than an app ID, and throws if it is absent.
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

public final class ViewToastFailureBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final TextView message;

  private ViewToastFailureBinding(@NonNull ShadowLayout rootView, @NonNull TextView message) {
    this.rootView = rootView;
    this.message = message;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewToastFailureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewToastFailureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent only provides layout params. attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_toast_failure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewToastFailureBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = android.R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      return new ViewToastFailureBinding((ShadowLayout) rootView, message);
    }
    // Because the ID belongs to the platform, the name reported here is in the android package,
    // for example "android:id/message".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
