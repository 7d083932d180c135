/*
 * Binds the item_book_category_secondary layout, which is a single AutofitTextView from the
 * me.grantland library that serves as both the root and contentTxt. bind does no ID lookups, so it
 * has no missing view to report by name and only guards against a null root.
 */
package com.obleto.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obleto.app.android.R;

import me.grantland.widget.AutofitTextView;

public final class ItemBookCategorySecondaryBinding implements ViewBinding {
  @NonNull
  private final AutofitTextView rootView;

  @NonNull
  public final AutofitTextView contentTxt;

  private ItemBookCategorySecondaryBinding(@NonNull AutofitTextView rootView,
      @NonNull AutofitTextView contentTxt) {
    this.rootView = rootView;
    this.contentTxt = contentTxt;
  }

  @Override
  @NonNull
  public AutofitTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookCategorySecondaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookCategorySecondaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_book_category_secondary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookCategorySecondaryBinding bind(@NonNull View rootView) {
    // @NonNull is only an annotation and is not enforced at run time, so this check turns a null
    // argument into an exception naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails this cast with ClassCastException; no child search is needed
    // since the only bound view is the root.
    AutofitTextView contentTxt = (AutofitTextView) rootView;

    return new ItemBookCategorySecondaryBinding((AutofitTextView) rootView, contentTxt);
  }
}
