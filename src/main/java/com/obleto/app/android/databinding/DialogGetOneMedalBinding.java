/*
 * Gives typed access to the dialog_get_one_medal layout, a FrameLayout root holding three text
 * views, an image and two SuperButtons. inflate creates the view tree without attaching it, adds
 * it to the parent on request, and passes the root to bind. bind walks the six ids in a fixed
 * order and stops at the first one not found, throwing with that view's resource name. Otherwise
 * it returns a binding whose fields stay fixed.
 */
package com.obleto.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.SuperButton;
import com.obleto.app.android.R;

public final class DialogGetOneMedalBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView descTxt;

  @NonNull
  public final TextView mdCountTxt;

  @NonNull
  public final TextView medalCountTxt;

  @NonNull
  public final ImageView medalImage;

  @NonNull
  public final SuperButton recBtn;

  @NonNull
  public final SuperButton shareBtn;

  /**
   * Private so that bind, after verifying all six views, is the only way to build an instance.
   */
  private DialogGetOneMedalBinding(@NonNull FrameLayout rootView, @NonNull TextView descTxt,
      @NonNull TextView mdCountTxt, @NonNull TextView medalCountTxt, @NonNull ImageView medalImage,
      @NonNull SuperButton recBtn, @NonNull SuperButton shareBtn) {
    this.rootView = rootView;
    this.descTxt = descTxt;
    this.mdCountTxt = mdCountTxt;
    this.medalCountTxt = medalCountTxt;
    this.medalImage = medalImage;
    this.recBtn = recBtn;
    this.shareBtn = shareBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGetOneMedalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGetOneMedalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that it returns the layout's own root rather than the
    // parent, which is what bind needs. Attaching is then done by hand and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_get_one_medal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGetOneMedalBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    // id tracks the lookup in progress; if medalImage is absent, for instance, the break leaves id
    // at R.id.medalImage and the message below names it.
    missingId: {
      id = R.id.descTxt;
      TextView descTxt = ViewBindings.findChildViewById(rootView, id);
      if (descTxt == null) {
        break missingId;
      }

      id = R.id.mdCountTxt;
      TextView mdCountTxt = ViewBindings.findChildViewById(rootView, id);
      if (mdCountTxt == null) {
        break missingId;
      }

      id = R.id.medalCountTxt;
      TextView medalCountTxt = ViewBindings.findChildViewById(rootView, id);
      if (medalCountTxt == null) {
        break missingId;
      }

      id = R.id.medalImage;
      ImageView medalImage = ViewBindings.findChildViewById(rootView, id);
      if (medalImage == null) {
        break missingId;
      }

      id = R.id.recBtn;
      SuperButton recBtn = ViewBindings.findChildViewById(rootView, id);
      if (recBtn == null) {
        break missingId;
      }

      id = R.id.shareBtn;
      SuperButton shareBtn = ViewBindings.findChildViewById(rootView, id);
      if (shareBtn == null) {
        break missingId;
      }

      // The root is cast to FrameLayout here; a layout with another root type throws
      // ClassCastException instead of the missing-view error.
      return new DialogGetOneMedalBinding((FrameLayout) rootView, descTxt, mdCountTxt,
          medalCountTxt, medalImage, recBtn, shareBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
