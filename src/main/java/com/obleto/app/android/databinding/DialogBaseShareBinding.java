/*
 * Gives typed access to the dialog_base_share layout: a SuperButton, a FrameLayout container and
 * four text views, all under a LinearLayout root. inflate loads the layout and optionally adds it
 * to a parent, and bind finds each child by id. A binding is built only when all six are present,
 * and the first missing one is reported in a NullPointerException. Fields are final and assigned
 * once by the private constructor.
 */
package com.obleto.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.SuperButton;
import com.obleto.app.android.R;

public final class DialogBaseShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SuperButton cancleBtn;

  @NonNull
  public final FrameLayout shareContainerLayout;

  @NonNull
  public final TextView sinaShareBtn;

  @NonNull
  public final TextView wxCircleShareBtn;

  @NonNull
  public final TextView wxSaveBtn;

  @NonNull
  public final TextView wxShareBtn;

  private DialogBaseShareBinding(@NonNull LinearLayout rootView,
      @NonNull SuperButton cancleBtn, @NonNull FrameLayout shareContainerLayout,
      @NonNull TextView sinaShareBtn, @NonNull TextView wxCircleShareBtn,
      @NonNull TextView wxSaveBtn, @NonNull TextView wxShareBtn) {
    this.rootView = rootView;
    this.cancleBtn = cancleBtn;
    this.shareContainerLayout = shareContainerLayout;
    this.sinaShareBtn = sinaShareBtn;
    this.wxCircleShareBtn = wxCircleShareBtn;
    this.wxSaveBtn = wxSaveBtn;
    this.wxShareBtn = wxShareBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBaseShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBaseShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater builds the view without attaching it; the attachToParent branch adds it and
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_base_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBaseShareBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups follow field order, so if cancleBtn and wxSaveBtn were both missing, the message
      // would name cancleBtn and the rest would not be searched.
      id = R.id.cancleBtn;
      SuperButton cancleBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancleBtn == null) {
        break missingId;
      }

      // shareContainerLayout is looked up as a FrameLayout; a view with this id of another type
      // would fail when assigned here.
      id = R.id.shareContainerLayout;
      FrameLayout shareContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareContainerLayout == null) {
        break missingId;
      }

      id = R.id.sinaShareBtn;
      TextView sinaShareBtn = ViewBindings.findChildViewById(rootView, id);
      if (sinaShareBtn == null) {
        break missingId;
      }

      id = R.id.wxCircleShareBtn;
      TextView wxCircleShareBtn = ViewBindings.findChildViewById(rootView, id);
      if (wxCircleShareBtn == null) {
        break missingId;
      }

      id = R.id.wxSaveBtn;
      TextView wxSaveBtn = ViewBindings.findChildViewById(rootView, id);
      if (wxSaveBtn == null) {
        break missingId;
      }

      id = R.id.wxShareBtn;
      TextView wxShareBtn = ViewBindings.findChildViewById(rootView, id);
      if (wxShareBtn == null) {
        break missingId;
      }

      // Every one of the six children has been found at this point; the cast requires a
      // LinearLayout root.
      return new DialogBaseShareBinding((LinearLayout) rootView, cancleBtn, shareContainerLayout,
          sinaShareBtn, wxCircleShareBtn, wxSaveBtn, wxShareBtn);
    }
    // Converts the id of the view that was not found into its resource name so the failure can be
    // traced back to the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
