/*
 * Binds the main screen layout, whose root is a DrawerLayout. inflate inflates
 * R.layout.activity_main and passes the root to bind, which stores the root twice, as rootView and
 * as drawerLayout. bind also resolves ten required children, among them five tab TextViews, a
 * NavigationView and a NoScrollViewPager. It either fills every field or throws a
 * NullPointerException naming the first missing id.
 */
package com.obleto.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeButton;
import com.google.android.material.navigation.NavigationView;
import com.lihang.ShadowLayout;
import com.obleto.app.android.R;
import com.obleto.app.android.view.NoScrollViewPager;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot; holds the same object as drawerLayout.
   */
  @NonNull
  private final DrawerLayout rootView;

  /**
   * Same object as rootView, taken from the cast in bind rather than found by id.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ShapeButton logoutBtn;

  @NonNull
  public final ShadowLayout mShadowLayout;

  @NonNull
  public final TextView mainTab1;

  @NonNull
  public final TextView mainTab2;

  @NonNull
  public final TextView mainTab3;

  @NonNull
  public final TextView mainTab4;

  @NonNull
  public final TextView mainTab5;

  @NonNull
  public final NavigationView navigationView;

  @NonNull
  public final LinearLayout tabLayout;

  @NonNull
  public final NoScrollViewPager viewPager;

  private ActivityMainBinding(@NonNull DrawerLayout rootView, @NonNull DrawerLayout drawerLayout,
      @NonNull ShapeButton logoutBtn, @NonNull ShadowLayout mShadowLayout,
      @NonNull TextView mainTab1, @NonNull TextView mainTab2, @NonNull TextView mainTab3,
      @NonNull TextView mainTab4, @NonNull TextView mainTab5, @NonNull NavigationView navigationView,
      @NonNull LinearLayout tabLayout, @NonNull NoScrollViewPager viewPager) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.logoutBtn = logoutBtn;
    this.mShadowLayout = mShadowLayout;
    this.mainTab1 = mainTab1;
    this.mainTab2 = mainTab2;
    this.mainTab3 = mainTab3;
    this.mainTab4 = mainTab4;
    this.mainTab5 = mainTab5;
    this.navigationView = navigationView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  /**
   * Overrides the ViewBinding method with the narrower DrawerLayout return type, so callers get
   * drawer methods without a cast.
   */
  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is not attached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the DrawerLayout root, which bind casts.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      // Only with attachToParent true; a null parent here throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by resource name.
    int id;
    // Each failed lookup breaks out with id holding that view's id; if mainTab3 and viewPager are
    // both missing, the error names mainTab3.
    missingId: {
      // The drawer is the root itself, not a child, so it is taken by cast; findChildViewById
      // searches only the root's descendants and would not return it. A root that is not a
      // DrawerLayout throws ClassCastException here, before any lookup.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.logoutBtn;
      ShapeButton logoutBtn = ViewBindings.findChildViewById(rootView, id);
      if (logoutBtn == null) {
        break missingId;
      }

      id = R.id.mShadowLayout;
      ShadowLayout mShadowLayout = ViewBindings.findChildViewById(rootView, id);
      if (mShadowLayout == null) {
        break missingId;
      }

      id = R.id.mainTab1;
      TextView mainTab1 = ViewBindings.findChildViewById(rootView, id);
      if (mainTab1 == null) {
        break missingId;
      }

      id = R.id.mainTab2;
      TextView mainTab2 = ViewBindings.findChildViewById(rootView, id);
      if (mainTab2 == null) {
        break missingId;
      }

      id = R.id.mainTab3;
      TextView mainTab3 = ViewBindings.findChildViewById(rootView, id);
      if (mainTab3 == null) {
        break missingId;
      }

      id = R.id.mainTab4;
      TextView mainTab4 = ViewBindings.findChildViewById(rootView, id);
      if (mainTab4 == null) {
        break missingId;
      }

      id = R.id.mainTab5;
      TextView mainTab5 = ViewBindings.findChildViewById(rootView, id);
      if (mainTab5 == null) {
        break missingId;
      }

      // The resource id is navigation_view while the field is navigationView, so the error message
      // shows navigation_view.
      id = R.id.navigation_view;
      NavigationView navigationView = ViewBindings.findChildViewById(rootView, id);
      if (navigationView == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      LinearLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      NoScrollViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Casts the root a second time; both the rootView and drawerLayout fields end up holding the
      // same view.
      return new ActivityMainBinding((DrawerLayout) rootView, drawerLayout, logoutBtn, mShadowLayout,
          mainTab1, mainTab2, mainTab3, mainTab4, mainTab5, navigationView, tabLayout, viewPager);
    }
    // Turns the id of the failed lookup into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
