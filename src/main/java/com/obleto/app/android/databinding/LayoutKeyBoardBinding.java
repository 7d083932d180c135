/*
 * Binds the R.layout.layout_key_board tree, a LinearLayout root containing an EditText, two nested
 * LinearLayouts and a TextView, all required. Both inflate overloads pass the tree to bind, which
 * resolves them in declaration order and throws NullPointerException naming the first missing ID.
 * Only after all four are found is the root cast to LinearLayout.
 */
package com.obleto.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obleto.app.android.R;

public final class LayoutKeyBoardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as EditText, so the view under this ID must be an EditText or a subclass, or the
   * assignment from the generic lookup throws ClassCastException.
   */
  @NonNull
  public final EditText etInput;

  @NonNull
  public final LinearLayout llInput;

  @NonNull
  public final LinearLayout llInputComment;

  @NonNull
  public final TextView tvSend;

  private LayoutKeyBoardBinding(@NonNull LinearLayout rootView, @NonNull EditText etInput,
      @NonNull LinearLayout llInput, @NonNull LinearLayout llInputComment,
      @NonNull TextView tvSend) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.llInput = llInput;
    this.llInputComment = llInputComment;
    this.tvSend = tvSend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutKeyBoardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutKeyBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, then adds the root to parent only when attachToParent is true; a null
    // parent in that case throws.
    View root = inflater.inflate(R.layout.layout_key_board, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutKeyBoardBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // If llInputComment is missing, etInput and llInput are found first, id is
      // R.id.llInputComment at the break, the exception names it, and tvSend is never looked up.
      id = R.id.etInput;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.llInput;
      LinearLayout llInput = ViewBindings.findChildViewById(rootView, id);
      if (llInput == null) {
        break missingId;
      }

      id = R.id.llInputComment;
      LinearLayout llInputComment = ViewBindings.findChildViewById(rootView, id);
      if (llInputComment == null) {
        break missingId;
      }

      id = R.id.tvSend;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      return new LayoutKeyBoardBinding((LinearLayout) rootView, etInput, llInput, llInputComment,
          tvSend);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
