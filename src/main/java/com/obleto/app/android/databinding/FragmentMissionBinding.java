/*
 * Holds typed references to the views of the fragment_mission layout, whose root element is a
 * SmartRefreshLayout. Both inflate methods inflate the layout and pass its root to bind. bind
 * finds each of twenty-four child views by ID in a fixed order and builds the object only if none
 * is missing; otherwise it throws a NullPointerException naming the first absent ID. The root
 * fills two fields, rootView and smartRefreshLayout, through a cast rather than a lookup, so both
 * refer to the same view.
 */
package com.obleto.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.SuperButton;
import com.haibin.calendarview.CalendarView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.obleto.app.android.R;
import com.obleto.app.android.view.FixHeightViewPager;

import me.grantland.widget.AutofitTextView;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Implements ViewBinding with a narrowed getRoot return type, so code that knows the concrete
 * class gets the refresh layout without casting.
 */
public final class FragmentMissionBinding implements ViewBinding {
  /**
   * Same object as smartRefreshLayout, since bind passes the one root view into both constructor
   * parameters.
   */
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final ImageView expand;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final ImageView mdIcon;

  @NonNull
  public final TextView mdLable2MonthTxt;

  @NonNull
  public final TextView mdLable2Txt;

  @NonNull
  public final TextView mdLableHistoryTxt;

  @NonNull
  public final TextView mdLableTxt;

  @NonNull
  public final AutofitTextView mdValueMonthTxt;

  @NonNull
  public final AutofitTextView mdValueTxt;

  @NonNull
  public final ConstraintLayout missionTopLayout;

  @NonNull
  public final TextView monthValueTxt;

  @NonNull
  public final TextView moreMdTxt;

  @NonNull
  public final TextView nextGetTxt;

  @NonNull
  public final TextView nextMonthBtn;

  @NonNull
  public final TextView preMonthBtn;

  @NonNull
  public final SuperButton signBtn;

  @NonNull
  public final TextView signDayCountTxt;

  @NonNull
  public final TextView signMdTxt;

  @NonNull
  public final RecyclerView signRecyclerView;

  /**
   * Set by casting the root in bind, not by an ID lookup, so this field can never be the one
   * reported as missing.
   */
  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView totalSignCountTxt;

  @NonNull
  public final TextView totalSignLable1Txt;

  @NonNull
  public final FixHeightViewPager viewPager;

  @NonNull
  public final ImageView vipTypeImage;

  /**
   * Private; only bind calls it, and only after every child lookup succeeded, so no field is ever
   * null.
   */
  private FragmentMissionBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull CalendarView calendarView, @NonNull ImageView expand,
      @NonNull MagicIndicator magicIndicator, @NonNull ImageView mdIcon,
      @NonNull TextView mdLable2MonthTxt, @NonNull TextView mdLable2Txt,
      @NonNull TextView mdLableHistoryTxt, @NonNull TextView mdLableTxt,
      @NonNull AutofitTextView mdValueMonthTxt, @NonNull AutofitTextView mdValueTxt,
      @NonNull ConstraintLayout missionTopLayout, @NonNull TextView monthValueTxt,
      @NonNull TextView moreMdTxt, @NonNull TextView nextGetTxt, @NonNull TextView nextMonthBtn,
      @NonNull TextView preMonthBtn, @NonNull SuperButton signBtn,
      @NonNull TextView signDayCountTxt, @NonNull TextView signMdTxt,
      @NonNull RecyclerView signRecyclerView, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull TextView totalSignCountTxt, @NonNull TextView totalSignLable1Txt,
      @NonNull FixHeightViewPager viewPager, @NonNull ImageView vipTypeImage) {
    this.rootView = rootView;
    this.calendarView = calendarView;
    this.expand = expand;
    this.magicIndicator = magicIndicator;
    this.mdIcon = mdIcon;
    this.mdLable2MonthTxt = mdLable2MonthTxt;
    this.mdLable2Txt = mdLable2Txt;
    this.mdLableHistoryTxt = mdLableHistoryTxt;
    this.mdLableTxt = mdLableTxt;
    this.mdValueMonthTxt = mdValueMonthTxt;
    this.mdValueTxt = mdValueTxt;
    this.missionTopLayout = missionTopLayout;
    this.monthValueTxt = monthValueTxt;
    this.moreMdTxt = moreMdTxt;
    this.nextGetTxt = nextGetTxt;
    this.nextMonthBtn = nextMonthBtn;
    this.preMonthBtn = preMonthBtn;
    this.signBtn = signBtn;
    this.signDayCountTxt = signDayCountTxt;
    this.signMdTxt = signMdTxt;
    this.signRecyclerView = signRecyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
    this.totalSignCountTxt = totalSignCountTxt;
    this.totalSignLable1Txt = totalSignLable1Txt;
    this.viewPager = viewPager;
    this.vipTypeImage = vipTypeImage;
  }

  /**
   * Declared as SmartRefreshLayout instead of View, so refresh methods can be called on the result
   * directly.
   */
  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut that neither gives a parent nor attaches. The root's layout_* attributes then have no
   * parent to turn them into layout params.
   */
  @NonNull
  public static FragmentMissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, because addView is called on it without a
   * check.
   */
  @NonNull
  public static FragmentMissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the call returns the layout root instead of the
    // parent. Passing parent still lets the root's layout params be built, and the separate
    // addView below does the attaching.
    View root = inflater.inflate(R.layout.fragment_mission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view already holding this layout. The cast of the root to SmartRefreshLayout,
   * done partway through, needs that view to be one.
   */
  @NonNull
  public static FragmentMissionBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out of the block and is reported by its ID.
    int id;
    // Each lookup first stores its ID in id. After a break, id names the view that was not found,
    // and the code after the block uses it to build the message.
    missingId: {
      // Checks run in alphabetical order, so that order decides the reported ID. If expand and
      // viewPager were both absent, expand fails first and is the one named. findChildViewById
      // looks only among the root's descendants and returns null when nothing matches.
      id = R.id.calendarView;
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.expand;
      ImageView expand = ViewBindings.findChildViewById(rootView, id);
      if (expand == null) {
        break missingId;
      }

      id = R.id.magicIndicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.mdIcon;
      ImageView mdIcon = ViewBindings.findChildViewById(rootView, id);
      if (mdIcon == null) {
        break missingId;
      }

      id = R.id.mdLable2MonthTxt;
      TextView mdLable2MonthTxt = ViewBindings.findChildViewById(rootView, id);
      if (mdLable2MonthTxt == null) {
        break missingId;
      }

      id = R.id.mdLable2Txt;
      TextView mdLable2Txt = ViewBindings.findChildViewById(rootView, id);
      if (mdLable2Txt == null) {
        break missingId;
      }

      id = R.id.mdLableHistoryTxt;
      TextView mdLableHistoryTxt = ViewBindings.findChildViewById(rootView, id);
      if (mdLableHistoryTxt == null) {
        break missingId;
      }

      id = R.id.mdLableTxt;
      TextView mdLableTxt = ViewBindings.findChildViewById(rootView, id);
      if (mdLableTxt == null) {
        break missingId;
      }

      id = R.id.mdValueMonthTxt;
      AutofitTextView mdValueMonthTxt = ViewBindings.findChildViewById(rootView, id);
      if (mdValueMonthTxt == null) {
        break missingId;
      }

      id = R.id.mdValueTxt;
      AutofitTextView mdValueTxt = ViewBindings.findChildViewById(rootView, id);
      if (mdValueTxt == null) {
        break missingId;
      }

      id = R.id.missionTopLayout;
      ConstraintLayout missionTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (missionTopLayout == null) {
        break missingId;
      }

      id = R.id.monthValueTxt;
      TextView monthValueTxt = ViewBindings.findChildViewById(rootView, id);
      if (monthValueTxt == null) {
        break missingId;
      }

      id = R.id.moreMdTxt;
      TextView moreMdTxt = ViewBindings.findChildViewById(rootView, id);
      if (moreMdTxt == null) {
        break missingId;
      }

      id = R.id.nextGetTxt;
      TextView nextGetTxt = ViewBindings.findChildViewById(rootView, id);
      if (nextGetTxt == null) {
        break missingId;
      }

      id = R.id.nextMonthBtn;
      TextView nextMonthBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextMonthBtn == null) {
        break missingId;
      }

      id = R.id.preMonthBtn;
      TextView preMonthBtn = ViewBindings.findChildViewById(rootView, id);
      if (preMonthBtn == null) {
        break missingId;
      }

      id = R.id.signBtn;
      SuperButton signBtn = ViewBindings.findChildViewById(rootView, id);
      if (signBtn == null) {
        break missingId;
      }

      id = R.id.signDayCountTxt;
      TextView signDayCountTxt = ViewBindings.findChildViewById(rootView, id);
      if (signDayCountTxt == null) {
        break missingId;
      }

      id = R.id.signMdTxt;
      TextView signMdTxt = ViewBindings.findChildViewById(rootView, id);
      if (signMdTxt == null) {
        break missingId;
      }

      id = R.id.signRecyclerView;
      RecyclerView signRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (signRecyclerView == null) {
        break missingId;
      }

      // The root is the refresh layout itself, so it is taken by cast instead of
      // findChildViewById, which does not match the root's own ID. A root of another type fails
      // here with a ClassCastException, after the earlier lookups have already run.
      SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) rootView;

      id = R.id.totalSignCountTxt;
      TextView totalSignCountTxt = ViewBindings.findChildViewById(rootView, id);
      if (totalSignCountTxt == null) {
        break missingId;
      }

      id = R.id.totalSignLable1Txt;
      TextView totalSignLable1Txt = ViewBindings.findChildViewById(rootView, id);
      if (totalSignLable1Txt == null) {
        break missingId;
      }

      id = R.id.viewPager;
      FixHeightViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.vipTypeImage;
      ImageView vipTypeImage = ViewBindings.findChildViewById(rootView, id);
      if (vipTypeImage == null) {
        break missingId;
      }

      // Reached only when all twenty-four child lookups returned views. The root is cast again for
      // the rootView parameter, giving the same object as smartRefreshLayout.
      return new FragmentMissionBinding((SmartRefreshLayout) rootView, calendarView, expand,
          magicIndicator, mdIcon, mdLable2MonthTxt, mdLable2Txt, mdLableHistoryTxt, mdLableTxt,
          mdValueMonthTxt, mdValueTxt, missionTopLayout, monthValueTxt, moreMdTxt, nextGetTxt,
          nextMonthBtn, preMonthBtn, signBtn, signDayCountTxt, signMdTxt, signRecyclerView,
          smartRefreshLayout, totalSignCountTxt, totalSignLable1Txt, viewPager, vipTypeImage);
    }
    // Only a break leads here. getResourceName converts the stored numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so callers need no try block. A layout missing any required child fails at bind
    // time rather than at the first use of the field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
