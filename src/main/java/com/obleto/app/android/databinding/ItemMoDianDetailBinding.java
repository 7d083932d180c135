/*
 * Binds the three text views of the item_mo_dian_detail layout under a ConstraintLayout root. A
 * holder exists only after bind has found timeTxt, titleTxt and valueTxt in that order; otherwise
 * bind throws naming the first absent one.
 */
package com.obleto.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obleto.app.android.R;

/**
 * Every field is final and set once in the private constructor.
 */
public final class ItemMoDianDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView timeTxt;

  @NonNull
  public final TextView titleTxt;

  @NonNull
  public final TextView valueTxt;

  private ItemMoDianDetailBinding(@NonNull ConstraintLayout rootView, @NonNull TextView timeTxt,
      @NonNull TextView titleTxt, @NonNull TextView valueTxt) {
    this.rootView = rootView;
    this.timeTxt = timeTxt;
    this.titleTxt = titleTxt;
    this.valueTxt = valueTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMoDianDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing true with a parent both inflates and attaches; the returned holder's getRoot() is then
   * the view added to parent, not parent itself.
   */
  @NonNull
  public static ItemMoDianDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_mo_dian_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMoDianDetailBinding bind(@NonNull View rootView) {
    int id;
    // A labeled block takes the place of a throw after each lookup: any failed lookup breaks here
    // with id set, and the shared code after the block builds the one error.
    missingId: {
      id = R.id.timeTxt;
      TextView timeTxt = ViewBindings.findChildViewById(rootView, id);
      if (timeTxt == null) {
        break missingId;
      }

      id = R.id.titleTxt;
      TextView titleTxt = ViewBindings.findChildViewById(rootView, id);
      if (titleTxt == null) {
        break missingId;
      }

      id = R.id.valueTxt;
      TextView valueTxt = ViewBindings.findChildViewById(rootView, id);
      if (valueTxt == null) {
        break missingId;
      }

      return new ItemMoDianDetailBinding((ConstraintLayout) rootView, timeTxt, titleTxt,
          valueTxt);
    }
    // Uses the resources of rootView to turn the stored int id back into its name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
