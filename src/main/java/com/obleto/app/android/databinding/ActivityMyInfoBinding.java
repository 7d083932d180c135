/*
 * Binds activity_my_info, exposing an avatar container with its ImageView and two rows, each
 * pairing a clickable LinearLayout with the TextView that shows its value. A caller inflates or
 * passes an existing root, and bind looks up the six views in order. bind returns a holder only
 * when every view is present, and throws otherwise.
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

import com.obleto.app.android.R;

public final class ActivityMyInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The LinearLayout wrapping the avatar; the image itself is userAvatarView, so click targets and
   * image updates use different fields.
   */
  @NonNull
  public final LinearLayout avatarView;

  /**
   * Row container; briefTxt is the text shown inside it. The same pairing applies to nickNameBtn
   * and nickNameTxt.
   */
  @NonNull
  public final LinearLayout briefBtn;

  @NonNull
  public final TextView briefTxt;

  @NonNull
  public final LinearLayout nickNameBtn;

  @NonNull
  public final TextView nickNameTxt;

  @NonNull
  public final ImageView userAvatarView;

  /**
   * Reachable only from bind, so no instance exists with a missing view.
   */
  private ActivityMyInfoBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout avatarView,
      @NonNull LinearLayout briefBtn, @NonNull TextView briefTxt,
      @NonNull LinearLayout nickNameBtn, @NonNull TextView nickNameTxt,
      @NonNull ImageView userAvatarView) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.briefBtn = briefBtn;
    this.briefTxt = briefTxt;
    this.nickNameBtn = nickNameBtn;
    this.nickNameTxt = nickNameTxt;
    this.userAvatarView = userAvatarView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params at this step. Attaching waits for the
    // attachToParent check.
    View root = inflater.inflate(R.layout.activity_my_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyInfoBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path after it. For
    // example, a layout lacking nickNameTxt gets through avatarView, briefBtn, briefTxt and
    // nickNameBtn, then stops without looking for userAvatarView.
    missingId: {
      id = R.id.avatarView;
      LinearLayout avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.briefBtn;
      LinearLayout briefBtn = ViewBindings.findChildViewById(rootView, id);
      if (briefBtn == null) {
        break missingId;
      }

      id = R.id.briefTxt;
      TextView briefTxt = ViewBindings.findChildViewById(rootView, id);
      if (briefTxt == null) {
        break missingId;
      }

      id = R.id.nickNameBtn;
      LinearLayout nickNameBtn = ViewBindings.findChildViewById(rootView, id);
      if (nickNameBtn == null) {
        break missingId;
      }

      id = R.id.nickNameTxt;
      TextView nickNameTxt = ViewBindings.findChildViewById(rootView, id);
      if (nickNameTxt == null) {
        break missingId;
      }

      id = R.id.userAvatarView;
      ImageView userAvatarView = ViewBindings.findChildViewById(rootView, id);
      if (userAvatarView == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast, matching getRoot's return type.
      return new ActivityMyInfoBinding((LinearLayout) rootView, avatarView, briefBtn, briefTxt,
          nickNameBtn, nickNameTxt, userAvatarView);
    }
    // id still holds the failing lookup here, so the message names exactly one view even if others
    // are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
