/*
 * Binds the R.layout.layout_float_view tree, whose root is a ShadowLayout from com.lihang, and
 * exposes nine required children, mostly image buttons plus an avatar image in a CardView and a
 * FrameLayout container. The inflate overloads create the tree and route it through bind, the only
 * caller of the private constructor. bind resolves the children in declaration order and throws
 * NullPointerException naming the first missing ID. The root is cast to ShadowLayout last, so a
 * wrong root type fails only after every child is found.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;
import com.obleto.app.android.R;

public final class LayoutFloatViewBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final ImageView avatarImage;

  /**
   * Bound separately from avatarImage so callers can reach the CardView wrapper; the lookup
   * searches each child's whole subtree, so avatarImage is still found if it sits inside this
   * card.
   */
  @NonNull
  public final CardView avatarImageLayout;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView nameTxt;

  @NonNull
  public final ImageView nextBtn;

  @NonNull
  public final ImageView playBtn;

  /**
   * The field name mirrors the ID R.id.playContanerView exactly; changing the ID in XML requires
   * the matching change here and in bind.
   */
  @NonNull
  public final FrameLayout playContanerView;

  @NonNull
  public final ImageView preBtn;

  private LayoutFloatViewBinding(@NonNull ShadowLayout rootView, @NonNull ImageView avatarImage,
      @NonNull CardView avatarImageLayout, @NonNull ImageView closeBtn,
      @NonNull LinearLayout contentLayout, @NonNull TextView nameTxt, @NonNull ImageView nextBtn,
      @NonNull ImageView playBtn, @NonNull FrameLayout playContanerView,
      @NonNull ImageView preBtn) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.avatarImageLayout = avatarImageLayout;
    this.closeBtn = closeBtn;
    this.contentLayout = contentLayout;
    this.nameTxt = nameTxt;
    this.nextBtn = nextBtn;
    this.playBtn = playBtn;
    this.playContanerView = playContanerView;
    this.preBtn = preBtn;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFloatViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFloatViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is always inflated unattached; attaching happens via addView only when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_float_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFloatViewBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // If, say, nextBtn is missing, the five lookups before it succeed, id holds R.id.nextBtn at
      // the break, and playBtn, playContanerView and preBtn are never looked up.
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

      id = R.id.closeBtn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.nameTxt;
      TextView nameTxt = ViewBindings.findChildViewById(rootView, id);
      if (nameTxt == null) {
        break missingId;
      }

      id = R.id.nextBtn;
      ImageView nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.playBtn;
      ImageView playBtn = ViewBindings.findChildViewById(rootView, id);
      if (playBtn == null) {
        break missingId;
      }

      id = R.id.playContanerView;
      FrameLayout playContanerView = ViewBindings.findChildViewById(rootView, id);
      if (playContanerView == null) {
        break missingId;
      }

      id = R.id.preBtn;
      ImageView preBtn = ViewBindings.findChildViewById(rootView, id);
      if (preBtn == null) {
        break missingId;
      }

      // The root must be a ShadowLayout; any other root type throws ClassCastException here rather
      // than the missing-view message.
      return new LayoutFloatViewBinding((ShadowLayout) rootView, avatarImage, avatarImageLayout,
          closeBtn, contentLayout, nameTxt, nextBtn, playBtn, playContanerView, preBtn);
    }
    // The message uses the resource name, not the numeric ID, so it names the child that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
