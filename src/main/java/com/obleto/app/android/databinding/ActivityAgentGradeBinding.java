/*
 * Wraps the agent-grade layout's LinearLayout root and seventeen required children in one
 * immutable holder. The children are the applyBtn SuperButton, ten condiction views named in pairs
 * 11 and 12 through 51 and 52, currentGradeTxt, and income texts numbered 1 to 5. Both inflate
 * overloads end in bind, which resolves every id in declaration order. bind builds the holder only
 * when all seventeen are present and otherwise throws on the first one missing, so no public field
 * of a returned instance is null.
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

public final class ActivityAgentGradeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SuperButton applyBtn;

  @NonNull
  public final TextView condiction11Txt;

  /**
   * Unlike the other condiction fields, condiction12Txt is declared as a plain View, so any view
   * type may carry this id, and callers need a cast before using TextView methods on it.
   */
  @NonNull
  public final View condiction12Txt;

  @NonNull
  public final TextView condiction21Txt;

  @NonNull
  public final TextView condiction22Txt;

  @NonNull
  public final TextView condiction31Txt;

  @NonNull
  public final TextView condiction32Txt;

  @NonNull
  public final TextView condiction41Txt;

  @NonNull
  public final TextView condiction42Txt;

  @NonNull
  public final TextView condiction51Txt;

  @NonNull
  public final TextView condiction52Txt;

  @NonNull
  public final TextView currentGradeTxt;

  @NonNull
  public final TextView income1Txt;

  @NonNull
  public final TextView income2Txt;

  @NonNull
  public final TextView income3Txt;

  @NonNull
  public final TextView income4Txt;

  @NonNull
  public final TextView income5Txt;

  /**
   * Private: only bind calls this, and only after all seventeen lookups succeeded.
   */
  private ActivityAgentGradeBinding(@NonNull LinearLayout rootView,
      @NonNull SuperButton applyBtn, @NonNull TextView condiction11Txt,
      @NonNull View condiction12Txt, @NonNull TextView condiction21Txt,
      @NonNull TextView condiction22Txt, @NonNull TextView condiction31Txt,
      @NonNull TextView condiction32Txt, @NonNull TextView condiction41Txt,
      @NonNull TextView condiction42Txt, @NonNull TextView condiction51Txt,
      @NonNull TextView condiction52Txt, @NonNull TextView currentGradeTxt,
      @NonNull TextView income1Txt, @NonNull TextView income2Txt, @NonNull TextView income3Txt,
      @NonNull TextView income4Txt, @NonNull TextView income5Txt) {
    this.rootView = rootView;
    this.applyBtn = applyBtn;
    this.condiction11Txt = condiction11Txt;
    this.condiction12Txt = condiction12Txt;
    this.condiction21Txt = condiction21Txt;
    this.condiction22Txt = condiction22Txt;
    this.condiction31Txt = condiction31Txt;
    this.condiction32Txt = condiction32Txt;
    this.condiction41Txt = condiction41Txt;
    this.condiction42Txt = condiction42Txt;
    this.condiction51Txt = condiction51Txt;
    this.condiction52Txt = condiction52Txt;
    this.currentGradeTxt = currentGradeTxt;
    this.income1Txt = income1Txt;
    this.income2Txt = income2Txt;
    this.income3Txt = income3Txt;
    this.income4Txt = income4Txt;
    this.income5Txt = income5Txt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAgentGradeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAgentGradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here on purpose. With true, inflate would return parent instead of the new
    // view, and bind would look for the children under the wrong root. parent still supplies
    // layout params.
    View root = inflater.inflate(R.layout.activity_agent_grade, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAgentGradeBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported below.
    int id;
    // Each failed lookup leaves id set to its own value before breaking. For example, if
    // income3Txt is missing, ids up to income2Txt succeeded, id equals R.id.income3Txt, and
    // income4Txt and income5Txt are never searched.
    missingId: {
      id = R.id.applyBtn;
      SuperButton applyBtn = ViewBindings.findChildViewById(rootView, id);
      if (applyBtn == null) {
        break missingId;
      }

      id = R.id.condiction11Txt;
      TextView condiction11Txt = ViewBindings.findChildViewById(rootView, id);
      if (condiction11Txt == null) {
        break missingId;
      }

      id = R.id.condiction12Txt;
      // The lookup casts to whatever type it is assigned to, so this View-typed one accepts any
      // view. The TextView-typed lookups would throw ClassCastException if their id sat on a
      // non-TextView.
      View condiction12Txt = ViewBindings.findChildViewById(rootView, id);
      if (condiction12Txt == null) {
        break missingId;
      }

      id = R.id.condiction21Txt;
      TextView condiction21Txt = ViewBindings.findChildViewById(rootView, id);
      if (condiction21Txt == null) {
        break missingId;
      }

      id = R.id.condiction22Txt;
      TextView condiction22Txt = ViewBindings.findChildViewById(rootView, id);
      if (condiction22Txt == null) {
        break missingId;
      }

      id = R.id.condiction31Txt;
      TextView condiction31Txt = ViewBindings.findChildViewById(rootView, id);
      if (condiction31Txt == null) {
        break missingId;
      }

      id = R.id.condiction32Txt;
      TextView condiction32Txt = ViewBindings.findChildViewById(rootView, id);
      if (condiction32Txt == null) {
        break missingId;
      }

      id = R.id.condiction41Txt;
      TextView condiction41Txt = ViewBindings.findChildViewById(rootView, id);
      if (condiction41Txt == null) {
        break missingId;
      }

      id = R.id.condiction42Txt;
      TextView condiction42Txt = ViewBindings.findChildViewById(rootView, id);
      if (condiction42Txt == null) {
        break missingId;
      }

      id = R.id.condiction51Txt;
      TextView condiction51Txt = ViewBindings.findChildViewById(rootView, id);
      if (condiction51Txt == null) {
        break missingId;
      }

      id = R.id.condiction52Txt;
      TextView condiction52Txt = ViewBindings.findChildViewById(rootView, id);
      if (condiction52Txt == null) {
        break missingId;
      }

      id = R.id.currentGradeTxt;
      TextView currentGradeTxt = ViewBindings.findChildViewById(rootView, id);
      if (currentGradeTxt == null) {
        break missingId;
      }

      id = R.id.income1Txt;
      TextView income1Txt = ViewBindings.findChildViewById(rootView, id);
      if (income1Txt == null) {
        break missingId;
      }

      id = R.id.income2Txt;
      TextView income2Txt = ViewBindings.findChildViewById(rootView, id);
      if (income2Txt == null) {
        break missingId;
      }

      id = R.id.income3Txt;
      TextView income3Txt = ViewBindings.findChildViewById(rootView, id);
      if (income3Txt == null) {
        break missingId;
      }

      id = R.id.income4Txt;
      TextView income4Txt = ViewBindings.findChildViewById(rootView, id);
      if (income4Txt == null) {
        break missingId;
      }

      id = R.id.income5Txt;
      TextView income5Txt = ViewBindings.findChildViewById(rootView, id);
      if (income5Txt == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after every lookup
      // has succeeded.
      return new ActivityAgentGradeBinding((LinearLayout) rootView, applyBtn, condiction11Txt,
          condiction12Txt, condiction21Txt, condiction22Txt, condiction31Txt, condiction32Txt,
          condiction41Txt, condiction42Txt, condiction51Txt, condiction52Txt, currentGradeTxt,
          income1Txt, income2Txt, income3Txt, income4Txt, income5Txt);
    }
    // getResourceName turns the last id tried into its package:type/entry name, so the message
    // points at the exact missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
