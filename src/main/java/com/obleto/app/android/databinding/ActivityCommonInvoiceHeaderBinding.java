/*
 * Binds the activity_common_invoice_header layout, exposing a SuperButton, a RecyclerView and a
 * SmartRefreshLayout as final fields under a LinearLayout root. inflate creates the view tree and
 * passes its root to bind, and bind can also be called on an existing tree. bind finds the three
 * views in field order and throws a NullPointerException naming the first missing id, so a
 * returned binding always holds all three.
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

import com.allen.library.SuperButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.obleto.app.android.R;

public final class ActivityCommonInvoiceHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SuperButton addBtn;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Found by id like the others, so bind does not check how it is nested relative to the
   * RecyclerView.
   */
  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  private ActivityCommonInvoiceHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull SuperButton addBtn, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout smartRefreshLayout) {
    this.rootView = rootView;
    this.addBtn = addBtn;
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommonInvoiceHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommonInvoiceHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so this call returns it. It is then added by hand when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_common_invoice_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommonInvoiceHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // With addBtn present but recyclerView missing, id holds R.id.recyclerView at the break, and
      // that name goes into the message. smartRefreshLayout is then never looked up.
      id = R.id.addBtn;
      SuperButton addBtn = ViewBindings.findChildViewById(rootView, id);
      if (addBtn == null) {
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

      // Only a LinearLayout root is accepted here. The cast throws ClassCastException for any
      // other root type.
      return new ActivityCommonInvoiceHeaderBinding((LinearLayout) rootView, addBtn, recyclerView,
          smartRefreshLayout);
    }
    // Turns the failing id into its full resource name so the message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
