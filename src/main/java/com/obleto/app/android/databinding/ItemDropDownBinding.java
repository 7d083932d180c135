/*
 * Binds the item_drop_down layout, whose root is a LinearLayout, to its content text view and a
 * plain View. inflate delegates to bind, which needs both children and throws with the resource
 * name of the first one it cannot find.
 */
package com.obleto.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obleto.app.android.R;

public final class ItemDropDownBinding implements ViewBinding {
  /**
   * Typed LinearLayout, unlike the other item bindings here, because bind casts the root to that
   * class.
   */
  private final LinearLayout rootView;

  public final TextView contentTxt;

  public final View line;

  private ItemDropDownBinding(LinearLayout rootView, TextView contentTxt, View line) {
    this.rootView = rootView;
    this.contentTxt = contentTxt;
    this.line = line;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemDropDownBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemDropDownBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Parent is used for layout params only; attaching depends on attachToParent below, which
    // needs a non-null parent when true.
    View root = inflater.inflate(R.layout.item_drop_down, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemDropDownBinding bind(View rootView) {
    // Looks up each required child in turn; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.contentTxt;
      TextView contentTxt = ViewBindings.findChildViewById(rootView, id);
      if (contentTxt == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException.
      return new ItemDropDownBinding((LinearLayout) rootView, contentTxt, line);
    }
    // If both children are missing, only contentTxt is named, since it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
