/*
 * Binds the activity_my_order layout to typed references for its seven required child views.
 * inflate creates the view tree and passes its root to bind, which looks the children up by id in
 * a fixed order and hands them, with the root, to the private constructor. An instance exists only
 * when all seven lookups succeed; otherwise bind throws and nothing is returned. The root must be
 * a LinearLayout, since bind casts it before building the instance.
 */
package com.obleto.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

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

public final class ActivityMyOrderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final XEditText editText;

    @NonNull
    public final AppCompatImageView ivBarBack;

    @NonNull
    public final MagicIndicator magicIndicator;

    @NonNull
    public final TextView receiptBtn;

    @NonNull
    public final SuperButton searchBtn;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final ViewPager viewPager;

    /**
     * Private, so every instance comes from bind and therefore holds seven views that were each
     * found non-null.
     */
    private ActivityMyOrderBinding(@NonNull LinearLayout rootView, @NonNull XEditText editText,
            @NonNull AppCompatImageView ivBarBack, @NonNull MagicIndicator magicIndicator,
            @NonNull TextView receiptBtn, @NonNull SuperButton searchBtn, @NonNull Toolbar toolbar,
            @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.editText = editText;
        this.ivBarBack = ivBarBack;
        this.magicIndicator = magicIndicator;
        this.receiptBtn = receiptBtn;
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
    public static ActivityMyOrderBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout parameters from the XML are not applied and nothing is
        // attached, so the caller must place getRoot() into a window or container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMyOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false even when attachToParent is true: inflating with true would
        // return the parent instead of the layout root, and bind needs the layout root; the
        // addView below attaches it afterwards with the same effect.
        View root = inflater.inflate(R.layout.activity_my_order, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMyOrderBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Lookups run in field order from editText to viewPager and stop at the first miss; if
        // receiptBtn, the fourth, is missing, the first three were found, id equals
        // R.id.receiptBtn at the break, and later views are never looked up.
        missingId: {
            id = R.id.editText;
            XEditText editText = ViewBindings.findChildViewById(rootView, id);
            if (editText == null) {
                break missingId;
            }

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

            id = R.id.receiptBtn;
            TextView receiptBtn = ViewBindings.findChildViewById(rootView, id);
            if (receiptBtn == null) {
                break missingId;
            }

            id = R.id.searchBtn;
            SuperButton searchBtn = ViewBindings.findChildViewById(rootView, id);
            if (searchBtn == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.viewPager;
            ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // The cast runs only after every lookup succeeded, so a root that is not a
            // LinearLayout fails here with a ClassCastException rather than the missing-view
            // error.
            return new ActivityMyOrderBinding((LinearLayout) rootView, editText, ivBarBack, magicIndicator,
                    receiptBtn, searchBtn, toolbar, viewPager);
        }
        // getResourceName turns the numeric id into its package:type/entry form, ending in
        // id/receiptBtn in the example above, so the message names the layout id instead of a raw
        // number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
