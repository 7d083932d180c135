/*
 * Wraps the invite-friends layout. inflate builds the view tree from
 * R.layout.activity_invite_friends and hands its root to bind, which looks up seven required child
 * views by id and stores them, with the root, in final public fields. Callers either inflate
 * through this class or call bind on a view tree they already hold, and both paths end in bind. A
 * layout lacking any of the seven ids therefore fails with a NullPointerException naming that id,
 * and never yields a partly filled binding.
 */
package com.obleto.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.SuperButton;
import com.obleto.app.android.R;

public final class ActivityInviteFriendsBinding implements ViewBinding {
  /**
   * Kept private and handed out only through getRoot; it is the very view passed to bind, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final TextView codeTxt;

  @NonNull
  public final TextView descTxt;

  @NonNull
  public final SuperButton postBtn;

  @NonNull
  public final ImageView qrCodeImage;

  @NonNull
  public final SuperButton ropyBtn;

  @NonNull
  public final TextView userNameTxt;

  private ActivityInviteFriendsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView avatarImage, @NonNull TextView codeTxt, @NonNull TextView descTxt,
      @NonNull SuperButton postBtn, @NonNull ImageView qrCodeImage, @NonNull SuperButton ropyBtn,
      @NonNull TextView userNameTxt) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.codeTxt = codeTxt;
    this.descTxt = descTxt;
    this.postBtn = postBtn;
    this.qrCodeImage = qrCodeImage;
    this.ropyBtn = ropyBtn;
    this.userNameTxt = userNameTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInviteFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInviteFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true, so inflate returns the
    // layout's own root rather than the parent; a non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_invite_friends, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent at this point throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInviteFriendsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by resource name.
    int id;
    // A failed lookup breaks out of this block while id still holds that view's id, so the first
    // missing view in this order is the one reported; with codeTxt and postBtn both absent, the
    // message names codeTxt.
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

      id = R.id.descTxt;
      TextView descTxt = ViewBindings.findChildViewById(rootView, id);
      if (descTxt == null) {
        break missingId;
      }

      id = R.id.postBtn;
      SuperButton postBtn = ViewBindings.findChildViewById(rootView, id);
      if (postBtn == null) {
        break missingId;
      }

      id = R.id.qrCodeImage;
      ImageView qrCodeImage = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeImage == null) {
        break missingId;
      }

      id = R.id.ropyBtn;
      SuperButton ropyBtn = ViewBindings.findChildViewById(rootView, id);
      if (ropyBtn == null) {
        break missingId;
      }

      id = R.id.userNameTxt;
      TextView userNameTxt = ViewBindings.findChildViewById(rootView, id);
      if (userNameTxt == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root view is not a LinearLayout.
      return new ActivityInviteFriendsBinding((LinearLayout) rootView, avatarImage, codeTxt,
          descTxt, postBtn, qrCodeImage, ropyBtn, userNameTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
