/*
 * Binds the activity_deliver_info layout: two TextViews, a SuperButton and a RecyclerView, in
 * final fields under a LinearLayout root. inflate creates the tree and hands its root to bind,
 * which finds the four views in field order. bind throws a NullPointerException naming the first
 * missing one, so every field of a returned binding is non-null.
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

import com.allen.library.SuperButton;
import com.obleto.app.android.R;

public final class ActivityDeliverInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView connectBtn;

  /**
   * A SuperButton, while connectBtn is a TextView. Each field's type must match the class used in
   * the layout, or the cast done by the lookup in bind fails.
   */
  @NonNull
  public final SuperButton copyBtn;

  @NonNull
  public final TextView orderNumTxt;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityDeliverInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView connectBtn, @NonNull SuperButton copyBtn,
      @NonNull TextView orderNumTxt, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.connectBtn = connectBtn;
    this.copyBtn = copyBtn;
    this.orderNumTxt = orderNumTxt;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeliverInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeliverInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the call returns the new root. When attachToParent is true the root
    // is added to parent, which must then be non-null.
    View root = inflater.inflate(R.layout.activity_deliver_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeliverInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // If connectBtn is present but orderNumTxt is not, id holds R.id.orderNumTxt at the break,
      // and recyclerView is never searched for.
      id = R.id.connectBtn;
      TextView connectBtn = ViewBindings.findChildViewById(rootView, id);
      if (connectBtn == null) {
        break missingId;
      }

      id = R.id.copyBtn;
      SuperButton copyBtn = ViewBindings.findChildViewById(rootView, id);
      if (copyBtn == null) {
        break missingId;
      }

      id = R.id.orderNumTxt;
      TextView orderNumTxt = ViewBindings.findChildViewById(rootView, id);
      if (orderNumTxt == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Reached only when all four lookups returned views. The cast fails unless the root is a
      // LinearLayout.
      return new ActivityDeliverInfoBinding((LinearLayout) rootView, connectBtn, copyBtn,
          orderNumTxt, recyclerView);
    }
    // Names the missing view by resource name rather than by raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
