/*
 * Binds the twelve child views of the activity_buy_book_detail layout to typed final fields, so
 * callers can reach them without looking them up by id. A binding comes from inflate, which builds
 * the layout and passes its root to bind, or from bind called on a view tree that already exists.
 * bind finds each view by id in field order and builds the object only when all twelve are found.
 * Otherwise it throws, so a returned binding never holds a null view.
 */
package com.obleto.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obleto.app.android.R;
import com.zhpan.bannerview.BannerViewPager;

public final class ActivityBuyBookDetailBinding implements ViewBinding {
  /**
   * The layout's root. bind casts the view it is given to LinearLayout, and getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView authorTxt;

  @NonNull
  public final BannerViewPager bannerViewPager;

  @NonNull
  public final TextView buyBtn;

  @NonNull
  public final TextView couponValueTxt;

  @NonNull
  public final TextView descTxt;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final TextView priceTxt;

  /**
   * Typed only as View, so callers that need a specific widget class must cast it themselves.
   */
  @NonNull
  public final View redContentBg;

  /**
   * Space views take room in the layout and draw nothing, but both are still required: bind fails
   * if either id is absent.
   */
  @NonNull
  public final Space startLine;

  @NonNull
  public final Space startLine2;

  @NonNull
  public final TextView titleTxt;

  @NonNull
  public final TextView vipTypeTxt;

  /**
   * Private, so instances come only from bind after every view has been checked to be non-null.
   */
  private ActivityBuyBookDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView authorTxt,
      @NonNull BannerViewPager bannerViewPager, @NonNull TextView buyBtn,
      @NonNull TextView couponValueTxt, @NonNull TextView descTxt, @NonNull TextView detailText,
      @NonNull TextView priceTxt, @NonNull View redContentBg, @NonNull Space startLine,
      @NonNull Space startLine2, @NonNull TextView titleTxt, @NonNull TextView vipTypeTxt) {
    this.rootView = rootView;
    this.authorTxt = authorTxt;
    this.bannerViewPager = bannerViewPager;
    this.buyBtn = buyBtn;
    this.couponValueTxt = couponValueTxt;
    this.descTxt = descTxt;
    this.detailText = detailText;
    this.priceTxt = priceTxt;
    this.redContentBg = redContentBg;
    this.startLine = startLine;
    this.startLine2 = startLine2;
    this.titleTxt = titleTxt;
    this.vipTypeTxt = vipTypeTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBuyBookDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBuyBookDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching so that inflate returns the new root and not the parent.
    // The parent is still given so the root's layout params are generated from it.
    View root = inflater.inflate(R.layout.activity_buy_book_detail, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBuyBookDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The lookups run in field order. If both authorTxt and buyBtn were missing, id would still
      // hold R.id.authorTxt at the break, and the exception would name authorTxt only.
      id = R.id.authorTxt;
      TextView authorTxt = ViewBindings.findChildViewById(rootView, id);
      if (authorTxt == null) {
        break missingId;
      }

      id = R.id.bannerViewPager;
      BannerViewPager bannerViewPager = ViewBindings.findChildViewById(rootView, id);
      if (bannerViewPager == null) {
        break missingId;
      }

      id = R.id.buyBtn;
      TextView buyBtn = ViewBindings.findChildViewById(rootView, id);
      if (buyBtn == null) {
        break missingId;
      }

      id = R.id.couponValueTxt;
      TextView couponValueTxt = ViewBindings.findChildViewById(rootView, id);
      if (couponValueTxt == null) {
        break missingId;
      }

      id = R.id.descTxt;
      TextView descTxt = ViewBindings.findChildViewById(rootView, id);
      if (descTxt == null) {
        break missingId;
      }

      id = R.id.detailText;
      TextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = R.id.priceTxt;
      TextView priceTxt = ViewBindings.findChildViewById(rootView, id);
      if (priceTxt == null) {
        break missingId;
      }

      id = R.id.redContentBg;
      View redContentBg = ViewBindings.findChildViewById(rootView, id);
      if (redContentBg == null) {
        break missingId;
      }

      id = R.id.startLine;
      Space startLine = ViewBindings.findChildViewById(rootView, id);
      if (startLine == null) {
        break missingId;
      }

      id = R.id.startLine2;
      Space startLine2 = ViewBindings.findChildViewById(rootView, id);
      if (startLine2 == null) {
        break missingId;
      }

      id = R.id.titleTxt;
      TextView titleTxt = ViewBindings.findChildViewById(rootView, id);
      if (titleTxt == null) {
        break missingId;
      }

      id = R.id.vipTypeTxt;
      TextView vipTypeTxt = ViewBindings.findChildViewById(rootView, id);
      if (vipTypeTxt == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded. The cast throws ClassCastException if the
      // root passed in is not a LinearLayout.
      return new ActivityBuyBookDetailBinding((LinearLayout) rootView, authorTxt, bannerViewPager,
          buyBtn, couponValueTxt, descTxt, detailText, priceTxt, redContentBg, startLine,
          startLine2, titleTxt, vipTypeTxt);
    }
    // Turns the numeric id into its resource name, such as com.obleto.app.android:id/buyBtn, so the
    // message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view fails here at bind time, with its name, instead of as a null field
    // at first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
