/*
 * Binds the navigation header layout to typed fields. The two inflate methods build the tree from
 * R.layout.view_main_navigation_header and pass its root to bind. bind looks up ten child views by
 * id, stops at the first absent one, and otherwise hands all ten and the root to the private
 * constructor. An instance holds only final references, so it never changes once built; callers
 * read the public fields and getRoot instead of searching the tree. bind can also be called
 * directly on a tree inflated elsewhere, as long as every id is present and the root is a
 * LinearLayout.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obleto.app.android.R;

public final class ViewMainNavigationHeaderBinding implements ViewBinding {
  /**
   * Root of the bound layout, returned by getRoot; bind casts the view it is given to
   * LinearLayout, so a root of any other class fails with ClassCastException after all ten lookups
   * have passed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView aboutUsBtn;

  @NonNull
  public final TextView accountSafeBtn;

  @NonNull
  public final TextView addressBtn;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final CardView avatarImageLayout;

  @NonNull
  public final TextView cleanCacheBtn;

  @NonNull
  public final TextView fontBtn;

  @NonNull
  public final TextView myInfoBtn;

  @NonNull
  public final TextView onlineServerBtn;

  @NonNull
  public final TextView rateAppBtn;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found and is non-null.
   */
  private ViewMainNavigationHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView aboutUsBtn,
      @NonNull TextView accountSafeBtn, @NonNull TextView addressBtn,
      @NonNull ImageView avatarImage, @NonNull CardView avatarImageLayout,
      @NonNull TextView cleanCacheBtn, @NonNull TextView fontBtn, @NonNull TextView myInfoBtn,
      @NonNull TextView onlineServerBtn, @NonNull TextView rateAppBtn) {
    this.rootView = rootView;
    this.aboutUsBtn = aboutUsBtn;
    this.accountSafeBtn = accountSafeBtn;
    this.addressBtn = addressBtn;
    this.avatarImage = avatarImage;
    this.avatarImageLayout = avatarImageLayout;
    this.cleanCacheBtn = cleanCacheBtn;
    this.fontBtn = fontBtn;
    this.myInfoBtn = myInfoBtn;
    this.onlineServerBtn = onlineServerBtn;
    this.rateAppBtn = rateAppBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMainNavigationHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the returned root is attached to nothing and the caller must add
    // getRoot to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMainNavigationHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here: the parent only supplies layout params, and attaching is done
    // explicitly below so that bind receives the layout's own root instead of the parent, which
    // the inflater would return if asked to attach.
    View root = inflater.inflate(R.layout.view_main_navigation_header, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView is called on null
    // and throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMainNavigationHeaderBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.aboutUsBtn;
      TextView aboutUsBtn = ViewBindings.findChildViewById(rootView, id);
      if (aboutUsBtn == null) {
        break missingId;
      }

      id = R.id.accountSafeBtn;
      TextView accountSafeBtn = ViewBindings.findChildViewById(rootView, id);
      if (accountSafeBtn == null) {
        break missingId;
      }

      id = R.id.addressBtn;
      TextView addressBtn = ViewBindings.findChildViewById(rootView, id);
      if (addressBtn == null) {
        break missingId;
      }

      id = R.id.avatarImage;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.avatarImageLayout;
      CardView avatarImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (avatarImageLayout == null) {
        break missingId;
      }

      id = R.id.cleanCacheBtn;
      TextView cleanCacheBtn = ViewBindings.findChildViewById(rootView, id);
      if (cleanCacheBtn == null) {
        break missingId;
      }

      id = R.id.fontBtn;
      TextView fontBtn = ViewBindings.findChildViewById(rootView, id);
      if (fontBtn == null) {
        break missingId;
      }

      id = R.id.myInfoBtn;
      TextView myInfoBtn = ViewBindings.findChildViewById(rootView, id);
      if (myInfoBtn == null) {
        break missingId;
      }

      id = R.id.onlineServerBtn;
      TextView onlineServerBtn = ViewBindings.findChildViewById(rootView, id);
      if (onlineServerBtn == null) {
        break missingId;
      }

      id = R.id.rateAppBtn;
      TextView rateAppBtn = ViewBindings.findChildViewById(rootView, id);
      if (rateAppBtn == null) {
        break missingId;
      }

      return new ViewMainNavigationHeaderBinding((LinearLayout) rootView, aboutUsBtn,
          accountSafeBtn, addressBtn, avatarImage, avatarImageLayout, cleanCacheBtn, fontBtn,
          myInfoBtn, onlineServerBtn, rateAppBtn);
    }
    // Reached only through a break, so id still holds the id whose lookup returned null; for
    // example, if aboutUsBtn and accountSafeBtn are found but addressBtn is not, id is
    // R.id.addressBtn and the message ends with that resource's full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
