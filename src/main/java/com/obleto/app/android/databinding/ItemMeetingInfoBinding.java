/*
 * Binds the item_meeting_info layout, whose root is a ShadowLayout, to typed fields for a
 * countdown view, an image and two text views. The inflate methods inflate the layout and hand off
 * to bind, and bind checks each required child in turn, throwing on the first absent one.
 */
package com.obleto.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;
import com.obleto.app.android.R;
import com.obleto.app.android.view.count.CountdownView;

public final class ItemMeetingInfoBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final CountdownView countTimeText;

  /**
   * Refers to the same ShadowLayout object as rootView; bind fills it by cast, not by an id
   * lookup.
   */
  @NonNull
  public final ShadowLayout mShadowLayout;

  @NonNull
  public final ImageView meetingImage;

  @NonNull
  public final TextView tvMeetingState;

  @NonNull
  public final TextView tvMeetingTitle;

  private ItemMeetingInfoBinding(@NonNull ShadowLayout rootView,
      @NonNull CountdownView countTimeText, @NonNull ShadowLayout mShadowLayout,
      @NonNull ImageView meetingImage, @NonNull TextView tvMeetingState,
      @NonNull TextView tvMeetingTitle) {
    this.rootView = rootView;
    this.countTimeText = countTimeText;
    this.mShadowLayout = mShadowLayout;
    this.meetingImage = meetingImage;
    this.tvMeetingState = tvMeetingState;
    this.tvMeetingTitle = tvMeetingTitle;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMeetingInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMeetingInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only to build layout params. Attachment, when wanted, is done
    // by the addView call below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_meeting_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMeetingInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.countTimeText;
      CountdownView countTimeText = ViewBindings.findChildViewById(rootView, id);
      if (countTimeText == null) {
        break missingId;
      }

      // The root is taken by cast because findChildViewById searches only the descendants of
      // rootView, never rootView itself. A root that is not a ShadowLayout makes this throw
      // ClassCastException.
      ShadowLayout mShadowLayout = (ShadowLayout) rootView;

      id = R.id.meetingImage;
      ImageView meetingImage = ViewBindings.findChildViewById(rootView, id);
      if (meetingImage == null) {
        break missingId;
      }

      id = R.id.tvMeetingState;
      TextView tvMeetingState = ViewBindings.findChildViewById(rootView, id);
      if (tvMeetingState == null) {
        break missingId;
      }

      id = R.id.tvMeetingTitle;
      TextView tvMeetingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMeetingTitle == null) {
        break missingId;
      }

      return new ItemMeetingInfoBinding((ShadowLayout) rootView, countTimeText, mShadowLayout,
          meetingImage, tvMeetingState, tvMeetingTitle);
    }
    // Reached only through a break, when id holds the child that was not found; for example, a
    // layout that has countTimeText and meetingImage but lacks tvMeetingState reports that id
    // here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
