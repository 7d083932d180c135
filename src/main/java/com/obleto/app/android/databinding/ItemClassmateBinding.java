/*
 * Wraps an inflated item_classmate layout as typed, final view references, so callers can reach
 * its images, text views, card and button without repeated ID lookups. The inflate overloads build
 * the view tree and pass it to bind, which resolves sixteen child IDs in a fixed order and only
 * then calls the private constructor. A binding therefore exists only when all of those children
 * were found, so its public view fields are never null.
 */
package com.obleto.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.SuperButton;
import com.obleto.app.android.R;

import me.grantland.widget.AutofitTextView;

public final class ItemClassmateBinding implements ViewBinding {
  /**
   * Top view of the layout, cast to ConstraintLayout in bind; getRoot hands it back as the view to
   * place in a hierarchy.
   */
  private final ConstraintLayout rootView;

  /**
   * Like the other public view fields, this is set once in the constructor and never reassigned;
   * bind passes it only after a null check.
   */
  public final ImageView avatarImage;

  public final CardView avatarImageLayout;

  public final AutofitTextView classmateCountTxt;

  public final AutofitTextView continuitySignCountTxt;

  public final TextView dayToMate;

  public final View line;

  public final TextView mdLableTxt;

  public final AutofitTextView mdValueTxt;

  public final TextView nameTxt;

  public final TextView phoneTxt;

  public final TextView remarkEdit;

  public final TextView remarkName;

  public final SuperButton sendBtn;

  public final AutofitTextView signCountCountTxt;

  public final TextView signStatusTxt;

  public final ImageView vipTypeImage;

  /**
   * Private, so bind is the only way to build an instance; it stores the references it is given
   * and does no checks of its own.
   */
  private ItemClassmateBinding(ConstraintLayout rootView, ImageView avatarImage,
      CardView avatarImageLayout, AutofitTextView classmateCountTxt,
      AutofitTextView continuitySignCountTxt, TextView dayToMate, View line, TextView mdLableTxt,
      AutofitTextView mdValueTxt, TextView nameTxt, TextView phoneTxt, TextView remarkEdit,
      TextView remarkName, SuperButton sendBtn, AutofitTextView signCountCountTxt,
      TextView signStatusTxt, ImageView vipTypeImage) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.avatarImageLayout = avatarImageLayout;
    this.classmateCountTxt = classmateCountTxt;
    this.continuitySignCountTxt = continuitySignCountTxt;
    this.dayToMate = dayToMate;
    this.line = line;
    this.mdLableTxt = mdLableTxt;
    this.mdValueTxt = mdValueTxt;
    this.nameTxt = nameTxt;
    this.phoneTxt = phoneTxt;
    this.remarkEdit = remarkEdit;
    this.remarkName = remarkName;
    this.sendBtn = sendBtn;
    this.signCountCountTxt = signCountCountTxt;
    this.signStatusTxt = signStatusTxt;
    this.vipTypeImage = vipTypeImage;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout params from the layout's root attributes are not applied
   * and the root stays detached.
   */
  public static ItemClassmateBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemClassmateBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed so the inflater can build layout params from it, while attachToRoot
    // stays false so attachment is decided by the check below.
    View root = inflater.inflate(R.layout.item_classmate, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly; with false, a null parent is fine.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Nothing is cached, so each call repeats all sixteen lookups on the given view and either
   * returns a new binding or throws.
   */
  public static ItemClassmateBinding bind(View rootView) {
    // Looks up each required child in turn; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.avatarImage;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.avatarImageLayout;
      CardView avatarImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (avatarImageLayout == null) {
        break missingId;
      }

      id = R.id.classmateCountTxt;
      AutofitTextView classmateCountTxt = ViewBindings.findChildViewById(rootView, id);
      if (classmateCountTxt == null) {
        break missingId;
      }

      id = R.id.continuitySignCountTxt;
      AutofitTextView continuitySignCountTxt = ViewBindings.findChildViewById(rootView, id);
      if (continuitySignCountTxt == null) {
        break missingId;
      }

      id = R.id.dayToMate;
      TextView dayToMate = ViewBindings.findChildViewById(rootView, id);
      if (dayToMate == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.mdLableTxt;
      TextView mdLableTxt = ViewBindings.findChildViewById(rootView, id);
      if (mdLableTxt == null) {
        break missingId;
      }

      id = R.id.mdValueTxt;
      AutofitTextView mdValueTxt = ViewBindings.findChildViewById(rootView, id);
      if (mdValueTxt == null) {
        break missingId;
      }

      id = R.id.nameTxt;
      TextView nameTxt = ViewBindings.findChildViewById(rootView, id);
      if (nameTxt == null) {
        break missingId;
      }

      id = R.id.phoneTxt;
      TextView phoneTxt = ViewBindings.findChildViewById(rootView, id);
      if (phoneTxt == null) {
        break missingId;
      }

      id = R.id.remarkEdit;
      TextView remarkEdit = ViewBindings.findChildViewById(rootView, id);
      if (remarkEdit == null) {
        break missingId;
      }

      id = R.id.remarkName;
      TextView remarkName = ViewBindings.findChildViewById(rootView, id);
      if (remarkName == null) {
        break missingId;
      }

      id = R.id.sendBtn;
      SuperButton sendBtn = ViewBindings.findChildViewById(rootView, id);
      if (sendBtn == null) {
        break missingId;
      }

      id = R.id.signCountCountTxt;
      AutofitTextView signCountCountTxt = ViewBindings.findChildViewById(rootView, id);
      if (signCountCountTxt == null) {
        break missingId;
      }

      id = R.id.signStatusTxt;
      TextView signStatusTxt = ViewBindings.findChildViewById(rootView, id);
      if (signStatusTxt == null) {
        break missingId;
      }

      id = R.id.vipTypeImage;
      ImageView vipTypeImage = ViewBindings.findChildViewById(rootView, id);
      if (vipTypeImage == null) {
        break missingId;
      }

      // Assumes the layout's root is a ConstraintLayout; a root of another type fails here with
      // ClassCastException even though every lookup succeeded.
      return new ItemClassmateBinding((ConstraintLayout) rootView, avatarImage, avatarImageLayout,
          classmateCountTxt, continuitySignCountTxt, dayToMate, line, mdLableTxt, mdValueTxt,
          nameTxt, phoneTxt, remarkEdit, remarkName, sendBtn, signCountCountTxt, signStatusTxt,
          vipTypeImage);
    }
    // Reached only through a break, with id still holding the ID whose lookup returned null;
    // getResourceName turns it into a package:type/entry name, so a missing nameTxt gives a name
    // ending in id/nameTxt.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is reported: if both dayToMate and phoneTxt are absent, the
    // message names dayToMate because it is checked earlier.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
