/*
 * Gives typed access to the dialog_adujst_font_scale layout: two text labels, a title, a
 * FontSliderBar, a SuperButton and the root LinearLayout. inflate loads the layout and optionally
 * attaches it to a parent, then bind finds every child by id. The private constructor receives the
 * views only after all of them are found. A missing view stops binding with a NullPointerException
 * that names its resource.
 */
package com.obleto.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.SuperButton;
import com.obleto.app.android.R;
import com.obleto.app.android.view.font.FontSliderBar;

public final class DialogAdujstFontScaleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView closeBtn;

  @NonNull
  public final TextView fontContentText;

  @NonNull
  public final FontSliderBar fontSliderBar;

  @NonNull
  public final SuperButton saveBtn;

  @NonNull
  public final TextView topTitle;

  private DialogAdujstFontScaleBinding(@NonNull LinearLayout rootView, @NonNull TextView closeBtn,
      @NonNull TextView fontContentText, @NonNull FontSliderBar fontSliderBar,
      @NonNull SuperButton saveBtn, @NonNull TextView topTitle) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.fontContentText = fontContentText;
    this.fontSliderBar = fontSliderBar;
    this.saveBtn = saveBtn;
    this.topTitle = topTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAdujstFontScaleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAdujstFontScaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; the following branch adds the root to parent, which then must
    // not be null.
    View root = inflater.inflate(R.layout.dialog_adujst_font_scale, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAdujstFontScaleBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      // Layout ids here mix styles: close_btn and top_title map to the fields closeBtn and
      // topTitle, while the other ids match their field names exactly.
      id = R.id.close_btn;
      TextView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.fontContentText;
      TextView fontContentText = ViewBindings.findChildViewById(rootView, id);
      if (fontContentText == null) {
        break missingId;
      }

      id = R.id.fontSliderBar;
      FontSliderBar fontSliderBar = ViewBindings.findChildViewById(rootView, id);
      if (fontSliderBar == null) {
        break missingId;
      }

      id = R.id.saveBtn;
      SuperButton saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      // topTitle is checked last, so it is reported only when the four earlier views all exist.
      id = R.id.top_title;
      TextView topTitle = ViewBindings.findChildViewById(rootView, id);
      if (topTitle == null) {
        break missingId;
      }

      // Reached only with all five views found; the cast requires the layout's root to be a
      // LinearLayout.
      return new DialogAdujstFontScaleBinding((LinearLayout) rootView, closeBtn, fontContentText,
          fontSliderBar, saveBtn, topTitle);
    }
    // The id left in id names the view that was not found and is turned into its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
