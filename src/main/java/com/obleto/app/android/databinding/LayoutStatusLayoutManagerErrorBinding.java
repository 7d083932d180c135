/*
 * Binds the error-state layout, exposing its clickable text, image and message text as typed
 * fields. Callers reach an instance only through inflate or bind; the inflate overloads load the
 * layout and then delegate to bind. bind resolves the three children in a fixed order and fails
 * with a NullPointerException that names the first absent ID.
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

public final class LayoutStatusLayoutManagerErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held as a TextView, so click handling and text are set on it directly; it is not a Button.
   */
  @NonNull
  public final TextView statusLayoutManagerBtStatusErrorClick;

  @NonNull
  public final ImageView statusLayoutManagerIvStatusErrorImage;

  @NonNull
  public final TextView statusLayoutManagerTvStatusErrorContent;

  private LayoutStatusLayoutManagerErrorBinding(@NonNull LinearLayout rootView,
      @NonNull TextView statusLayoutManagerBtStatusErrorClick,
      @NonNull ImageView statusLayoutManagerIvStatusErrorImage,
      @NonNull TextView statusLayoutManagerTvStatusErrorContent) {
    this.rootView = rootView;
    this.statusLayoutManagerBtStatusErrorClick = statusLayoutManagerBtStatusErrorClick;
    this.statusLayoutManagerIvStatusErrorImage = statusLayoutManagerIvStatusErrorImage;
    this.statusLayoutManagerTvStatusErrorContent = statusLayoutManagerTvStatusErrorContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStatusLayoutManagerErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent, so the root carries no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStatusLayoutManagerErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is consulted only for layout params here; attaching happens in the step below,
    // and calling it with attachToParent true and a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_status_layout_manager_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStatusLayoutManagerErrorBinding bind(@NonNull View rootView) {
    // Tracks the ID under lookup so the code after the labeled block can report exactly which
    // child stopped the binding.
    int id;
    missingId: {
      // Lookups run in this order: click text, image, then content text; the first null ends the
      // search with a break.
      id = R.id.status_layout_manager_bt_status_error_click;
      TextView statusLayoutManagerBtStatusErrorClick = ViewBindings.findChildViewById(rootView, id);
      if (statusLayoutManagerBtStatusErrorClick == null) {
        break missingId;
      }

      id = R.id.status_layout_manager_iv_status_error_image;
      ImageView statusLayoutManagerIvStatusErrorImage = ViewBindings.findChildViewById(rootView, id);
      if (statusLayoutManagerIvStatusErrorImage == null) {
        break missingId;
      }

      id = R.id.status_layout_manager_tv_status_error_content;
      TextView statusLayoutManagerTvStatusErrorContent = ViewBindings.findChildViewById(rootView, id);
      if (statusLayoutManagerTvStatusErrorContent == null) {
        break missingId;
      }

      // The root is cast only here, after all three children were found, so a root that is not a
      // LinearLayout shows up as ClassCastException only when every child is present.
      return new LayoutStatusLayoutManagerErrorBinding((LinearLayout) rootView,
          statusLayoutManagerBtStatusErrorClick, statusLayoutManagerIvStatusErrorImage,
          statusLayoutManagerTvStatusErrorContent);
    }
    // Example: a layout lacking the image and the content text reports only the image ID, since
    // the search stops at the first gap.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
