/*
 * Binds the person-invoice header item: a LinearLayout root with a SuperButton tag, an ImageView
 * and a TextView, all required. The inflate overloads build item_person_invoice_header and pass it
 * to bind. bind finds the three children by ID in order and constructs the binding only when all
 * exist. Otherwise it throws a NullPointerException carrying the first missing child's resource
 * name.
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

public final class ItemPersonInvoiceHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field is typed as SuperButton from the imported library, so the view under defaultTag
   * must be that class or a subclass, or bind fails with a ClassCastException.
   */
  @NonNull
  public final SuperButton defaultTag;

  @NonNull
  public final ImageView editImage;

  @NonNull
  public final TextView nameTxt;

  private ItemPersonInvoiceHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull SuperButton defaultTag, @NonNull ImageView editImage, @NonNull TextView nameTxt) {
    this.rootView = rootView;
    this.defaultTag = defaultTag;
    this.editImage = editImage;
    this.nameTxt = nameTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPersonInvoiceHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPersonInvoiceHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. If attachToParent is true, parent must be non-null
    // because addView is called on it.
    View root = inflater.inflate(R.layout.item_person_invoice_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPersonInvoiceHeaderBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its ID kept for the error message.
    int id;
    // The order is defaultTag, editImage, nameTxt. For example, with editImage absent, id ends as
    // R.id.editImage and nameTxt is not searched.
    missingId: {
      id = R.id.defaultTag;
      SuperButton defaultTag = ViewBindings.findChildViewById(rootView, id);
      if (defaultTag == null) {
        break missingId;
      }

      id = R.id.editImage;
      ImageView editImage = ViewBindings.findChildViewById(rootView, id);
      if (editImage == null) {
        break missingId;
      }

      id = R.id.nameTxt;
      TextView nameTxt = ViewBindings.findChildViewById(rootView, id);
      if (nameTxt == null) {
        break missingId;
      }

      // This runs only after all three lookups succeed, and it requires a LinearLayout root for
      // the cast.
      return new ItemPersonInvoiceHeaderBinding((LinearLayout) rootView, defaultTag, editImage,
          nameTxt);
    }
    // The resolved resource name is appended to a fixed prefix to form the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
