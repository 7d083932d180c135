/*
 * Gives typed access to the base_dialog_loading_dt layout: an image, a text view and the root
 * LinearLayout. bind finds the image and text by id, while the loadingView field simply reuses the
 * root. inflate loads the layout and, when asked, adds it to a parent before binding.
 */
package com.obleto.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obleto.app.android.R;

public final class BaseDialogLoadingDtBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDialogLoading;

  @NonNull
  public final LinearLayout loadingView;

  @NonNull
  public final TextView tvDialogLoading;

  private BaseDialogLoadingDtBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivDialogLoading, @NonNull LinearLayout loadingView,
      @NonNull TextView tvDialogLoading) {
    this.rootView = rootView;
    this.ivDialogLoading = ivDialogLoading;
    this.loadingView = loadingView;
    this.tvDialogLoading = tvDialogLoading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseDialogLoadingDtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseDialogLoadingDtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater use parent for the root's layout
    // parameters without adding it. Adding happens only in the next branch, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.base_dialog_loading_dt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseDialogLoadingDtBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_dialog_loading;
      ImageView ivDialogLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogLoading == null) {
        break missingId;
      }

      // The root itself fills loadingView, so no lookup is needed and it can never be the missing
      // view. loadingView and getRoot() return the same object.
      LinearLayout loadingView = (LinearLayout) rootView;

      // Checked after the image, so when both are missing the error names iv_dialog_loading.
      id = R.id.tv_dialog_loading;
      TextView tvDialogLoading = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogLoading == null) {
        break missingId;
      }

      return new BaseDialogLoadingDtBinding((LinearLayout) rootView, ivDialogLoading, loadingView,
          tvDialogLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
