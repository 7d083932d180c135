/*
 * Binds the message-detail layout. inflate inflates R.layout.activity_message_detail and passes
 * the root to bind, which resolves five required children into final fields beside the root: three
 * TextViews, the imageLayout container and the NestedScrollView bound as scollView. Every path
 * goes through bind, which either sets all fields or throws a NullPointerException naming the
 * first id it could not find.
 */
package com.obleto.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obleto.app.android.R;

public final class ActivityMessageDetailBinding implements ViewBinding {
  /**
   * Private root handed out by getRoot; it is the view bind received, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView contentTxt;

  @NonNull
  public final LinearLayout imageLayout;

  @NonNull
  public final TextView nameTxt;

  /**
   * Typed as androidx NestedScrollView, so the layout view with id scollView must be that class or
   * a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final NestedScrollView scollView;

  @NonNull
  public final TextView timeTxt;

  private ActivityMessageDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView contentTxt, @NonNull LinearLayout imageLayout, @NonNull TextView nameTxt,
      @NonNull NestedScrollView scollView, @NonNull TextView timeTxt) {
    this.rootView = rootView;
    this.contentTxt = contentTxt;
    this.imageLayout = imageLayout;
    this.nameTxt = nameTxt;
    this.scollView = scollView;
    this.timeTxt = timeTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached and no parent layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root passed on to bind.
    View root = inflater.inflate(R.layout.activity_message_detail, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true; a null parent then throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by resource name.
    int id;
    // Lookups stop at the first null with id set to that view; if imageLayout and timeTxt are both
    // missing, the message names imageLayout.
    missingId: {
      id = R.id.contentTxt;
      TextView contentTxt = ViewBindings.findChildViewById(rootView, id);
      if (contentTxt == null) {
        break missingId;
      }

      id = R.id.imageLayout;
      LinearLayout imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.nameTxt;
      TextView nameTxt = ViewBindings.findChildViewById(rootView, id);
      if (nameTxt == null) {
        break missingId;
      }

      id = R.id.scollView;
      NestedScrollView scollView = ViewBindings.findChildViewById(rootView, id);
      if (scollView == null) {
        break missingId;
      }

      id = R.id.timeTxt;
      TextView timeTxt = ViewBindings.findChildViewById(rootView, id);
      if (timeTxt == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; throws ClassCastException if the root is not a
      // LinearLayout.
      return new ActivityMessageDetailBinding((LinearLayout) rootView, contentTxt, imageLayout,
          nameTxt, scollView, timeTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
