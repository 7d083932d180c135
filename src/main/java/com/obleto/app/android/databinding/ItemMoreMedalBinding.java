/*
 * Binds the item_more_medal layout, a ConstraintLayout root with a text child and an image child,
 * to typed fields; the root is held both privately and as itemContentLayout. bind casts the root
 * and then finds the two children, and the inflate methods wrap inflation around it.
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

public final class ItemMoreMedalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the root view itself, so changes made through it and through getRoot() act on one
   * object.
   */
  @NonNull
  public final ConstraintLayout itemContentLayout;

  @NonNull
  public final TextView medalDescTxt;

  @NonNull
  public final ImageView medalImage;

  private ItemMoreMedalBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemContentLayout, @NonNull TextView medalDescTxt,
      @NonNull ImageView medalImage) {
    this.rootView = rootView;
    this.itemContentLayout = itemContentLayout;
    this.medalDescTxt = medalDescTxt;
    this.medalImage = medalImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMoreMedalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMoreMedalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_more_medal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMoreMedalBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any id is stored, so a wrong root type throws ClassCastException
      // here, before any child lookup.
      ConstraintLayout itemContentLayout = (ConstraintLayout) rootView;

      id = R.id.medalDescTxt;
      TextView medalDescTxt = ViewBindings.findChildViewById(rootView, id);
      if (medalDescTxt == null) {
        break missingId;
      }

      id = R.id.medalImage;
      // Comes back null either when the layout lacks medalImage or when that id sits on the root
      // itself, because findChildViewById searches only below rootView.
      ImageView medalImage = ViewBindings.findChildViewById(rootView, id);
      if (medalImage == null) {
        break missingId;
      }

      return new ItemMoreMedalBinding((ConstraintLayout) rootView, itemContentLayout, medalDescTxt,
          medalImage);
    }
    // For a layout without medalDescTxt, the later medalImage lookup never runs, so only
    // medalDescTxt is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
