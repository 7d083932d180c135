/*
 * Binds the toolbar layout, whose root is a Toolbar, to typed fields for the back icon and text,
 * title, right-hand image and text buttons. The inflate overloads load the layout and defer to
 * bind; bind can also wrap an existing root. bind resolves five children and exposes the root a
 * second time as toolbar, failing fast with a named ID when a child is absent.
 */
package com.obleto.app.android.databinding;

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

import com.obleto.app.android.R;

public final class ToolbarBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final TextView ivBackText;

  @NonNull
  public final AppCompatImageView ivBarBack;

  @NonNull
  public final ImageView ivBarRightBtn;

  /**
   * The same object as the root returned by getRoot(), not a nested Toolbar.
   */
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
    // Inflates with no parent, so the Toolbar gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by hand after inflation; a true flag with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarBinding bind(@NonNull View rootView) {
    // Records each ID just before its lookup, so a break leaves it naming the absent child.
    int id;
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

      // This cast runs only after the first three lookups succeed, so a missing child among those
      // is reported before a non-Toolbar root would throw ClassCastException.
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

      // The root is passed twice, once as the private root and once as the public toolbar field.
      return new ToolbarBinding((Toolbar) rootView, ivBackText, ivBarBack, ivBarRightBtn, toolbar,
          tvBarRightBtn, tvBarTitle);
    }
    // Example: if both right-hand buttons are absent, the image ID is reported because it is
    // looked up before the text one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
