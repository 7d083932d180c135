/*
 * Gives typed access to the activity_real_name layout: a consent checkbox, two XEditText inputs,
 * an OK button and two images under a LinearLayout root. Either inflate overload produces the tree
 * and passes it to bind. bind resolves the six children one by one and only then calls the private
 * constructor, so a built instance never holds a null view. Any missing child aborts with a
 * NullPointerException that carries the resource name.
 */
package com.obleto.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.SuperButton;
import com.xw.repo.XEditText;
import com.obleto.app.android.R;

public final class ActivityRealNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox agreementCheckBox;

  @NonNull
  public final ImageView bottomImage;

  @NonNull
  public final XEditText codeEt;

  @NonNull
  public final XEditText nameEt;

  @NonNull
  public final SuperButton okBtn;

  @NonNull
  public final ImageView topImage;

  /**
   * The constructor is private and only stores its arguments, so the fields are fixed once bind
   * returns; a new layout instance needs a new bind.
   */
  private ActivityRealNameBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox agreementCheckBox, @NonNull ImageView bottomImage,
      @NonNull XEditText codeEt, @NonNull XEditText nameEt, @NonNull SuperButton okBtn,
      @NonNull ImageView topImage) {
    this.rootView = rootView;
    this.agreementCheckBox = agreementCheckBox;
    this.bottomImage = bottomImage;
    this.codeEt = codeEt;
    this.nameEt = nameEt;
    this.okBtn = okBtn;
    this.topImage = topImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRealNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRealNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_real_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRealNameBinding bind(@NonNull View rootView) {
    // Lookups run in the written order and the first null ends the search. If both bottomImage and
    // okBtn were missing, the exception would name only bottomImage.
    int id;
    missingId: {
      id = R.id.agreementCheckBox;
      CheckBox agreementCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (agreementCheckBox == null) {
        break missingId;
      }

      id = R.id.bottomImage;
      ImageView bottomImage = ViewBindings.findChildViewById(rootView, id);
      if (bottomImage == null) {
        break missingId;
      }

      id = R.id.codeEt;
      // findChildViewById infers its return type from this variable, so a view with this ID that
      // is not an XEditText fails with ClassCastException rather than the missing-view exception.
      XEditText codeEt = ViewBindings.findChildViewById(rootView, id);
      if (codeEt == null) {
        break missingId;
      }

      id = R.id.nameEt;
      XEditText nameEt = ViewBindings.findChildViewById(rootView, id);
      if (nameEt == null) {
        break missingId;
      }

      id = R.id.okBtn;
      SuperButton okBtn = ViewBindings.findChildViewById(rootView, id);
      if (okBtn == null) {
        break missingId;
      }

      id = R.id.topImage;
      ImageView topImage = ViewBindings.findChildViewById(rootView, id);
      if (topImage == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a LinearLayout; any other root type
      // throws ClassCastException here, after all children were found.
      return new ActivityRealNameBinding((LinearLayout) rootView, agreementCheckBox, bottomImage,
          codeEt, nameEt, okBtn, topImage);
    }
    // getResourceName gives the full package:type/entry form, for example
    // com.obleto.app.android:id/codeEt, which makes the failing ID easy to find in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
