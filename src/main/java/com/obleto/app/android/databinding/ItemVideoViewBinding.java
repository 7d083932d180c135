/*
 * Binds the R.layout.item_video_view tree: a FrameLayout root with ten required children, among
 * them image buttons, text views, a SuperButton from com.allen.library and a nested FrameLayout.
 * The inflate overloads build the tree and pass it to bind, which alone calls the private
 * constructor, so a returned binding has every field non-null. bind checks children in declaration
 * order and stops at the first missing one, throwing NullPointerException with its resource name.
 * A root that is not a FrameLayout fails with ClassCastException, but only after all children were
 * found.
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

import com.allen.library.SuperButton;
import com.obleto.app.android.R;

public final class ItemVideoViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView audioBtn;

  @NonNull
  public final LinearLayout handleLayout;

  @NonNull
  public final ImageView ivThumb;

  /**
   * Typed as SuperButton, so the layout must declare that library view under this ID; a plain
   * button with the same ID would fail the cast from the generic lookup.
   */
  @NonNull
  public final SuperButton openVipBtn;

  @NonNull
  public final FrameLayout openVipLayout;

  @NonNull
  public final ImageView playBtn;

  @NonNull
  public final TextView tvCollect;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView vipDescTxt;

  private ItemVideoViewBinding(@NonNull FrameLayout rootView, @NonNull ImageView audioBtn,
      @NonNull LinearLayout handleLayout, @NonNull ImageView ivThumb,
      @NonNull SuperButton openVipBtn, @NonNull FrameLayout openVipLayout,
      @NonNull ImageView playBtn, @NonNull TextView tvCollect, @NonNull TextView tvComment,
      @NonNull TextView tvLike, @NonNull TextView vipDescTxt) {
    this.rootView = rootView;
    this.audioBtn = audioBtn;
    this.handleLayout = handleLayout;
    this.ivThumb = ivThumb;
    this.openVipBtn = openVipBtn;
    this.openVipLayout = openVipLayout;
    this.playBtn = playBtn;
    this.tvCollect = tvCollect;
    this.tvComment = tvComment;
    this.tvLike = tvLike;
    this.vipDescTxt = vipDescTxt;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and then adds the root by hand when attachToParent is true, which requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_video_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoViewBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // id is updated before each lookup so a break always reports the view just tried; a missing
      // vipDescTxt is only detected after the nine lookups before it succeed.
      id = R.id.audioBtn;
      ImageView audioBtn = ViewBindings.findChildViewById(rootView, id);
      if (audioBtn == null) {
        break missingId;
      }

      id = R.id.handleLayout;
      LinearLayout handleLayout = ViewBindings.findChildViewById(rootView, id);
      if (handleLayout == null) {
        break missingId;
      }

      // Some XML IDs use underscores while fields are camelCase, so iv_thumb binds to ivThumb;
      // renaming the ID in the layout changes which R.id constant this line needs.
      id = R.id.iv_thumb;
      ImageView ivThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.openVipBtn;
      SuperButton openVipBtn = ViewBindings.findChildViewById(rootView, id);
      if (openVipBtn == null) {
        break missingId;
      }

      id = R.id.openVipLayout;
      FrameLayout openVipLayout = ViewBindings.findChildViewById(rootView, id);
      if (openVipLayout == null) {
        break missingId;
      }

      id = R.id.play_btn;
      ImageView playBtn = ViewBindings.findChildViewById(rootView, id);
      if (playBtn == null) {
        break missingId;
      }

      id = R.id.tv_collect;
      TextView tvCollect = ViewBindings.findChildViewById(rootView, id);
      if (tvCollect == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_like;
      TextView tvLike = ViewBindings.findChildViewById(rootView, id);
      if (tvLike == null) {
        break missingId;
      }

      id = R.id.vipDescTxt;
      TextView vipDescTxt = ViewBindings.findChildViewById(rootView, id);
      if (vipDescTxt == null) {
        break missingId;
      }

      return new ItemVideoViewBinding((FrameLayout) rootView, audioBtn, handleLayout, ivThumb,
          openVipBtn, openVipLayout, playBtn, tvCollect, tvComment, tvLike, vipDescTxt);
    }
    // Reached only through a break, with id naming the first child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
