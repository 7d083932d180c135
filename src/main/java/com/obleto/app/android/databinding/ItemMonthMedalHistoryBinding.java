/*
 * Exposes the item_month_medal_history layout as a LinearLayout root holding a RecyclerView and a
 * month text view, both looked up by bind after either inflate method.
 */
package com.obleto.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obleto.app.android.R;

public final class ItemMonthMedalHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * bind only finds this view; no adapter or layout manager is set here.
   */
  @NonNull
  public final RecyclerView medalRecyclerView;

  @NonNull
  public final TextView monthValueTxt;

  private ItemMonthMedalHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView medalRecyclerView, @NonNull TextView monthValueTxt) {
    this.rootView = rootView;
    this.medalRecyclerView = medalRecyclerView;
    this.monthValueTxt = monthValueTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMonthMedalHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMonthMedalHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies the layout params type for the root, even though the root is not
    // attached at this point.
    View root = inflater.inflate(R.layout.item_month_medal_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMonthMedalHistoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The RecyclerView is checked first, so a layout missing both children reports
      // medalRecyclerView.
      id = R.id.medalRecyclerView;
      RecyclerView medalRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (medalRecyclerView == null) {
        break missingId;
      }

      id = R.id.monthValueTxt;
      TextView monthValueTxt = ViewBindings.findChildViewById(rootView, id);
      if (monthValueTxt == null) {
        break missingId;
      }

      // Both lookups succeeded; a root other than a LinearLayout still fails this cast with
      // ClassCastException.
      return new ItemMonthMedalHistoryBinding((LinearLayout) rootView, medalRecyclerView,
          monthValueTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Carries the resource name so the absent id is readable in a crash log.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
