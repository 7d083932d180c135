/*
 * Wraps one inflated R.layout.item_yun_ji_medal view tree, holding its ConstraintLayout root and
 * eight required children as typed fields so callers skip repeated findViewById calls. Both
 * inflate overloads end in bind, which is the only caller of the private constructor, so every
 * instance has all fields filled. bind resolves the children in a fixed order and throws
 * NullPointerException naming the first one it cannot find. The root must also be a
 * ConstraintLayout, or the cast fails. The fields are final, so a binding stays tied to the one
 * tree it was built from.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obleto.app.android.R;

public final class ItemObleToMedalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held like any other child, so a layout without this barrier fails bind even though a Barrier
   * draws nothing itself.
   */
  @NonNull
  public final Barrier bottomBarrier;

  @NonNull
  public final TextView descTxt;

  @NonNull
  public final LinearLayout dotLayout;

  @NonNull
  public final TextView medalDescTxt;

  @NonNull
  public final ImageView medalImage;

  @NonNull
  public final LinearLayout medalLayout;

  /**
   * Only the RecyclerView itself is bound; nothing in this class sets its adapter or layout
   * manager, so the caller must supply them.
   */
  @NonNull
  public final RecyclerView medalRecyclerView;

  @NonNull
  public final TextView nameTxt;

  private ItemObleToMedalBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier bottomBarrier, @NonNull TextView descTxt,
      @NonNull LinearLayout dotLayout, @NonNull TextView medalDescTxt,
      @NonNull ImageView medalImage, @NonNull LinearLayout medalLayout,
      @NonNull RecyclerView medalRecyclerView, @NonNull TextView nameTxt) {
    this.rootView = rootView;
    this.bottomBarrier = bottomBarrier;
    this.descTxt = descTxt;
    this.dotLayout = dotLayout;
    this.medalDescTxt = medalDescTxt;
    this.medalImage = medalImage;
    this.medalLayout = medalLayout;
    this.medalRecyclerView = medalRecyclerView;
    this.nameTxt = nameTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemObleToMedalBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_* attributes are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemObleToMedalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds the root afterwards, so the parent still supplies layout
    // params and bind sees the same tree either way; when attachToParent is true, parent must be
    // non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_yun_ji_medal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemObleToMedalBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this block with id still holding the ID just tried; for
    // example, if descTxt is absent, bottomBarrier is found, id is R.id.descTxt at the break, and
    // the message names that resource.
    missingId: {
      id = R.id.bottomBarrier;
      Barrier bottomBarrier = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarrier == null) {
        break missingId;
      }

      id = R.id.descTxt;
      TextView descTxt = ViewBindings.findChildViewById(rootView, id);
      if (descTxt == null) {
        break missingId;
      }

      id = R.id.dotLayout;
      LinearLayout dotLayout = ViewBindings.findChildViewById(rootView, id);
      if (dotLayout == null) {
        break missingId;
      }

      id = R.id.medalDescTxt;
      TextView medalDescTxt = ViewBindings.findChildViewById(rootView, id);
      if (medalDescTxt == null) {
        break missingId;
      }

      id = R.id.medalImage;
      ImageView medalImage = ViewBindings.findChildViewById(rootView, id);
      if (medalImage == null) {
        break missingId;
      }

      id = R.id.medalLayout;
      LinearLayout medalLayout = ViewBindings.findChildViewById(rootView, id);
      if (medalLayout == null) {
        break missingId;
      }

      id = R.id.medalRecyclerView;
      RecyclerView medalRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (medalRecyclerView == null) {
        break missingId;
      }

      id = R.id.nameTxt;
      TextView nameTxt = ViewBindings.findChildViewById(rootView, id);
      if (nameTxt == null) {
        break missingId;
      }

      return new ItemObleToMedalBinding((ConstraintLayout) rootView, bottomBarrier, descTxt,
          dotLayout, medalDescTxt, medalImage, medalLayout, medalRecyclerView, nameTxt);
    }
    // getResourceName gives the package-qualified form package:id/entry, which makes the message
    // readable; this is reached only through a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
