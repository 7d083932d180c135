/*
 * Gives typed access to the activity_scan_card layout: a camera PreviewView, a ViewfinderView
 * drawn over it, and a LinearLayout toolbar holding a back image, all under a FrameLayout root.
 * The inflate overloads produce the tree and hand it to bind, which finds the four children and
 * builds the holder. A missing child makes bind throw a NullPointerException naming the resource.
 */
package com.obleto.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.king.zxing.ViewfinderView;
import com.obleto.app.android.R;

public final class ActivityScanCardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView ivBarBack;

  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final LinearLayout toolbar;

  @NonNull
  public final ViewfinderView viewfinderView;

  private ActivityScanCardBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView ivBarBack, @NonNull PreviewView previewView,
      @NonNull LinearLayout toolbar, @NonNull ViewfinderView viewfinderView) {
    this.rootView = rootView;
    this.ivBarBack = ivBarBack;
    this.previewView = previewView;
    this.toolbar = toolbar;
    this.viewfinderView = viewfinderView;
  }

  /**
   * The return type is narrowed from the View declared in ViewBinding to FrameLayout, so callers
   * get the concrete root without casting.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_scan_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The field is ivBarBack but the lookup uses the iv_bar_back constant. Renaming the field
      // leaves binding intact, while renaming the layout ID changes which R.id constant exists.
      id = R.id.iv_bar_back;
      AppCompatImageView ivBarBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBarBack == null) {
        break missingId;
      }

      id = R.id.previewView;
      PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // R.id.toolbar is typed as LinearLayout here, while other layouts may use the same ID for
      // another class. Each bind searches only its own root, so only this layout's element decides
      // the type.
      LinearLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewfinderView;
      ViewfinderView viewfinderView = ViewBindings.findChildViewById(rootView, id);
      if (viewfinderView == null) {
        break missingId;
      }

      // The root must be a FrameLayout, which lets the viewfinder sit on top of the preview. Any
      // other root type throws ClassCastException.
      return new ActivityScanCardBinding((FrameLayout) rootView, ivBarBack, previewView, toolbar,
          viewfinderView);
    }
    // This is reached only through a break, after which id holds the constant whose lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
