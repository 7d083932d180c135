/*
 * Binds layout_item_ad_v2, whose only required child is the ad image. inflate loads the layout and
 * hands it to bind, which finds adImage inside the root or throws with that id's resource name.
 * bind casts the root to FrameLayout, so it accepts only a root of that type.
 */
package com.obleto.ads.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obleto.ads.R;

/**
 * Holds the views of layout_item_ad_v2: one ad image inside a FrameLayout root.
 */
public final class LayoutItemAdV2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView adImage;

  private LayoutItemAdV2Binding(@NonNull FrameLayout rootView, @NonNull ImageView adImage) {
    this.rootView = rootView;
    this.adImage = adImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemAdV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemAdV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params of the parent's
    // type. addView then attaches it only when attachToParent is set.
    View root = inflater.inflate(R.layout.layout_item_ad_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemAdV2Binding bind(@NonNull View rootView) {
    int id;
    // With one required view, leaving this block always means adImage was not found, and id names
    // it for the message.
    missingId: {
      id = R.id.adImage;
      ImageView adImage = ViewBindings.findChildViewById(rootView, id);
      if (adImage == null) {
        break missingId;
      }

      return new LayoutItemAdV2Binding((FrameLayout) rootView, adImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
