/*
 * Binds R.layout.item_gift_card_filter, whose only view is a TextView that is also the root, so
 * bind needs no ID lookup and only checks and casts.
 */
package com.obleto.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obleto.app.android.R;

public final class ItemGiftCardFilterBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView nameTxt;

  private ItemGiftCardFilterBinding(@NonNull TextView rootView, @NonNull TextView nameTxt) {
    this.rootView = rootView;
    this.nameTxt = nameTxt;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGiftCardFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGiftCardFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the TextView itself, which bind can
    // cast; addView attaches it afterwards when asked.
    View root = inflater.inflate(R.layout.item_gift_card_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGiftCardFilterBinding bind(@NonNull View rootView) {
    // A null root would pass the casts unchanged and be stored, so it is rejected here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // nameTxt and rootView are the same object; a root that is not a TextView throws
    // ClassCastException here.
    TextView nameTxt = (TextView) rootView;

    return new ItemGiftCardFilterBinding((TextView) rootView, nameTxt);
  }
}
