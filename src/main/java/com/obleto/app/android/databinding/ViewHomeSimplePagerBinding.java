/*
 * Binds a small pager item layout to its indicator icon and title text. The inflate overloads load
 * the layout, optionally add it to a parent, and call bind. bind looks up both children and
 * returns them with the LinearLayout root, or throws naming the first absent ID.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obleto.app.android.R;

public final class ViewHomeSimplePagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView indicatorIcon;

  @NonNull
  public final TextView titleText;

  private ViewHomeSimplePagerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView indicatorIcon, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.indicatorIcon = indicatorIcon;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHomeSimplePagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the root detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomeSimplePagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand below; when it is true the parent must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.view_home_simple_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHomeSimplePagerBinding bind(@NonNull View rootView) {
    // Updated before each lookup so a break leaves it holding the ID that was not found.
    int id;
    missingId: {
      id = R.id.indicatorIcon;
      ImageView indicatorIcon = ViewBindings.findChildViewById(rootView, id);
      if (indicatorIcon == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Casting here means a root that is not a LinearLayout fails only after both children were
      // found.
      return new ViewHomeSimplePagerBinding((LinearLayout) rootView, indicatorIcon, titleText);
    }
    // If the icon and title are both absent, the icon's ID is reported because it is checked
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
