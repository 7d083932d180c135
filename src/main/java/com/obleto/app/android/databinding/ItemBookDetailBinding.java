/*
 * Binds the item_book_detail layout: a ConstraintLayout root holding the image cardTypeImage and
 * the texts descTxt, nameTxt and numberTxt. Both inflate methods end in bind, which looks up the
 * four in that order, builds the object only when all are found, and otherwise throws a
 * NullPointerException naming the first missing ID. The fields are public and final, so callers
 * set content on them directly after one bind, with no further lookups.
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

public final class ItemBookDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cardTypeImage;

  @NonNull
  public final TextView descTxt;

  @NonNull
  public final TextView nameTxt;

  @NonNull
  public final TextView numberTxt;

  /**
   * Three TextView parameters sit side by side, so their order must match the call in bind; a swap
   * would compile and put each text in the wrong field.
   */
  private ItemBookDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView cardTypeImage, @NonNull TextView descTxt, @NonNull TextView nameTxt,
      @NonNull TextView numberTxt) {
    this.rootView = rootView;
    this.cardTypeImage = cardTypeImage;
    this.descTxt = descTxt;
    this.nameTxt = nameTxt;
    this.numberTxt = numberTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns this layout's root rather than the parent, which is what
    // bind expects; attaching, if asked for, is done by the addView below.
    View root = inflater.inflate(R.layout.item_book_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookDetailBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.cardTypeImage;
      // A view with this ID that is not an ImageView throws ClassCastException here, because the
      // generic lookup is cast to the declared type on assignment.
      ImageView cardTypeImage = ViewBindings.findChildViewById(rootView, id);
      if (cardTypeImage == null) {
        break missingId;
      }

      id = R.id.descTxt;
      TextView descTxt = ViewBindings.findChildViewById(rootView, id);
      if (descTxt == null) {
        break missingId;
      }

      id = R.id.nameTxt;
      TextView nameTxt = ViewBindings.findChildViewById(rootView, id);
      if (nameTxt == null) {
        break missingId;
      }

      id = R.id.numberTxt;
      TextView numberTxt = ViewBindings.findChildViewById(rootView, id);
      if (numberTxt == null) {
        break missingId;
      }

      // The root cast is the last step, so a root of another type fails with ClassCastException
      // only after all four children were found.
      return new ItemBookDetailBinding((ConstraintLayout) rootView, cardTypeImage, descTxt, nameTxt,
          numberTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
