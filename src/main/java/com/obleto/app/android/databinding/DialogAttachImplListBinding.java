/*
 * Binds the dialog_attach_impl_list layout, whose root is itself a VerticalRecyclerView. Because
 * that root is the only view the binding holds, bind does no id lookups and never fails for a
 * missing view.
 */
package com.obleto.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lxj.xpopup.widget.VerticalRecyclerView;
import com.obleto.app.android.R;

public final class DialogAttachImplListBinding implements ViewBinding {
  @NonNull
  private final VerticalRecyclerView rootView;

  @NonNull
  public final VerticalRecyclerView recyclerView;

  private DialogAttachImplListBinding(@NonNull VerticalRecyclerView rootView,
      @NonNull VerticalRecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public VerticalRecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAttachImplListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAttachImplListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_attach_impl_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAttachImplListBinding bind(@NonNull View rootView) {
    // The explicit null check gives a NullPointerException with the message "rootView" instead of
    // failing later at a cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // recyclerView is the root itself, so recyclerView and getRoot() are the same object. A root
    // of another type throws ClassCastException here.
    VerticalRecyclerView recyclerView = (VerticalRecyclerView) rootView;

    return new DialogAttachImplListBinding((VerticalRecyclerView) rootView, recyclerView);
  }
}
