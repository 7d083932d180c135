/*
 * Wraps the dialog_get_more_medal layout, rooted in a FrameLayout, in a binding that exposes two
 * text views, a RecyclerView and a SuperButton as final fields. Callers go through inflate, which
 * inflates without attaching, optionally adds the root to a parent, and delegates to bind. bind
 * resolves the four views in a fixed order. It either constructs the binding or throws naming the
 * first view it could not find.
 */
package com.obleto.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.SuperButton;
import com.obleto.app.android.R;

public final class DialogGetMoreMedalBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView mdCountTxt;

  @NonNull
  public final TextView medalCountTxt;

  @NonNull
  public final RecyclerView medalRecyclerView;

  @NonNull
  public final SuperButton recBtn;

  private DialogGetMoreMedalBinding(@NonNull FrameLayout rootView, @NonNull TextView mdCountTxt,
      @NonNull TextView medalCountTxt, @NonNull RecyclerView medalRecyclerView,
      @NonNull SuperButton recBtn) {
    this.rootView = rootView;
    this.mdCountTxt = mdCountTxt;
    this.medalCountTxt = medalCountTxt;
    this.medalRecyclerView = medalRecyclerView;
    this.recBtn = recBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGetMoreMedalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGetMoreMedalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to addView so the same bind path serves both cases; with
    // attachToParent true the parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_get_more_medal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGetMoreMedalBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    // id is reassigned before every lookup, so after a break it names the view that failed; a
    // missing recBtn, for example, leaves id equal to R.id.recBtn.
    missingId: {
      id = R.id.mdCountTxt;
      TextView mdCountTxt = ViewBindings.findChildViewById(rootView, id);
      if (mdCountTxt == null) {
        break missingId;
      }

      id = R.id.medalCountTxt;
      TextView medalCountTxt = ViewBindings.findChildViewById(rootView, id);
      if (medalCountTxt == null) {
        break missingId;
      }

      id = R.id.medalRecyclerView;
      RecyclerView medalRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (medalRecyclerView == null) {
        break missingId;
      }

      id = R.id.recBtn;
      SuperButton recBtn = ViewBindings.findChildViewById(rootView, id);
      if (recBtn == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the root cast expects a FrameLayout.
      return new DialogGetMoreMedalBinding((FrameLayout) rootView, mdCountTxt, medalCountTxt,
          medalRecyclerView, recBtn);
    }
    // getResourceName turns the numeric id into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
