/*
 * Binds R.layout.item_home_banner_image, a layout made of one ImageView that is both root and
 * bannerImage, so bind needs no ID lookup.
 */
package com.obleto.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obleto.app.android.R;

public final class ItemHomeBannerImageBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView bannerImage;

  private ItemHomeBannerImageBinding(@NonNull ImageView rootView, @NonNull ImageView bannerImage) {
    this.rootView = rootView;
    this.bannerImage = bannerImage;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeBannerImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeBannerImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the ImageView itself; addView below
    // attaches it when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_home_banner_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeBannerImageBinding bind(@NonNull View rootView) {
    // A null root would pass both casts unchanged and end up stored, so it is rejected here with a
    // NullPointerException naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ImageView bannerImage = (ImageView) rootView;

    return new ItemHomeBannerImageBinding((ImageView) rootView, bannerImage);
  }
}
