/*
 * Holds typed references to the views of the activity_sign_success layout, whose root is a
 * DrawerLayout, so callers need not look views up one by one. Either inflate method builds the
 * view tree from the layout resource and hands its root to bind. bind finds each child view by id
 * in a fixed order and passes them, with the root, to the private constructor. Every field is
 * final and set once, so the object never changes after construction. If any required id is absent
 * under the root, bind throws instead of returning a partly filled binding.
 */
package com.obleto.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.navigation.NavigationView;
import com.haibin.calendarview.CalendarView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.obleto.app.android.R;
import com.obleto.app.android.view.NestedObservableScrollView;

public final class ActivitySignSuccessBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same object as the public
   * drawerLayout field because bind passes the one root view for both.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final CardView avatarImageLayout;

  @NonNull
  public final TextView bookNameTxt;

  @NonNull
  public final TextView bookReadBtn;

  @NonNull
  public final CalendarView calendarView;

  /**
   * Not looked up by id: bind casts the root view itself, so this field and getRoot() return the
   * same DrawerLayout instance.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final TextView getGradeValueTxt;

  @NonNull
  public final TextView mdCountTxt;

  @NonNull
  public final TextView monthValueTxt;

  @NonNull
  public final NavigationView navigationView;

  @NonNull
  public final TextView nextGetTxt;

  @NonNull
  public final TextView nextMonthBtn;

  @NonNull
  public final TextView preMonthBtn;

  @NonNull
  public final LinearLayout recommendBookView;

  @NonNull
  public final RecyclerView recommendRecyclerView;

  /**
   * One of two distinct SmartRefreshLayout fields; bind fills this one from
   * R.id.recommendSmartRefreshLayout and the other from R.id.smartRefreshLayout, so the two are
   * never the same view unless both ids resolve to it.
   */
  @NonNull
  public final SmartRefreshLayout recommendSmartRefreshLayout;

  @NonNull
  public final NestedObservableScrollView scrollView;

  @NonNull
  public final TextView shareBtn;

  @NonNull
  public final TextView signDayCountTxt;

  @NonNull
  public final ImageView signImageView;

  @NonNull
  public final TextView signMdTxt;

  @NonNull
  public final RecyclerView signRecyclerView;

  @NonNull
  public final TextView signSuccessTxt;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView speakerNameTxt;

  @NonNull
  public final Space startLine;

  @NonNull
  public final TextView totalSignLable1Txt;

  @NonNull
  public final ImageView vipTypeImage;

  @NonNull
  public final TextView ylTxt;

  /**
   * Private, so instances come only from bind, which has already confirmed every argument is
   * non-null; the constructor only stores references and does no checking of its own.
   */
  private ActivitySignSuccessBinding(@NonNull DrawerLayout rootView, @NonNull ImageView avatarImage,
      @NonNull CardView avatarImageLayout, @NonNull TextView bookNameTxt,
      @NonNull TextView bookReadBtn, @NonNull CalendarView calendarView,
      @NonNull DrawerLayout drawerLayout, @NonNull TextView getGradeValueTxt,
      @NonNull TextView mdCountTxt, @NonNull TextView monthValueTxt,
      @NonNull NavigationView navigationView, @NonNull TextView nextGetTxt,
      @NonNull TextView nextMonthBtn, @NonNull TextView preMonthBtn,
      @NonNull LinearLayout recommendBookView, @NonNull RecyclerView recommendRecyclerView,
      @NonNull SmartRefreshLayout recommendSmartRefreshLayout,
      @NonNull NestedObservableScrollView scrollView, @NonNull TextView shareBtn,
      @NonNull TextView signDayCountTxt, @NonNull ImageView signImageView,
      @NonNull TextView signMdTxt, @NonNull RecyclerView signRecyclerView,
      @NonNull TextView signSuccessTxt, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull TextView speakerNameTxt, @NonNull Space startLine,
      @NonNull TextView totalSignLable1Txt, @NonNull ImageView vipTypeImage,
      @NonNull TextView ylTxt) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.avatarImageLayout = avatarImageLayout;
    this.bookNameTxt = bookNameTxt;
    this.bookReadBtn = bookReadBtn;
    this.calendarView = calendarView;
    this.drawerLayout = drawerLayout;
    this.getGradeValueTxt = getGradeValueTxt;
    this.mdCountTxt = mdCountTxt;
    this.monthValueTxt = monthValueTxt;
    this.navigationView = navigationView;
    this.nextGetTxt = nextGetTxt;
    this.nextMonthBtn = nextMonthBtn;
    this.preMonthBtn = preMonthBtn;
    this.recommendBookView = recommendBookView;
    this.recommendRecyclerView = recommendRecyclerView;
    this.recommendSmartRefreshLayout = recommendSmartRefreshLayout;
    this.scrollView = scrollView;
    this.shareBtn = shareBtn;
    this.signDayCountTxt = signDayCountTxt;
    this.signImageView = signImageView;
    this.signMdTxt = signMdTxt;
    this.signRecyclerView = signRecyclerView;
    this.signSuccessTxt = signSuccessTxt;
    this.smartRefreshLayout = smartRefreshLayout;
    this.speakerNameTxt = speakerNameTxt;
    this.startLine = startLine;
    this.totalSignLable1Txt = totalSignLable1Txt;
    this.vipTypeImage = vipTypeImage;
    this.ylTxt = ylTxt;
  }

  /**
   * Narrows the ViewBinding return type from View to DrawerLayout, so callers can use drawer
   * methods on the root without a cast; it is the top of the inflated tree.
   */
  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false): the tree is built with no parent, so the root
   * gets no layout params from a container and is not attached anywhere.
   */
  @NonNull
  public static ActivitySignSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to LayoutInflater only so the root's layout params are generated from it;
   * attaching is always done separately by addView. When attachToParent is true, parent must be
   * non-null, since addView is called on it directly.
   */
  @NonNull
  public static ActivitySignSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps LayoutInflater returning the layout root itself rather than the parent,
    // which bind needs in order to cast it to DrawerLayout.
    View root = inflater.inflate(R.layout.activity_sign_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view already inflated from activity_sign_success, not only one produced by the
   * inflate methods; rootView must be a DrawerLayout or a ClassCastException is raised.
   */
  @NonNull
  public static ActivitySignSuccessBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this labeled block with id still set to the id just tried,
    // skipping the return and falling through to the throw below. For example, if calendarView is
    // absent, the first four lookups succeed, id holds R.id.calendarView, and the exception names
    // that resource.
    missingId: {
      id = R.id.avatarImage;
      // findChildViewById searches the views beneath rootView and returns null when none has this
      // id; the generic result is cast on assignment, so a view of another type under this id
      // fails with ClassCastException rather than the missing-view error.
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.avatarImageLayout;
      CardView avatarImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (avatarImageLayout == null) {
        break missingId;
      }

      id = R.id.bookNameTxt;
      TextView bookNameTxt = ViewBindings.findChildViewById(rootView, id);
      if (bookNameTxt == null) {
        break missingId;
      }

      id = R.id.bookReadBtn;
      TextView bookReadBtn = ViewBindings.findChildViewById(rootView, id);
      if (bookReadBtn == null) {
        break missingId;
      }

      id = R.id.calendarView;
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      // The root is cast here, after five lookups have succeeded, so a root that is not a
      // DrawerLayout shows up as a ClassCastException only once those ids are found; a missing
      // earlier id is reported first.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.getGradeValueTxt;
      TextView getGradeValueTxt = ViewBindings.findChildViewById(rootView, id);
      if (getGradeValueTxt == null) {
        break missingId;
      }

      id = R.id.mdCountTxt;
      TextView mdCountTxt = ViewBindings.findChildViewById(rootView, id);
      if (mdCountTxt == null) {
        break missingId;
      }

      id = R.id.monthValueTxt;
      TextView monthValueTxt = ViewBindings.findChildViewById(rootView, id);
      if (monthValueTxt == null) {
        break missingId;
      }

      // The resource id is navigation_view while the local and field use camel case; only the
      // resource name reaches the error message, so a failure here reads navigation_view.
      id = R.id.navigation_view;
      NavigationView navigationView = ViewBindings.findChildViewById(rootView, id);
      if (navigationView == null) {
        break missingId;
      }

      id = R.id.nextGetTxt;
      TextView nextGetTxt = ViewBindings.findChildViewById(rootView, id);
      if (nextGetTxt == null) {
        break missingId;
      }

      id = R.id.nextMonthBtn;
      TextView nextMonthBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextMonthBtn == null) {
        break missingId;
      }

      id = R.id.preMonthBtn;
      TextView preMonthBtn = ViewBindings.findChildViewById(rootView, id);
      if (preMonthBtn == null) {
        break missingId;
      }

      id = R.id.recommendBookView;
      LinearLayout recommendBookView = ViewBindings.findChildViewById(rootView, id);
      if (recommendBookView == null) {
        break missingId;
      }

      id = R.id.recommendRecyclerView;
      RecyclerView recommendRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recommendRecyclerView == null) {
        break missingId;
      }

      id = R.id.recommendSmartRefreshLayout;
      SmartRefreshLayout recommendSmartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (recommendSmartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedObservableScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.shareBtn;
      TextView shareBtn = ViewBindings.findChildViewById(rootView, id);
      if (shareBtn == null) {
        break missingId;
      }

      id = R.id.signDayCountTxt;
      TextView signDayCountTxt = ViewBindings.findChildViewById(rootView, id);
      if (signDayCountTxt == null) {
        break missingId;
      }

      id = R.id.signImageView;
      ImageView signImageView = ViewBindings.findChildViewById(rootView, id);
      if (signImageView == null) {
        break missingId;
      }

      id = R.id.signMdTxt;
      TextView signMdTxt = ViewBindings.findChildViewById(rootView, id);
      if (signMdTxt == null) {
        break missingId;
      }

      id = R.id.signRecyclerView;
      RecyclerView signRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (signRecyclerView == null) {
        break missingId;
      }

      id = R.id.signSuccessTxt;
      TextView signSuccessTxt = ViewBindings.findChildViewById(rootView, id);
      if (signSuccessTxt == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.speakerNameTxt;
      TextView speakerNameTxt = ViewBindings.findChildViewById(rootView, id);
      if (speakerNameTxt == null) {
        break missingId;
      }

      id = R.id.startLine;
      Space startLine = ViewBindings.findChildViewById(rootView, id);
      if (startLine == null) {
        break missingId;
      }

      id = R.id.totalSignLable1Txt;
      TextView totalSignLable1Txt = ViewBindings.findChildViewById(rootView, id);
      if (totalSignLable1Txt == null) {
        break missingId;
      }

      id = R.id.vipTypeImage;
      ImageView vipTypeImage = ViewBindings.findChildViewById(rootView, id);
      if (vipTypeImage == null) {
        break missingId;
      }

      id = R.id.ylTxt;
      TextView ylTxt = ViewBindings.findChildViewById(rootView, id);
      if (ylTxt == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null; the root is cast again for the private
      // rootView field, while the same object also fills the drawerLayout parameter.
      return new ActivitySignSuccessBinding((DrawerLayout) rootView, avatarImage, avatarImageLayout,
          bookNameTxt, bookReadBtn, calendarView, drawerLayout, getGradeValueTxt, mdCountTxt,
          monthValueTxt, navigationView, nextGetTxt, nextMonthBtn, preMonthBtn, recommendBookView,
          recommendRecyclerView, recommendSmartRefreshLayout, scrollView, shareBtn,
          signDayCountTxt, signImageView, signMdTxt, signRecyclerView, signSuccessTxt,
          smartRefreshLayout, speakerNameTxt, startLine, totalSignLable1Txt, vipTypeImage, ylTxt);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // identifies the id by name rather than as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means no caller ever receives a binding with a
    // missing view; code that may bind a layout lacking some ids must catch this.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
