/*
 * Inflates the fragment_study layout and holds typed references to fifteen required child views
 * under a SmartRefreshLayout root. The children include image, card, button, text and auto-fit
 * text views and two RecyclerViews. Both inflate overloads pass the new tree to bind, which looks
 * each child up by id in declaration order. bind constructs the binding only when every child is
 * found; otherwise the first absent id is reported in a NullPointerException. The root itself is
 * cast rather than looked up, and it fills both the private root field and smartRefreshLayout.
 */
package com.obleto.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.SuperButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.obleto.app.android.R;

import me.grantland.widget.AutofitTextView;

public final class FragmentStudyBinding implements ViewBinding {
  /**
   * Root of the tree, returned by getRoot; it is the same object as smartRefreshLayout.
   */
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final CardView avatarImageLayout;

  @NonNull
  public final AutofitTextView bookCountTxt;

  @NonNull
  public final RecyclerView detailRecyclerView;

  @NonNull
  public final SuperButton myAllMedalBtn;

  @NonNull
  public final TextView myMedalHistoryBtn;

  @NonNull
  public final RecyclerView ownMedalRecyclerView;

  /**
   * Not found by id: bind assigns the cast root view here.
   */
  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final AutofitTextView todayDurationTxt;

  @NonNull
  public final AutofitTextView totalDayTxt;

  @NonNull
  public final TextView totalStudyDuraLableTxt;

  @NonNull
  public final TextView totalStudyDuraTxt;

  @NonNull
  public final TextView xzCountText;

  @NonNull
  public final ImageView xzIconImage;

  @NonNull
  public final TextView xzLable1Txt;

  @NonNull
  public final TextView xzLable2Txt;

  /**
   * Six parameters are TextView and three are AutofitTextView, so swapping two arguments of the
   * same type still compiles and silently binds the wrong view; the call in bind must keep this
   * order.
   */
  private FragmentStudyBinding(@NonNull SmartRefreshLayout rootView, @NonNull ImageView avatarImage,
      @NonNull CardView avatarImageLayout, @NonNull AutofitTextView bookCountTxt,
      @NonNull RecyclerView detailRecyclerView, @NonNull SuperButton myAllMedalBtn,
      @NonNull TextView myMedalHistoryBtn, @NonNull RecyclerView ownMedalRecyclerView,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull AutofitTextView todayDurationTxt,
      @NonNull AutofitTextView totalDayTxt, @NonNull TextView totalStudyDuraLableTxt,
      @NonNull TextView totalStudyDuraTxt, @NonNull TextView xzCountText,
      @NonNull ImageView xzIconImage, @NonNull TextView xzLable1Txt, @NonNull TextView xzLable2Txt) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.avatarImageLayout = avatarImageLayout;
    this.bookCountTxt = bookCountTxt;
    this.detailRecyclerView = detailRecyclerView;
    this.myAllMedalBtn = myAllMedalBtn;
    this.myMedalHistoryBtn = myMedalHistoryBtn;
    this.ownMedalRecyclerView = ownMedalRecyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
    this.todayDurationTxt = todayDurationTxt;
    this.totalDayTxt = totalDayTxt;
    this.totalStudyDuraLableTxt = totalStudyDuraLableTxt;
    this.totalStudyDuraTxt = totalStudyDuraTxt;
    this.xzCountText = xzCountText;
    this.xzIconImage = xzIconImage;
    this.xzLable1Txt = xzLable1Txt;
    this.xzLable2Txt = xzLable2Txt;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent; the caller attaches getRoot() itself.
   */
  @NonNull
  public static FragmentStudyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStudyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns this layout's root, the view bind must cast; with
    // true it would return the parent.
    View root = inflater.inflate(R.layout.fragment_study, parent, false);
    // Callers passing true must also pass a non-null parent, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With fifteen lookups in the order below, only the earliest missing view is reported; if both
   * myAllMedalBtn and xzIconImage are absent, for example, the message names myAllMedalBtn.
   */
  @NonNull
  public static FragmentStudyBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.avatarImage;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.avatarImageLayout;
      // Looked up separately from avatarImage; bind does not check how the two are nested, only
      // that each exists below the root.
      CardView avatarImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (avatarImageLayout == null) {
        break missingId;
      }

      id = R.id.bookCountTxt;
      AutofitTextView bookCountTxt = ViewBindings.findChildViewById(rootView, id);
      if (bookCountTxt == null) {
        break missingId;
      }

      id = R.id.detailRecyclerView;
      RecyclerView detailRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (detailRecyclerView == null) {
        break missingId;
      }

      id = R.id.myAllMedalBtn;
      SuperButton myAllMedalBtn = ViewBindings.findChildViewById(rootView, id);
      if (myAllMedalBtn == null) {
        break missingId;
      }

      id = R.id.myMedalHistoryBtn;
      TextView myMedalHistoryBtn = ViewBindings.findChildViewById(rootView, id);
      if (myMedalHistoryBtn == null) {
        break missingId;
      }

      id = R.id.ownMedalRecyclerView;
      RecyclerView ownMedalRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (ownMedalRecyclerView == null) {
        break missingId;
      }

      // The cast comes after ownMedalRecyclerView and before todayDurationTxt, so a root of
      // another type throws ClassCastException before the remaining eight views are checked.
      SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) rootView;

      id = R.id.todayDurationTxt;
      AutofitTextView todayDurationTxt = ViewBindings.findChildViewById(rootView, id);
      if (todayDurationTxt == null) {
        break missingId;
      }

      id = R.id.totalDayTxt;
      AutofitTextView totalDayTxt = ViewBindings.findChildViewById(rootView, id);
      if (totalDayTxt == null) {
        break missingId;
      }

      id = R.id.totalStudyDuraLableTxt;
      TextView totalStudyDuraLableTxt = ViewBindings.findChildViewById(rootView, id);
      if (totalStudyDuraLableTxt == null) {
        break missingId;
      }

      id = R.id.totalStudyDuraTxt;
      TextView totalStudyDuraTxt = ViewBindings.findChildViewById(rootView, id);
      if (totalStudyDuraTxt == null) {
        break missingId;
      }

      id = R.id.xzCountText;
      TextView xzCountText = ViewBindings.findChildViewById(rootView, id);
      if (xzCountText == null) {
        break missingId;
      }

      id = R.id.xzIconImage;
      ImageView xzIconImage = ViewBindings.findChildViewById(rootView, id);
      if (xzIconImage == null) {
        break missingId;
      }

      id = R.id.xzLable1Txt;
      TextView xzLable1Txt = ViewBindings.findChildViewById(rootView, id);
      if (xzLable1Txt == null) {
        break missingId;
      }

      id = R.id.xzLable2Txt;
      TextView xzLable2Txt = ViewBindings.findChildViewById(rootView, id);
      if (xzLable2Txt == null) {
        break missingId;
      }

      // The root is cast again for the rootView parameter, giving the same object as
      // smartRefreshLayout.
      return new FragmentStudyBinding((SmartRefreshLayout) rootView, avatarImage, avatarImageLayout,
          bookCountTxt, detailRecyclerView, myAllMedalBtn, myMedalHistoryBtn, ownMedalRecyclerView,
          smartRefreshLayout, todayDurationTxt, totalDayTxt, totalStudyDuraLableTxt,
          totalStudyDuraTxt, xzCountText, xzIconImage, xzLable1Txt, xzLable2Txt);
    }
    // getResourceName turns the stored id into the package:type/entry form, such as
    // package:id/xzLable2Txt if only the last lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
