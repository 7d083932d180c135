/*
 * Gives typed access to the views of the activity_pdf_view layout, a LinearLayout root holding a
 * download button and a CardView, so callers never look them up by ID themselves. Both inflate
 * overloads build the view tree and pass it to bind, and bind is the only path to the private
 * constructor. bind looks up each required child, casts the root and stores everything in final
 * fields. If a child is missing it throws a NullPointerException naming that resource, so the
 * layout file and this class must keep the same IDs.
 */
package com.obleto.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.SuperButton;
import com.obleto.app.android.R;

public final class ActivityPdfViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SuperButton downloadBtn;

  @NonNull
  public final CardView pdfLayout;

  private ActivityPdfViewBinding(@NonNull LinearLayout rootView,
      @NonNull SuperButton downloadBtn, @NonNull CardView pdfLayout) {
    this.rootView = rootView;
    this.downloadBtn = downloadBtn;
    this.pdfLayout = pdfLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPdfViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, so the view is attached at most once, by addView
   * when attachToParent is true. A non-null parent still supplies the layout params for the root.
   */
  @NonNull
  public static ActivityPdfViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_pdf_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPdfViewBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that after a break it still holds the ID that
    // failed, which the code after the block turns into the exception message.
    int id;
    missingId: {
      id = R.id.downloadBtn;
      SuperButton downloadBtn = ViewBindings.findChildViewById(rootView, id);
      if (downloadBtn == null) {
        break missingId;
      }

      id = R.id.pdfLayout;
      CardView pdfLayout = ViewBindings.findChildViewById(rootView, id);
      if (pdfLayout == null) {
        break missingId;
      }

      return new ActivityPdfViewBinding((LinearLayout) rootView, downloadBtn, pdfLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
