/*
 * Wraps the activity_book_category layout, which exposes no child views, so the binding holds only
 * its LinearLayout root. bind does no id lookups and differs from its neighbours in throwing only
 * when rootView itself is null.
 */
package com.obleto.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obleto.app.android.R;

public final class ActivityBookCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityBookCategoryBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBookCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBookCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_book_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBookCategoryBinding bind(@NonNull View rootView) {
    // Explicit check because no lookup would fail first; a null root gives a NullPointerException
    // whose message is just "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any non-null view that is not a LinearLayout fails this cast with ClassCastException.
    return new ActivityBookCategoryBinding((LinearLayout) rootView);
  }
}
