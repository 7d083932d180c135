/*
 * Binds the dialog_message_info layout, a ConstraintLayout root with eight required children: two
 * TextViews, a Space, a Barrier, two SuperButtons, a close ImageView and a NestedScrollView.
 * inflate inflates detached, attaches by hand when asked, and passes the root to bind. bind
 * resolves the eight ids in alphabetical order of field name and stops at the first one it cannot
 * find, throwing with that view's resource name. Otherwise the binding holds all eight views in
 * final fields.
 */
package com.obleto.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.SuperButton;
import com.obleto.app.android.R;

public final class DialogMessageInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView agreemnetText;

  /**
   * Space and Barrier are layout helpers but must still exist; a missing one fails bind just like
   * a missing button.
   */
  @NonNull
  public final Space bottomSpace;

  @NonNull
  public final Barrier btnBarrier;

  @NonNull
  public final SuperButton cancleBtn;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final SuperButton okBtn;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView titleText;

  /**
   * Private so instances come only from bind, after all eight lookups have succeeded.
   */
  private DialogMessageInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView agreemnetText, @NonNull Space bottomSpace, @NonNull Barrier btnBarrier,
      @NonNull SuperButton cancleBtn, @NonNull ImageView closeBtn, @NonNull SuperButton okBtn,
      @NonNull NestedScrollView scrollView, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.agreemnetText = agreemnetText;
    this.bottomSpace = bottomSpace;
    this.btnBarrier = btnBarrier;
    this.cancleBtn = cancleBtn;
    this.closeBtn = closeBtn;
    this.okBtn = okBtn;
    this.scrollView = scrollView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMessageInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMessageInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout root; addView then needs
    // a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_message_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMessageInfoBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    // A failure at the sixth lookup, for example, leaves id at R.id.okBtn, and the five views
    // already found are discarded.
    missingId: {
      id = R.id.agreemnetText;
      TextView agreemnetText = ViewBindings.findChildViewById(rootView, id);
      if (agreemnetText == null) {
        break missingId;
      }

      id = R.id.bottomSpace;
      Space bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.id.btnBarrier;
      Barrier btnBarrier = ViewBindings.findChildViewById(rootView, id);
      if (btnBarrier == null) {
        break missingId;
      }

      id = R.id.cancleBtn;
      SuperButton cancleBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancleBtn == null) {
        break missingId;
      }

      id = R.id.closeBtn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.okBtn;
      SuperButton okBtn = ViewBindings.findChildViewById(rootView, id);
      if (okBtn == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // All eight views were found; the cast expects a ConstraintLayout root and throws
      // ClassCastException otherwise.
      return new DialogMessageInfoBinding((ConstraintLayout) rootView, agreemnetText, bottomSpace,
          btnBarrier, cancleBtn, closeBtn, okBtn, scrollView, titleText);
    }
    // getResourceName gives the readable name of the failing id for the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
