/*
 * Binds the R.layout.layout_status_layout_manager_empty tree, whose root is a NestedScrollView
 * holding one required image and two required text views. The inflate overloads build the tree and
 * hand it to bind, which looks up the three children in order and throws NullPointerException with
 * the first missing resource name, so a binding always has all three fields. The root is cast to
 * NestedScrollView last, so a wrong root type shows up as ClassCastException only after the
 * children are found.
 */
package com.obleto.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obleto.app.android.R;

public final class LayoutStatusLayoutManagerEmptyBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Typed as TextView, so any TextView subclass, such as Button, under this ID passes the cast
   * from the lookup.
   */
  @NonNull
  public final TextView statusLayoutManagerBtStatusEmptyClick;

  @NonNull
  public final ImageView statusLayoutManagerIvStatusEmptyImg;

  @NonNull
  public final TextView statusLayoutManagerTvStatusEmptyContent;

  private LayoutStatusLayoutManagerEmptyBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView statusLayoutManagerBtStatusEmptyClick,
      @NonNull ImageView statusLayoutManagerIvStatusEmptyImg,
      @NonNull TextView statusLayoutManagerTvStatusEmptyContent) {
    this.rootView = rootView;
    this.statusLayoutManagerBtStatusEmptyClick = statusLayoutManagerBtStatusEmptyClick;
    this.statusLayoutManagerIvStatusEmptyImg = statusLayoutManagerIvStatusEmptyImg;
    this.statusLayoutManagerTvStatusEmptyContent = statusLayoutManagerTvStatusEmptyContent;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the NestedScrollView root, the view a caller adds to a container or sets as content.
    return rootView;
  }

  @NonNull
  public static LayoutStatusLayoutManagerEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStatusLayoutManagerEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then attaches by hand when asked; parent must be non-null for
    // that.
    View root = inflater.inflate(R.layout.layout_status_layout_manager_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStatusLayoutManagerEmptyBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The IDs are prefixed snake_case and the fields their camelCase forms, so
      // status_layout_manager_bt_status_empty_click becomes statusLayoutManagerBtStatusEmptyClick;
      // renaming an ID means changing both this constant and the field.
      id = R.id.status_layout_manager_bt_status_empty_click;
      TextView statusLayoutManagerBtStatusEmptyClick = ViewBindings.findChildViewById(rootView, id);
      if (statusLayoutManagerBtStatusEmptyClick == null) {
        break missingId;
      }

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

      return new LayoutStatusLayoutManagerEmptyBinding((NestedScrollView) rootView,
          statusLayoutManagerBtStatusEmptyClick, statusLayoutManagerIvStatusEmptyImg,
          statusLayoutManagerTvStatusEmptyContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
