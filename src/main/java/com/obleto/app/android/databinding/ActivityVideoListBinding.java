/*
 * Binds the activity_video_list layout, rooted in a FrameLayout, to typed fields: an
 * AutofitTextView, two FrameLayouts, a CircleProgressBar and a ViewPager2. The inflate methods
 * build the tree and pass its root to bind, which resolves each child id in order and builds the
 * binding through the private constructor; the first unresolved id ends the lookup and is reported
 * in a NullPointerException.
 */
package com.obleto.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.obleto.app.android.R;
import com.obleto.app.android.view.CircleProgressBar;

import me.grantland.widget.AutofitTextView;

public final class ActivityVideoListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AutofitTextView getMdTxt;

  @NonNull
  public final FrameLayout mdCountDownLayout;

  @NonNull
  public final CircleProgressBar mdProgressBar;

  @NonNull
  public final FrameLayout mdRewardLayout;

  /**
   * Holds a ViewPager2 although named recyclerView; bind assigns the view under R.id.recyclerView
   * to this type, so a different widget there fails with ClassCastException.
   */
  @NonNull
  public final ViewPager2 recyclerView;

  private ActivityVideoListBinding(@NonNull FrameLayout rootView, @NonNull AutofitTextView getMdTxt,
      @NonNull FrameLayout mdCountDownLayout, @NonNull CircleProgressBar mdProgressBar,
      @NonNull FrameLayout mdRewardLayout, @NonNull ViewPager2 recyclerView) {
    this.rootView = rootView;
    this.getMdTxt = getMdTxt;
    this.mdCountDownLayout = mdCountDownLayout;
    this.mdProgressBar = mdProgressBar;
    this.mdRewardLayout = mdRewardLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is built without a parent and left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the FrameLayout root that bind expects, not
    // the parent; attaching happens on the next lines only if requested.
    View root = inflater.inflate(R.layout.activity_video_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoListBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.getMdTxt;
      AutofitTextView getMdTxt = ViewBindings.findChildViewById(rootView, id);
      if (getMdTxt == null) {
        break missingId;
      }

      id = R.id.mdCountDownLayout;
      FrameLayout mdCountDownLayout = ViewBindings.findChildViewById(rootView, id);
      if (mdCountDownLayout == null) {
        break missingId;
      }

      id = R.id.mdProgressBar;
      CircleProgressBar mdProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (mdProgressBar == null) {
        break missingId;
      }

      id = R.id.mdRewardLayout;
      FrameLayout mdRewardLayout = ViewBindings.findChildViewById(rootView, id);
      if (mdRewardLayout == null) {
        break missingId;
      }

      // The last lookup; if it fails, id already equals R.id.recyclerView when the break reaches
      // the throw.
      id = R.id.recyclerView;
      ViewPager2 recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new ActivityVideoListBinding((FrameLayout) rootView, getMdTxt, mdCountDownLayout,
          mdProgressBar, mdRewardLayout, recyclerView);
    }
    // The message carries the full resource name, for example the entry mdProgressBar when that
    // lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
