/*
 * Maps the activity_my_collectt layout to six typed views: a toolbar with back icon, a search
 * field with its SuperButton, and a refresh layout around a RecyclerView. Inflation and binding
 * are split so a caller can bind an existing view tree or inflate a new one. Both paths end in
 * bind, which validates every id before anything is constructed.
 */
package com.obleto.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.SuperButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xw.repo.XEditText;
import com.obleto.app.android.R;

/**
 * Immutable holder; every field is assigned once in the constructor and never reassigned.
 */
public final class ActivityMyCollecttBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final XEditText editText;

  @NonNull
  public final AppCompatImageView ivBarBack;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Uses SuperButton, whereas the classmate screen's searchBtn is a ShapeButton. Shared code must
   * not assume one type for both.
   */
  @NonNull
  public final SuperButton searchBtn;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final Toolbar toolbar;

  private ActivityMyCollecttBinding(@NonNull LinearLayout rootView, @NonNull XEditText editText,
      @NonNull AppCompatImageView ivBarBack, @NonNull RecyclerView recyclerView,
      @NonNull SuperButton searchBtn, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.editText = editText;
    this.ivBarBack = ivBarBack;
    this.recyclerView = recyclerView;
    this.searchBtn = searchBtn;
    this.smartRefreshLayout = smartRefreshLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyCollecttBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyCollecttBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself, so the root is added to parent only through the explicit
    // branch below.
    View root = inflater.inflate(R.layout.activity_my_collectt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyCollecttBinding bind(@NonNull View rootView) {
    int id;
    // Checks editText first and toolbar last. When several views are missing, only the earliest in
    // this order is reported, because the first break exits immediately.
    missingId: {
      id = R.id.editText;
      XEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.iv_bar_back;
      AppCompatImageView ivBarBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBarBack == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.searchBtn;
      SuperButton searchBtn = ViewBindings.findChildViewById(rootView, id);
      if (searchBtn == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reaching this line means all six lookups returned non-null, which is what lets the fields
      // carry @NonNull. The cast requires a LinearLayout root.
      return new ActivityMyCollecttBinding((LinearLayout) rootView, editText, ivBarBack, recyclerView,
          searchBtn, smartRefreshLayout, toolbar);
    }
    // Reached only through a break, with id still set to the view that was not found. The
    // NullPointerException carries that view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
