/*
 * Binds the R.layout.item_vip_grade tree, a ConstraintLayout root holding two required ImageView
 * children. inflate builds the tree and hands it to bind, which finds comeImage and then
 * vipTypeImage and throws NullPointerException naming whichever is missing first, so a returned
 * binding has both fields set.
 */
package com.obleto.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obleto.app.android.R;

public final class ItemVipGradeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView comeImage;

  @NonNull
  public final ImageView vipTypeImage;

  private ItemVipGradeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView comeImage,
      @NonNull ImageView vipTypeImage) {
    this.rootView = rootView;
    this.comeImage = comeImage;
    this.vipTypeImage = vipTypeImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipGradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipGradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Adds the root to parent only when asked, so attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.item_vip_grade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipGradeBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // If both images are absent, only comeImage is reported, because the lookups stop at the
      // first failure.
      id = R.id.comeImage;
      ImageView comeImage = ViewBindings.findChildViewById(rootView, id);
      if (comeImage == null) {
        break missingId;
      }

      id = R.id.vipTypeImage;
      ImageView vipTypeImage = ViewBindings.findChildViewById(rootView, id);
      if (vipTypeImage == null) {
        break missingId;
      }

      // The cast comes after both lookups, so a wrong root type surfaces only once both children
      // are present.
      return new ItemVipGradeBinding((ConstraintLayout) rootView, comeImage, vipTypeImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
