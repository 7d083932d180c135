/*
 * Binds the offline-shop join layout. inflate inflates R.layout.activity_join_offline_shop and
 * passes its root to bind, which resolves five required children (three XEditText fields, a
 * TextView and a SuperButton) and keeps them with the root in final fields. Every entry point ends
 * in bind, so a missing id stops construction with a NullPointerException that names the id.
 */
package com.obleto.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.SuperButton;
import com.xw.repo.XEditText;
import com.obleto.app.android.R;

public final class ActivityJoinOfflineShopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final XEditText addressEt;

  @NonNull
  public final TextView areaTxt;

  @NonNull
  public final XEditText linkEt;

  @NonNull
  public final XEditText nameEt;

  @NonNull
  public final SuperButton okBtn;

  private ActivityJoinOfflineShopBinding(@NonNull LinearLayout rootView,
      @NonNull XEditText addressEt, @NonNull TextView areaTxt, @NonNull XEditText linkEt,
      @NonNull XEditText nameEt, @NonNull SuperButton okBtn) {
    this.rootView = rootView;
    this.addressEt = addressEt;
    this.areaTxt = areaTxt;
    this.linkEt = linkEt;
    this.nameEt = nameEt;
    this.okBtn = okBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJoinOfflineShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJoinOfflineShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so that the layout root is returned; attaching, when asked,
    // is done by the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_join_offline_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJoinOfflineShopBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by resource name.
    int id;
    // Lookups run in field order and stop at the first null, leaving id set to that view; if
    // nameEt and okBtn are both absent, the error reports nameEt.
    missingId: {
      id = R.id.addressEt;
      // findChildViewById is generic, so a view with this id but of another class fails with
      // ClassCastException on assignment instead of reaching the null check.
      XEditText addressEt = ViewBindings.findChildViewById(rootView, id);
      if (addressEt == null) {
        break missingId;
      }

      id = R.id.areaTxt;
      TextView areaTxt = ViewBindings.findChildViewById(rootView, id);
      if (areaTxt == null) {
        break missingId;
      }

      id = R.id.linkEt;
      XEditText linkEt = ViewBindings.findChildViewById(rootView, id);
      if (linkEt == null) {
        break missingId;
      }

      id = R.id.nameEt;
      XEditText nameEt = ViewBindings.findChildViewById(rootView, id);
      if (nameEt == null) {
        break missingId;
      }

      id = R.id.okBtn;
      SuperButton okBtn = ViewBindings.findChildViewById(rootView, id);
      if (okBtn == null) {
        break missingId;
      }

      return new ActivityJoinOfflineShopBinding((LinearLayout) rootView, addressEt, areaTxt, linkEt,
          nameEt, okBtn);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
