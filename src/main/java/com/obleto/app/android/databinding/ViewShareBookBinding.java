/*
 * Binds the book share layout to typed fields. inflate builds the tree from
 * R.layout.view_share_book and passes its root to bind. bind looks up thirteen child views by id
 * and also takes the root itself as shareContentLayout. It stops at the first missing id and
 * otherwise passes the fourteen views and the root to the private constructor. Because
 * shareContentLayout is the root, that field and getRoot return the same ShadowLayout. The
 * instance is immutable, and callers work through its public fields.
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

public final class ViewShareBookBinding implements ViewBinding {
  /**
   * The ShadowLayout root returned by getRoot; bind casts its argument to ShadowLayout, and this
   * same object is also stored in shareContentLayout.
   */
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final TextView authorNameTxt;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final CardView avatarImageLayout;

  @NonNull
  public final ImageView contentBg;

  @NonNull
  public final TextView inputLableTxt;

  @NonNull
  public final TextView inputValueTxt;

  @NonNull
  public final TextView nameTxt;

  @NonNull
  public final ImageView qrCodeImage;

  /**
   * Not looked up by id: bind assigns the root view itself, so this is always the same object as
   * getRoot.
   */
  @NonNull
  public final ShadowLayout shareContentLayout;

  @NonNull
  public final TextView speakerNameTxt;

  @NonNull
  public final ImageView targetImage;

  @NonNull
  public final TextView userDescTxt;

  @NonNull
  public final TextView userNameTxt;

  @NonNull
  public final TextView yuTxt;

  private ViewShareBookBinding(@NonNull ShadowLayout rootView, @NonNull TextView authorNameTxt,
      @NonNull ImageView avatarImage, @NonNull CardView avatarImageLayout,
      @NonNull ImageView contentBg, @NonNull TextView inputLableTxt,
      @NonNull TextView inputValueTxt, @NonNull TextView nameTxt, @NonNull ImageView qrCodeImage,
      @NonNull ShadowLayout shareContentLayout, @NonNull TextView speakerNameTxt,
      @NonNull ImageView targetImage, @NonNull TextView userDescTxt,
      @NonNull TextView userNameTxt, @NonNull TextView yuTxt) {
    this.rootView = rootView;
    this.authorNameTxt = authorNameTxt;
    this.avatarImage = avatarImage;
    this.avatarImageLayout = avatarImageLayout;
    this.contentBg = contentBg;
    this.inputLableTxt = inputLableTxt;
    this.inputValueTxt = inputValueTxt;
    this.nameTxt = nameTxt;
    this.qrCodeImage = qrCodeImage;
    this.shareContentLayout = shareContentLayout;
    this.speakerNameTxt = speakerNameTxt;
    this.targetImage = targetImage;
    this.userDescTxt = userDescTxt;
    this.userNameTxt = userNameTxt;
    this.yuTxt = yuTxt;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewShareBookBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewShareBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater returning the layout root rather than the parent; attaching happens
    // explicitly below when requested.
    View root = inflater.inflate(R.layout.view_share_book, parent, false);
    // attachToParent true with a null parent fails at addView, so a parent is required in that
    // case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewShareBookBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing id is reported.
    int id;
    missingId: {
      // id is set before every lookup because the code following the block uses it to report which
      // view was missing.
      id = R.id.authorNameTxt;
      TextView authorNameTxt = ViewBindings.findChildViewById(rootView, id);
      if (authorNameTxt == null) {
        break missingId;
      }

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

      id = R.id.inputLableTxt;
      TextView inputLableTxt = ViewBindings.findChildViewById(rootView, id);
      if (inputLableTxt == null) {
        break missingId;
      }

      id = R.id.inputValueTxt;
      TextView inputValueTxt = ViewBindings.findChildViewById(rootView, id);
      if (inputValueTxt == null) {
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

      // No lookup happens here, so id stays at R.id.qrCodeImage; if the root is not a
      // ShadowLayout, this cast throws ClassCastException after the first eight lookups have
      // passed and before the remaining five run.
      ShadowLayout shareContentLayout = (ShadowLayout) rootView;

      id = R.id.speakerNameTxt;
      TextView speakerNameTxt = ViewBindings.findChildViewById(rootView, id);
      if (speakerNameTxt == null) {
        break missingId;
      }

      id = R.id.targetImage;
      ImageView targetImage = ViewBindings.findChildViewById(rootView, id);
      if (targetImage == null) {
        break missingId;
      }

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

      id = R.id.yuTxt;
      TextView yuTxt = ViewBindings.findChildViewById(rootView, id);
      if (yuTxt == null) {
        break missingId;
      }

      // Casting the root again yields the same object already held in shareContentLayout, so the
      // constructor receives it twice.
      return new ViewShareBookBinding((ShadowLayout) rootView, authorNameTxt, avatarImage,
          avatarImageLayout, contentBg, inputLableTxt, inputValueTxt, nameTxt, qrCodeImage,
          shareContentLayout, speakerNameTxt, targetImage, userDescTxt, userNameTxt, yuTxt);
    }
    // id names the failing lookup; for example, if every view up to userNameTxt is found but yuTxt
    // is not, id is R.id.yuTxt and its package:type/entry resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
