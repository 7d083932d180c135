/*
 * Binds the base module's toolbar layout, whose root is an AppCompat Toolbar, to a holder of typed
 * references. The holder exposes a back image, a back text, a right-side image, a right-side text
 * and a title. bind looks up each child below the root and aborts on the first one missing. The
 * toolbar field is the root itself, so the same object is reachable both through getRoot and
 * through toolbar.
 */
package com.obleto.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obleto.base.R;

public final class ToolbarBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final TextView ivBackText;

  @NonNull
  public final AppCompatImageView ivBarBack;

  @NonNull
  public final ImageView ivBarRightBtn;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvBarRightBtn;

  @NonNull
  public final TextView tvBarTitle;

  private ToolbarBinding(@NonNull Toolbar rootView, @NonNull TextView ivBackText,
      @NonNull AppCompatImageView ivBarBack, @NonNull ImageView ivBarRightBtn,
      @NonNull Toolbar toolbar, @NonNull TextView tvBarRightBtn, @NonNull TextView tvBarTitle) {
    this.rootView = rootView;
    this.ivBackText = ivBackText;
    this.ivBarBack = ivBarBack;
    this.ivBarRightBtn = ivBarRightBtn;
    this.toolbar = toolbar;
    this.tvBarRightBtn = tvBarRightBtn;
    this.tvBarTitle = tvBarTitle;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the parent only supplies layout params. A true flag requires a
    // non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so a break from this block always leaves the ID of the
    // view that was not found.
    missingId: {
      id = R.id.iv_back_text;
      TextView ivBackText = ViewBindings.findChildViewById(rootView, id);
      if (ivBackText == null) {
        break missingId;
      }

      id = R.id.iv_bar_back;
      AppCompatImageView ivBarBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBarBack == null) {
        break missingId;
      }

      id = R.id.ivBarRightBtn;
      ImageView ivBarRightBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivBarRightBtn == null) {
        break missingId;
      }

      // findChildViewById skips the root, so the Toolbar, which is the root, is taken by casting
      // instead of by lookup. This cast throws ClassCastException if the root is another view
      // type, before the remaining lookups run.
      Toolbar toolbar = (Toolbar) rootView;

      id = R.id.tvBarRightBtn;
      TextView tvBarRightBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvBarRightBtn == null) {
        break missingId;
      }

      id = R.id.tv_bar_title;
      TextView tvBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBarTitle == null) {
        break missingId;
      }

      // The same root object is passed twice, once as rootView and once as toolbar.
      return new ToolbarBinding((Toolbar) rootView, ivBackText, ivBarBack, ivBarRightBtn, toolbar,
          tvBarRightBtn, tvBarTitle);
    }
    // Reached only through a break. The message carries the full resource name of the first child
    // that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
