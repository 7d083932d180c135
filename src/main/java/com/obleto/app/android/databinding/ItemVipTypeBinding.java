/*
 * Binds the R.layout.item_vip_type tree: a FrameLayout root whose single required child,
 * vipTypeImage, is found by bind. Both inflate overloads route through bind, so a missing image
 * raises NullPointerException with its resource name instead of yielding a binding with a null
 * field.
 */
package com.obleto.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obleto.app.android.R;

public final class ItemVipTypeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Shares its name and ID with a field of ItemVipGradeBinding, but each binding resolves
   * R.id.vipTypeImage only inside its own root, so each refers to the view in its own tree.
   */
  @NonNull
  public final ImageView vipTypeImage;

  private ItemVipTypeBinding(@NonNull FrameLayout rootView, @NonNull ImageView vipTypeImage) {
    this.rootView = rootView;
    this.vipTypeImage = vipTypeImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, then attaches by hand if requested; parent must be non-null in that case.
    View root = inflater.inflate(R.layout.item_vip_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipTypeBinding bind(@NonNull View rootView) {
    // Looks up the required child; if missing, it is reported by its resource name.
    int id;
    missingId: {
      id = R.id.vipTypeImage;
      ImageView vipTypeImage = ViewBindings.findChildViewById(rootView, id);
      if (vipTypeImage == null) {
        break missingId;
      }

      return new ItemVipTypeBinding((FrameLayout) rootView, vipTypeImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
