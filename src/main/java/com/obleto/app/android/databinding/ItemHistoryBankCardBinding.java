/*
 * Binds R.layout.item_history_bank_card, a CardView root holding seven named child views, to typed
 * fields. inflate builds the tree and passes its root to bind. bind looks up each child by ID in a
 * fixed order and throws, naming the ID, at the first one absent. Only when all seven are found
 * does it cast the root and build the binding.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obleto.app.android.R;
import com.zerobranch.layout.SwipeLayout;

public final class ItemHistoryBankCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView bankNameTxt;

  @NonNull
  public final TextView cancleBtn;

  @NonNull
  public final TextView deleteBtn;

  /**
   * Bound from R.id.drag_item: the layout IDs use underscores while the fields use camel case, so
   * search the layout for drag_item, right_view and swipe_layout.
   */
  @NonNull
  public final LinearLayout dragItem;

  @NonNull
  public final ImageView moreBtn;

  @NonNull
  public final LinearLayout rightView;

  /**
   * Bound from R.id.swipe_layout; the view found there must be of this SwipeLayout class, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SwipeLayout swipeLayout;

  private ItemHistoryBankCardBinding(@NonNull CardView rootView, @NonNull TextView bankNameTxt,
      @NonNull TextView cancleBtn, @NonNull TextView deleteBtn, @NonNull LinearLayout dragItem,
      @NonNull ImageView moreBtn, @NonNull LinearLayout rightView,
      @NonNull SwipeLayout swipeLayout) {
    this.rootView = rootView;
    this.bankNameTxt = bankNameTxt;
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
  public static ItemHistoryBankCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistoryBankCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the CardView root is returned for bind to cast; the optional parent
    // only supplies layout parameters before addView below, which needs it non-null.
    View root = inflater.inflate(R.layout.item_history_bank_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistoryBankCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the ID last searched, so a break from this block lets the throw report which
    // view was missing. For example, if deleteBtn is absent, id is R.id.deleteBtn and the lookups
    // from dragItem through swipeLayout never run.
    missingId: {
      id = R.id.bankNameTxt;
      TextView bankNameTxt = ViewBindings.findChildViewById(rootView, id);
      if (bankNameTxt == null) {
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
      LinearLayout dragItem = ViewBindings.findChildViewById(rootView, id);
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

      // Reached only when all seven children are found; a root that is not a CardView throws
      // ClassCastException here.
      return new ItemHistoryBankCardBinding((CardView) rootView, bankNameTxt, cancleBtn, deleteBtn,
          dragItem, moreBtn, rightView, swipeLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
