/*
 * Gives typed field access to the views of the activity_vip_grade layout, among them a toolbar,
 * four dot images, three plain View lines and a RecyclerView. Callers get an instance from an
 * inflate overload, which inflates the layout and passes the root to bind, or from bind on a root
 * they already inflated. bind resolves seventeen required ids in sequence and returns a binding
 * only if all are present, throwing with the first absent id otherwise. The references never
 * change after construction, and getRoot returns the root LinearLayout.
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
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obleto.app.android.R;

import me.grantland.widget.AutofitTextView;

/**
 * A view binding for the layout resource {@code activity_vip_grade.xml}.
 * <p>
 * Provides direct references to the views in the inflated layout, so that the
 * views do not need to be looked up using {@link View#findViewById(int)}.
 */
public final class ActivityVipGradeBinding implements ViewBinding {
  /**
   * Root of the inflated layout, typed LinearLayout because bind casts the given root to that
   * class.
   */
  private final LinearLayout rootView;

  public final ImageView avatarImage;

  public final CardView avatarImageLayout;

  public final AutofitTextView dayCountTxt;

  public final ImageView dot1Image;

  public final ImageView dot2Image;

  public final ImageView dot3Image;

  public final ImageView dot4Image;

  /**
   * Resolved from the id iv_bar_back; the field name is the camel-case form of that id.
   */
  public final AppCompatImageView ivBarBack;

  /**
   * Typed as plain View, so the XML element under this id can be any view class without breaking
   * bind.
   */
  public final View line1View;

  public final View line2View;

  public final View line3View;

  public final AutofitTextView mdCountTxt;

  public final RecyclerView productView;

  public final ImageView speedRuleBtn;

  public final Toolbar toolbar;

  public final TextView txt1;

  public final TextView userNameTxt;

  /**
   * Only bind calls this constructor, after every lookup has returned a non-null view.
   */
  private ActivityVipGradeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView avatarImage, @NonNull CardView avatarImageLayout,
      @NonNull AutofitTextView dayCountTxt, @NonNull ImageView dot1Image,
      @NonNull ImageView dot2Image, @NonNull ImageView dot3Image, @NonNull ImageView dot4Image,
      @NonNull AppCompatImageView ivBarBack, @NonNull View line1View, @NonNull View line2View,
      @NonNull View line3View, @NonNull AutofitTextView mdCountTxt,
      @NonNull RecyclerView productView, @NonNull ImageView speedRuleBtn,
      @NonNull Toolbar toolbar, @NonNull TextView txt1, @NonNull TextView userNameTxt) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.avatarImageLayout = avatarImageLayout;
    this.dayCountTxt = dayCountTxt;
    this.dot1Image = dot1Image;
    this.dot2Image = dot2Image;
    this.dot3Image = dot3Image;
    this.dot4Image = dot4Image;
    this.ivBarBack = ivBarBack;
    this.line1View = line1View;
    this.line2View = line2View;
    this.line3View = line3View;
    this.mdCountTxt = mdCountTxt;
    this.productView = productView;
    this.speedRuleBtn = speedRuleBtn;
    this.toolbar = toolbar;
    this.txt1 = txt1;
    this.userNameTxt = userNameTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent; the result is unattached and its root layout params are
   * not resolved against any container.
   */
  @NonNull
  public static ActivityVipGradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipGradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always deferred to the step below, so inflate returns the layout root rather
    // than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.activity_vip_grade, parent, false);
    // A null parent with attachToParent true fails at addView with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVipGradeBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Ids are checked in alphabetical order of field name, so with several views missing only the
    // alphabetically first is reported and the rest are never looked up.
    missingId: {
      id = R.id.avatarImage;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.avatarImageLayout;
      CardView avatarImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (avatarImageLayout == null) {
        break missingId;
      }

      id = R.id.dayCountTxt;
      // AutofitTextView comes from an external library; the assignment casts the found view to it,
      // so a plain TextView under this id throws ClassCastException.
      AutofitTextView dayCountTxt = ViewBindings.findChildViewById(rootView, id);
      if (dayCountTxt == null) {
        break missingId;
      }

      id = R.id.dot1Image;
      ImageView dot1Image = ViewBindings.findChildViewById(rootView, id);
      if (dot1Image == null) {
        break missingId;
      }

      id = R.id.dot2Image;
      ImageView dot2Image = ViewBindings.findChildViewById(rootView, id);
      if (dot2Image == null) {
        break missingId;
      }

      id = R.id.dot3Image;
      ImageView dot3Image = ViewBindings.findChildViewById(rootView, id);
      if (dot3Image == null) {
        break missingId;
      }

      id = R.id.dot4Image;
      ImageView dot4Image = ViewBindings.findChildViewById(rootView, id);
      if (dot4Image == null) {
        break missingId;
      }

      id = R.id.iv_bar_back;
      AppCompatImageView ivBarBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBarBack == null) {
        break missingId;
      }

      id = R.id.line1View;
      View line1View = ViewBindings.findChildViewById(rootView, id);
      if (line1View == null) {
        break missingId;
      }

      id = R.id.line2View;
      View line2View = ViewBindings.findChildViewById(rootView, id);
      if (line2View == null) {
        break missingId;
      }

      id = R.id.line3View;
      View line3View = ViewBindings.findChildViewById(rootView, id);
      if (line3View == null) {
        break missingId;
      }

      id = R.id.mdCountTxt;
      AutofitTextView mdCountTxt = ViewBindings.findChildViewById(rootView, id);
      if (mdCountTxt == null) {
        break missingId;
      }

      id = R.id.productView;
      RecyclerView productView = ViewBindings.findChildViewById(rootView, id);
      if (productView == null) {
        break missingId;
      }

      id = R.id.speedRuleBtn;
      ImageView speedRuleBtn = ViewBindings.findChildViewById(rootView, id);
      if (speedRuleBtn == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The imported Toolbar is the androidx.appcompat class, so the XML element under this id
      // must be that class or a subclass.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txt1;
      TextView txt1 = ViewBindings.findChildViewById(rootView, id);
      if (txt1 == null) {
        break missingId;
      }

      id = R.id.userNameTxt;
      TextView userNameTxt = ViewBindings.findChildViewById(rootView, id);
      if (userNameTxt == null) {
        break missingId;
      }

      // All seventeen views were found; the root is cast to LinearLayout to match the rootView
      // field.
      return new ActivityVipGradeBinding((LinearLayout) rootView, avatarImage, avatarImageLayout,
          dayCountTxt, dot1Image, dot2Image, dot3Image, dot4Image, ivBarBack, line1View, line2View,
          line3View, mdCountTxt, productView, speedRuleBtn, toolbar, txt1, userNameTxt);
    }
    // Maps the numeric id back to a readable resource name, e.g. com.obleto.app.android:id/toolbar
    // if the toolbar lookup was the one that broke out.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException even though no null was dereferenced; the message
    // carries the missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
