/*
 * Holds the item_mission_task layout's LinearLayout root together with two text views and a
 * ShapeButton, all resolved by bind, which both inflate methods call after inflating.
 */
package com.obleto.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeButton;
import com.obleto.app.android.R;

public final class ItemMissionTaskBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView infoTxt;

  /**
   * Typed as ShapeButton, so the layout must place that class under lookBtn or bind throws
   * ClassCastException at the lookup.
   */
  @NonNull
  public final ShapeButton lookBtn;

  @NonNull
  public final TextView valueTxt;

  private ItemMissionTaskBinding(@NonNull LinearLayout rootView, @NonNull TextView infoTxt,
      @NonNull ShapeButton lookBtn, @NonNull TextView valueTxt) {
    this.rootView = rootView;
    this.infoTxt = infoTxt;
    this.lookBtn = lookBtn;
    this.valueTxt = valueTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMissionTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, leaving the caller to add getRoot() to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMissionTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always false here, because with true the inflater returns parent instead of the new view,
    // and bind would then cast and search the wrong root.
    View root = inflater.inflate(R.layout.item_mission_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMissionTaskBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.infoTxt;
      TextView infoTxt = ViewBindings.findChildViewById(rootView, id);
      if (infoTxt == null) {
        break missingId;
      }

      id = R.id.lookBtn;
      ShapeButton lookBtn = ViewBindings.findChildViewById(rootView, id);
      if (lookBtn == null) {
        break missingId;
      }

      id = R.id.valueTxt;
      TextView valueTxt = ViewBindings.findChildViewById(rootView, id);
      if (valueTxt == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the cast still throws if the root is not a
      // LinearLayout.
      return new ItemMissionTaskBinding((LinearLayout) rootView, infoTxt, lookBtn, valueTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
