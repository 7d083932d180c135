/*
 * Binds the dialog_login_privacy layout, a ConstraintLayout root holding two TextViews, a plain
 * View named line and a SuperButton. inflate builds the tree detached, optionally adds it to a
 * parent, and calls bind. bind resolves the four ids in order and returns the binding, or throws
 * with the name of the first view not found.
 */
package com.obleto.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.SuperButton;
import com.obleto.app.android.R;

public final class DialogLoginPrivacyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView contentTxt;

  /**
   * Typed as plain View, so any widget class with this id satisfies the lookup.
   */
  @NonNull
  public final View line;

  @NonNull
  public final SuperButton okBtn;

  @NonNull
  public final TextView titleTxt;

  private DialogLoginPrivacyBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView contentTxt, @NonNull View line, @NonNull SuperButton okBtn,
      @NonNull TextView titleTxt) {
    this.rootView = rootView;
    this.contentTxt = contentTxt;
    this.line = line;
    this.okBtn = okBtn;
    this.titleTxt = titleTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoginPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoginPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root rather than the parent; attaching is done
    // separately and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_login_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoginPrivacyBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    // id is set before each lookup so that, after a break, it still holds the failing view's id,
    // such as R.id.line when that view is absent.
    missingId: {
      id = R.id.contentTxt;
      TextView contentTxt = ViewBindings.findChildViewById(rootView, id);
      if (contentTxt == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.okBtn;
      SuperButton okBtn = ViewBindings.findChildViewById(rootView, id);
      if (okBtn == null) {
        break missingId;
      }

      id = R.id.titleTxt;
      TextView titleTxt = ViewBindings.findChildViewById(rootView, id);
      if (titleTxt == null) {
        break missingId;
      }

      // The cast expects a ConstraintLayout root and throws ClassCastException for any other root
      // type.
      return new DialogLoginPrivacyBinding((ConstraintLayout) rootView, contentTxt, line, okBtn,
          titleTxt);
    }
    // The resource name, not the raw integer, goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
