/*
 * Wraps the bank-card footer layout, whose root LinearLayout is also exposed as addCardBtn.
 * Callers either inflate the layout through an inflate overload, which passes the result to bind,
 * or hand an existing view straight to bind.
 */
package com.obleto.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obleto.app.android.R;

public final class ItemMyBankCardFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout addCardBtn;

  private ItemMyBankCardFooterBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout addCardBtn) {
    this.rootView = rootView;
    this.addCardBtn = addCardBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyBankCardFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyBankCardFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from parent
    // but still return the root itself. When attachToParent is true, parent must be non-null
    // because addView is called on it.
    View root = inflater.inflate(R.layout.item_my_bank_card_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyBankCardFooterBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The button is the root view itself, so addCardBtn and getRoot return the same object. A root
    // that is not a LinearLayout fails here with a ClassCastException.
    LinearLayout addCardBtn = (LinearLayout) rootView;

    return new ItemMyBankCardFooterBinding((LinearLayout) rootView, addCardBtn);
  }
}
