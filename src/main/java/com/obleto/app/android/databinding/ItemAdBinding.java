/*
 * Inflates the item_ad layout, whose root is a ConstraintLayout, and keeps a reference to its one
 * ImageView. bind requires that image and casts the root, throwing with the id's resource name if
 * the image is absent.
 */
package com.obleto.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obleto.app.android.R;

public final class ItemAdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView adImage;

  private ItemAdBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView adImage) {
    this.rootView = rootView;
    this.adImage = adImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing a parent lets inflation use its layout parameters while leaving the attach decision to
   * attachToParent; a true flag needs a non-null parent.
   */
  @NonNull
  public static ItemAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.adImage;
      ImageView adImage = ViewBindings.findChildViewById(rootView, id);
      if (adImage == null) {
        break missingId;
      }

      // The root cast happens only after adImage is found; a root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new ItemAdBinding((ConstraintLayout) rootView, adImage);
    }
    // With only one lookup, the message always names package:id/adImage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
