/*
 * Holds typed references to the views of the item_address_list layout: a ConstraintLayout root
 * with two images, three text views and a plain View named line. Callers either inflate the layout
 * through one of the two inflate methods or pass an already inflated root to bind. Both routes end
 * in bind, which looks up each child by ID and builds the object only when all six are present. A
 * missing child ends in a NullPointerException naming its ID, so the layout file and these fields
 * must stay in step.
 */
package com.obleto.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obleto.app.android.R;

public final class ItemAddressListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView defaultTag;

  @NonNull
  public final TextView detailAddressTxt;

  @NonNull
  public final ImageView editBtn;

  @NonNull
  public final View line;

  @NonNull
  public final TextView nameTxt;

  @NonNull
  public final TextView phoneTxt;

  /**
   * Private so that every instance comes from bind, which has already checked each argument for
   * null.
   */
  private ItemAddressListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView defaultTag,
      @NonNull TextView detailAddressTxt, @NonNull ImageView editBtn, @NonNull View line,
      @NonNull TextView nameTxt, @NonNull TextView phoneTxt) {
    this.rootView = rootView;
    this.defaultTag = defaultTag;
    this.detailAddressTxt = detailAddressTxt;
    this.editBtn = editBtn;
    this.line = line;
    this.nameTxt = nameTxt;
    this.phoneTxt = phoneTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddressListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no container to build layout parameters from, and the flag must
    // stay false here because true would call addView on null.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddressListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, because with attachToRoot true it would return the
    // parent instead of the layout root that bind needs; attaching is done by the addView below,
    // and a null parent with attachToParent true fails there with a NullPointerException.
    View root = inflater.inflate(R.layout.item_address_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddressListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.defaultTag;
      // findChildViewById searches below the root, not the root itself, and returns null when
      // nothing matches, which sends control to the throw after the block.
      ImageView defaultTag = ViewBindings.findChildViewById(rootView, id);
      if (defaultTag == null) {
        break missingId;
      }

      id = R.id.detailAddressTxt;
      TextView detailAddressTxt = ViewBindings.findChildViewById(rootView, id);
      if (detailAddressTxt == null) {
        break missingId;
      }

      id = R.id.editBtn;
      ImageView editBtn = ViewBindings.findChildViewById(rootView, id);
      if (editBtn == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.nameTxt;
      TextView nameTxt = ViewBindings.findChildViewById(rootView, id);
      if (nameTxt == null) {
        break missingId;
      }

      id = R.id.phoneTxt;
      TextView phoneTxt = ViewBindings.findChildViewById(rootView, id);
      if (phoneTxt == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout, even
      // when all six children were found.
      return new ItemAddressListBinding((ConstraintLayout) rootView, defaultTag, detailAddressTxt,
          editBtn, line, nameTxt, phoneTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
