/*
 * Connects the activity_order_receipt_detail layout to typed references for nineteen child views,
 * among them two LinearLayout groups, a NestedScrollView, a RecyclerView and a SuperButton. The
 * one-argument inflate delegates to the three-argument one, which inflates, optionally attaches
 * and calls bind. bind resolves every child and builds the instance through the private
 * constructor. Instances share no state, and a binding exists only if every required view was
 * found under a LinearLayout root.
 */
package com.obleto.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.SuperButton;
import com.obleto.app.android.R;

public final class ActivityOrderReceiptDetailBinding implements ViewBinding {
  /**
   * The root as cast in bind; getRoot returns it unchanged, so callers get the same LinearLayout
   * that was searched.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView applyTimeTxt;

  @NonNull
  public final TextView bankAccountTxt;

  @NonNull
  public final RecyclerView childOrderRecyclerView;

  /**
   * Held as a LinearLayout, so the layout must declare this ID on a LinearLayout or a subclass;
   * otherwise the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout companyInfoLayout;

  @NonNull
  public final TextView companyNameTxt;

  @NonNull
  public final TextView companyPhoneTxt;

  @NonNull
  public final TextView companyTaxTxt;

  /**
   * Declared as NestedScrollView, and the lookup in bind casts to that type, so swapping the
   * layout's scroll container for another class breaks bind.
   */
  @NonNull
  public final NestedScrollView contentLayout;

  @NonNull
  public final TextView lookDetailTxt;

  @NonNull
  public final TextView openBankTxt;

  @NonNull
  public final LinearLayout personInfoLayout;

  @NonNull
  public final TextView personNameTxt;

  @NonNull
  public final TextView personPhoneTxt;

  @NonNull
  public final TextView priceTxt;

  @NonNull
  public final TextView registerAddressTxt;

  @NonNull
  public final TextView remarkTxt;

  @NonNull
  public final TextView statusTxt;

  @NonNull
  public final SuperButton typeTag;

  @NonNull
  public final TextView typeTxt;

  /**
   * Private and called only from bind after all nineteen lookups succeed, so no field is ever left
   * null.
   */
  private ActivityOrderReceiptDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView applyTimeTxt, @NonNull TextView bankAccountTxt,
      @NonNull RecyclerView childOrderRecyclerView, @NonNull LinearLayout companyInfoLayout,
      @NonNull TextView companyNameTxt, @NonNull TextView companyPhoneTxt,
      @NonNull TextView companyTaxTxt, @NonNull NestedScrollView contentLayout,
      @NonNull TextView lookDetailTxt, @NonNull TextView openBankTxt,
      @NonNull LinearLayout personInfoLayout, @NonNull TextView personNameTxt,
      @NonNull TextView personPhoneTxt, @NonNull TextView priceTxt,
      @NonNull TextView registerAddressTxt, @NonNull TextView remarkTxt,
      @NonNull TextView statusTxt, @NonNull SuperButton typeTag, @NonNull TextView typeTxt) {
    this.rootView = rootView;
    this.applyTimeTxt = applyTimeTxt;
    this.bankAccountTxt = bankAccountTxt;
    this.childOrderRecyclerView = childOrderRecyclerView;
    this.companyInfoLayout = companyInfoLayout;
    this.companyNameTxt = companyNameTxt;
    this.companyPhoneTxt = companyPhoneTxt;
    this.companyTaxTxt = companyTaxTxt;
    this.contentLayout = contentLayout;
    this.lookDetailTxt = lookDetailTxt;
    this.openBankTxt = openBankTxt;
    this.personInfoLayout = personInfoLayout;
    this.personNameTxt = personNameTxt;
    this.personPhoneTxt = personPhoneTxt;
    this.priceTxt = priceTxt;
    this.registerAddressTxt = registerAddressTxt;
    this.remarkTxt = remarkTxt;
    this.statusTxt = statusTxt;
    this.typeTag = typeTag;
    this.typeTxt = typeTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderReceiptDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderReceiptDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false because LayoutInflater would otherwise return the parent
    // instead of the new view, and bind must receive the layout root. The parent, when given,
    // still shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_order_receipt_detail, parent, false);
    if (attachToParent) {
      // Requires a non-null parent; attachToParent true with a null parent fails here with
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderReceiptDetailBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.applyTimeTxt;
      // Lookups follow alphabetical order of ID name, which decides which view is named when
      // several are absent; with priceTxt and remarkTxt both missing, the search stops at
      // priceTxt.
      TextView applyTimeTxt = ViewBindings.findChildViewById(rootView, id);
      if (applyTimeTxt == null) {
        break missingId;
      }

      id = R.id.bankAccountTxt;
      TextView bankAccountTxt = ViewBindings.findChildViewById(rootView, id);
      if (bankAccountTxt == null) {
        break missingId;
      }

      id = R.id.childOrderRecyclerView;
      RecyclerView childOrderRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (childOrderRecyclerView == null) {
        break missingId;
      }

      id = R.id.companyInfoLayout;
      LinearLayout companyInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (companyInfoLayout == null) {
        break missingId;
      }

      id = R.id.companyNameTxt;
      TextView companyNameTxt = ViewBindings.findChildViewById(rootView, id);
      if (companyNameTxt == null) {
        break missingId;
      }

      id = R.id.companyPhoneTxt;
      TextView companyPhoneTxt = ViewBindings.findChildViewById(rootView, id);
      if (companyPhoneTxt == null) {
        break missingId;
      }

      id = R.id.companyTaxTxt;
      TextView companyTaxTxt = ViewBindings.findChildViewById(rootView, id);
      if (companyTaxTxt == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      // The generic lookup casts to the declared variable type, so a view with this ID but of
      // another class throws here rather than breaking out to the error path.
      NestedScrollView contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.lookDetailTxt;
      TextView lookDetailTxt = ViewBindings.findChildViewById(rootView, id);
      if (lookDetailTxt == null) {
        break missingId;
      }

      id = R.id.openBankTxt;
      TextView openBankTxt = ViewBindings.findChildViewById(rootView, id);
      if (openBankTxt == null) {
        break missingId;
      }

      id = R.id.personInfoLayout;
      LinearLayout personInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (personInfoLayout == null) {
        break missingId;
      }

      id = R.id.personNameTxt;
      TextView personNameTxt = ViewBindings.findChildViewById(rootView, id);
      if (personNameTxt == null) {
        break missingId;
      }

      id = R.id.personPhoneTxt;
      TextView personPhoneTxt = ViewBindings.findChildViewById(rootView, id);
      if (personPhoneTxt == null) {
        break missingId;
      }

      id = R.id.priceTxt;
      TextView priceTxt = ViewBindings.findChildViewById(rootView, id);
      if (priceTxt == null) {
        break missingId;
      }

      id = R.id.registerAddressTxt;
      TextView registerAddressTxt = ViewBindings.findChildViewById(rootView, id);
      if (registerAddressTxt == null) {
        break missingId;
      }

      id = R.id.remarkTxt;
      TextView remarkTxt = ViewBindings.findChildViewById(rootView, id);
      if (remarkTxt == null) {
        break missingId;
      }

      id = R.id.statusTxt;
      TextView statusTxt = ViewBindings.findChildViewById(rootView, id);
      if (statusTxt == null) {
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

      // Casting the root throws ClassCastException if the layout's top element is not a
      // LinearLayout, even after all children resolved.
      return new ActivityOrderReceiptDetailBinding((LinearLayout) rootView, applyTimeTxt,
          bankAccountTxt, childOrderRecyclerView, companyInfoLayout, companyNameTxt,
          companyPhoneTxt, companyTaxTxt, contentLayout, lookDetailTxt, openBankTxt,
          personInfoLayout, personNameTxt, personPhoneTxt, priceTxt, registerAddressTxt, remarkTxt,
          statusTxt, typeTag, typeTxt);
    }
    // Reached only through a break, so id still holds the failed lookup's value, and
    // getResourceName turns it into the full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
