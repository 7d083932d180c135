/*
 * Binds the activity_guide layout, whose root is a RelativeLayout holding a DotsIndicator and a
 * ViewPager in final fields. inflate builds the tree and passes its root to bind, which requires
 * both views. bind throws a NullPointerException naming the first id it cannot find.
 */
package com.obleto.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;
import com.obleto.app.android.R;

public final class ActivityGuideBinding implements ViewBinding {
  /**
   * Unlike most of these bindings, this root is a RelativeLayout, and getRoot returns that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final DotsIndicator dotsIndicator;

  @NonNull
  public final ViewPager pager;

  private ActivityGuideBinding(@NonNull RelativeLayout rootView,
      @NonNull DotsIndicator dotsIndicator, @NonNull ViewPager pager) {
    this.rootView = rootView;
    this.dotsIndicator = dotsIndicator;
    this.pager = pager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the root is returned. When attachToParent is true, parent must be
    // non-null for the later addView.
    View root = inflater.inflate(R.layout.activity_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuideBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The layout id is dots_indicator, while the field is dotsIndicator. Renaming the id in the
      // layout changes which constant this lookup needs.
      id = R.id.dots_indicator;
      DotsIndicator dotsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (dotsIndicator == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // Casts to RelativeLayout, so binding a tree whose root is another type throws
      // ClassCastException.
      return new ActivityGuideBinding((RelativeLayout) rootView, dotsIndicator, pager);
    }
    // Reports the missing view by resource name, for example the name for R.id.pager when only the
    // indicator is found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
