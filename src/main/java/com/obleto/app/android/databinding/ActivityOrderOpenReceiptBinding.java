/*
 * Binds the activity_order_open_receipt layout to typed references for 27 required child views:
 * text inputs, layout sections, labels, a Switch, two SuperButtons and a RadioGroup with two
 * RadioButtons. inflate builds the view tree from that layout and passes its root to bind, which
 * finds every child by id in a fixed order and only then calls the private constructor. The first
 * missing child stops the lookups and makes bind throw with that child's resource name, so a
 * returned instance never holds a null view. Callers read the public fields and show getRoot(),
 * which is the LinearLayout bind received.
 */
package com.obleto.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.SuperButton;
import com.xw.repo.XEditText;
import com.obleto.app.android.R;

public final class ActivityOrderOpenReceiptBinding implements ViewBinding {
  /**
   * Private and returned only by getRoot; it is the view bind was given, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final XEditText bankAccountEt;

  @NonNull
  public final TextView chooseCompanyNameBtn;

  @NonNull
  public final TextView choosePersonNameBtn;

  @NonNull
  public final LinearLayout companyLayout;

  @NonNull
  public final XEditText companyNameEt;

  @NonNull
  public final LinearLayout companyNameView;

  @NonNull
  public final XEditText companyPhoneEt;

  @NonNull
  public final XEditText companyTaxEt;

  @NonNull
  public final LinearLayout defaultLayout;

  @NonNull
  public final Switch defaultSwitch;

  @NonNull
  public final SuperButton deleteBtn;

  @NonNull
  public final TextView infoTitleTxt;

  @NonNull
  public final TextView moneyDescTxt;

  @NonNull
  public final SuperButton okBtn;

  @NonNull
  public final XEditText openBankEt;

  @NonNull
  public final LinearLayout orderPriceLayout;

  @NonNull
  public final LinearLayout personLayout;

  @NonNull
  public final XEditText personNameEt;

  @NonNull
  public final LinearLayout personNameView;

  @NonNull
  public final XEditText personPhoneEt;

  @NonNull
  public final XEditText registerAddressEt;

  @NonNull
  public final XEditText remarkEt;

  @NonNull
  public final LinearLayout remarkLayout;

  @NonNull
  public final TextView totalMoneyTxt;

  /**
   * type1Bt and type2Bt are found by their own ids anywhere under the root, separately from
   * typeRadioGroup; bind does not check that either sits inside that group.
   */
  @NonNull
  public final RadioButton type1Bt;

  @NonNull
  public final RadioButton type2Bt;

  @NonNull
  public final RadioGroup typeRadioGroup;

  /**
   * Only bind calls this constructor, and its argument order must match this parameter list
   * exactly: nine parameters are XEditText, seven LinearLayout and five TextView, so swapping two
   * arguments of the same type, such as companyNameEt and personNameEt, still compiles but binds
   * each field to the other view.
   */
  private ActivityOrderOpenReceiptBinding(@NonNull LinearLayout rootView,
      @NonNull XEditText bankAccountEt, @NonNull TextView chooseCompanyNameBtn,
      @NonNull TextView choosePersonNameBtn, @NonNull LinearLayout companyLayout,
      @NonNull XEditText companyNameEt, @NonNull LinearLayout companyNameView,
      @NonNull XEditText companyPhoneEt, @NonNull XEditText companyTaxEt,
      @NonNull LinearLayout defaultLayout, @NonNull Switch defaultSwitch,
      @NonNull SuperButton deleteBtn, @NonNull TextView infoTitleTxt,
      @NonNull TextView moneyDescTxt, @NonNull SuperButton okBtn, @NonNull XEditText openBankEt,
      @NonNull LinearLayout orderPriceLayout, @NonNull LinearLayout personLayout,
      @NonNull XEditText personNameEt, @NonNull LinearLayout personNameView,
      @NonNull XEditText personPhoneEt, @NonNull XEditText registerAddressEt,
      @NonNull XEditText remarkEt, @NonNull LinearLayout remarkLayout,
      @NonNull TextView totalMoneyTxt, @NonNull RadioButton type1Bt, @NonNull RadioButton type2Bt,
      @NonNull RadioGroup typeRadioGroup) {
    this.rootView = rootView;
    this.bankAccountEt = bankAccountEt;
    this.chooseCompanyNameBtn = chooseCompanyNameBtn;
    this.choosePersonNameBtn = choosePersonNameBtn;
    this.companyLayout = companyLayout;
    this.companyNameEt = companyNameEt;
    this.companyNameView = companyNameView;
    this.companyPhoneEt = companyPhoneEt;
    this.companyTaxEt = companyTaxEt;
    this.defaultLayout = defaultLayout;
    this.defaultSwitch = defaultSwitch;
    this.deleteBtn = deleteBtn;
    this.infoTitleTxt = infoTitleTxt;
    this.moneyDescTxt = moneyDescTxt;
    this.okBtn = okBtn;
    this.openBankEt = openBankEt;
    this.orderPriceLayout = orderPriceLayout;
    this.personLayout = personLayout;
    this.personNameEt = personNameEt;
    this.personNameView = personNameView;
    this.personPhoneEt = personPhoneEt;
    this.registerAddressEt = registerAddressEt;
    this.remarkEt = remarkEt;
    this.remarkLayout = remarkLayout;
    this.totalMoneyTxt = totalMoneyTxt;
    this.type1Bt = type1Bt;
    this.type2Bt = type2Bt;
    this.typeRadioGroup = typeRadioGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderOpenReceiptBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout parameters a container would supply are not applied and
    // the root stays detached until the caller adds getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderOpenReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root rather than the parent, which
    // bind needs for its cast and lookups; attaching follows when requested, and attachToParent
    // true requires a non-null parent or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_order_open_receipt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderOpenReceiptBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // All 27 lookups run in field order, from bankAccountEt to typeRadioGroup, and each one leaves
    // its id in id before testing the result; a break therefore carries the id of the first
    // missing view, and no later view is looked up.
    missingId: {
      id = R.id.bankAccountEt;
      XEditText bankAccountEt = ViewBindings.findChildViewById(rootView, id);
      if (bankAccountEt == null) {
        break missingId;
      }

      id = R.id.chooseCompanyNameBtn;
      TextView chooseCompanyNameBtn = ViewBindings.findChildViewById(rootView, id);
      if (chooseCompanyNameBtn == null) {
        break missingId;
      }

      id = R.id.choosePersonNameBtn;
      TextView choosePersonNameBtn = ViewBindings.findChildViewById(rootView, id);
      if (choosePersonNameBtn == null) {
        break missingId;
      }

      id = R.id.companyLayout;
      LinearLayout companyLayout = ViewBindings.findChildViewById(rootView, id);
      if (companyLayout == null) {
        break missingId;
      }

      id = R.id.companyNameEt;
      XEditText companyNameEt = ViewBindings.findChildViewById(rootView, id);
      if (companyNameEt == null) {
        break missingId;
      }

      id = R.id.companyNameView;
      LinearLayout companyNameView = ViewBindings.findChildViewById(rootView, id);
      if (companyNameView == null) {
        break missingId;
      }

      id = R.id.companyPhoneEt;
      XEditText companyPhoneEt = ViewBindings.findChildViewById(rootView, id);
      if (companyPhoneEt == null) {
        break missingId;
      }

      id = R.id.companyTaxEt;
      XEditText companyTaxEt = ViewBindings.findChildViewById(rootView, id);
      if (companyTaxEt == null) {
        break missingId;
      }

      // For example, if defaultLayout, the ninth lookup, is missing, the eight views before it
      // were found, the break happens here with id set to R.id.defaultLayout, and the exception
      // names that id while the remaining 18 are never searched.
      id = R.id.defaultLayout;
      LinearLayout defaultLayout = ViewBindings.findChildViewById(rootView, id);
      if (defaultLayout == null) {
        break missingId;
      }

      id = R.id.defaultSwitch;
      Switch defaultSwitch = ViewBindings.findChildViewById(rootView, id);
      if (defaultSwitch == null) {
        break missingId;
      }

      id = R.id.deleteBtn;
      SuperButton deleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteBtn == null) {
        break missingId;
      }

      id = R.id.infoTitleTxt;
      TextView infoTitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (infoTitleTxt == null) {
        break missingId;
      }

      id = R.id.moneyDescTxt;
      TextView moneyDescTxt = ViewBindings.findChildViewById(rootView, id);
      if (moneyDescTxt == null) {
        break missingId;
      }

      id = R.id.okBtn;
      SuperButton okBtn = ViewBindings.findChildViewById(rootView, id);
      if (okBtn == null) {
        break missingId;
      }

      id = R.id.openBankEt;
      XEditText openBankEt = ViewBindings.findChildViewById(rootView, id);
      if (openBankEt == null) {
        break missingId;
      }

      id = R.id.orderPriceLayout;
      LinearLayout orderPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderPriceLayout == null) {
        break missingId;
      }

      id = R.id.personLayout;
      LinearLayout personLayout = ViewBindings.findChildViewById(rootView, id);
      if (personLayout == null) {
        break missingId;
      }

      id = R.id.personNameEt;
      XEditText personNameEt = ViewBindings.findChildViewById(rootView, id);
      if (personNameEt == null) {
        break missingId;
      }

      id = R.id.personNameView;
      LinearLayout personNameView = ViewBindings.findChildViewById(rootView, id);
      if (personNameView == null) {
        break missingId;
      }

      id = R.id.personPhoneEt;
      XEditText personPhoneEt = ViewBindings.findChildViewById(rootView, id);
      if (personPhoneEt == null) {
        break missingId;
      }

      id = R.id.registerAddressEt;
      XEditText registerAddressEt = ViewBindings.findChildViewById(rootView, id);
      if (registerAddressEt == null) {
        break missingId;
      }

      id = R.id.remarkEt;
      XEditText remarkEt = ViewBindings.findChildViewById(rootView, id);
      if (remarkEt == null) {
        break missingId;
      }

      id = R.id.remarkLayout;
      LinearLayout remarkLayout = ViewBindings.findChildViewById(rootView, id);
      if (remarkLayout == null) {
        break missingId;
      }

      id = R.id.totalMoneyTxt;
      TextView totalMoneyTxt = ViewBindings.findChildViewById(rootView, id);
      if (totalMoneyTxt == null) {
        break missingId;
      }

      id = R.id.type1Bt;
      RadioButton type1Bt = ViewBindings.findChildViewById(rootView, id);
      if (type1Bt == null) {
        break missingId;
      }

      id = R.id.type2Bt;
      RadioButton type2Bt = ViewBindings.findChildViewById(rootView, id);
      if (type2Bt == null) {
        break missingId;
      }

      // typeRadioGroup is checked last, so a missing group is reported only when all 26 views
      // before it were found; when several views are missing, only the earliest in this order
      // appears in the message.
      id = R.id.typeRadioGroup;
      RadioGroup typeRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (typeRadioGroup == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded; the cast then requires the layout root to be a
      // LinearLayout and fails with a ClassCastException otherwise, before any instance is
      // created.
      return new ActivityOrderOpenReceiptBinding((LinearLayout) rootView, bankAccountEt,
          chooseCompanyNameBtn, choosePersonNameBtn, companyLayout, companyNameEt, companyNameView,
          companyPhoneEt, companyTaxEt, defaultLayout, defaultSwitch, deleteBtn, infoTitleTxt,
          moneyDescTxt, okBtn, openBankEt, orderPriceLayout, personLayout, personNameEt,
          personNameView, personPhoneEt, registerAddressEt, remarkEt, remarkLayout, totalMoneyTxt,
          type1Bt, type2Bt, typeRadioGroup);
    }
    // getResourceName converts the numeric id held at the break into its package:type/entry form,
    // so the message ends in an entry such as id/defaultLayout rather than a number; this line
    // runs only on the break path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
