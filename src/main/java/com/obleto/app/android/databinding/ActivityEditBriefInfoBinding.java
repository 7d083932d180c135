/*
 * Binds the activity_edit_brief_info layout: an XEditText and a TextView held in final fields
 * under a LinearLayout root. inflate builds the tree and passes its root to bind, which requires
 * both views and throws a NullPointerException naming the first one it cannot find.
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

import com.xw.repo.XEditText;
import com.obleto.app.android.R;

public final class ActivityEditBriefInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final XEditText nameEt;

  /**
   * Required alongside nameEt. A layout without this id cannot be bound, even if nameEt is
   * present.
   */
  @NonNull
  public final TextView nameNumTxt;

  private ActivityEditBriefInfoBinding(@NonNull LinearLayout rootView, @NonNull XEditText nameEt,
      @NonNull TextView nameNumTxt) {
    this.rootView = rootView;
    this.nameEt = nameEt;
    this.nameNumTxt = nameNumTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditBriefInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditBriefInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes inflate return the root itself. Attaching happens afterwards only
    // when asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.activity_edit_brief_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditBriefInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // nameEt is searched first, so when both views are absent the message names nameEt.
      id = R.id.nameEt;
      XEditText nameEt = ViewBindings.findChildViewById(rootView, id);
      if (nameEt == null) {
        break missingId;
      }

      id = R.id.nameNumTxt;
      TextView nameNumTxt = ViewBindings.findChildViewById(rootView, id);
      if (nameNumTxt == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityEditBriefInfoBinding((LinearLayout) rootView, nameEt, nameNumTxt);
    }
    // Resolves the id left by the break into a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
