/*
 * Wraps the empty-state layout so callers get typed references to its root, image and text instead
 * of looking views up by ID. Both inflate methods end in bind, and bind can also be handed a view
 * inflated elsewhere. bind checks that each required child exists before it builds the holder, so
 * a finished instance never holds a null view.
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

public final class LayoutStatusLayoutManagerEmptyWrapBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not a separate child: bind casts the root itself into this slot, so emptyView and getRoot()
   * return the same LinearLayout.
   */
  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final ImageView statusLayoutManagerIvStatusEmptyImg;

  @NonNull
  public final TextView statusLayoutManagerTvStatusEmptyContent;

  private LayoutStatusLayoutManagerEmptyWrapBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout emptyView, @NonNull ImageView statusLayoutManagerIvStatusEmptyImg,
      @NonNull TextView statusLayoutManagerTvStatusEmptyContent) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.statusLayoutManagerIvStatusEmptyImg = statusLayoutManagerIvStatusEmptyImg;
    this.statusLayoutManagerTvStatusEmptyContent = statusLayoutManagerTvStatusEmptyContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStatusLayoutManagerEmptyWrapBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStatusLayoutManagerEmptyWrapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater only uses parent to build layout params; attaching is done
    // by hand below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_status_layout_manager_empty_wrap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStatusLayoutManagerEmptyWrapBinding bind(@NonNull View rootView) {
    // The root must itself be a LinearLayout, or this cast throws ClassCastException before any
    // child lookup.
    LinearLayout emptyView = (LinearLayout) rootView;

    // Always set to the ID about to be looked up, so after a break it names the child that was not
    // found.
    int id;
    missingId: {
      id = R.id.status_layout_manager_iv_status_empty_img;
      ImageView statusLayoutManagerIvStatusEmptyImg = ViewBindings.findChildViewById(rootView, id);
      if (statusLayoutManagerIvStatusEmptyImg == null) {
        break missingId;
      }

      id = R.id.status_layout_manager_tv_status_empty_content;
      TextView statusLayoutManagerTvStatusEmptyContent = ViewBindings.findChildViewById(rootView, id);
      if (statusLayoutManagerTvStatusEmptyContent == null) {
        break missingId;
      }

      return new LayoutStatusLayoutManagerEmptyWrapBinding((LinearLayout) rootView, emptyView,
          statusLayoutManagerIvStatusEmptyImg, statusLayoutManagerTvStatusEmptyContent);
    }
    // If both children are absent the image ID is reported, because it is checked first and the
    // break happens there.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
