/*
 * Binds the invite code layout to typed fields. inflate builds the tree from
 * R.layout.view_my_invite_code, and bind looks up eight child views in it: two ImageViews, five
 * TextViews and a LinearLayout. bind stops at the first missing id and otherwise passes the views,
 * with the root cast to FrameLayout, to the private constructor. Each instance is immutable and
 * only bind creates it.
 */
package com.obleto.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obleto.app.android.R;

public final class ViewMyInviteCodeBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot; bind requires it to be a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final TextView codeTxt;

  @NonNull
  public final LinearLayout copyBtn;

  @NonNull
  public final TextView copyTxt;

  @NonNull
  public final TextView nameTxt;

  @NonNull
  public final TextView phoneTxt;

  @NonNull
  public final ImageView qrCodeImage;

  @NonNull
  public final TextView titleTxt;

  private ViewMyInviteCodeBinding(@NonNull FrameLayout rootView, @NonNull ImageView avatarImage,
      @NonNull TextView codeTxt, @NonNull LinearLayout copyBtn, @NonNull TextView copyTxt,
      @NonNull TextView nameTxt, @NonNull TextView phoneTxt, @NonNull ImageView qrCodeImage,
      @NonNull TextView titleTxt) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.codeTxt = codeTxt;
    this.copyBtn = copyBtn;
    this.copyTxt = copyTxt;
    this.nameTxt = nameTxt;
    this.phoneTxt = phoneTxt;
    this.qrCodeImage = qrCodeImage;
    this.titleTxt = titleTxt;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMyInviteCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMyInviteCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater returns the layout root even when a parent is given; the parent
    // only contributes layout params, and attachment is done by hand below.
    View root = inflater.inflate(R.layout.view_my_invite_code, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMyInviteCodeBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.avatarImage;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.codeTxt;
      TextView codeTxt = ViewBindings.findChildViewById(rootView, id);
      if (codeTxt == null) {
        break missingId;
      }

      id = R.id.copyBtn;
      // Held as a LinearLayout, so a view of another class under this id fails the assignment with
      // ClassCastException rather than reaching the null check.
      LinearLayout copyBtn = ViewBindings.findChildViewById(rootView, id);
      if (copyBtn == null) {
        break missingId;
      }

      id = R.id.copyTxt;
      TextView copyTxt = ViewBindings.findChildViewById(rootView, id);
      if (copyTxt == null) {
        break missingId;
      }

      id = R.id.nameTxt;
      TextView nameTxt = ViewBindings.findChildViewById(rootView, id);
      if (nameTxt == null) {
        break missingId;
      }

      id = R.id.phoneTxt;
      TextView phoneTxt = ViewBindings.findChildViewById(rootView, id);
      if (phoneTxt == null) {
        break missingId;
      }

      id = R.id.qrCodeImage;
      ImageView qrCodeImage = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeImage == null) {
        break missingId;
      }

      id = R.id.titleTxt;
      TextView titleTxt = ViewBindings.findChildViewById(rootView, id);
      if (titleTxt == null) {
        break missingId;
      }

      // The cast happens only after all eight lookups pass, so a root that is not a FrameLayout
      // throws ClassCastException here instead of the missing-view exception.
      return new ViewMyInviteCodeBinding((FrameLayout) rootView, avatarImage, codeTxt, copyBtn,
          copyTxt, nameTxt, phoneTxt, qrCodeImage, titleTxt);
    }
    // id still holds the failed lookup's id; if, say, only qrCodeImage is missing, the message
    // names R.id.qrCodeImage by its package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
