/*
 * Inflates the fragment_my_gift_card layout and keeps references to its two RecyclerViews plus the
 * SmartRefreshLayout root. bind looks up both lists by id, filterRecyclerView first, and throws
 * naming the first one absent. The root view must be a SmartRefreshLayout, and smartRefreshLayout
 * refers to that same root.
 */
package com.obleto.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.obleto.app.android.R;

public final class FragmentMyGiftCardBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final RecyclerView filterRecyclerView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Same object as rootView; bind takes it from the root rather than from a child lookup.
   */
  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  private FragmentMyGiftCardBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull RecyclerView filterRecyclerView, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout smartRefreshLayout) {
    this.rootView = rootView;
    this.filterRecyclerView = filterRecyclerView;
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyGiftCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyGiftCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps the layout's own root as the return value so bind can cast it; the parent,
    // if given, only supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_my_gift_card, parent, false);
    // A true flag requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyGiftCardBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.filterRecyclerView;
      RecyclerView filterRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (filterRecyclerView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // A root of another type throws ClassCastException here instead of the missing-view
      // exception.
      SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) rootView;

      return new FragmentMyGiftCardBinding((SmartRefreshLayout) rootView, filterRecyclerView,
          recyclerView, smartRefreshLayout);
    }
    // If filterRecyclerView was found but recyclerView was not, id still holds R.id.recyclerView,
    // so the message ends with package:id/recyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
