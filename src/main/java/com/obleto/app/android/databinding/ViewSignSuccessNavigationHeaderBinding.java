/*
 * Binds the layout view_sign_success_navigation_header, whose root is a LinearLayout, to an
 * immutable holder that exposes its title TextView. Both inflate overloads build the view tree and
 * pass it to bind. Callers can also call bind directly on a root they already have. bind checks
 * that the child exists before it builds the holder.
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

public final class ViewSignSuccessNavigationHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView naviTitleView;

  private ViewSignSuccessNavigationHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView naviTitleView) {
    this.rootView = rootView;
    this.naviTitleView = naviTitleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSignSuccessNavigationHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSignSuccessNavigationHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can build layout params from
    // it without attaching the view. Attaching happens on the next lines, and a true flag with a
    // null parent makes addView throw.
    View root = inflater.inflate(R.layout.view_sign_success_navigation_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSignSuccessNavigationHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.naviTitleView;
      // findChildViewById searches below the root, not the root itself. A null result breaks out
      // of the labelled block with id still holding the missing ID, so the exception below can
      // name it.
      TextView naviTitleView = ViewBindings.findChildViewById(rootView, id);
      if (naviTitleView == null) {
        break missingId;
      }

      return new ViewSignSuccessNavigationHeaderBinding((LinearLayout) rootView, naviTitleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
