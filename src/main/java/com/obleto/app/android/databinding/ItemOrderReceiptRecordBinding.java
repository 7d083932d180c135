/*
 * Binds the order receipt record item: a ConstraintLayout root with six TextViews, a Barrier and a
 * SuperButton tag, all required. Either inflate overload builds item_order_receipt_record and
 * passes the view to bind, which finds the eight children by ID in a fixed order. bind then calls
 * the private constructor. A missing child produces a NullPointerException naming it, so a
 * returned binding never holds null views.
 */
package com.obleto.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.SuperButton;
import com.obleto.app.android.R;

public final class ItemOrderReceiptRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView errorTxt;

  @NonNull
  public final TextView lookDetailTxt;

  @NonNull
  public final TextView priceTxt;

  @NonNull
  public final TextView statusTxt;

  @NonNull
  public final TextView timeTxt;

  /**
   * A ConstraintLayout Barrier positions other views and draws nothing, yet bind still requires
   * it. Removing it from the layout makes bind throw.
   */
  @NonNull
  public final Barrier topBarrier;

  @NonNull
  public final SuperButton typeTag;

  @NonNull
  public final TextView typeTxt;

  /**
   * Six of these parameters are TextView. The order of arguments in bind must track this list,
   * since swapped TextViews would still compile.
   */
  private ItemOrderReceiptRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView errorTxt, @NonNull TextView lookDetailTxt, @NonNull TextView priceTxt,
      @NonNull TextView statusTxt, @NonNull TextView timeTxt, @NonNull Barrier topBarrier,
      @NonNull SuperButton typeTag, @NonNull TextView typeTxt) {
    this.rootView = rootView;
    this.errorTxt = errorTxt;
    this.lookDetailTxt = lookDetailTxt;
    this.priceTxt = priceTxt;
    this.statusTxt = statusTxt;
    this.timeTxt = timeTxt;
    this.topBarrier = topBarrier;
    this.typeTag = typeTag;
    this.typeTxt = typeTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderReceiptRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderReceiptRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null. It is used for layout params during
    // inflation and receives the root afterwards.
    View root = inflater.inflate(R.layout.item_order_receipt_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderReceiptRecordBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its ID kept for the error message.
    int id;
    // Lookups follow field order and stop at the first null. For example, if topBarrier is
    // missing, the five TextView lookups before it succeed, id ends as R.id.topBarrier, and
    // typeTag and typeTxt are never searched.
    missingId: {
      id = R.id.errorTxt;
      TextView errorTxt = ViewBindings.findChildViewById(rootView, id);
      if (errorTxt == null) {
        break missingId;
      }

      id = R.id.lookDetailTxt;
      TextView lookDetailTxt = ViewBindings.findChildViewById(rootView, id);
      if (lookDetailTxt == null) {
        break missingId;
      }

      id = R.id.priceTxt;
      TextView priceTxt = ViewBindings.findChildViewById(rootView, id);
      if (priceTxt == null) {
        break missingId;
      }

      id = R.id.statusTxt;
      TextView statusTxt = ViewBindings.findChildViewById(rootView, id);
      if (statusTxt == null) {
        break missingId;
      }

      id = R.id.timeTxt;
      TextView timeTxt = ViewBindings.findChildViewById(rootView, id);
      if (timeTxt == null) {
        break missingId;
      }

      id = R.id.topBarrier;
      // The inferred generic return type makes a non-Barrier view under this ID fail with a
      // ClassCastException.
      Barrier topBarrier = ViewBindings.findChildViewById(rootView, id);
      if (topBarrier == null) {
        break missingId;
      }

      id = R.id.typeTag;
      SuperButton typeTag = ViewBindings.findChildViewById(rootView, id);
      if (typeTag == null) {
        break missingId;
      }

      id = R.id.typeTxt;
      TextView typeTxt = ViewBindings.findChildViewById(rootView, id);
      if (typeTxt == null) {
        break missingId;
      }

      // This line is reached only when all eight lookups return views. The root must be a
      // ConstraintLayout for the cast.
      return new ItemOrderReceiptRecordBinding((ConstraintLayout) rootView, errorTxt, lookDetailTxt,
          priceTxt, statusTxt, timeTxt, topBarrier, typeTag, typeTxt);
    }
    // Only the first missing child is named, even when several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
