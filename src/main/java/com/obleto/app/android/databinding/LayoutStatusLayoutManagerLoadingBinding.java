/*
 * Binds the loading-state layout, giving typed access to its progress bar and its message text.
 * inflate loads the layout, optionally adds it to a parent, and passes the root to bind. bind
 * finds both children under the root and wraps them with the root; if either is absent it throws
 * instead of returning a partial binding.
 */
package com.obleto.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obleto.app.android.R;

public final class LayoutStatusLayoutManagerLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar statusLayoutManagerPbStatusLoading;

  @NonNull
  public final TextView statusLayoutManagerTvStatusLoadingContent;

  private LayoutStatusLayoutManagerLoadingBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar statusLayoutManagerPbStatusLoading,
      @NonNull TextView statusLayoutManagerTvStatusLoadingContent) {
    this.rootView = rootView;
    this.statusLayoutManagerPbStatusLoading = statusLayoutManagerPbStatusLoading;
    this.statusLayoutManagerTvStatusLoadingContent = statusLayoutManagerTvStatusLoadingContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStatusLayoutManagerLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is created detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStatusLayoutManagerLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; the root is added to parent by hand below
    // instead.
    View root = inflater.inflate(R.layout.layout_status_layout_manager_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStatusLayoutManagerLoadingBinding bind(@NonNull View rootView) {
    // Holds the current lookup's ID for the error message built after the labeled block.
    int id;
    missingId: {
      // The progress bar is checked first, so if both children are absent the message names its
      // ID.
      id = R.id.status_layout_manager_pb_status_loading;
      ProgressBar statusLayoutManagerPbStatusLoading = ViewBindings.findChildViewById(rootView, id);
      if (statusLayoutManagerPbStatusLoading == null) {
        break missingId;
      }

      id = R.id.status_layout_manager_tv_status_loading_content;
      TextView statusLayoutManagerTvStatusLoadingContent = ViewBindings.findChildViewById(rootView, id);
      if (statusLayoutManagerTvStatusLoadingContent == null) {
        break missingId;
      }

      // The root must be a LinearLayout; the cast is reached only once both children were found.
      return new LayoutStatusLayoutManagerLoadingBinding((LinearLayout) rootView,
          statusLayoutManagerPbStatusLoading, statusLayoutManagerTvStatusLoadingContent);
    }
    // Resolves the numeric ID to its resource name so the thrown message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
