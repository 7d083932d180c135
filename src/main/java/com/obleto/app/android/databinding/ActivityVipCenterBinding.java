/*
 * Holds typed references to the views of the activity_vip_center layout, so callers reach them
 * through fields instead of repeated lookups. Both inflate overloads inflate the layout and pass
 * its root to bind, which can also be called directly on a root inflated elsewhere. bind checks
 * the thirteen required child ids one by one and constructs the binding only when every one is
 * found; otherwise it throws, naming the first id that was absent. All fields are final and
 * assigned once in the private constructor, and getRoot hands back the root LinearLayout.
 */
package com.obleto.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.SuperButton;
import com.obleto.app.android.R;
import com.obleto.app.android.view.drag.SlidingUpPanelLayout;
import com.zhpan.bannerview.BannerViewPager;

/**
 * A view binding for the layout resource {@code activity_vip_center.xml}.
 * <p>
 * Provides direct references to the views in the inflated layout, so that the
 * views do not need to be looked up using {@link View#findViewById(int)}.
 */
public final class ActivityVipCenterBinding implements ViewBinding {
  /**
   * Top-level view of the layout; bind casts the root it receives to LinearLayout, so the layout
   * must keep a LinearLayout at its top.
   */
  private final LinearLayout rootView;

  public final CheckBox agreementCheckBox;

  public final ImageView avatarImage;

  public final CardView avatarImageLayout;

  public final SuperButton buyBtn;

  public final LinearLayout contentLayout;

  public final TextView introTxt;

  public final ImageView ivVipInfo;

  public final TextView nameTxt;

  public final BannerViewPager productView;

  public final NestedScrollView scrollView;

  /**
   * Found under the id sliding_layout, whose spelling differs from this field name.
   */
  public final SlidingUpPanelLayout slidingLayout;

  public final ConstraintLayout topMineLayout;

  public final ImageView vipTypeImage;

  /**
   * Private, so the only path to an instance is bind, which has already confirmed that every
   * argument is non-null.
   */
  private ActivityVipCenterBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox agreementCheckBox, @NonNull ImageView avatarImage,
      @NonNull CardView avatarImageLayout, @NonNull SuperButton buyBtn,
      @NonNull LinearLayout contentLayout, @NonNull TextView introTxt,
      @NonNull ImageView ivVipInfo, @NonNull TextView nameTxt, @NonNull BannerViewPager productView,
      @NonNull NestedScrollView scrollView, @NonNull SlidingUpPanelLayout slidingLayout,
      @NonNull ConstraintLayout topMineLayout, @NonNull ImageView vipTypeImage) {
    this.rootView = rootView;
    this.agreementCheckBox = agreementCheckBox;
    this.avatarImage = avatarImage;
    this.avatarImageLayout = avatarImageLayout;
    this.buyBtn = buyBtn;
    this.contentLayout = contentLayout;
    this.introTxt = introTxt;
    this.ivVipInfo = ivVipInfo;
    this.nameTxt = nameTxt;
    this.productView = productView;
    this.scrollView = scrollView;
    this.slidingLayout = slidingLayout;
    this.topMineLayout = topMineLayout;
    this.vipTypeImage = vipTypeImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root's layout_ attributes from the XML have
   * no parent to be resolved against.
   */
  @NonNull
  public static ActivityVipCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Requires a non-null parent when attachToParent is true, since the root is then added with
   * parent.addView.
   */
  @NonNull
  public static ActivityVipCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root itself; passing true would return
    // the parent instead, which bind could not read as this layout's root.
    View root = inflater.inflate(R.layout.activity_vip_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVipCenterBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Lookups in this block run in alphabetical order of field name, so when several views are
    // absent the exception reports the earliest in that order, not the first in the layout file.
    missingId: {
      id = R.id.agreementCheckBox;
      // The result type is taken from the assignment, so a view of another class under this id
      // fails with ClassCastException here rather than reaching the null check.
      CheckBox agreementCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (agreementCheckBox == null) {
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

      id = R.id.buyBtn;
      SuperButton buyBtn = ViewBindings.findChildViewById(rootView, id);
      if (buyBtn == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.introTxt;
      TextView introTxt = ViewBindings.findChildViewById(rootView, id);
      if (introTxt == null) {
        break missingId;
      }

      id = R.id.ivVipInfo;
      ImageView ivVipInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivVipInfo == null) {
        break missingId;
      }

      id = R.id.nameTxt;
      TextView nameTxt = ViewBindings.findChildViewById(rootView, id);
      if (nameTxt == null) {
        break missingId;
      }

      id = R.id.productView;
      BannerViewPager productView = ViewBindings.findChildViewById(rootView, id);
      if (productView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.sliding_layout;
      SlidingUpPanelLayout slidingLayout = ViewBindings.findChildViewById(rootView, id);
      if (slidingLayout == null) {
        break missingId;
      }

      id = R.id.topMineLayout;
      ConstraintLayout topMineLayout = ViewBindings.findChildViewById(rootView, id);
      if (topMineLayout == null) {
        break missingId;
      }

      id = R.id.vipTypeImage;
      ImageView vipTypeImage = ViewBindings.findChildViewById(rootView, id);
      if (vipTypeImage == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeeded; a root that is not a LinearLayout
      // throws ClassCastException at this cast.
      return new ActivityVipCenterBinding((LinearLayout) rootView, agreementCheckBox, avatarImage,
          avatarImageLayout, buyBtn, contentLayout, introTxt, ivVipInfo, nameTxt, productView,
          scrollView, slidingLayout, topMineLayout, vipTypeImage);
    }
    // Turns the numeric id into its full resource name, such as com.obleto.app.android:id/buyBtn
    // when the buyBtn lookup failed, so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
