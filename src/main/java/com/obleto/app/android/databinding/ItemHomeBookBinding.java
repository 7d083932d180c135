/*
 * Binds R.layout.item_home_book, whose root is a ShadowLayout, to typed fields for eight child
 * views plus the root itself. inflate builds the tree and hands its root to bind. bind finds the
 * children by ID in order, stops at the first missing one and throws with its name. Otherwise it
 * builds the binding with the root passed twice: as the private rootView and as the public
 * mShadowLayout.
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

public final class ItemHomeBookBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final TextView authorNameTxt;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final CardView avatarImageLayout;

  @NonNull
  public final ImageView bookImage;

  @NonNull
  public final TextView descTxt;

  /**
   * The same object as rootView: bind casts the root into this field instead of looking it up, so
   * code may use either getRoot() or mShadowLayout.
   */
  @NonNull
  public final ShadowLayout mShadowLayout;

  @NonNull
  public final TextView nameTxt;

  @NonNull
  public final ImageView videoTag;

  @NonNull
  public final TextView watchNumTxt;

  private ItemHomeBookBinding(@NonNull ShadowLayout rootView, @NonNull TextView authorNameTxt,
      @NonNull ImageView avatarImage, @NonNull CardView avatarImageLayout,
      @NonNull ImageView bookImage, @NonNull TextView descTxt, @NonNull ShadowLayout mShadowLayout,
      @NonNull TextView nameTxt, @NonNull ImageView videoTag, @NonNull TextView watchNumTxt) {
    this.rootView = rootView;
    this.authorNameTxt = authorNameTxt;
    this.avatarImage = avatarImage;
    this.avatarImageLayout = avatarImageLayout;
    this.bookImage = bookImage;
    this.descTxt = descTxt;
    this.mShadowLayout = mShadowLayout;
    this.nameTxt = nameTxt;
    this.videoTag = videoTag;
    this.watchNumTxt = watchNumTxt;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the ShadowLayout root itself comes back for bind; a true
    // attachToParent then attaches it with addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_home_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeBookBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Before each search, id takes that view's ID, so a break names the missing one. If bookImage
    // is absent, id is R.id.bookImage when the throw runs, and descTxt onward are never searched.
    missingId: {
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

      id = R.id.bookImage;
      ImageView bookImage = ViewBindings.findChildViewById(rootView, id);
      if (bookImage == null) {
        break missingId;
      }

      id = R.id.descTxt;
      TextView descTxt = ViewBindings.findChildViewById(rootView, id);
      if (descTxt == null) {
        break missingId;
      }

      // No ID check here: the root is the ShadowLayout itself, so this step cannot break the
      // block. A root of another type still throws ClassCastException at once, before the
      // remaining lookups run.
      ShadowLayout shadowLayout = (ShadowLayout) rootView;

      id = R.id.nameTxt;
      TextView nameTxt = ViewBindings.findChildViewById(rootView, id);
      if (nameTxt == null) {
        break missingId;
      }

      id = R.id.videoTag;
      ImageView videoTag = ViewBindings.findChildViewById(rootView, id);
      if (videoTag == null) {
        break missingId;
      }

      id = R.id.watchNumTxt;
      TextView watchNumTxt = ViewBindings.findChildViewById(rootView, id);
      if (watchNumTxt == null) {
        break missingId;
      }

      // rootView is cast again for the constructor; it refers to the same object as shadowLayout.
      return new ItemHomeBookBinding((ShadowLayout) rootView, authorNameTxt, avatarImage,
          avatarImageLayout, bookImage, descTxt, shadowLayout, nameTxt, videoTag, watchNumTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
