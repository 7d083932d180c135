/*
 * Wraps the activity_book_detail layout, whose root is a ConstraintLayout. Either inflate overload
 * builds the tree and passes its root to bind. bind looks up 27 ids in a fixed order, and the
 * object is built only when every lookup succeeds. The last id belongs to an included toolbar
 * view, which is wrapped in its own ToolbarBinding instead of being stored as a plain view. Every
 * public field is therefore non-null, and the first id that cannot be found is named in a
 * NullPointerException.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.SuperButton;
import com.obleto.app.android.R;
import com.obleto.app.android.view.drag.SlidingUpPanelLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityBookDetailBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout, unlike the LinearLayout roots of the other bindings here; bind
   * casts the root to this type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView authorNameTxt;

  @NonNull
  public final ImageView avatarImage;

  /**
   * A CardView around avatarImage; the two are looked up separately, so both must exist in the
   * layout.
   */
  @NonNull
  public final CardView avatarImageLayout;

  @NonNull
  public final ImageView bookBgImage;

  @NonNull
  public final ImageView bookCoverImage;

  @NonNull
  public final TextView bookDescTxt;

  @NonNull
  public final SuperButton buyBtn;

  /**
   * collectBtn and playBtn are LinearLayout containers, not button widgets, so click listeners set
   * on them apply to the whole row with its image and text.
   */
  @NonNull
  public final LinearLayout collectBtn;

  @NonNull
  public final ImageView collectImage;

  @NonNull
  public final TextView collectTxt;

  /**
   * Shares R.id.contentLayout with ActivityApplyAgentBinding, where the same id is bound as a
   * NestedScrollView; here it must be a LinearLayout.
   */
  @NonNull
  public final LinearLayout contentLayout;

  /**
   * Looked up as a plain LinearLayout, separately from slidingLayout, which contains it in the
   * layout file only if the XML says so; bind does not check any nesting.
   */
  @NonNull
  public final LinearLayout dragView;

  /**
   * A MagicIndicator from the net.lucode.hackware library; bind only finds it and does not set it
   * up.
   */
  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final TextView nameTxt;

  @NonNull
  public final ImageView openVipBannerImage;

  @NonNull
  public final TextView plateNameTxt;

  @NonNull
  public final LinearLayout playBtn;

  @NonNull
  public final ImageView playImage;

  @NonNull
  public final TextView playTxt;

  @NonNull
  public final TextView priceTxt;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The only field whose id is spelled differently from its name: it is found through
   * R.id.sliding_layout, so renaming the id in XML must update that constant in bind.
   */
  @NonNull
  public final SlidingUpPanelLayout slidingLayout;

  @NonNull
  public final TextView spaceTxt;

  @NonNull
  public final TextView speakerDescTxt;

  @NonNull
  public final TextView speakerNameTxt;

  @NonNull
  public final LinearLayout tagLayout;

  /**
   * Holds a nested binding, not a View: callers use toolbar.getRoot() to reach the included view
   * itself.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  private ActivityBookDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView authorNameTxt, @NonNull ImageView avatarImage,
      @NonNull CardView avatarImageLayout, @NonNull ImageView bookBgImage,
      @NonNull ImageView bookCoverImage, @NonNull TextView bookDescTxt,
      @NonNull SuperButton buyBtn, @NonNull LinearLayout collectBtn,
      @NonNull ImageView collectImage, @NonNull TextView collectTxt,
      @NonNull LinearLayout contentLayout, @NonNull LinearLayout dragView,
      @NonNull MagicIndicator magicIndicator, @NonNull TextView nameTxt,
      @NonNull ImageView openVipBannerImage, @NonNull TextView plateNameTxt,
      @NonNull LinearLayout playBtn, @NonNull ImageView playImage, @NonNull TextView playTxt,
      @NonNull TextView priceTxt, @NonNull RecyclerView recyclerView,
      @NonNull SlidingUpPanelLayout slidingLayout, @NonNull TextView spaceTxt,
      @NonNull TextView speakerDescTxt, @NonNull TextView speakerNameTxt,
      @NonNull LinearLayout tagLayout, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.authorNameTxt = authorNameTxt;
    this.avatarImage = avatarImage;
    this.avatarImageLayout = avatarImageLayout;
    this.bookBgImage = bookBgImage;
    this.bookCoverImage = bookCoverImage;
    this.bookDescTxt = bookDescTxt;
    this.buyBtn = buyBtn;
    this.collectBtn = collectBtn;
    this.collectImage = collectImage;
    this.collectTxt = collectTxt;
    this.contentLayout = contentLayout;
    this.dragView = dragView;
    this.magicIndicator = magicIndicator;
    this.nameTxt = nameTxt;
    this.openVipBannerImage = openVipBannerImage;
    this.plateNameTxt = plateNameTxt;
    this.playBtn = playBtn;
    this.playImage = playImage;
    this.playTxt = playTxt;
    this.priceTxt = priceTxt;
    this.recyclerView = recyclerView;
    this.slidingLayout = slidingLayout;
    this.spaceTxt = spaceTxt;
    this.speakerDescTxt = speakerDescTxt;
    this.speakerNameTxt = speakerNameTxt;
    this.tagLayout = tagLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBookDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBookDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; when attachToParent is true, addView attaches the view
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_book_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBookDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The lookups follow the field order; id is set before each one, so a break leaves the
      // missing id in place for the message after the block. For example, with recyclerView
      // absent, the exception names R.id.recyclerView, and sliding_layout, spaceTxt and everything
      // after it are never checked.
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

      id = R.id.bookBgImage;
      ImageView bookBgImage = ViewBindings.findChildViewById(rootView, id);
      if (bookBgImage == null) {
        break missingId;
      }

      id = R.id.bookCoverImage;
      ImageView bookCoverImage = ViewBindings.findChildViewById(rootView, id);
      if (bookCoverImage == null) {
        break missingId;
      }

      id = R.id.bookDescTxt;
      TextView bookDescTxt = ViewBindings.findChildViewById(rootView, id);
      if (bookDescTxt == null) {
        break missingId;
      }

      id = R.id.buyBtn;
      SuperButton buyBtn = ViewBindings.findChildViewById(rootView, id);
      if (buyBtn == null) {
        break missingId;
      }

      id = R.id.collectBtn;
      LinearLayout collectBtn = ViewBindings.findChildViewById(rootView, id);
      if (collectBtn == null) {
        break missingId;
      }

      id = R.id.collectImage;
      ImageView collectImage = ViewBindings.findChildViewById(rootView, id);
      if (collectImage == null) {
        break missingId;
      }

      id = R.id.collectTxt;
      TextView collectTxt = ViewBindings.findChildViewById(rootView, id);
      if (collectTxt == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.dragView;
      LinearLayout dragView = ViewBindings.findChildViewById(rootView, id);
      if (dragView == null) {
        break missingId;
      }

      id = R.id.magicIndicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.nameTxt;
      TextView nameTxt = ViewBindings.findChildViewById(rootView, id);
      if (nameTxt == null) {
        break missingId;
      }

      id = R.id.openVipBannerImage;
      ImageView openVipBannerImage = ViewBindings.findChildViewById(rootView, id);
      if (openVipBannerImage == null) {
        break missingId;
      }

      id = R.id.plateNameTxt;
      TextView plateNameTxt = ViewBindings.findChildViewById(rootView, id);
      if (plateNameTxt == null) {
        break missingId;
      }

      id = R.id.playBtn;
      LinearLayout playBtn = ViewBindings.findChildViewById(rootView, id);
      if (playBtn == null) {
        break missingId;
      }

      id = R.id.playImage;
      ImageView playImage = ViewBindings.findChildViewById(rootView, id);
      if (playImage == null) {
        break missingId;
      }

      id = R.id.playTxt;
      TextView playTxt = ViewBindings.findChildViewById(rootView, id);
      if (playTxt == null) {
        break missingId;
      }

      id = R.id.priceTxt;
      TextView priceTxt = ViewBindings.findChildViewById(rootView, id);
      if (priceTxt == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Uses the snake_case id while the field is slidingLayout; this pairing is the only place
      // that links the two names.
      id = R.id.sliding_layout;
      SlidingUpPanelLayout slidingLayout = ViewBindings.findChildViewById(rootView, id);
      if (slidingLayout == null) {
        break missingId;
      }

      id = R.id.spaceTxt;
      TextView spaceTxt = ViewBindings.findChildViewById(rootView, id);
      if (spaceTxt == null) {
        break missingId;
      }

      id = R.id.speakerDescTxt;
      TextView speakerDescTxt = ViewBindings.findChildViewById(rootView, id);
      if (speakerDescTxt == null) {
        break missingId;
      }

      id = R.id.speakerNameTxt;
      TextView speakerNameTxt = ViewBindings.findChildViewById(rootView, id);
      if (speakerNameTxt == null) {
        break missingId;
      }

      id = R.id.tagLayout;
      LinearLayout tagLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Found as a plain View because the toolbar comes from an included layout, and its binding
      // is built from it next.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs only after the toolbar view is found, and after all 26 earlier views, so
      // ToolbarBinding.bind always gets a non-null view.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // The cast to ConstraintLayout happens only after every lookup succeeds; any other root type
      // throws ClassCastException here instead of the missing-view exception.
      return new ActivityBookDetailBinding((ConstraintLayout) rootView, authorNameTxt, avatarImage,
          avatarImageLayout, bookBgImage, bookCoverImage, bookDescTxt, buyBtn, collectBtn,
          collectImage, collectTxt, contentLayout, dragView, magicIndicator, nameTxt,
          openVipBannerImage, plateNameTxt, playBtn, playImage, playTxt, priceTxt, recyclerView,
          slidingLayout, spaceTxt, speakerDescTxt, speakerNameTxt, tagLayout, binding_toolbar);
    }
    // Reached only by a break, so id holds the first id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
