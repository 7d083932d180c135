/*
 * Maps the gift card item layout onto typed view fields so callers can reach its views without
 * doing their own lookups. Either inflate overload builds the tree from R.layout.item_gift_card
 * and passes its root to bind. bind finds fourteen child views by ID, checks each for null, and
 * hands them with the root to the private constructor. Callers that already hold a view inflated
 * from this layout can call bind directly; every field is final and is set once, in the
 * constructor.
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
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.SuperButton;
import com.obleto.app.android.R;

public final class ItemGiftCardBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot; bind casts the given view to ConstraintLayout, so
   * the layout's top element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View avatarBgView;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final CardView avatarImageLayout;

  @NonNull
  public final Guideline avatarLine;

  @NonNull
  public final ImageView bgImage;

  @NonNull
  public final ImageView canSendImage;

  @NonNull
  public final TextView codeTxt;

  @NonNull
  public final TextView getTimeTxt;

  @NonNull
  public final SuperButton sendBtn;

  /**
   * A ConstraintLayout Group passes its visibility on to the views it references, so one call
   * shows or hides them together; userGroup works the same way.
   */
  @NonNull
  public final Group sendGroup;

  @NonNull
  public final Group userGroup;

  @NonNull
  public final LinearLayout userInfoLayout;

  @NonNull
  public final TextView userNameTxt;

  @NonNull
  public final TextView userPhoneTxt;

  /**
   * Private, so instances come only from bind, after every argument has passed its null check.
   */
  private ItemGiftCardBinding(@NonNull ConstraintLayout rootView, @NonNull View avatarBgView,
      @NonNull ImageView avatarImage, @NonNull CardView avatarImageLayout,
      @NonNull Guideline avatarLine, @NonNull ImageView bgImage, @NonNull ImageView canSendImage,
      @NonNull TextView codeTxt, @NonNull TextView getTimeTxt, @NonNull SuperButton sendBtn,
      @NonNull Group sendGroup, @NonNull Group userGroup, @NonNull LinearLayout userInfoLayout,
      @NonNull TextView userNameTxt, @NonNull TextView userPhoneTxt) {
    this.rootView = rootView;
    this.avatarBgView = avatarBgView;
    this.avatarImage = avatarImage;
    this.avatarImageLayout = avatarImageLayout;
    this.avatarLine = avatarLine;
    this.bgImage = bgImage;
    this.canSendImage = canSendImage;
    this.codeTxt = codeTxt;
    this.getTimeTxt = getTimeTxt;
    this.sendBtn = sendBtn;
    this.sendGroup = sendGroup;
    this.userGroup = userGroup;
    this.userInfoLayout = userInfoLayout;
    this.userNameTxt = userNameTxt;
    this.userPhoneTxt = userPhoneTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGiftCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout parameters from the XML are not applied and nothing is
    // attached, so the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGiftCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns this layout's own root rather than the
    // parent; the parent, if any, only supplies layout parameters.
    View root = inflater.inflate(R.layout.item_gift_card, parent, false);
    // Attaching by hand keeps root pointing at the layout's top view; passing true needs a
    // non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGiftCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its ID in id before the search, so when a null result breaks out of this
    // block, id names the absent view and the throw below reports it. For example, with
    // avatarImage missing, the break leaves id equal to R.id.avatarImage and no later view is
    // searched.
    missingId: {
      id = R.id.avatarBgView;
      // findChildViewById returns null rather than throwing when no view under rootView has this
      // ID; a view with the ID but another class fails the assignment with ClassCastException.
      View avatarBgView = ViewBindings.findChildViewById(rootView, id);
      if (avatarBgView == null) {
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

      id = R.id.avatarLine;
      Guideline avatarLine = ViewBindings.findChildViewById(rootView, id);
      if (avatarLine == null) {
        break missingId;
      }

      id = R.id.bgImage;
      ImageView bgImage = ViewBindings.findChildViewById(rootView, id);
      if (bgImage == null) {
        break missingId;
      }

      id = R.id.canSendImage;
      ImageView canSendImage = ViewBindings.findChildViewById(rootView, id);
      if (canSendImage == null) {
        break missingId;
      }

      id = R.id.codeTxt;
      TextView codeTxt = ViewBindings.findChildViewById(rootView, id);
      if (codeTxt == null) {
        break missingId;
      }

      id = R.id.getTimeTxt;
      TextView getTimeTxt = ViewBindings.findChildViewById(rootView, id);
      if (getTimeTxt == null) {
        break missingId;
      }

      id = R.id.sendBtn;
      SuperButton sendBtn = ViewBindings.findChildViewById(rootView, id);
      if (sendBtn == null) {
        break missingId;
      }

      id = R.id.sendGroup;
      Group sendGroup = ViewBindings.findChildViewById(rootView, id);
      if (sendGroup == null) {
        break missingId;
      }

      id = R.id.userGroup;
      Group userGroup = ViewBindings.findChildViewById(rootView, id);
      if (userGroup == null) {
        break missingId;
      }

      id = R.id.userInfoLayout;
      LinearLayout userInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (userInfoLayout == null) {
        break missingId;
      }

      id = R.id.userNameTxt;
      TextView userNameTxt = ViewBindings.findChildViewById(rootView, id);
      if (userNameTxt == null) {
        break missingId;
      }

      id = R.id.userPhoneTxt;
      TextView userPhoneTxt = ViewBindings.findChildViewById(rootView, id);
      if (userPhoneTxt == null) {
        break missingId;
      }

      // The root is cast only after all fourteen lookups succeed, so a root that is not a
      // ConstraintLayout surfaces as ClassCastException, not as a missing ID.
      return new ItemGiftCardBinding((ConstraintLayout) rootView, avatarBgView, avatarImage,
          avatarImageLayout, avatarLine, bgImage, canSendImage, codeTxt, getTimeTxt, sendBtn,
          sendGroup, userGroup, userInfoLayout, userNameTxt, userPhoneTxt);
    }
    // getResourceName turns the numeric ID into its full resource name for the message, so bind
    // either returns a complete binding or throws.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
