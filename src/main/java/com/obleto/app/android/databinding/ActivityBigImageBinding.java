/*
 * Wraps the activity_big_image layout: a FrameLayout that holds a SubsamplingScaleImageView and a
 * CircleProgressBar under a LinearLayout root. The inflate overloads create the tree and pass it
 * to bind, which checks the three ids in order and builds the binding only when all are present.
 * The first missing id stops the checks and becomes the exception message.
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

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.obleto.app.android.R;
import com.obleto.app.android.view.CircleProgressBar;

public final class ActivityBigImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as FrameLayout, so imageView and progressBar can share one area.
   */
  @NonNull
  public final FrameLayout imageLayout;

  @NonNull
  public final SubsamplingScaleImageView imageView;

  @NonNull
  public final CircleProgressBar progressBar;

  private ActivityBigImageBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout imageLayout, @NonNull SubsamplingScaleImageView imageView,
      @NonNull CircleProgressBar progressBar) {
    this.rootView = rootView;
    this.imageLayout = imageLayout;
    this.imageView = imageView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBigImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBigImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.activity_big_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBigImageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Order matters for error reporting: a layout missing both imageView and progressBar reports
      // only imageView, because the break happens before progressBar is looked up.
      id = R.id.imageLayout;
      FrameLayout imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.imageView;
      SubsamplingScaleImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      CircleProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The cast happens only after all three lookups succeed; if the root is not a LinearLayout,
      // the result is a ClassCastException instead of the missing-view exception.
      return new ActivityBigImageBinding((LinearLayout) rootView, imageLayout, imageView,
          progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
