/*
 * Binds the dialog_attach_pop layout: a ShadowLayout root holding a VerticalRecyclerView found by
 * id. inflate loads the layout and optionally attaches it to a parent before bind runs. A binding
 * is returned only when the list view is found.
 */
package com.obleto.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;
import com.lxj.xpopup.widget.VerticalRecyclerView;
import com.obleto.app.android.R;

public final class DialogAttachPopBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final VerticalRecyclerView recyclerView;

  private DialogAttachPopBinding(@NonNull ShadowLayout rootView,
      @NonNull VerticalRecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAttachPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAttachPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so adding to parent happens in the branch below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_attach_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAttachPopBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // Only one lookup is made, so a failure here always names recyclerView.
    missingId: {
      id = R.id.recyclerView;
      VerticalRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root must be a ShadowLayout, or this cast throws ClassCastException after the lookup
      // has succeeded.
      return new DialogAttachPopBinding((ShadowLayout) rootView, recyclerView);
    }
    // Reached only when the recyclerView id was not found under the root.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
