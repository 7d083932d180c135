/*
 * Binds the activity_create_address layout: three TextViews, a Switch, three XEditText fields and
 * a SuperButton, held in final fields under a LinearLayout root. inflate builds the tree and
 * passes its root to bind, or callers bind a tree they already have. bind looks up all eight views
 * in field order and returns a binding only when none is missing. Otherwise it throws a
 * NullPointerException naming the first absent id.
 */
package com.obleto.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.SuperButton;
import com.xw.repo.XEditText;
import com.obleto.app.android.R;

public final class ActivityCreateAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView areaCodeTxt;

  @NonNull
  public final TextView areaTxt;

  /**
   * Declared as the framework android.widget.Switch, so the view with this id in the layout must
   * be that class or a subclass.
   */
  @NonNull
  public final Switch defaultSwitch;

  /**
   * A plain TextView, yet required like the rest: bind fails if the layout leaves it out.
   */
  @NonNull
  public final TextView deleteBtn;

  @NonNull
  public final XEditText detailAdressEt;

  @NonNull
  public final XEditText nameEt;

  @NonNull
  public final SuperButton okBtn;

  @NonNull
  public final XEditText phoneEt;

  /**
   * Private, so a binding cannot be built with null views. bind is the only way in.
   */
  private ActivityCreateAddressBinding(@NonNull LinearLayout rootView,
      @NonNull TextView areaCodeTxt, @NonNull TextView areaTxt, @NonNull Switch defaultSwitch,
      @NonNull TextView deleteBtn, @NonNull XEditText detailAdressEt, @NonNull XEditText nameEt,
      @NonNull SuperButton okBtn, @NonNull XEditText phoneEt) {
    this.rootView = rootView;
    this.areaCodeTxt = areaCodeTxt;
    this.areaTxt = areaTxt;
    this.defaultSwitch = defaultSwitch;
    this.deleteBtn = deleteBtn;
    this.detailAdressEt = detailAdressEt;
    this.nameEt = nameEt;
    this.okBtn = okBtn;
    this.phoneEt = phoneEt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the new root rather than the parent because attaching is done separately. That step
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_create_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateAddressBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each lookup sets id first, so at a break it names the view just searched for. For example,
      // a layout missing only okBtn fails with okBtn's resource name after the first six lookups
      // succeed.
      id = R.id.areaCodeTxt;
      TextView areaCodeTxt = ViewBindings.findChildViewById(rootView, id);
      if (areaCodeTxt == null) {
        break missingId;
      }

      id = R.id.areaTxt;
      TextView areaTxt = ViewBindings.findChildViewById(rootView, id);
      if (areaTxt == null) {
        break missingId;
      }

      id = R.id.defaultSwitch;
      // The generic lookup casts its result to Switch. A view with this id of another class throws
      // ClassCastException here instead of yielding null.
      Switch defaultSwitch = ViewBindings.findChildViewById(rootView, id);
      if (defaultSwitch == null) {
        break missingId;
      }

      id = R.id.deleteBtn;
      TextView deleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteBtn == null) {
        break missingId;
      }

      id = R.id.detailAdressEt;
      XEditText detailAdressEt = ViewBindings.findChildViewById(rootView, id);
      if (detailAdressEt == null) {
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

      id = R.id.phoneEt;
      XEditText phoneEt = ViewBindings.findChildViewById(rootView, id);
      if (phoneEt == null) {
        break missingId;
      }

      // Built only after all eight views are found. The root cast needs a LinearLayout.
      return new ActivityCreateAddressBinding((LinearLayout) rootView, areaCodeTxt, areaTxt,
          defaultSwitch, deleteBtn, detailAdressEt, nameEt, okBtn, phoneEt);
    }
    // Converts the failing id to a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
