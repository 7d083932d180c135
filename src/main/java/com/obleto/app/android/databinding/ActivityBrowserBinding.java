/*
 * Wraps the activity_browser layout, whose one required child, webLayout, is a FrameLayout under a
 * LinearLayout root. Both inflate overloads build the tree and pass it to bind. bind returns a
 * binding whose field is non-null, or it throws a NullPointerException naming R.id.webLayout.
 */
package com.obleto.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obleto.app.android.R;

public final class ActivityBrowserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a FrameLayout with nothing else bound inside it, so any content placed there must be
   * added by the caller at runtime.
   */
  @NonNull
  public final FrameLayout webLayout;

  private ActivityBrowserBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout webLayout) {
    this.rootView = rootView;
    this.webLayout = webLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBrowserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; attaching happens only through addView below, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_browser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBrowserBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The only lookup, so a failure always reports R.id.webLayout's resource name.
      id = R.id.webLayout;
      FrameLayout webLayout = ViewBindings.findChildViewById(rootView, id);
      if (webLayout == null) {
        break missingId;
      }

      return new ActivityBrowserBinding((LinearLayout) rootView, webLayout);
    }
    // Reached only after the break above, with id still holding R.id.webLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
