/*
 * Binds the one RecyclerView of the activity_cache_list layout to a final field. inflate builds
 * the layout and passes its root to bind. bind fails at once if the view is absent, so with a
 * single required view it needs no labelled block.
 */
package com.obleto.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obleto.app.android.R;

public final class ActivityCacheListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityCacheListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCacheListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCacheListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and adding the root afterwards keeps the return value as the new root.
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_cache_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCacheListBinding bind(@NonNull View rootView) {
    RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recyclerView);
    if (recyclerView == null) {
      // Resolves the numeric id to its resource name so the message says which view is missing.
      String missingId = rootView.getResources().getResourceName(R.id.recyclerView);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast accepts only a LinearLayout root and throws ClassCastException for any other type.
    return new ActivityCacheListBinding((LinearLayout) rootView, recyclerView);
  }
}
