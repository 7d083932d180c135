/*
 * Binds the item_agent_detail_header layout, a LinearLayout root with fifteen named descendants:
 * ten text views, two images, a CardView, a nested ConstraintLayout and a LinearLayout named
 * agentAccountBtn. Both inflate methods feed bind. bind resolves the fifteen IDs one by one and
 * hands them to the private constructor only when every lookup succeeds. The first failed lookup
 * stops the search and is reported by resource name in a NullPointerException, so the layout and
 * these fields must keep the same IDs and view types.
 */
package com.obleto.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obleto.app.android.R;

public final class ItemAgentDetailHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout agentAccountBtn;

  @NonNull
  public final ImageView avatarImage;

  /**
   * avatarImage and avatarImageLayout are found independently; bind does not check that one sits
   * inside the other.
   */
  @NonNull
  public final CardView avatarImageLayout;

  @NonNull
  public final TextView hhrTxt;

  @NonNull
  public final TextView introTxt;

  @NonNull
  public final TextView nameTxt;

  @NonNull
  public final TextView onlineShopTxt;

  @NonNull
  public final TextView todayIncomeTxt;

  @NonNull
  public final TextView todayJoinTxt;

  /**
   * topMineLayout is found by ID like the other children, so it is a descendant of the
   * LinearLayout root and not the root itself.
   */
  @NonNull
  public final ConstraintLayout topMineLayout;

  @NonNull
  public final TextView totalIncomeTxt;

  @NonNull
  public final TextView totalJoinTxt;

  @NonNull
  public final TextView vipTxt;

  @NonNull
  public final ImageView vipTypeImage;

  @NonNull
  public final TextView xjyjtTxt;

  /**
   * The sixteen parameters arrive in the order bind collects them; ten of them are TextViews, so
   * swapping two of those here would still compile and would point a field at the wrong text.
   */
  private ItemAgentDetailHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout agentAccountBtn, @NonNull ImageView avatarImage,
      @NonNull CardView avatarImageLayout, @NonNull TextView hhrTxt, @NonNull TextView introTxt,
      @NonNull TextView nameTxt, @NonNull TextView onlineShopTxt, @NonNull TextView todayIncomeTxt,
      @NonNull TextView todayJoinTxt, @NonNull ConstraintLayout topMineLayout,
      @NonNull TextView totalIncomeTxt, @NonNull TextView totalJoinTxt, @NonNull TextView vipTxt,
      @NonNull ImageView vipTypeImage, @NonNull TextView xjyjtTxt) {
    this.rootView = rootView;
    this.agentAccountBtn = agentAccountBtn;
    this.avatarImage = avatarImage;
    this.avatarImageLayout = avatarImageLayout;
    this.hhrTxt = hhrTxt;
    this.introTxt = introTxt;
    this.nameTxt = nameTxt;
    this.onlineShopTxt = onlineShopTxt;
    this.todayIncomeTxt = todayIncomeTxt;
    this.todayJoinTxt = todayJoinTxt;
    this.topMineLayout = topMineLayout;
    this.totalIncomeTxt = totalIncomeTxt;
    this.totalJoinTxt = totalJoinTxt;
    this.vipTxt = vipTxt;
    this.vipTypeImage = vipTypeImage;
    this.xjyjtTxt = xjyjtTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAgentDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout parameters from a container, and the false flag
    // keeps the overload below from calling addView on null.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAgentDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view the layout root, which bind needs; with
    // attachToRoot true the inflater would return the parent instead.
    View root = inflater.inflate(R.layout.item_agent_detail_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAgentDetailHeaderBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each step stores the ID before its lookup, so a layout lacking both avatarImage and vipTxt
    // reports avatarImage, the one checked first.
    missingId: {
      id = R.id.agentAccountBtn;
      // findChildViewById is generic, so the declared type here drives an unchecked cast; a view
      // with this ID of another type throws ClassCastException at this line instead of reaching
      // the missing-ID report.
      LinearLayout agentAccountBtn = ViewBindings.findChildViewById(rootView, id);
      if (agentAccountBtn == null) {
        break missingId;
      }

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

      id = R.id.hhrTxt;
      TextView hhrTxt = ViewBindings.findChildViewById(rootView, id);
      if (hhrTxt == null) {
        break missingId;
      }

      id = R.id.introTxt;
      TextView introTxt = ViewBindings.findChildViewById(rootView, id);
      if (introTxt == null) {
        break missingId;
      }

      id = R.id.nameTxt;
      TextView nameTxt = ViewBindings.findChildViewById(rootView, id);
      if (nameTxt == null) {
        break missingId;
      }

      id = R.id.onlineShopTxt;
      TextView onlineShopTxt = ViewBindings.findChildViewById(rootView, id);
      if (onlineShopTxt == null) {
        break missingId;
      }

      id = R.id.todayIncomeTxt;
      TextView todayIncomeTxt = ViewBindings.findChildViewById(rootView, id);
      if (todayIncomeTxt == null) {
        break missingId;
      }

      id = R.id.todayJoinTxt;
      TextView todayJoinTxt = ViewBindings.findChildViewById(rootView, id);
      if (todayJoinTxt == null) {
        break missingId;
      }

      id = R.id.topMineLayout;
      ConstraintLayout topMineLayout = ViewBindings.findChildViewById(rootView, id);
      if (topMineLayout == null) {
        break missingId;
      }

      id = R.id.totalIncomeTxt;
      TextView totalIncomeTxt = ViewBindings.findChildViewById(rootView, id);
      if (totalIncomeTxt == null) {
        break missingId;
      }

      id = R.id.totalJoinTxt;
      TextView totalJoinTxt = ViewBindings.findChildViewById(rootView, id);
      if (totalJoinTxt == null) {
        break missingId;
      }

      id = R.id.vipTxt;
      TextView vipTxt = ViewBindings.findChildViewById(rootView, id);
      if (vipTxt == null) {
        break missingId;
      }

      id = R.id.vipTypeImage;
      ImageView vipTypeImage = ViewBindings.findChildViewById(rootView, id);
      if (vipTypeImage == null) {
        break missingId;
      }

      id = R.id.xjyjtTxt;
      TextView xjyjtTxt = ViewBindings.findChildViewById(rootView, id);
      if (xjyjtTxt == null) {
        break missingId;
      }

      // The root cast comes only after every child lookup, so a layout that has all fifteen IDs
      // under a root of another type fails with ClassCastException rather than the
      // NullPointerException below.
      return new ItemAgentDetailHeaderBinding((LinearLayout) rootView, agentAccountBtn, avatarImage,
          avatarImageLayout, hhrTxt, introTxt, nameTxt, onlineShopTxt, todayIncomeTxt, todayJoinTxt,
          topMineLayout, totalIncomeTxt, totalJoinTxt, vipTxt, vipTypeImage, xjyjtTxt);
    }
    // getResourceName gives the full form package:type/entry, so a missing xjyjtTxt reads as
    // com.obleto.app.android:id/xjyjtTxt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
