/*
 * Binds R.layout.item_limit_medal, a LinearLayout root, to two TextViews, an ImageView and a
 * RecyclerView found among its children. inflate builds the tree and passes the root to bind. bind
 * searches the four IDs in order and throws naming the first one absent, or else builds the
 * binding.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obleto.app.android.R;

public final class ItemLimitMedalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView descTxt;

  /**
   * This class sets no adapter or layout manager on it; the code that uses this binding must do
   * so.
   */
  @NonNull
  public final RecyclerView medalRecyclerView;

  @NonNull
  public final ImageView statusImage;

  @NonNull
  public final TextView titleTxt;

  private ItemLimitMedalBinding(@NonNull LinearLayout rootView, @NonNull TextView descTxt,
      @NonNull RecyclerView medalRecyclerView, @NonNull ImageView statusImage,
      @NonNull TextView titleTxt) {
    this.rootView = rootView;
    this.descTxt = descTxt;
    this.medalRecyclerView = medalRecyclerView;
    this.statusImage = statusImage;
    this.titleTxt = titleTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLimitMedalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLimitMedalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the LinearLayout root is what comes back for bind to cast; the
    // parent only lends layout parameters until addView below.
    View root = inflater.inflate(R.layout.item_limit_medal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLimitMedalBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search, so after a break it names the missing view. With statusImage
    // absent, the throw reports the name of R.id.statusImage and titleTxt is never looked up.
    missingId: {
      id = R.id.descTxt;
      TextView descTxt = ViewBindings.findChildViewById(rootView, id);
      if (descTxt == null) {
        break missingId;
      }

      id = R.id.medalRecyclerView;
      RecyclerView medalRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (medalRecyclerView == null) {
        break missingId;
      }

      id = R.id.statusImage;
      ImageView statusImage = ViewBindings.findChildViewById(rootView, id);
      if (statusImage == null) {
        break missingId;
      }

      id = R.id.titleTxt;
      TextView titleTxt = ViewBindings.findChildViewById(rootView, id);
      if (titleTxt == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new ItemLimitMedalBinding((LinearLayout) rootView, descTxt, medalRecyclerView,
          statusImage, titleTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
