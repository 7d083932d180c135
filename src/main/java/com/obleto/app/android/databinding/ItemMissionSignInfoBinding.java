/*
 * Maps the item_mission_sign_info layout onto typed fields: text views, an icon, a Space, a plain
 * background View and the ConstraintLayout root. The root is exposed twice, through getRoot() and
 * as signContentLayout. bind walks the ids in order and either returns a complete holder or throws
 * naming the first missing one. The inflate methods only add inflation and optional attachment in
 * front of it.
 */
package com.obleto.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obleto.app.android.R;

public final class ItemMissionSignInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView numberTxt;

  @NonNull
  public final ImageView redTriIcon;

  /**
   * Same object as the private rootView, assigned by cast in bind.
   */
  @NonNull
  public final ConstraintLayout signContentLayout;

  @NonNull
  public final TextView signDayTxt;

  @NonNull
  public final TextView signTxt;

  @NonNull
  public final Space textStartLine;

  @NonNull
  public final View txtBg;

  private ItemMissionSignInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView numberTxt, @NonNull ImageView redTriIcon,
      @NonNull ConstraintLayout signContentLayout, @NonNull TextView signDayTxt,
      @NonNull TextView signTxt, @NonNull Space textStartLine, @NonNull View txtBg) {
    this.rootView = rootView;
    this.numberTxt = numberTxt;
    this.redTriIcon = redTriIcon;
    this.signContentLayout = signContentLayout;
    this.signDayTxt = signDayTxt;
    this.signTxt = signTxt;
    this.textStartLine = textStartLine;
    this.txtBg = txtBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMissionSignInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true and parent is null, parent.addView throws NullPointerException
   * before bind runs.
   */
  @NonNull
  public static ItemMissionSignInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_mission_sign_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMissionSignInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.numberTxt;
      TextView numberTxt = ViewBindings.findChildViewById(rootView, id);
      if (numberTxt == null) {
        break missingId;
      }

      id = R.id.redTriIcon;
      ImageView redTriIcon = ViewBindings.findChildViewById(rootView, id);
      if (redTriIcon == null) {
        break missingId;
      }

      // This cast does not go through the missing-view path, so a root that is not a
      // ConstraintLayout raises ClassCastException directly rather than the missing-view error.
      ConstraintLayout signContentLayout = (ConstraintLayout) rootView;

      id = R.id.signDayTxt;
      TextView signDayTxt = ViewBindings.findChildViewById(rootView, id);
      if (signDayTxt == null) {
        break missingId;
      }

      id = R.id.signTxt;
      TextView signTxt = ViewBindings.findChildViewById(rootView, id);
      if (signTxt == null) {
        break missingId;
      }

      // The result must be a Space; a different view type under textStartLine fails at this
      // assignment with ClassCastException from the generic return.
      id = R.id.textStartLine;
      Space textStartLine = ViewBindings.findChildViewById(rootView, id);
      if (textStartLine == null) {
        break missingId;
      }

      id = R.id.txtBg;
      View txtBg = ViewBindings.findChildViewById(rootView, id);
      if (txtBg == null) {
        break missingId;
      }

      return new ItemMissionSignInfoBinding((ConstraintLayout) rootView, numberTxt, redTriIcon,
          signContentLayout, signDayTxt, signTxt, textStartLine, txtBg);
    }
    // For a layout with numberTxt, redTriIcon and signDayTxt present but no signTxt, id holds
    // R.id.signTxt when the break arrives, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
