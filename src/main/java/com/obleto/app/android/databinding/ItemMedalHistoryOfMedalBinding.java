/*
 * Holds typed references to the text and image children of the item_medal_history_of_medal layout.
 * Both inflate methods end in bind, and bind finds every child before the private constructor
 * runs, so no field of a built instance is ever null.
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

public final class ItemMedalHistoryOfMedalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView medalDescTxt;

  @NonNull
  public final ImageView medalImage;

  private ItemMedalHistoryOfMedalBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView medalDescTxt, @NonNull ImageView medalImage) {
    this.rootView = rootView;
    this.medalDescTxt = medalDescTxt;
    this.medalImage = medalImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMedalHistoryOfMedalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, because the view is attached by the
   * parent.addView call after inflation rather than by the inflater.
   */
  @NonNull
  public static ItemMedalHistoryOfMedalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_medal_history_of_medal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMedalHistoryOfMedalBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so a break out of this block leaves id naming the first
    // child that was not found, in lookup order.
    missingId: {
      id = R.id.medalDescTxt;
      TextView medalDescTxt = ViewBindings.findChildViewById(rootView, id);
      if (medalDescTxt == null) {
        break missingId;
      }

      id = R.id.medalImage;
      ImageView medalImage = ViewBindings.findChildViewById(rootView, id);
      if (medalImage == null) {
        break missingId;
      }

      return new ItemMedalHistoryOfMedalBinding((ConstraintLayout) rootView, medalDescTxt,
          medalImage);
    }
    // getResourceName gives the package:type/entry form, so a missing medalImage yields a message
    // ending in id/medalImage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
