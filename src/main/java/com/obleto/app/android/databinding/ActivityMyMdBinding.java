/*
 * Binds the seventeen views of activity_my_md. These are a calendar with month-navigation text
 * buttons, a constraint-laid-out header of labels and auto-fitting value texts, a total count
 * text, and a refresh layout wrapping a RecyclerView. inflate produces the tree and defers to
 * bind. bind resolves the views one by one in declaration order, throws on the first missing one
 * and otherwise builds an immutable holder whose fields are all non-null.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.haibin.calendarview.CalendarView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.obleto.app.android.R;

import me.grantland.widget.AutofitTextView;

public final class ActivityMyMdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the com.haibin CalendarView, not the platform android.widget.CalendarView. Its API and
   * listeners differ from the platform class.
   */
  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final TextView currentTimeTxt;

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

  /**
   * Both value fields are AutofitTextView rather than plain TextView, so their text size adjusts
   * to fit. The label fields next to them are ordinary TextViews.
   */
  @NonNull
  public final AutofitTextView mdValueMonthTxt;

  @NonNull
  public final AutofitTextView mdValueTxt;

  /**
   * Only the ConstraintLayout container is exposed. Views inside it that have ids are bound as
   * separate fields rather than reached through it.
   */
  @NonNull
  public final ConstraintLayout missionTopLayout;

  @NonNull
  public final TextView monthValueTxt;

  @NonNull
  public final TextView moreMdTxt;

  /**
   * Declared as TextView even though it acts as a button. Click handling is set on the text view,
   * and together with preMonthBtn it pairs with monthValueTxt for month stepping.
   */
  @NonNull
  public final TextView nextMonthBtn;

  @NonNull
  public final TextView preMonthBtn;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView totalSignCountTxt;

  /**
   * Seventeen views plus the root, in the same order bind resolves them. A layout change that adds
   * or removes an id means editing the fields, this signature, the assignments and bind in step.
   */
  private ActivityMyMdBinding(@NonNull LinearLayout rootView, @NonNull CalendarView calendarView,
      @NonNull TextView currentTimeTxt, @NonNull ImageView mdIcon,
      @NonNull TextView mdLable2MonthTxt, @NonNull TextView mdLable2Txt,
      @NonNull TextView mdLableHistoryTxt, @NonNull TextView mdLableTxt,
      @NonNull AutofitTextView mdValueMonthTxt, @NonNull AutofitTextView mdValueTxt,
      @NonNull ConstraintLayout missionTopLayout, @NonNull TextView monthValueTxt,
      @NonNull TextView moreMdTxt, @NonNull TextView nextMonthBtn, @NonNull TextView preMonthBtn,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull TextView totalSignCountTxt) {
    this.rootView = rootView;
    this.calendarView = calendarView;
    this.currentTimeTxt = currentTimeTxt;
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
    this.nextMonthBtn = nextMonthBtn;
    this.preMonthBtn = preMonthBtn;
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
    this.totalSignCountTxt = totalSignCountTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyMdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyMdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the root only when asked, so attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_my_md, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyMdBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup assigns id before searching, so after a break id identifies the view that
    // failed. With seventeen views, a missing smartRefreshLayout, for instance, is reported only
    // after the fifteen earlier ones are found. totalSignCountTxt is then not checked.
    missingId: {
      id = R.id.calendarView;
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.currentTimeTxt;
      TextView currentTimeTxt = ViewBindings.findChildViewById(rootView, id);
      if (currentTimeTxt == null) {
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
      // The generic lookup infers AutofitTextView from the variable type. A layout element of
      // another class under this id would fail with a ClassCastException rather than a null.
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

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.totalSignCountTxt;
      TextView totalSignCountTxt = ViewBindings.findChildViewById(rootView, id);
      if (totalSignCountTxt == null) {
        break missingId;
      }

      // All seventeen lookups succeeded. The root is cast to LinearLayout, which the layout must
      // keep as its outermost element.
      return new ActivityMyMdBinding((LinearLayout) rootView, calendarView, currentTimeTxt, mdIcon,
          mdLable2MonthTxt, mdLable2Txt, mdLableHistoryTxt, mdLableTxt, mdValueMonthTxt, mdValueTxt,
          missionTopLayout, monthValueTxt, moreMdTxt, nextMonthBtn, preMonthBtn, recyclerView,
          smartRefreshLayout, totalSignCountTxt);
    }
    // Converts the numeric id into its resource name so the failure shows, for example, the entry
    // name totalSignCountTxt rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
