/*
 * Gives typed access to the activity_search_book layout: a Toolbar with a back image, an XEditText
 * search field and a search button, plus a MagicIndicator and a ViewPager, under a LinearLayout
 * root. Both inflate overloads create the tree and delegate to bind, which resolves the six
 * children in order and only then calls the private constructor. The first missing child triggers
 * a NullPointerException naming its resource, so a returned binding always has every field set.
 */
package com.obleto.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.allen.library.SuperButton;
import com.xw.repo.XEditText;
import com.obleto.app.android.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivitySearchBookBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final XEditText editText;

  @NonNull
  public final AppCompatImageView ivBarBack;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final SuperButton searchBtn;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager viewPager;

  /**
   * The constructor only assigns fields. Pairing magicIndicator with viewPager, or hooking
   * editText to searchBtn, is left to whoever holds the binding.
   */
  private ActivitySearchBookBinding(@NonNull LinearLayout rootView, @NonNull XEditText editText,
      @NonNull AppCompatImageView ivBarBack, @NonNull MagicIndicator magicIndicator,
      @NonNull SuperButton searchBtn, @NonNull Toolbar toolbar, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.editText = editText;
    this.ivBarBack = ivBarBack;
    this.magicIndicator = magicIndicator;
    this.searchBtn = searchBtn;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_search_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBookBinding bind(@NonNull View rootView) {
    // The lookups follow the written order: editText, iv_bar_back, magicIndicator, searchBtn,
    // toolbar, viewPager. When several children are missing, the exception reports the earliest
    // one in this sequence.
    int id;
    missingId: {
      id = R.id.editText;
      XEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      // The back image is found from the root, not from the toolbar, so it resolves whether or not
      // it sits inside the Toolbar in the layout.
      id = R.id.iv_bar_back;
      AppCompatImageView ivBarBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBarBack == null) {
        break missingId;
      }

      id = R.id.magicIndicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.searchBtn;
      SuperButton searchBtn = ViewBindings.findChildViewById(rootView, id);
      if (searchBtn == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Here R.id.toolbar must be an androidx Toolbar. A platform Toolbar or a plain layout with
      // this ID would fail the inferred cast with ClassCastException.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root cast to LinearLayout comes last, so a root of another type is detected only after
      // all six children were found.
      return new ActivitySearchBookBinding((LinearLayout) rootView, editText, ivBarBack,
          magicIndicator, searchBtn, toolbar, viewPager);
    }
    // getResourceName turns the failing constant into its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
