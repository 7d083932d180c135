/*
 * Binds the activity_transfer layout, rooted in a LinearLayout, to typed fields for three
 * TextViews, an XEditText and a SuperButton. inflate builds the tree and hands the root to bind,
 * which finds each child by id in a fixed order and stores them through the private constructor,
 * or throws naming the first id it could not find.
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
import com.xw.repo.XEditText;
import com.obleto.app.android.R;

public final class ActivityTransferBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView allBalanceBtn;

  @NonNull
  public final TextView balanceTxt;

  @NonNull
  public final TextView limitTxt;

  /**
   * Typed as XEditText, so bind fails with ClassCastException if the view under R.id.numberEt is
   * of an unrelated type.
   */
  @NonNull
  public final XEditText numberEt;

  @NonNull
  public final SuperButton okBtn;

  private ActivityTransferBinding(@NonNull LinearLayout rootView, @NonNull TextView allBalanceBtn,
      @NonNull TextView balanceTxt, @NonNull TextView limitTxt, @NonNull XEditText numberEt,
      @NonNull SuperButton okBtn) {
    this.rootView = rootView;
    this.allBalanceBtn = allBalanceBtn;
    this.balanceTxt = balanceTxt;
    this.limitTxt = limitTxt;
    this.numberEt = numberEt;
    this.okBtn = okBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTransferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the LinearLayout root comes back for bind; when attachToParent
    // is true the root is added by addView instead, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_transfer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTransferBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its resource name.
    int id;
    // With okBtn missing, for example, the first four lookups succeed, id is left as R.id.okBtn,
    // and the break skips construction so the message names that resource.
    missingId: {
      id = R.id.allBalanceBtn;
      TextView allBalanceBtn = ViewBindings.findChildViewById(rootView, id);
      if (allBalanceBtn == null) {
        break missingId;
      }

      id = R.id.balanceTxt;
      TextView balanceTxt = ViewBindings.findChildViewById(rootView, id);
      if (balanceTxt == null) {
        break missingId;
      }

      id = R.id.limitTxt;
      TextView limitTxt = ViewBindings.findChildViewById(rootView, id);
      if (limitTxt == null) {
        break missingId;
      }

      id = R.id.numberEt;
      XEditText numberEt = ViewBindings.findChildViewById(rootView, id);
      if (numberEt == null) {
        break missingId;
      }

      id = R.id.okBtn;
      SuperButton okBtn = ViewBindings.findChildViewById(rootView, id);
      if (okBtn == null) {
        break missingId;
      }

      // rootView must be a LinearLayout; this cast runs only once every child was found.
      return new ActivityTransferBinding((LinearLayout) rootView, allBalanceBtn, balanceTxt,
          limitTxt, numberEt, okBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
