/*
 * Binds the dialog_message_info_two_btn layout to typed fields: inflate builds the view tree and
 * passes its root to bind, which looks up eight child views by id and hands them, with the root,
 * to the private constructor. The layout must contain every id with a matching view type. The
 * first id that is missing ends bind with an exception that names it, so a partly bound object is
 * never returned.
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

public final class DialogMessageInfoTwoBtnBinding implements ViewBinding {
  /**
   * bind casts the root view to ConstraintLayout only after every lookup succeeds, so a layout
   * whose root has another type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView agreemnetText;

  @NonNull
  public final Space bottomSpace;

  @NonNull
  public final Barrier btnBarrier;

  /**
   * Must be a SuperButton in the layout; a view of another class under this id makes the
   * assignment in bind fail with a ClassCastException.
   */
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

  private DialogMessageInfoTwoBtnBinding(@NonNull ConstraintLayout rootView,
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
  public static DialogMessageInfoTwoBtnBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMessageInfoTwoBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and attaching is done by hand below. With
    // attachToParent true, a null parent makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_message_info_two_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMessageInfoTwoBtnBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search, so breaking out of this block leaves it holding the id that
    // was not found.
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

      return new DialogMessageInfoTwoBtnBinding((ConstraintLayout) rootView, agreemnetText,
          bottomSpace, btnBarrier, cancleBtn, closeBtn, okBtn, scrollView, titleText);
    }
    // Converts the numeric id to its resource name, for example package:id/okBtn when okBtn is the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
