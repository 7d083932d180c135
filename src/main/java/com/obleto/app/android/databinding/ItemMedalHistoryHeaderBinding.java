/*
 * Binds R.layout.item_medal_history_header, a LinearLayout root with one required child,
 * medalCountTxt, found by ID in bind; inflate creates the tree and delegates to bind.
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

public final class ItemMedalHistoryHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView medalCountTxt;

  private ItemMedalHistoryHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView medalCountTxt) {
    this.rootView = rootView;
    this.medalCountTxt = medalCountTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMedalHistoryHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMedalHistoryHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the LinearLayout root itself; when attachToParent is
    // true, addView then attaches it and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_medal_history_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMedalHistoryHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // There is only one lookup, so a break here always means medalCountTxt is absent, and the
    // message names R.id.medalCountTxt.
    missingId: {
      id = R.id.medalCountTxt;
      TextView medalCountTxt = ViewBindings.findChildViewById(rootView, id);
      if (medalCountTxt == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout; it runs only after
      // the child was found.
      return new ItemMedalHistoryHeaderBinding((LinearLayout) rootView, medalCountTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
