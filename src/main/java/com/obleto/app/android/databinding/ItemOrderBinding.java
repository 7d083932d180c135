/*
 * Binds the order list item to sixteen typed child views held in final fields next to its
 * ConstraintLayout root. Both inflate overloads build item_order and pass it to bind, which
 * resolves every child by ID in a fixed order and only then calls the private constructor. If any
 * child is absent, bind throws a NullPointerException naming the first missing resource and
 * creates no binding.
 */
package com.obleto.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.SuperButton;
import com.obleto.app.android.R;
import com.obleto.app.android.view.count.CountdownView;

public final class ItemOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field is bound from the ID count_time_text. It is the only child in this class whose
   * field name differs from its resource ID.
   */
  @NonNull
  public final CountdownView countTimeText;

  @NonNull
  public final TextView descTxt;

  @NonNull
  public final SuperButton leftBtn;

  /**
   * This field is held as a plain View, so callers get only the base View API for it.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView moneyLable;

  @NonNull
  public final TextView moneyTxt;

  @NonNull
  public final TextView nameTxt;

  @NonNull
  public final TextView numTxt;

  @NonNull
  public final TextView orderNumTxt;

  @NonNull
  public final TextView orderStatusTxt;

  @NonNull
  public final ImageView pdtImage;

  @NonNull
  public final CardView pdtImageLayout;

  @NonNull
  public final Space pdtSpace;

  @NonNull
  public final TextView priceTxt;

  @NonNull
  public final SuperButton rightBtn;

  @NonNull
  public final TextView timeTxt;

  /**
   * Nine parameters are TextView. Swapping two of them in the call from bind would still compile
   * and would bind the wrong views, so the argument order in bind must match this parameter order
   * exactly.
   */
  private ItemOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull CountdownView countTimeText, @NonNull TextView descTxt,
      @NonNull SuperButton leftBtn, @NonNull View line, @NonNull TextView moneyLable,
      @NonNull TextView moneyTxt, @NonNull TextView nameTxt, @NonNull TextView numTxt,
      @NonNull TextView orderNumTxt, @NonNull TextView orderStatusTxt, @NonNull ImageView pdtImage,
      @NonNull CardView pdtImageLayout, @NonNull Space pdtSpace, @NonNull TextView priceTxt,
      @NonNull SuperButton rightBtn, @NonNull TextView timeTxt) {
    this.rootView = rootView;
    this.countTimeText = countTimeText;
    this.descTxt = descTxt;
    this.leftBtn = leftBtn;
    this.line = line;
    this.moneyLable = moneyLable;
    this.moneyTxt = moneyTxt;
    this.nameTxt = nameTxt;
    this.numTxt = numTxt;
    this.orderNumTxt = orderNumTxt;
    this.orderStatusTxt = orderStatusTxt;
    this.pdtImage = pdtImage;
    this.pdtImageLayout = pdtImageLayout;
    this.pdtSpace = pdtSpace;
    this.priceTxt = priceTxt;
    this.rightBtn = rightBtn;
    this.timeTxt = timeTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching, then calling addView, makes the method return the item root
    // rather than parent. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its ID kept for the error message.
    int id;
    // Sixteen lookups run in this order, and the block is left at the first null. For example, a
    // layout lacking pdtSpace leaves id at R.id.pdtSpace, so the message names pdtSpace even if
    // priceTxt, rightBtn or timeTxt are also missing, because those are never searched.
    missingId: {
      id = R.id.count_time_text;
      // findChildViewById infers its return type from the assigned variable. A view under this ID
      // that is not a CountdownView fails with a ClassCastException rather than returning null.
      CountdownView countTimeText = ViewBindings.findChildViewById(rootView, id);
      if (countTimeText == null) {
        break missingId;
      }

      id = R.id.descTxt;
      TextView descTxt = ViewBindings.findChildViewById(rootView, id);
      if (descTxt == null) {
        break missingId;
      }

      id = R.id.leftBtn;
      SuperButton leftBtn = ViewBindings.findChildViewById(rootView, id);
      if (leftBtn == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.moneyLable;
      TextView moneyLable = ViewBindings.findChildViewById(rootView, id);
      if (moneyLable == null) {
        break missingId;
      }

      id = R.id.moneyTxt;
      TextView moneyTxt = ViewBindings.findChildViewById(rootView, id);
      if (moneyTxt == null) {
        break missingId;
      }

      id = R.id.nameTxt;
      TextView nameTxt = ViewBindings.findChildViewById(rootView, id);
      if (nameTxt == null) {
        break missingId;
      }

      id = R.id.numTxt;
      TextView numTxt = ViewBindings.findChildViewById(rootView, id);
      if (numTxt == null) {
        break missingId;
      }

      id = R.id.orderNumTxt;
      TextView orderNumTxt = ViewBindings.findChildViewById(rootView, id);
      if (orderNumTxt == null) {
        break missingId;
      }

      id = R.id.orderStatusTxt;
      TextView orderStatusTxt = ViewBindings.findChildViewById(rootView, id);
      if (orderStatusTxt == null) {
        break missingId;
      }

      id = R.id.pdtImage;
      ImageView pdtImage = ViewBindings.findChildViewById(rootView, id);
      if (pdtImage == null) {
        break missingId;
      }

      id = R.id.pdtImageLayout;
      CardView pdtImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (pdtImageLayout == null) {
        break missingId;
      }

      id = R.id.pdtSpace;
      Space pdtSpace = ViewBindings.findChildViewById(rootView, id);
      if (pdtSpace == null) {
        break missingId;
      }

      id = R.id.priceTxt;
      TextView priceTxt = ViewBindings.findChildViewById(rootView, id);
      if (priceTxt == null) {
        break missingId;
      }

      id = R.id.rightBtn;
      SuperButton rightBtn = ViewBindings.findChildViewById(rootView, id);
      if (rightBtn == null) {
        break missingId;
      }

      id = R.id.timeTxt;
      TextView timeTxt = ViewBindings.findChildViewById(rootView, id);
      if (timeTxt == null) {
        break missingId;
      }

      // This line runs only after all sixteen checks pass, which is what makes every field's
      // @NonNull annotation hold.
      return new ItemOrderBinding((ConstraintLayout) rootView, countTimeText, descTxt, leftBtn,
          line, moneyLable, moneyTxt, nameTxt, numTxt, orderNumTxt, orderStatusTxt, pdtImage,
          pdtImageLayout, pdtSpace, priceTxt, rightBtn, timeTxt);
    }
    // The name is resolved only on failure, using the id left by the last lookup attempted.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
