/*
 * Gives typed access to the six children of the item_message_list layout, rooted in a
 * LinearLayout: four text views, a nested LinearLayout and a plain View. Both inflate overloads
 * funnel into bind, which also accepts a view that was inflated elsewhere.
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

import com.obleto.app.android.R;

/**
 * Instances come only from bind, since the constructor is private, so every public field holds a
 * view that was found.
 */
public final class ItemMessageListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bottomTxt;

  @NonNull
  public final TextView contentTxt;

  @NonNull
  public final LinearLayout imageLayout;

  /**
   * Bound as a bare View, so any view type with id line satisfies bind.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView nameTxt;

  @NonNull
  public final TextView timeTxt;

  private ItemMessageListBinding(@NonNull LinearLayout rootView, @NonNull TextView bottomTxt,
      @NonNull TextView contentTxt, @NonNull LinearLayout imageLayout, @NonNull View line,
      @NonNull TextView nameTxt, @NonNull TextView timeTxt) {
    this.rootView = rootView;
    this.bottomTxt = bottomTxt;
    this.contentTxt = contentTxt;
    this.imageLayout = imageLayout;
    this.line = line;
    this.nameTxt = nameTxt;
    this.timeTxt = timeTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout_ attributes are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_message_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order; if rootView is not a ViewGroup, findChildViewById returns null
    // at once and the error names bottomTxt.
    missingId: {
      id = R.id.bottomTxt;
      TextView bottomTxt = ViewBindings.findChildViewById(rootView, id);
      if (bottomTxt == null) {
        break missingId;
      }

      id = R.id.contentTxt;
      TextView contentTxt = ViewBindings.findChildViewById(rootView, id);
      if (contentTxt == null) {
        break missingId;
      }

      id = R.id.imageLayout;
      LinearLayout imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.nameTxt;
      TextView nameTxt = ViewBindings.findChildViewById(rootView, id);
      if (nameTxt == null) {
        break missingId;
      }

      id = R.id.timeTxt;
      TextView timeTxt = ViewBindings.findChildViewById(rootView, id);
      if (timeTxt == null) {
        break missingId;
      }

      // A ClassCastException here means the root of the view passed in is not a LinearLayout, even
      // though all six children were found.
      return new ItemMessageListBinding((LinearLayout) rootView, bottomTxt, contentTxt, imageLayout,
          line, nameTxt, timeTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For a missing timeTxt the message is the fixed prefix followed by the resource name of
    // R.id.timeTxt.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
