/*
 * Binds the own-medal item: a ConstraintLayout root holding a required TextView and ImageView. The
 * inflate overloads build item_own_medal and pass it to bind, which resolves both children by ID
 * before constructing the binding, or throws a NullPointerException naming the first one it cannot
 * find.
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

public final class ItemOwnMedalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView descTxt;

  @NonNull
  public final ImageView medalImage;

  private ItemOwnMedalBinding(@NonNull ConstraintLayout rootView, @NonNull TextView descTxt,
      @NonNull ImageView medalImage) {
    this.rootView = rootView;
    this.descTxt = descTxt;
    this.medalImage = medalImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOwnMedalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOwnMedalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent for layout params but does not attach the view. addView does that
    // when requested, and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_own_medal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOwnMedalBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its ID kept for the error message.
    int id;
    // descTxt is checked first. If both children are missing, the message names descTxt and
    // medalImage is never looked up.
    missingId: {
      id = R.id.descTxt;
      TextView descTxt = ViewBindings.findChildViewById(rootView, id);
      if (descTxt == null) {
        break missingId;
      }

      id = R.id.medalImage;
      ImageView medalImage = ViewBindings.findChildViewById(rootView, id);
      if (medalImage == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout.
      return new ItemOwnMedalBinding((ConstraintLayout) rootView, descTxt, medalImage);
    }
    // This turns the integer ID left by the failed lookup into a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
