/*
 * Binds the home content layout, whose FrameLayout root holds a scrolling alert text inside an
 * alert row, a banner pager, a meeting list and a top content area. inflate loads the layout,
 * optionally attaches it, and hands the root to bind. bind finds five children in a fixed order
 * and either returns a holder with all of them or throws a NullPointerException naming the first
 * absent ID.
 */
package com.obleto.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sunfusheng.marqueeview.MarqueeView;
import com.obleto.app.android.R;
import com.zhpan.bannerview.BannerViewPager;

public final class ViewHomeContentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A MarqueeView from a third-party library, located by ID like the platform views.
   */
  @NonNull
  public final MarqueeView alertText;

  @NonNull
  public final LinearLayout alertView;

  /**
   * A BannerViewPager from a third-party library; it is bound here but not set up.
   */
  @NonNull
  public final BannerViewPager bannerViewPager;

  /**
   * Only the view is bound; callers still need to give it a layout manager and an adapter before
   * it shows items.
   */
  @NonNull
  public final RecyclerView meetingRecycler;

  @NonNull
  public final ConstraintLayout topContentLayout;

  private ViewHomeContentBinding(@NonNull FrameLayout rootView, @NonNull MarqueeView alertText,
      @NonNull LinearLayout alertView, @NonNull BannerViewPager bannerViewPager,
      @NonNull RecyclerView meetingRecycler, @NonNull ConstraintLayout topContentLayout) {
    this.rootView = rootView;
    this.alertText = alertText;
    this.alertView = alertView;
    this.bannerViewPager = bannerViewPager;
    this.meetingRecycler = meetingRecycler;
    this.topContentLayout = topContentLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHomeContentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the FrameLayout root is created detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomeContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; when attachToParent is true the root is
    // added below, and the parent must then be non-null.
    View root = inflater.inflate(R.layout.view_home_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHomeContentBinding bind(@NonNull View rootView) {
    // Set before each lookup so the code after the labeled block knows which ID failed.
    int id;
    missingId: {
      // Order of checks: alertText, alertView, bannerViewPager, meetingRecycler, topContentLayout;
      // it decides which ID is reported.
      id = R.id.alertText;
      MarqueeView alertText = ViewBindings.findChildViewById(rootView, id);
      if (alertText == null) {
        break missingId;
      }

      id = R.id.alertView;
      LinearLayout alertView = ViewBindings.findChildViewById(rootView, id);
      if (alertView == null) {
        break missingId;
      }

      id = R.id.bannerViewPager;
      BannerViewPager bannerViewPager = ViewBindings.findChildViewById(rootView, id);
      if (bannerViewPager == null) {
        break missingId;
      }

      id = R.id.meetingRecycler;
      RecyclerView meetingRecycler = ViewBindings.findChildViewById(rootView, id);
      if (meetingRecycler == null) {
        break missingId;
      }

      id = R.id.topContentLayout;
      ConstraintLayout topContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (topContentLayout == null) {
        break missingId;
      }

      // The root must be a FrameLayout; this cast is reached only when all five children were
      // found.
      return new ViewHomeContentBinding((FrameLayout) rootView, alertText, alertView, bannerViewPager,
          meetingRecycler, topContentLayout);
    }
    // Example: with alertView and meetingRecycler both absent, the message names alertView, since
    // the search stops at the first gap.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
