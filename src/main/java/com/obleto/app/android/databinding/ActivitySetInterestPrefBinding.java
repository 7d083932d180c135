/*
 * Gives typed access to the activity_set_interest_pref layout: a RecyclerView, an OK SuperButton
 * and a skip TextView under a LinearLayout root. The inflate overloads create the tree and pass it
 * to bind, which finds the three children, casts the root and builds the holder through the
 * private constructor. If any child is missing, bind throws a NullPointerException naming the
 * resource.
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

import com.allen.library.SuperButton;
import com.obleto.app.android.R;

public final class ActivitySetInterestPrefBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SuperButton okBtn;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView skipBtn;

  /**
   * The constructor is reachable only through bind, which guarantees that all three arguments are
   * non-null before storing them.
   */
  private ActivitySetInterestPrefBinding(@NonNull LinearLayout rootView,
      @NonNull SuperButton okBtn, @NonNull RecyclerView recyclerView, @NonNull TextView skipBtn) {
    this.rootView = rootView;
    this.okBtn = okBtn;
    this.recyclerView = recyclerView;
    this.skipBtn = skipBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetInterestPrefBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload inflates with no parent, so the root's layout params from the layout file are
    // not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetInterestPrefBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_set_interest_pref, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetInterestPrefBinding bind(@NonNull View rootView) {
    // Lookups go okBtn, recyclerView, skipBtn, and the first null ends the block. With only
    // skipBtn missing, the two earlier views are found and then discarded when the exception is
    // thrown.
    int id;
    missingId: {
      id = R.id.okBtn;
      SuperButton okBtn = ViewBindings.findChildViewById(rootView, id);
      if (okBtn == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.skipBtn;
      // skipBtn is typed as TextView, so any TextView subclass in the layout, such as a Button,
      // passes the inferred cast.
      TextView skipBtn = ViewBindings.findChildViewById(rootView, id);
      if (skipBtn == null) {
        break missingId;
      }

      return new ActivitySetInterestPrefBinding((LinearLayout) rootView, okBtn, recyclerView,
          skipBtn);
    }
    // Reached only after a break, where id still holds the constant of the child that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
