/*
 * Binds the dialog_bottom_comment_edit layout, whose root is a SoftKeyboardView. bind does no id
 * lookups; it casts the root and exposes the same view as both softKeyboard and getRoot().
 */
package com.obleto.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obleto.app.android.R;
import com.obleto.app.android.view.keybord.SoftKeyboardView;

public final class DialogBottomCommentEditBinding implements ViewBinding {
  @NonNull
  private final SoftKeyboardView rootView;

  @NonNull
  public final SoftKeyboardView softKeyboard;

  private DialogBottomCommentEditBinding(@NonNull SoftKeyboardView rootView,
      @NonNull SoftKeyboardView softKeyboard) {
    this.rootView = rootView;
    this.softKeyboard = softKeyboard;
  }

  @Override
  @NonNull
  public SoftKeyboardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomCommentEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomCommentEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation; the next branch adds it only when requested, and then parent
    // must not be null.
    View root = inflater.inflate(R.layout.dialog_bottom_comment_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomCommentEditBinding bind(@NonNull View rootView) {
    // Rejects a null root up front with the message "rootView", since no lookup would catch it.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root serves as softKeyboard, so both fields refer to one view. A root that is not a
    // SoftKeyboardView throws ClassCastException here.
    SoftKeyboardView softKeyboard = (SoftKeyboardView) rootView;

    return new DialogBottomCommentEditBinding((SoftKeyboardView) rootView, softKeyboard);
  }
}
