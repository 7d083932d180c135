/*
 * Inflates the fragment_my_account layout and keeps typed references to its AppBarLayout,
 * CoordinatorLayout, CollapsingToolbarLayout, MagicIndicator and ViewPager, with a
 * SmartRefreshLayout as the root. inflate hands the new tree to bind. bind finds each required
 * child by id in declaration order and builds the binding only if all of them exist. The first
 * absent view is reported by resource name in a NullPointerException. The refreshLayout field
 * holds the same root object.
 */
package com.obleto.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.obleto.app.android.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentMyAccountBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final MagicIndicator magicIndicator;

  /**
   * Not a child view: bind assigns the root itself here, so this equals what getRoot returns.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final CollapsingToolbarLayout topCollapsingToolbarLayout;

  @NonNull
  public final ViewPager viewPager;

  private FragmentMyAccountBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull MagicIndicator magicIndicator, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull CollapsingToolbarLayout topCollapsingToolbarLayout, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.magicIndicator = magicIndicator;
    this.refreshLayout = refreshLayout;
    this.topCollapsingToolbarLayout = topCollapsingToolbarLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload with no parent; attaching the result to a hierarchy is left to the
   * caller.
   */
  @NonNull
  public static FragmentMyAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root, which bind needs to cast;
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_my_account, parent, false);
    // When this is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyAccountBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.coordinatorLayout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.magicIndicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      // The cast sits between the magicIndicator and topCollapsingToolbarLayout lookups, so a root
      // of the wrong type throws ClassCastException before those later views are checked.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      id = R.id.topCollapsingToolbarLayout;
      CollapsingToolbarLayout topCollapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (topCollapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentMyAccountBinding((SmartRefreshLayout) rootView, appBarLayout,
          coordinatorLayout, magicIndicator, refreshLayout, topCollapsingToolbarLayout, viewPager);
    }
    // getResourceName gives the package:type/entry form, for example package:id/viewPager when
    // only viewPager was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
