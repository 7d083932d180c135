/*
 * Binds the base module's dialog_loading layout to a holder of typed references. The layout is a
 * LinearLayout root containing an ImageView, an inner LinearLayout and a message TextView. inflate
 * creates the tree and calls bind. bind looks up the three children in the order ivImage, toast,
 * tvMsg and returns the holder only when all three are found.
 */
package com.obleto.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obleto.base.R;

public final class DialogLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final LinearLayout toast;

  @NonNull
  public final TextView tvMsg;

  private DialogLoadingBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivImage,
      @NonNull LinearLayout toast, @NonNull TextView tvMsg) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.toast = toast;
    this.tvMsg = tvMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, and attaching is done by hand below.
    // attachToParent true with a null parent throws in addView.
    View root = inflater.inflate(R.layout.dialog_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoadingBinding bind(@NonNull View rootView) {
    int id;
    // In this labelled block, any failed lookup breaks out with id set to that view's ID, skipping
    // the constructor and reaching the exception. For example, if ivImage and toast exist but
    // tvMsg does not, the error names tvMsg.
    missingId: {
      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.toast;
      LinearLayout toast = ViewBindings.findChildViewById(rootView, id);
      if (toast == null) {
        break missingId;
      }

      id = R.id.tvMsg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new DialogLoadingBinding((LinearLayout) rootView, ivImage, toast, tvMsg);
    }
    // Builds the full resource name of the missing ID, package and type included, for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
