/*
 * Wraps the views of the fragment_mine layout in one object, so callers reach each one through a
 * typed final field instead of looking it up themselves. Both inflate methods inflate the layout
 * and hand its root to bind. bind looks up all thirty required child views by ID in a fixed order
 * and calls the private constructor only when every one was found. If any lookup returns null,
 * bind throws a NullPointerException naming the first missing ID, so a binding either exists with
 * every field set or is never created. The object keeps no other state; it only holds the
 * references found at bind time.
 */
package com.obleto.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.obleto.app.android.R;
import com.obleto.app.android.view.NestedObservableScrollView;

/**
 * Implements ViewBinding, so code that only knows that interface can still get the layout root
 * through getRoot.
 */
public final class FragmentMineBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the view it receives to FrameLayout, so the layout's
   * top element must be one; otherwise bind fails with a ClassCastException before the constructor
   * runs.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView alarmBtn;

  @NonNull
  public final ImageView applyAgentBtn;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final CardView avatarImageLayout;

  @NonNull
  public final TextView balanceValueTxt;

  @NonNull
  public final ImageView gradeImage;

  @NonNull
  public final LinearLayout gradeLayout;

  @NonNull
  public final TextView gradeTxt;

  @NonNull
  public final TextView introTxt;

  @NonNull
  public final TextView inviteBtn;

  @NonNull
  public final LinearLayout layoutAccount;

  @NonNull
  public final LinearLayout mineToolBar;

  @NonNull
  public final TextView moDianValueTxt;

  @NonNull
  public final LinearLayout myAccountBtn;

  @NonNull
  public final TextView myAgentBtn;

  @NonNull
  public final TextView myCollectBtn;

  @NonNull
  public final TextView myGiftBtn;

  @NonNull
  public final TextView myHomieBtn;

  @NonNull
  public final LinearLayout myMdBtn;

  @NonNull
  public final TextView myOrderBtn;

  @NonNull
  public final TextView nameTxt;

  @NonNull
  public final TextView offlineShopBtn;

  @NonNull
  public final TextView parentInfo;

  @NonNull
  public final NestedObservableScrollView scrollView;

  @NonNull
  public final ImageView setBtn;

  @NonNull
  public final TextView signInBtn;

  /**
   * Found by ID under the root like the other children, so in this layout the refresh container
   * sits among the FrameLayout's descendants rather than being the root itself.
   */
  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final ConstraintLayout topMineLayout;

  @NonNull
  public final TextView userIdTxt;

  @NonNull
  public final ImageView vipTypeImage;

  private FragmentMineBinding(@NonNull FrameLayout rootView, @NonNull ImageView alarmBtn,
      @NonNull ImageView applyAgentBtn, @NonNull ImageView avatarImage,
      @NonNull CardView avatarImageLayout, @NonNull TextView balanceValueTxt,
      @NonNull ImageView gradeImage, @NonNull LinearLayout gradeLayout,
      @NonNull TextView gradeTxt, @NonNull TextView introTxt, @NonNull TextView inviteBtn,
      @NonNull LinearLayout layoutAccount, @NonNull LinearLayout mineToolBar,
      @NonNull TextView moDianValueTxt, @NonNull LinearLayout myAccountBtn,
      @NonNull TextView myAgentBtn, @NonNull TextView myCollectBtn, @NonNull TextView myGiftBtn,
      @NonNull TextView myHomieBtn, @NonNull LinearLayout myMdBtn, @NonNull TextView myOrderBtn,
      @NonNull TextView nameTxt, @NonNull TextView offlineShopBtn, @NonNull TextView parentInfo,
      @NonNull NestedObservableScrollView scrollView, @NonNull ImageView setBtn,
      @NonNull TextView signInBtn, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull ConstraintLayout topMineLayout, @NonNull TextView userIdTxt,
      @NonNull ImageView vipTypeImage) {
    this.rootView = rootView;
    this.alarmBtn = alarmBtn;
    this.applyAgentBtn = applyAgentBtn;
    this.avatarImage = avatarImage;
    this.avatarImageLayout = avatarImageLayout;
    this.balanceValueTxt = balanceValueTxt;
    this.gradeImage = gradeImage;
    this.gradeLayout = gradeLayout;
    this.gradeTxt = gradeTxt;
    this.introTxt = introTxt;
    this.inviteBtn = inviteBtn;
    this.layoutAccount = layoutAccount;
    this.mineToolBar = mineToolBar;
    this.moDianValueTxt = moDianValueTxt;
    this.myAccountBtn = myAccountBtn;
    this.myAgentBtn = myAgentBtn;
    this.myCollectBtn = myCollectBtn;
    this.myGiftBtn = myGiftBtn;
    this.myHomieBtn = myHomieBtn;
    this.myMdBtn = myMdBtn;
    this.myOrderBtn = myOrderBtn;
    this.nameTxt = nameTxt;
    this.offlineShopBtn = offlineShopBtn;
    this.parentInfo = parentInfo;
    this.scrollView = scrollView;
    this.setBtn = setBtn;
    this.signInBtn = signInBtn;
    this.smartRefreshLayout = smartRefreshLayout;
    this.topMineLayout = topMineLayout;
    this.userIdTxt = userIdTxt;
    this.vipTypeImage = vipTypeImage;
  }

  /**
   * Returns the FrameLayout that bind received, not a copy, so changes made through it affect the
   * same view tree that the child fields point into.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. The root's own layout_* attributes therefore
   * get no parent to produce layout params until something adds it to one.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Setting attachToParent to true requires a non-null parent, because parent.addView is then
   * called on it directly.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so the inflater returns the layout's own root rather than
    // the parent, while parent still supplies the root's layout params. Attaching is done
    // separately below, and bind always receives the layout root.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a view that already holds the fragment_mine hierarchy, for example one inflated
   * elsewhere, and needs no inflater.
   */
  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out of the block and is reported by its ID.
    int id;
    // id is reassigned before each lookup, so after a break it still holds the ID that failed. The
    // return at the end of the block is reached only when no check broke out.
    missingId: {
      // Lookups run in alphabetical order of field name, and that order decides which ID is
      // reported. With both gradeTxt and nameTxt absent, gradeTxt's check runs first, so its name
      // is the one in the exception. findChildViewById searches the root's descendants, not the
      // root itself.
      id = R.id.alarmBtn;
      ImageView alarmBtn = ViewBindings.findChildViewById(rootView, id);
      if (alarmBtn == null) {
        break missingId;
      }

      id = R.id.applyAgentBtn;
      ImageView applyAgentBtn = ViewBindings.findChildViewById(rootView, id);
      if (applyAgentBtn == null) {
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

      id = R.id.balanceValueTxt;
      TextView balanceValueTxt = ViewBindings.findChildViewById(rootView, id);
      if (balanceValueTxt == null) {
        break missingId;
      }

      id = R.id.gradeImage;
      ImageView gradeImage = ViewBindings.findChildViewById(rootView, id);
      if (gradeImage == null) {
        break missingId;
      }

      id = R.id.gradeLayout;
      LinearLayout gradeLayout = ViewBindings.findChildViewById(rootView, id);
      if (gradeLayout == null) {
        break missingId;
      }

      id = R.id.gradeTxt;
      TextView gradeTxt = ViewBindings.findChildViewById(rootView, id);
      if (gradeTxt == null) {
        break missingId;
      }

      id = R.id.introTxt;
      TextView introTxt = ViewBindings.findChildViewById(rootView, id);
      if (introTxt == null) {
        break missingId;
      }

      id = R.id.inviteBtn;
      TextView inviteBtn = ViewBindings.findChildViewById(rootView, id);
      if (inviteBtn == null) {
        break missingId;
      }

      id = R.id.layoutAccount;
      LinearLayout layoutAccount = ViewBindings.findChildViewById(rootView, id);
      if (layoutAccount == null) {
        break missingId;
      }

      id = R.id.mineToolBar;
      LinearLayout mineToolBar = ViewBindings.findChildViewById(rootView, id);
      if (mineToolBar == null) {
        break missingId;
      }

      id = R.id.moDianValueTxt;
      TextView moDianValueTxt = ViewBindings.findChildViewById(rootView, id);
      if (moDianValueTxt == null) {
        break missingId;
      }

      id = R.id.myAccountBtn;
      LinearLayout myAccountBtn = ViewBindings.findChildViewById(rootView, id);
      if (myAccountBtn == null) {
        break missingId;
      }

      id = R.id.myAgentBtn;
      TextView myAgentBtn = ViewBindings.findChildViewById(rootView, id);
      if (myAgentBtn == null) {
        break missingId;
      }

      id = R.id.myCollectBtn;
      TextView myCollectBtn = ViewBindings.findChildViewById(rootView, id);
      if (myCollectBtn == null) {
        break missingId;
      }

      id = R.id.myGiftBtn;
      TextView myGiftBtn = ViewBindings.findChildViewById(rootView, id);
      if (myGiftBtn == null) {
        break missingId;
      }

      id = R.id.myHomieBtn;
      TextView myHomieBtn = ViewBindings.findChildViewById(rootView, id);
      if (myHomieBtn == null) {
        break missingId;
      }

      id = R.id.myMdBtn;
      LinearLayout myMdBtn = ViewBindings.findChildViewById(rootView, id);
      if (myMdBtn == null) {
        break missingId;
      }

      id = R.id.myOrderBtn;
      TextView myOrderBtn = ViewBindings.findChildViewById(rootView, id);
      if (myOrderBtn == null) {
        break missingId;
      }

      id = R.id.nameTxt;
      TextView nameTxt = ViewBindings.findChildViewById(rootView, id);
      if (nameTxt == null) {
        break missingId;
      }

      id = R.id.offlineShopBtn;
      TextView offlineShopBtn = ViewBindings.findChildViewById(rootView, id);
      if (offlineShopBtn == null) {
        break missingId;
      }

      id = R.id.parentInfo;
      TextView parentInfo = ViewBindings.findChildViewById(rootView, id);
      if (parentInfo == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedObservableScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.setBtn;
      ImageView setBtn = ViewBindings.findChildViewById(rootView, id);
      if (setBtn == null) {
        break missingId;
      }

      id = R.id.signInBtn;
      TextView signInBtn = ViewBindings.findChildViewById(rootView, id);
      if (signInBtn == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.topMineLayout;
      ConstraintLayout topMineLayout = ViewBindings.findChildViewById(rootView, id);
      if (topMineLayout == null) {
        break missingId;
      }

      id = R.id.userIdTxt;
      TextView userIdTxt = ViewBindings.findChildViewById(rootView, id);
      if (userIdTxt == null) {
        break missingId;
      }

      id = R.id.vipTypeImage;
      ImageView vipTypeImage = ViewBindings.findChildViewById(rootView, id);
      if (vipTypeImage == null) {
        break missingId;
      }

      // Every local passed here was checked non-null above, so the constructor receives thirty
      // found children plus the cast root.
      return new FragmentMineBinding((FrameLayout) rootView, alarmBtn, applyAgentBtn, avatarImage,
          avatarImageLayout, balanceValueTxt, gradeImage, gradeLayout, gradeTxt, introTxt,
          inviteBtn, layoutAccount, mineToolBar, moDianValueTxt, myAccountBtn, myAgentBtn,
          myCollectBtn, myGiftBtn, myHomieBtn, myMdBtn, myOrderBtn, nameTxt, offlineShopBtn,
          parentInfo, scrollView, setBtn, signInBtn, smartRefreshLayout, topMineLayout, userIdTxt,
          vipTypeImage);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws an unchecked exception, so callers are not forced to catch it. A layout lacking any
    // required view fails here at bind time instead of later, at the first use of the field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
