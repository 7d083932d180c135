/*
 * Binds the item_my_bank_card layout, a CardView root, to typed fields for a SwipeLayout, a
 * ConstraintLayout, a LinearLayout, two image views and four text views. Creation always goes
 * through bind, which checks nine ids in a fixed order and throws naming the first missing one.
 * The inflate methods only inflate, optionally attach to a parent, and call bind.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obleto.app.android.R;
import com.zerobranch.layout.SwipeLayout;

public final class ItemMyBankCardBinding implements ViewBinding {
  /**
   * Returned by getRoot() and not exposed through any public field.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView bankIconImage;

  @NonNull
  public final TextView bankNameTxt;

  @NonNull
  public final TextView bankTimeTxt;

  @NonNull
  public final TextView cancleBtn;

  @NonNull
  public final TextView deleteBtn;

  /**
   * Looked up by the id drag_item; the field name is the camel-case form of that id, as are
   * rightView and swipeLayout.
   */
  @NonNull
  public final ConstraintLayout dragItem;

  @NonNull
  public final ImageView moreBtn;

  @NonNull
  public final LinearLayout rightView;

  /**
   * Typed as the library SwipeLayout class, so the view under swipe_layout must be that class or
   * the lookup assignment throws ClassCastException.
   */
  @NonNull
  public final SwipeLayout swipeLayout;

  private ItemMyBankCardBinding(@NonNull CardView rootView, @NonNull ImageView bankIconImage,
      @NonNull TextView bankNameTxt, @NonNull TextView bankTimeTxt, @NonNull TextView cancleBtn,
      @NonNull TextView deleteBtn, @NonNull ConstraintLayout dragItem, @NonNull ImageView moreBtn,
      @NonNull LinearLayout rightView, @NonNull SwipeLayout swipeLayout) {
    this.rootView = rootView;
    this.bankIconImage = bankIconImage;
    this.bankNameTxt = bankNameTxt;
    this.bankTimeTxt = bankTimeTxt;
    this.cancleBtn = cancleBtn;
    this.deleteBtn = deleteBtn;
    this.dragItem = dragItem;
    this.moreBtn = moreBtn;
    this.rightView = rightView;
    this.swipeLayout = swipeLayout;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyBankCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyBankCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the inflater would return parent, so false is passed and the
    // addView below attaches the new root instead.
    View root = inflater.inflate(R.layout.item_my_bank_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyBankCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Nine lookups follow in field order, and the label's break leaves id at the failing one.
      // For example, with bankIconImage through deleteBtn present and drag_item absent, id equals
      // R.id.drag_item.
      id = R.id.bankIconImage;
      ImageView bankIconImage = ViewBindings.findChildViewById(rootView, id);
      if (bankIconImage == null) {
        break missingId;
      }

      id = R.id.bankNameTxt;
      TextView bankNameTxt = ViewBindings.findChildViewById(rootView, id);
      if (bankNameTxt == null) {
        break missingId;
      }

      id = R.id.bankTimeTxt;
      TextView bankTimeTxt = ViewBindings.findChildViewById(rootView, id);
      if (bankTimeTxt == null) {
        break missingId;
      }

      id = R.id.cancleBtn;
      TextView cancleBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancleBtn == null) {
        break missingId;
      }

      id = R.id.deleteBtn;
      TextView deleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteBtn == null) {
        break missingId;
      }

      id = R.id.drag_item;
      ConstraintLayout dragItem = ViewBindings.findChildViewById(rootView, id);
      if (dragItem == null) {
        break missingId;
      }

      id = R.id.moreBtn;
      ImageView moreBtn = ViewBindings.findChildViewById(rootView, id);
      if (moreBtn == null) {
        break missingId;
      }

      id = R.id.right_view;
      LinearLayout rightView = ViewBindings.findChildViewById(rootView, id);
      if (rightView == null) {
        break missingId;
      }

      id = R.id.swipe_layout;
      SwipeLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      // Reached only with all nine views non-null; the CardView cast fails with ClassCastException
      // for any other root type.
      return new ItemMyBankCardBinding((CardView) rootView, bankIconImage, bankNameTxt, bankTimeTxt,
          cancleBtn, deleteBtn, dragItem, moreBtn, rightView, swipeLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // In the example above, the message joins the fixed prefix with the resource name of
    // R.id.drag_item, so the log shows the layout id, not the field name dragItem.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
