/*
 * Binds the account content layout to typed fields. inflate builds the tree from
 * R.layout.view_my_account_content and passes its root to bind. bind looks up twelve child views,
 * mostly TextViews but also two SuperButtons, a nested LinearLayout and a plain View. It stops at
 * the first absent id and otherwise passes every view and the root to the private constructor. The
 * resulting instance is immutable, and callers reach the views through its public fields and
 * getRoot. bind can be used alone on any tree whose root is a LinearLayout and that carries all
 * twelve ids.
 */
package com.obleto.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.SuperButton;
import com.obleto.app.android.R;

public final class ViewMyAccountContentBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind casts its argument to LinearLayout, so another root class
   * throws ClassCastException once all twelve lookups succeed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView highUseMoneyTxt;

  @NonNull
  public final LinearLayout notSkipHighLayout;

  @NonNull
  public final SuperButton reBuyBtn;

  @NonNull
  public final View topLine;

  @NonNull
  public final TextView totalMoneyLable;

  @NonNull
  public final TextView totalMoneyTxt;

  @NonNull
  public final TextView usefulBalanceLable;

  @NonNull
  public final TextView usefulBalanceTxt;

  @NonNull
  public final SuperButton withdrawBtn;

  @NonNull
  public final TextView withdrawErrorReasonTxt;

  @NonNull
  public final TextView withdrawErrorTxt;

  @NonNull
  public final TextView withdrawMoneyTxt;

  /**
   * Private, so the only path here is bind, which guarantees every argument is non-null.
   */
  private ViewMyAccountContentBinding(@NonNull LinearLayout rootView, @NonNull TextView highUseMoneyTxt,
      @NonNull LinearLayout notSkipHighLayout, @NonNull SuperButton reBuyBtn,
      @NonNull View topLine, @NonNull TextView totalMoneyLable, @NonNull TextView totalMoneyTxt,
      @NonNull TextView usefulBalanceLable, @NonNull TextView usefulBalanceTxt,
      @NonNull SuperButton withdrawBtn, @NonNull TextView withdrawErrorReasonTxt,
      @NonNull TextView withdrawErrorTxt, @NonNull TextView withdrawMoneyTxt) {
    this.rootView = rootView;
    this.highUseMoneyTxt = highUseMoneyTxt;
    this.notSkipHighLayout = notSkipHighLayout;
    this.reBuyBtn = reBuyBtn;
    this.topLine = topLine;
    this.totalMoneyLable = totalMoneyLable;
    this.totalMoneyTxt = totalMoneyTxt;
    this.usefulBalanceLable = usefulBalanceLable;
    this.usefulBalanceTxt = usefulBalanceTxt;
    this.withdrawBtn = withdrawBtn;
    this.withdrawErrorReasonTxt = withdrawErrorReasonTxt;
    this.withdrawErrorTxt = withdrawErrorTxt;
    this.withdrawMoneyTxt = withdrawMoneyTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMyAccountContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached until the caller adds getRoot somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMyAccountContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching, so the inflater returns the layout's own root rather
    // than the parent; attachment happens explicitly on the next lines.
    View root = inflater.inflate(R.layout.view_my_account_content, parent, false);
    // A true attachToParent with a null parent throws at addView, so the two arguments must be
    // given together.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMyAccountContentBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing id is reported.
    int id;
    missingId: {
      // id is assigned before each lookup rather than after, because the code following the block
      // reads it to name the view that failed.
      id = R.id.highUseMoneyTxt;
      TextView highUseMoneyTxt = ViewBindings.findChildViewById(rootView, id);
      if (highUseMoneyTxt == null) {
        break missingId;
      }

      id = R.id.notSkipHighLayout;
      LinearLayout notSkipHighLayout = ViewBindings.findChildViewById(rootView, id);
      if (notSkipHighLayout == null) {
        break missingId;
      }

      id = R.id.reBuyBtn;
      SuperButton reBuyBtn = ViewBindings.findChildViewById(rootView, id);
      if (reBuyBtn == null) {
        break missingId;
      }

      id = R.id.topLine;
      // Typed as a plain View, so this lookup accepts any view under the id, whereas the lookups
      // assigned to TextView, LinearLayout or SuperButton fail with ClassCastException on a view
      // of another class.
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      id = R.id.totalMoneyLable;
      TextView totalMoneyLable = ViewBindings.findChildViewById(rootView, id);
      if (totalMoneyLable == null) {
        break missingId;
      }

      id = R.id.totalMoneyTxt;
      TextView totalMoneyTxt = ViewBindings.findChildViewById(rootView, id);
      if (totalMoneyTxt == null) {
        break missingId;
      }

      id = R.id.usefulBalanceLable;
      TextView usefulBalanceLable = ViewBindings.findChildViewById(rootView, id);
      if (usefulBalanceLable == null) {
        break missingId;
      }

      id = R.id.usefulBalanceTxt;
      TextView usefulBalanceTxt = ViewBindings.findChildViewById(rootView, id);
      if (usefulBalanceTxt == null) {
        break missingId;
      }

      id = R.id.withdrawBtn;
      SuperButton withdrawBtn = ViewBindings.findChildViewById(rootView, id);
      if (withdrawBtn == null) {
        break missingId;
      }

      id = R.id.withdrawErrorReasonTxt;
      TextView withdrawErrorReasonTxt = ViewBindings.findChildViewById(rootView, id);
      if (withdrawErrorReasonTxt == null) {
        break missingId;
      }

      id = R.id.withdrawErrorTxt;
      TextView withdrawErrorTxt = ViewBindings.findChildViewById(rootView, id);
      if (withdrawErrorTxt == null) {
        break missingId;
      }

      id = R.id.withdrawMoneyTxt;
      TextView withdrawMoneyTxt = ViewBindings.findChildViewById(rootView, id);
      if (withdrawMoneyTxt == null) {
        break missingId;
      }

      return new ViewMyAccountContentBinding((LinearLayout) rootView, highUseMoneyTxt,
          notSkipHighLayout, reBuyBtn, topLine, totalMoneyLable, totalMoneyTxt,
          usefulBalanceLable, usefulBalanceTxt, withdrawBtn, withdrawErrorReasonTxt,
          withdrawErrorTxt, withdrawMoneyTxt);
    }
    // Only reached by a break, so id is the id of the failing lookup; for example, if the first
    // eleven views are found but withdrawMoneyTxt is not, id is R.id.withdrawMoneyTxt and that
    // resource's package:type/entry name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
