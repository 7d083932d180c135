/*
 * Binds the dialog_look_medal layout, a ConstraintLayout root holding an ImageView close control,
 * a description TextView, a medal ImageView and a SuperButton. inflate creates the tree without
 * attaching, adds it to the parent if asked, and delegates to bind. bind resolves the four ids in
 * a fixed order and returns the binding, or throws naming the first missing view.
 */
package com.obleto.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.SuperButton;
import com.obleto.app.android.R;

public final class DialogLookMedalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound as an ImageView, unlike shareBtn, so only ImageView methods are available on it.
   */
  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final TextView descTxt;

  @NonNull
  public final ImageView medalImage;

  @NonNull
  public final SuperButton shareBtn;

  private DialogLookMedalBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView closeBtn,
      @NonNull TextView descTxt, @NonNull ImageView medalImage, @NonNull SuperButton shareBtn) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.descTxt = descTxt;
    this.medalImage = medalImage;
    this.shareBtn = shareBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLookMedalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLookMedalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the result the layout root for bind; with attachToParent true,
    // addView needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_look_medal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLookMedalBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    // Because id is updated before each lookup, a missing medalImage leaves id at R.id.medalImage
    // when the break exits.
    missingId: {
      id = R.id.closeBtn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.descTxt;
      TextView descTxt = ViewBindings.findChildViewById(rootView, id);
      if (descTxt == null) {
        break missingId;
      }

      id = R.id.medalImage;
      ImageView medalImage = ViewBindings.findChildViewById(rootView, id);
      if (medalImage == null) {
        break missingId;
      }

      id = R.id.shareBtn;
      SuperButton shareBtn = ViewBindings.findChildViewById(rootView, id);
      if (shareBtn == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout.
      return new DialogLookMedalBinding((ConstraintLayout) rootView, closeBtn, descTxt, medalImage,
          shareBtn);
    }
    // The failing id is turned into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
