/*
 * Wraps the root of the activity_hhr_grade layout, which has no child views bound by id, so the
 * binding exposes only getRoot. inflate builds the tree and passes it to bind, which checks only
 * that the root is non-null and a LinearLayout.
 */
package com.obleto.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obleto.app.android.R;

import java.util.Objects;

public final class ActivityHhrGradeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityHhrGradeBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHhrGradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHhrGradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the new root is returned. Attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_hhr_grade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHhrGradeBinding bind(@NonNull View rootView) {
    // With no child views to look up, this check is the only guard: a null root throws
    // NullPointerException with the message "rootView".
    Objects.requireNonNull(rootView, "rootView");

    // The cast throws ClassCastException if the root is not a LinearLayout.
    return new ActivityHhrGradeBinding((LinearLayout) rootView);
  }
}
