/*
 * Binds the item_agent_detail layout, a LinearLayout root holding three text views: numberTxt,
 * phoneTxt and timeTxt. Both inflate methods end in bind, which looks up the three in that order
 * and throws a NullPointerException naming the first one absent. For example, a layout lacking
 * both phoneTxt and timeTxt reports only phoneTxt.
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

import com.obleto.app.android.R;

public final class ItemAgentDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView numberTxt;

  @NonNull
  public final TextView phoneTxt;

  @NonNull
  public final TextView timeTxt;

  private ItemAgentDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView numberTxt,
      @NonNull TextView phoneTxt, @NonNull TextView timeTxt) {
    this.rootView = rootView;
    this.numberTxt = numberTxt;
    this.phoneTxt = phoneTxt;
    this.timeTxt = timeTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAgentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's own layout attributes have no container to turn into layout
    // parameters, so they take effect only once a caller adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAgentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater call so that root is always the inflated layout root
    // whatever the flag says; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_agent_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAgentDetailBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.numberTxt;
      TextView numberTxt = ViewBindings.findChildViewById(rootView, id);
      if (numberTxt == null) {
        break missingId;
      }

      id = R.id.phoneTxt;
      TextView phoneTxt = ViewBindings.findChildViewById(rootView, id);
      if (phoneTxt == null) {
        break missingId;
      }

      id = R.id.timeTxt;
      TextView timeTxt = ViewBindings.findChildViewById(rootView, id);
      if (timeTxt == null) {
        break missingId;
      }

      // A root of any type other than LinearLayout fails this cast with ClassCastException, even
      // after all three children were found.
      return new ItemAgentDetailBinding((LinearLayout) rootView, numberTxt, phoneTxt, timeTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
