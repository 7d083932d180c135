/*
 * Wraps the views of the activity_apply_agent layout in typed final fields, so callers look them
 * up once instead of calling findViewById again and again. Callers get an instance from either
 * inflate overload, which builds the tree and passes its root to bind, or by calling bind on a
 * root they already hold. bind looks up six child ids in a fixed order and builds the object only
 * when all six are found, so every public field is non-null. getRoot returns the root view.
 */
package com.obleto.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.SuperButton;
import com.obleto.app.android.R;

public final class ActivityApplyAgentBinding implements ViewBinding {
  /**
   * bind casts the passed root to LinearLayout, so a layout whose top element has another type
   * fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SuperButton applyCompanyShopBtn;

  @NonNull
  public final SuperButton applyPersonShopBtn;

  @NonNull
  public final NestedScrollView contentLayout;

  @NonNull
  public final TextView statusContentText;

  @NonNull
  public final LinearLayout statusLayout;

  @NonNull
  public final TextView statusText;

  private ActivityApplyAgentBinding(@NonNull LinearLayout rootView,
      @NonNull SuperButton applyCompanyShopBtn, @NonNull SuperButton applyPersonShopBtn,
      @NonNull NestedScrollView contentLayout, @NonNull TextView statusContentText,
      @NonNull LinearLayout statusLayout, @NonNull TextView statusText) {
    this.rootView = rootView;
    this.applyCompanyShopBtn = applyCompanyShopBtn;
    this.applyPersonShopBtn = applyPersonShopBtn;
    this.contentLayout = contentLayout;
    this.statusContentText = statusContentText;
    this.statusLayout = statusLayout;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityApplyAgentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityApplyAgentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but always false lets the inflater build layout params for that parent
    // without adding the view; addView below does the attaching. When attachToParent is true,
    // parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_apply_agent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityApplyAgentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before each lookup, so after a break it names the view that was missing: if
      // applyPersonShopBtn is absent, the block exits with id equal to R.id.applyPersonShopBtn and
      // the later lookups never run.
      id = R.id.applyCompanyShopBtn;
      SuperButton applyCompanyShopBtn = ViewBindings.findChildViewById(rootView, id);
      if (applyCompanyShopBtn == null) {
        break missingId;
      }

      id = R.id.applyPersonShopBtn;
      SuperButton applyPersonShopBtn = ViewBindings.findChildViewById(rootView, id);
      if (applyPersonShopBtn == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      NestedScrollView contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.statusContentText;
      TextView statusContentText = ViewBindings.findChildViewById(rootView, id);
      if (statusContentText == null) {
        break missingId;
      }

      id = R.id.statusLayout;
      LinearLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.statusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      return new ActivityApplyAgentBinding((LinearLayout) rootView, applyCompanyShopBtn,
          applyPersonShopBtn, contentLayout, statusContentText, statusLayout, statusText);
    }
    // Runs only after a break and turns the failing id into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
