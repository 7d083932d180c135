/*
 * Binds the R.layout.layout_status_layout_manager_empty_match tree, a LinearLayout root holding a
 * required image and text view. Unlike the other children, emptyView is the root itself, so the
 * binding carries the same LinearLayout in both rootView and emptyView. bind looks up the two
 * children in order and throws NullPointerException with the first missing resource name.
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

public final class LayoutStatusLayoutManagerEmptyMatchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView, so changing its visibility or padding also changes the
   * view returned by getRoot.
   */
  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final ImageView statusLayoutManagerIvStatusEmptyImg;

  @NonNull
  public final TextView statusLayoutManagerTvStatusEmptyContent;

  private LayoutStatusLayoutManagerEmptyMatchBinding(@NonNull LinearLayout rootView,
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
  public static LayoutStatusLayoutManagerEmptyMatchBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStatusLayoutManagerEmptyMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; attaching is done by addView only when attachToParent is true, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_status_layout_manager_empty_match, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStatusLayoutManagerEmptyMatchBinding bind(@NonNull View rootView) {
    // The root itself is the empty view; each required child is looked up and the first
    // missing one is reported by its resource name.
    int id;
    missingId: {
      // Taken by cast rather than lookup because ViewBindings.findChildViewById only searches the
      // root's children and would not return the root itself; this cast also runs before any child
      // lookup, so a non-LinearLayout root fails with ClassCastException first.
      LinearLayout emptyView = (LinearLayout) rootView;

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

      return new LayoutStatusLayoutManagerEmptyMatchBinding((LinearLayout) rootView, emptyView,
          statusLayoutManagerIvStatusEmptyImg, statusLayoutManagerTvStatusEmptyContent);
    }
    // Reached only after a break, with id holding the image ID or the text ID, whichever lookup
    // failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
