/*
 * Binds the item_company_invoice_header layout to four typed view references: a SuperButton, two
 * text views and an image. inflate creates the tree and delegates to bind, which looks up the four
 * IDs in order and builds the binding only if all are present. Otherwise it throws with the name
 * of the first missing ID.
 */
package com.obleto.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.SuperButton;
import com.obleto.app.android.R;

public final class ItemCompanyInvoiceHeaderBinding implements ViewBinding {
  /**
   * Top view, typed as ConstraintLayout by the cast in bind and returned unchanged by getRoot.
   */
  private final ConstraintLayout rootView;

  public final SuperButton defaultTag;

  public final TextView detailTxt;

  public final ImageView editImage;

  public final TextView nameTxt;

  private ItemCompanyInvoiceHeaderBinding(ConstraintLayout rootView, SuperButton defaultTag,
      TextView detailTxt, ImageView editImage, TextView nameTxt) {
    this.rootView = rootView;
    this.defaultTag = defaultTag;
    this.detailTxt = detailTxt;
    this.editImage = editImage;
    this.nameTxt = nameTxt;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemCompanyInvoiceHeaderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemCompanyInvoiceHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params from the parent without
    // adding it yet.
    View root = inflater.inflate(R.layout.item_company_invoice_header, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemCompanyInvoiceHeaderBinding bind(View rootView) {
    // Looks up each required child in turn; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.defaultTag;
      SuperButton defaultTag = ViewBindings.findChildViewById(rootView, id);
      if (defaultTag == null) {
        break missingId;
      }

      id = R.id.detailTxt;
      TextView detailTxt = ViewBindings.findChildViewById(rootView, id);
      if (detailTxt == null) {
        break missingId;
      }

      id = R.id.editImage;
      ImageView editImage = ViewBindings.findChildViewById(rootView, id);
      if (editImage == null) {
        break missingId;
      }

      id = R.id.nameTxt;
      TextView nameTxt = ViewBindings.findChildViewById(rootView, id);
      if (nameTxt == null) {
        break missingId;
      }

      // A layout root that is not a ConstraintLayout fails here with ClassCastException.
      return new ItemCompanyInvoiceHeaderBinding((ConstraintLayout) rootView, defaultTag, detailTxt,
          editImage, nameTxt);
    }
    // id holds the failed lookup, so a missing editImage is reported by its resource name even if
    // nameTxt is missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
