/*
 * Wraps the about-us layout's root ScrollView and six required TextView children in one immutable
 * holder. Callers either use an inflate overload, and both overloads end in bind, or pass an
 * already inflated root straight to bind. bind resolves the child ids in a fixed order and returns
 * a holder only when all six are found. Otherwise it throws, so every public field of a returned
 * instance is non-null and stays fixed for the holder's life.
 */
package com.obleto.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obleto.app.android.R;

public final class ActivityAboutUsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView aboutUsBtn;

  @NonNull
  public final TextView deviceInfo;

  @NonNull
  public final TextView privateBtn;

  @NonNull
  public final TextView userAgBtn;

  @NonNull
  public final TextView versionNameTxt;

  @NonNull
  public final TextView zhizhaoBtn;

  /**
   * The constructor is private, so bind is the only way to get an instance, and the non-null
   * guarantee on every field rests on its checks.
   */
  private ActivityAboutUsBinding(@NonNull ScrollView rootView, @NonNull TextView aboutUsBtn,
      @NonNull TextView deviceInfo, @NonNull TextView privateBtn, @NonNull TextView userAgBtn,
      @NonNull TextView versionNameTxt, @NonNull TextView zhizhaoBtn) {
    this.rootView = rootView;
    this.aboutUsBtn = aboutUsBtn;
    this.deviceInfo = deviceInfo;
    this.privateBtn = privateBtn;
    this.userAgBtn = userAgBtn;
    this.versionNameTxt = versionNameTxt;
    this.zhizhaoBtn = zhizhaoBtn;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from parent
    // while still returning the inflated view itself. Attaching inside inflate would return parent
    // instead, and bind would then search the wrong root.
    View root = inflater.inflate(R.layout.activity_about_us, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutUsBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported below.
    int id;
    // A missing child breaks out of this block with id still holding that child's id, which skips
    // the return below.
    missingId: {
      id = R.id.aboutUsBtn;
      TextView aboutUsBtn = ViewBindings.findChildViewById(rootView, id);
      if (aboutUsBtn == null) {
        break missingId;
      }

      id = R.id.deviceInfo;
      TextView deviceInfo = ViewBindings.findChildViewById(rootView, id);
      if (deviceInfo == null) {
        break missingId;
      }

      id = R.id.privateBtn;
      TextView privateBtn = ViewBindings.findChildViewById(rootView, id);
      if (privateBtn == null) {
        break missingId;
      }

      id = R.id.userAgBtn;
      TextView userAgBtn = ViewBindings.findChildViewById(rootView, id);
      if (userAgBtn == null) {
        break missingId;
      }

      id = R.id.versionNameTxt;
      TextView versionNameTxt = ViewBindings.findChildViewById(rootView, id);
      if (versionNameTxt == null) {
        break missingId;
      }

      id = R.id.zhizhaoBtn;
      TextView zhizhaoBtn = ViewBindings.findChildViewById(rootView, id);
      if (zhizhaoBtn == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ScrollView; any other root type throws
      // ClassCastException here.
      return new ActivityAboutUsBinding((ScrollView) rootView, aboutUsBtn, deviceInfo, privateBtn,
          userAgBtn, versionNameTxt, zhizhaoBtn);
    }
    // getResourceName gives the id in package:type/entry form, so with deviceInfo absent the
    // message ends in ":id/deviceInfo".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
