/*
 * Gives typed access to the five child views of the activity_withdraw_result layout plus its
 * LinearLayout root. Both inflate overloads load that layout and hand the root to bind. bind finds
 * each view by id and builds the binding only when none is missing; otherwise it reports the first
 * missing id. Fields are final and set only by the private constructor.
 */
package com.obleto.app.android.databinding;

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

import com.allen.library.SuperButton;
import com.obleto.app.android.R;

public final class ActivityWithdrawResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SuperButton backBtn;

  @NonNull
  public final SuperButton continueBtn;

  @NonNull
  public final TextView reasonTxt;

  @NonNull
  public final ImageView statusImage;

  @NonNull
  public final TextView statusTxt;

  /**
   * Private, so bind is the only path that creates an instance, and each argument has been
   * null-checked there.
   */
  private ActivityWithdrawResultBinding(@NonNull LinearLayout rootView,
      @NonNull SuperButton backBtn, @NonNull SuperButton continueBtn, @NonNull TextView reasonTxt,
      @NonNull ImageView statusImage, @NonNull TextView statusTxt) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.continueBtn = continueBtn;
    this.reasonTxt = reasonTxt;
    this.statusImage = statusImage;
    this.statusTxt = statusTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWithdrawResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWithdrawResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent makes addView throw NullPointerException. Inflation
    // itself never attaches, leaving that choice to this branch.
    View root = inflater.inflate(R.layout.activity_withdraw_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWithdrawResultBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // Lookups run in field order from backBtn to statusTxt. If continueBtn and statusImage were
    // both missing, the exception would name continueBtn.
    missingId: {
      id = R.id.backBtn;
      SuperButton backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.continueBtn;
      SuperButton continueBtn = ViewBindings.findChildViewById(rootView, id);
      if (continueBtn == null) {
        break missingId;
      }

      id = R.id.reasonTxt;
      TextView reasonTxt = ViewBindings.findChildViewById(rootView, id);
      if (reasonTxt == null) {
        break missingId;
      }

      id = R.id.statusImage;
      ImageView statusImage = ViewBindings.findChildViewById(rootView, id);
      if (statusImage == null) {
        break missingId;
      }

      id = R.id.statusTxt;
      TextView statusTxt = ViewBindings.findChildViewById(rootView, id);
      if (statusTxt == null) {
        break missingId;
      }

      // Runs only after all five lookups succeed; the cast also requires the layout's root to be a
      // LinearLayout.
      return new ActivityWithdrawResultBinding((LinearLayout) rootView, backBtn, continueBtn,
          reasonTxt, statusImage, statusTxt);
    }
    // The numeric id still held in id is turned into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
