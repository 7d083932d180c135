/*
 * Binds R.layout.item_medal_history, a LinearLayout root, to currentTitleTxt and a nested
 * monthRecyclerView. bind looks both up by ID, throws naming the first absent one, and otherwise
 * builds the binding; inflate merely creates the tree and delegates to bind.
 */
package com.obleto.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obleto.app.android.R;

public final class ItemMedalHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView currentTitleTxt;

  /**
   * Nothing here sets an adapter or layout manager; the code using this binding supplies them.
   */
  @NonNull
  public final RecyclerView monthRecyclerView;

  private ItemMedalHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull TextView currentTitleTxt, @NonNull RecyclerView monthRecyclerView) {
    this.rootView = rootView;
    this.currentTitleTxt = currentTitleTxt;
    this.monthRecyclerView = monthRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMedalHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMedalHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the LinearLayout root that bind casts;
    // attaching with addView follows only when asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_medal_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMedalHistoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With currentTitleTxt absent, id still holds R.id.currentTitleTxt at the break, so the
    // message names it and monthRecyclerView is never searched.
    missingId: {
      id = R.id.currentTitleTxt;
      TextView currentTitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (currentTitleTxt == null) {
        break missingId;
      }

      id = R.id.monthRecyclerView;
      RecyclerView monthRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (monthRecyclerView == null) {
        break missingId;
      }

      return new ItemMedalHistoryBinding((LinearLayout) rootView, currentTitleTxt,
          monthRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
