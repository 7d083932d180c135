/*
 * Wraps the activity_area_grade layout, whose only child lookup is currentGradeTxt. Both inflate
 * overloads end in bind. bind either returns a binding with a non-null text view or throws, naming
 * the id it could not find. The root is cast to LinearLayout and returned by getRoot.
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

import com.obleto.app.android.R;

public final class ActivityAreaGradeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView currentGradeTxt;

  private ActivityAreaGradeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView currentGradeTxt) {
    this.rootView = rootView;
    this.currentGradeTxt = currentGradeTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAreaGradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAreaGradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; the view is added to parent below, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_area_grade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAreaGradeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // With one lookup, a failure can only leave id at R.id.currentGradeTxt, so that resource
      // name is the one the exception reports.
      id = R.id.currentGradeTxt;
      TextView currentGradeTxt = ViewBindings.findChildViewById(rootView, id);
      if (currentGradeTxt == null) {
        break missingId;
      }

      return new ActivityAreaGradeBinding((LinearLayout) rootView, currentGradeTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
