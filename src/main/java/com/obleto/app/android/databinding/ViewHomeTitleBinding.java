/*
 * Binds the home title bar layout to typed fields for its more, search and sign-in controls and
 * the sign-in image and text. inflate loads the layout and delegates to bind, which can also wrap
 * a root built elsewhere. bind treats the root itself as the title layout, then resolves five
 * children in order, throwing with the first absent ID.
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

import com.obleto.app.android.R;

public final class ViewHomeTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same LinearLayout as the root returned by getRoot(), not a nested child.
   */
  @NonNull
  public final LinearLayout homeTitleLayout;

  @NonNull
  public final ImageView moreBtn;

  @NonNull
  public final TextView searchBtn;

  @NonNull
  public final ImageView signImage;

  /**
   * A LinearLayout used as the sign-in control; signImage and signTxt are bound as separate
   * fields.
   */
  @NonNull
  public final LinearLayout signInBtn;

  @NonNull
  public final TextView signTxt;

  private ViewHomeTitleBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout homeTitleLayout, @NonNull ImageView moreBtn,
      @NonNull TextView searchBtn, @NonNull ImageView signImage, @NonNull LinearLayout signInBtn,
      @NonNull TextView signTxt) {
    this.rootView = rootView;
    this.homeTitleLayout = homeTitleLayout;
    this.moreBtn = moreBtn;
    this.searchBtn = searchBtn;
    this.signImage = signImage;
    this.signInBtn = signInBtn;
    this.signTxt = signTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHomeTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomeTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the manual addView below needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_home_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHomeTitleBinding bind(@NonNull View rootView) {
    // Holds the ID under lookup so the throw after the labeled block names the right child.
    int id;
    missingId: {
      // This cast is the first step, so a root that is not a LinearLayout throws
      // ClassCastException before any child is checked.
      LinearLayout homeTitleLayout = (LinearLayout) rootView;

      // Checks run moreBtn, searchBtn, signImage, signInBtn, signTxt; the first absent one is the
      // one reported.
      id = R.id.moreBtn;
      ImageView moreBtn = ViewBindings.findChildViewById(rootView, id);
      if (moreBtn == null) {
        break missingId;
      }

      id = R.id.searchBtn;
      TextView searchBtn = ViewBindings.findChildViewById(rootView, id);
      if (searchBtn == null) {
        break missingId;
      }

      id = R.id.signImage;
      ImageView signImage = ViewBindings.findChildViewById(rootView, id);
      if (signImage == null) {
        break missingId;
      }

      id = R.id.signInBtn;
      LinearLayout signInBtn = ViewBindings.findChildViewById(rootView, id);
      if (signInBtn == null) {
        break missingId;
      }

      id = R.id.signTxt;
      TextView signTxt = ViewBindings.findChildViewById(rootView, id);
      if (signTxt == null) {
        break missingId;
      }

      // The root is passed twice, as the private root and as the public homeTitleLayout.
      return new ViewHomeTitleBinding((LinearLayout) rootView, homeTitleLayout, moreBtn, searchBtn,
          signImage, signInBtn, signTxt);
    }
    // Example: if signImage and signTxt are both absent, the message names signImage, since it is
    // looked up earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
