/*
 * Binds the activity_splash layout, whose root is a ConstraintLayout, to typed fields for a
 * FrameLayout, a TextView and two ImageViews. The inflate methods build the tree and pass the root
 * to bind, which looks up the child ids in order and feeds them to the private constructor; a
 * missing id aborts with an exception naming it.
 */
package com.obleto.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obleto.app.android.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView countDownTxt;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView ivHalfIcon;

  private ActivitySplashBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout container, @NonNull TextView countDownTxt, @NonNull ImageView imageView,
      @NonNull ImageView ivHalfIcon) {
    this.rootView = rootView;
    this.container = container;
    this.countDownTxt = countDownTxt;
    this.imageView = imageView;
    this.ivHalfIcon = ivHalfIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the ConstraintLayout itself, which bind casts;
    // attaching is done afterwards by addView, which needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.countDownTxt;
      TextView countDownTxt = ViewBindings.findChildViewById(rootView, id);
      if (countDownTxt == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The resource id is iv_half_icon while the field is ivHalfIcon; an error message would show
      // the resource name.
      id = R.id.iv_half_icon;
      ImageView ivHalfIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivHalfIcon == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after all lookups succeed, so a missing id is
      // reported before a wrong root type would be.
      return new ActivitySplashBinding((ConstraintLayout) rootView, container, countDownTxt,
          imageView, ivHalfIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
