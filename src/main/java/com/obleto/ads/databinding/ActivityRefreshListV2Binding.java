/*
 * Binds the refresh-list layout. inflate loads activity_refresh_list_v2 and passes the root to
 * bind, which looks up each required child by id. bind either builds the binding or throws, naming
 * the first id it did not find. The root must be a LinearLayout, since bind casts it. Callers
 * reach the views through the public fields and getRoot.
 */
package com.obleto.ads.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.obleto.ads.R;

/**
 * Holds the views of activity_refresh_list_v2: a toolbar and a RecyclerView inside a
 * SmartRefreshLayout, under a LinearLayout root.
 */
public final class ActivityRefreshListV2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private ActivityRefreshListV2Binding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRefreshListV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRefreshListV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed even though attachment is false, so the root gets layout parameters
    // generated for that parent. The root is attached by addView only when attachToParent asks for
    // it.
    View root = inflater.inflate(R.layout.activity_refresh_list_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRefreshListV2Binding bind(@NonNull View rootView) {
    // Holds the id being looked up, so the error names the first view not found.
    int id;
    // The labelled block lets each failed lookup jump straight to the error path with id still set
    // to the view it was seeking. For example, if refreshLayout is absent, id holds
    // R.id.refreshLayout when the block is left.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      return new ActivityRefreshListV2Binding((LinearLayout) rootView, recyclerView,
          refreshLayout);
    }
    // getResourceName turns the int id into its full resource name, so the message names the view
    // rather than giving a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
