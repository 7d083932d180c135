/*
 * Inflates the fragment_month_read_medal layout and keeps typed references to its calendar, text
 * views, list and pull-to-refresh root, so callers need no further lookups. Both inflate overloads
 * end in bind, which finds each required child by id in a fixed order and builds the binding only
 * when all are present; otherwise it throws with the first absent id. The root view must itself be
 * a SmartRefreshLayout, and the smartRefreshLayout field is that same root object.
 */
package com.obleto.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.haibin.calendarview.CalendarView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.obleto.app.android.R;

public final class FragmentMonthReadMedalBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; bind fills it by casting the view it receives.
   */
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final TextView descTxt;

  @NonNull
  public final TextView monthCountTxt;

  @NonNull
  public final TextView monthTxt;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Points at the same object as rootView, because bind takes it from the root cast rather than
   * from a child lookup.
   */
  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView titleTxt;

  private FragmentMonthReadMedalBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull CalendarView calendarView, @NonNull TextView descTxt,
      @NonNull TextView monthCountTxt, @NonNull TextView monthTxt,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull TextView titleTxt) {
    this.rootView = rootView;
    this.calendarView = calendarView;
    this.descTxt = descTxt;
    this.monthCountTxt = monthCountTxt;
    this.monthTxt = monthTxt;
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
    this.titleTxt = titleTxt;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMonthReadMedalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMonthReadMedalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the parent supply layout parameters while the call still returns this
    // layout's own root; with true the inflater would return the parent, and bind would receive
    // the parent instead.
    View root = inflater.inflate(R.layout.fragment_month_read_medal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMonthReadMedalBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.calendarView;
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.descTxt;
      TextView descTxt = ViewBindings.findChildViewById(rootView, id);
      if (descTxt == null) {
        break missingId;
      }

      id = R.id.monthCountTxt;
      TextView monthCountTxt = ViewBindings.findChildViewById(rootView, id);
      if (monthCountTxt == null) {
        break missingId;
      }

      id = R.id.monthTxt;
      TextView monthTxt = ViewBindings.findChildViewById(rootView, id);
      if (monthTxt == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // A root of another type fails here with ClassCastException, not the missing-view exception,
      // and titleTxt is then never checked.
      SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) rootView;

      id = R.id.titleTxt;
      TextView titleTxt = ViewBindings.findChildViewById(rootView, id);
      if (titleTxt == null) {
        break missingId;
      }

      return new FragmentMonthReadMedalBinding((SmartRefreshLayout) rootView, calendarView, descTxt,
          monthCountTxt, monthTxt, recyclerView, smartRefreshLayout, titleTxt);
    }
    // If calendarView was found but descTxt was not, id still holds R.id.descTxt, and this yields
    // a name of the form package:id/descTxt for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
