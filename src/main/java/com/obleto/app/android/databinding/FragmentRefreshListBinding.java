/*
 * Inflates the fragment_refresh_list layout, whose root is a SmartRefreshLayout, and keeps a
 * reference to the single RecyclerView inside it. bind requires that one child and casts the root;
 * smartRefreshLayout and the private root field are the same object.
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

public final class FragmentRefreshListBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Filled from the root cast in bind, so it equals what getRoot returns.
   */
  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  private FragmentRefreshListBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout smartRefreshLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the caller attaches getRoot() wherever it is needed.
   */
  @NonNull
  public static FragmentRefreshListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRefreshListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns this layout's root, which bind needs; with true
    // it would return the parent.
    View root = inflater.inflate(R.layout.fragment_refresh_list, parent, false);
    // parent must be non-null when this is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRefreshListBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Reached only after recyclerView was found; a root of another type fails here with
      // ClassCastException.
      SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) rootView;

      return new FragmentRefreshListBinding((SmartRefreshLayout) rootView, recyclerView,
          smartRefreshLayout);
    }
    // Only recyclerView can be missing here, so the message names package:id/recyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
