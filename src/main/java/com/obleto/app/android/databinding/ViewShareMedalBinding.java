/*
 * Binds the medal share layout to typed fields. inflate builds the tree from
 * R.layout.view_share_medal and hands its root to bind. bind looks up ten child views by id and
 * also takes the root itself as shareContentLayout. It stops at the first absent id and otherwise
 * passes the views and the root to the private constructor. shareContentLayout and getRoot are the
 * same ShadowLayout, and the instance never changes after bind creates it.
 */
package com.obleto.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;
import com.obleto.app.android.R;

public final class ViewShareMedalBinding implements ViewBinding {
  /**
   * Root returned by getRoot and also stored as shareContentLayout; bind requires it to be a
   * ShadowLayout.
   */
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final CardView avatarImageLayout;

  @NonNull
  public final ImageView contentBg;

  @NonNull
  public final TextView inputValueTxt;

  @NonNull
  public final ImageView medalImage;

  @NonNull
  public final TextView nameTxt;

  @NonNull
  public final ImageView qrCodeImage;

  /**
   * Set by bind from the root view itself rather than by an id lookup, so it is identical to
   * getRoot.
   */
  @NonNull
  public final ShadowLayout shareContentLayout;

  @NonNull
  public final TextView userDescTxt;

  @NonNull
  public final TextView userNameTxt;

  private ViewShareMedalBinding(@NonNull ShadowLayout rootView, @NonNull ImageView avatarImage,
      @NonNull CardView avatarImageLayout, @NonNull ImageView contentBg,
      @NonNull TextView inputValueTxt, @NonNull ImageView medalImage, @NonNull TextView nameTxt,
      @NonNull ImageView qrCodeImage, @NonNull ShadowLayout shareContentLayout,
      @NonNull TextView userDescTxt, @NonNull TextView userNameTxt) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.avatarImageLayout = avatarImageLayout;
    this.contentBg = contentBg;
    this.inputValueTxt = inputValueTxt;
    this.medalImage = medalImage;
    this.nameTxt = nameTxt;
    this.qrCodeImage = qrCodeImage;
    this.shareContentLayout = shareContentLayout;
    this.userDescTxt = userDescTxt;
    this.userNameTxt = userNameTxt;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewShareMedalBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is left detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewShareMedalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater returns the layout root; attaching to the parent is done
    // explicitly below when requested.
    View root = inflater.inflate(R.layout.view_share_medal, parent, false);
    // A true attachToParent needs a non-null parent, otherwise addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewShareMedalBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.avatarImage;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.avatarImageLayout;
      CardView avatarImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (avatarImageLayout == null) {
        break missingId;
      }

      id = R.id.contentBg;
      ImageView contentBg = ViewBindings.findChildViewById(rootView, id);
      if (contentBg == null) {
        break missingId;
      }

      id = R.id.inputValueTxt;
      TextView inputValueTxt = ViewBindings.findChildViewById(rootView, id);
      if (inputValueTxt == null) {
        break missingId;
      }

      id = R.id.medalImage;
      ImageView medalImage = ViewBindings.findChildViewById(rootView, id);
      if (medalImage == null) {
        break missingId;
      }

      id = R.id.nameTxt;
      TextView nameTxt = ViewBindings.findChildViewById(rootView, id);
      if (nameTxt == null) {
        break missingId;
      }

      id = R.id.qrCodeImage;
      ImageView qrCodeImage = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeImage == null) {
        break missingId;
      }

      // No lookup and no change to id; a root that is not a ShadowLayout throws ClassCastException
      // here after the first seven lookups succeed, before userDescTxt and userNameTxt are
      // checked.
      ShadowLayout shareContentLayout = (ShadowLayout) rootView;

      id = R.id.userDescTxt;
      TextView userDescTxt = ViewBindings.findChildViewById(rootView, id);
      if (userDescTxt == null) {
        break missingId;
      }

      id = R.id.userNameTxt;
      TextView userNameTxt = ViewBindings.findChildViewById(rootView, id);
      if (userNameTxt == null) {
        break missingId;
      }

      // The root cast here is the same object passed again as shareContentLayout.
      return new ViewShareMedalBinding((ShadowLayout) rootView, avatarImage, avatarImageLayout,
          contentBg, inputValueTxt, medalImage, nameTxt, qrCodeImage, shareContentLayout,
          userDescTxt, userNameTxt);
    }
    // id holds the failing lookup; for example, if medalImage is missing after the first four
    // views are found, the message ends with R.id.medalImage's package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
