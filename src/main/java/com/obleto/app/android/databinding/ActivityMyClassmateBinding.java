/*
 * Holds typed references to the twelve views of activity_my_classmate: toolbar back icon, search
 * field and button, two tappable rows with their text and arrow images, and a refresh layout with
 * its list. Callers obtain an instance through inflate or bind. bind checks every id in turn
 * before calling the private constructor, so each public field is non-null once an instance
 * exists.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xw.repo.XEditText;
import com.obleto.app.android.R;

public final class ActivityMyClassmateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This and the other view fields are final and set once from bind's lookups. They never change
   * to point at a different view later.
   */
  @NonNull
  public final ImageView classMateArrowImage;

  /**
   * Typed as LinearLayout, not as a button class, so click handling is attached to the row
   * container.
   */
  @NonNull
  public final LinearLayout classMateBtn;

  @NonNull
  public final TextView classMateTxt;

  /**
   * Third-party XEditText rather than the platform EditText; code that reads input goes through
   * this type.
   */
  @NonNull
  public final XEditText editText;

  @NonNull
  public final AppCompatImageView ivBarBack;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ShapeButton searchBtn;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final LinearLayout sortByBtn;

  @NonNull
  public final ImageView sortByImage;

  @NonNull
  public final TextView sortByTxt;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Arguments arrive in the same order bind resolves them. Adding a view means extending this
   * list, the field list and the lookup chain together.
   */
  private ActivityMyClassmateBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView classMateArrowImage, @NonNull LinearLayout classMateBtn,
      @NonNull TextView classMateTxt, @NonNull XEditText editText,
      @NonNull AppCompatImageView ivBarBack, @NonNull RecyclerView recyclerView,
      @NonNull ShapeButton searchBtn, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull LinearLayout sortByBtn, @NonNull ImageView sortByImage,
      @NonNull TextView sortByTxt, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.classMateArrowImage = classMateArrowImage;
    this.classMateBtn = classMateBtn;
    this.classMateTxt = classMateTxt;
    this.editText = editText;
    this.ivBarBack = ivBarBack;
    this.recyclerView = recyclerView;
    this.searchBtn = searchBtn;
    this.smartRefreshLayout = smartRefreshLayout;
    this.sortByBtn = sortByBtn;
    this.sortByImage = sortByImage;
    this.sortByTxt = sortByTxt;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyClassmateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyClassmateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches on its own. When attachToParent is true, the explicit addView
    // below does it, and a null parent would fail there.
    View root = inflater.inflate(R.layout.activity_my_classmate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyClassmateBinding bind(@NonNull View rootView) {
    int id;
    // Twelve lookups run in declaration order, and the first null ends the search. For example, if
    // sortByImage is absent, the nine earlier lookups succeed, sortByTxt and toolbar are never
    // checked, and the message names sortByImage.
    missingId: {
      id = R.id.classMateArrowImage;
      ImageView classMateArrowImage = ViewBindings.findChildViewById(rootView, id);
      if (classMateArrowImage == null) {
        break missingId;
      }

      id = R.id.classMateBtn;
      LinearLayout classMateBtn = ViewBindings.findChildViewById(rootView, id);
      if (classMateBtn == null) {
        break missingId;
      }

      id = R.id.classMateTxt;
      TextView classMateTxt = ViewBindings.findChildViewById(rootView, id);
      if (classMateTxt == null) {
        break missingId;
      }

      id = R.id.editText;
      XEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      // The resource id is iv_bar_back while the field is ivBarBack. Renaming the id in the layout
      // must be matched here.
      id = R.id.iv_bar_back;
      AppCompatImageView ivBarBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBarBack == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.searchBtn;
      ShapeButton searchBtn = ViewBindings.findChildViewById(rootView, id);
      if (searchBtn == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.sortByBtn;
      LinearLayout sortByBtn = ViewBindings.findChildViewById(rootView, id);
      if (sortByBtn == null) {
        break missingId;
      }

      id = R.id.sortByImage;
      ImageView sortByImage = ViewBindings.findChildViewById(rootView, id);
      if (sortByImage == null) {
        break missingId;
      }

      id = R.id.sortByTxt;
      TextView sortByTxt = ViewBindings.findChildViewById(rootView, id);
      if (sortByTxt == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so the layout must keep that element as its outermost
      // view.
      return new ActivityMyClassmateBinding((LinearLayout) rootView, classMateArrowImage,
          classMateBtn, classMateTxt, editText, ivBarBack, recyclerView, searchBtn,
          smartRefreshLayout, sortByBtn, sortByImage, sortByTxt, toolbar);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the error shows a
    // readable view name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
