/*
 * Binds the invite-friends layout, a FrameLayout holding an avatar image, a QR code image and
 * texts for a code, a description and a user name. Callers get an instance from inflate, which
 * loads the layout and calls bind, or by calling bind on an existing root. bind looks up the five
 * children in order and returns a holder only when all are found, otherwise it throws naming the
 * first absent ID.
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

import com.obleto.app.android.R;

public final class ViewInviteFriendsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final TextView codeTxt;

  @NonNull
  public final TextView descTxt;

  @NonNull
  public final ImageView qrCodeImage;

  @NonNull
  public final TextView userNameTxt;

  private ViewInviteFriendsBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView avatarImage, @NonNull TextView codeTxt, @NonNull TextView descTxt,
      @NonNull ImageView qrCodeImage, @NonNull TextView userNameTxt) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.codeTxt = codeTxt;
    this.descTxt = descTxt;
    this.qrCodeImage = qrCodeImage;
    this.userNameTxt = userNameTxt;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInviteFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is created detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewInviteFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params to the inflater; attaching is done by hand below and
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_invite_friends, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewInviteFriendsBinding bind(@NonNull View rootView) {
    // Assigned before each lookup so that, after a break, it identifies the child that was not
    // found.
    int id;
    missingId: {
      // Order of checks: avatarImage, codeTxt, descTxt, qrCodeImage, userNameTxt; this decides
      // which ID appears in the error.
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

      id = R.id.descTxt;
      TextView descTxt = ViewBindings.findChildViewById(rootView, id);
      if (descTxt == null) {
        break missingId;
      }

      id = R.id.qrCodeImage;
      ImageView qrCodeImage = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeImage == null) {
        break missingId;
      }

      id = R.id.userNameTxt;
      TextView userNameTxt = ViewBindings.findChildViewById(rootView, id);
      if (userNameTxt == null) {
        break missingId;
      }

      // The root must be a FrameLayout; the cast is reached only after all five children were
      // found.
      return new ViewInviteFriendsBinding((FrameLayout) rootView, avatarImage, codeTxt, descTxt,
          qrCodeImage, userNameTxt);
    }
    // Example: if codeTxt and qrCodeImage are both absent, only codeTxt is reported, since the
    // search stops there.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
