/*
 * Binds the two views of the activity_edit_nickname layout, an XEditText and a TextView, under a
 * LinearLayout root. Callers either inflate the layout, which then calls bind on the new root, or
 * call bind on an existing tree. bind returns a binding only if both ids are found and otherwise
 * throws a NullPointerException naming the missing one.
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

public final class ActivityEditNicknameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final XEditText nameEt;

  /**
   * Must be present for bind to succeed. Its absence fails the whole binding even when nameEt
   * exists.
   */
  @NonNull
  public final TextView nameNumTxt;

  private ActivityEditNicknameBinding(@NonNull LinearLayout rootView, @NonNull XEditText nameEt,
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
  public static ActivityEditNicknameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditNicknameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that the new root is returned. attachToParent true with a null
    // parent makes the addView call throw.
    View root = inflater.inflate(R.layout.activity_edit_nickname, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditNicknameBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The field names match those of the brief-info binding, but the ids resolve within this
      // layout's own tree, so each binding checks its own views.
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

      // Both lookups succeeded at this point. The cast accepts only a LinearLayout root.
      return new ActivityEditNicknameBinding((LinearLayout) rootView, nameEt, nameNumTxt);
    }
    // Gives the message the resource name of whichever id was being looked up at the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
