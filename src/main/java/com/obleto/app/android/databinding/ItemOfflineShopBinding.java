/*
 * Binds the offline shop list item. Either inflate overload builds item_offline_shop and passes it
 * to bind, which looks up four required children by ID. It stores them in final fields beside the
 * ConstraintLayout root. Only bind calls the private constructor, and only after every lookup
 * returns a view, so no binding exists with a null field. A missing child instead ends in a
 * NullPointerException that names it.
 */
package com.obleto.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.SuperButton;
import com.obleto.app.android.R;

public final class ItemOfflineShopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addressTxt;

  @NonNull
  public final TextView distanceTxt;

  @NonNull
  public final SuperButton lastedTag;

  @NonNull
  public final TextView nameTxt;

  private ItemOfflineShopBinding(@NonNull ConstraintLayout rootView, @NonNull TextView addressTxt,
      @NonNull TextView distanceTxt, @NonNull SuperButton lastedTag, @NonNull TextView nameTxt) {
    this.rootView = rootView;
    this.addressTxt = addressTxt;
    this.distanceTxt = distanceTxt;
    this.lastedTag = lastedTag;
    this.nameTxt = nameTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOfflineShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOfflineShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params. When attachToParent is true, the root is
    // added to parent separately, and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_offline_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOfflineShopBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its ID kept for the error message.
    int id;
    // Lookups run in field order and stop at the first failure. For example, if addressTxt is
    // found but distanceTxt is not, id still holds R.id.distanceTxt when control leaves the block,
    // and lastedTag and nameTxt are never searched.
    missingId: {
      id = R.id.addressTxt;
      TextView addressTxt = ViewBindings.findChildViewById(rootView, id);
      if (addressTxt == null) {
        break missingId;
      }

      id = R.id.distanceTxt;
      TextView distanceTxt = ViewBindings.findChildViewById(rootView, id);
      if (distanceTxt == null) {
        break missingId;
      }

      id = R.id.lastedTag;
      // findChildViewById takes its return type from this variable. A view of another class under
      // lastedTag therefore fails with a ClassCastException instead of being bound.
      SuperButton lastedTag = ViewBindings.findChildViewById(rootView, id);
      if (lastedTag == null) {
        break missingId;
      }

      id = R.id.nameTxt;
      TextView nameTxt = ViewBindings.findChildViewById(rootView, id);
      if (nameTxt == null) {
        break missingId;
      }

      // This line is reached only when all four lookups succeed. The cast requires the layout's
      // root element to be a ConstraintLayout.
      return new ItemOfflineShopBinding((ConstraintLayout) rootView, addressTxt, distanceTxt,
          lastedTag, nameTxt);
    }
    // getResourceName turns the numeric ID into its resource name, so the message shows a readable
    // name rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
