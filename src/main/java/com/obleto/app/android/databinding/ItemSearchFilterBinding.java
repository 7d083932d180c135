/*
 * Wraps the item_search_filter layout, whose root is a single TextView. That same view is exposed
 * as both the root and nameTxt. bind does no id lookups; it only checks the root and casts it, and
 * the inflate overloads feed it a freshly inflated root.
 */
package com.obleto.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obleto.app.android.R;

public final class ItemSearchFilterBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView nameTxt;

    private ItemSearchFilterBinding(@NonNull TextView rootView, @NonNull TextView nameTxt) {
        this.rootView = rootView;
        this.nameTxt = nameTxt;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSearchFilterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSearchFilterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.item_search_filter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSearchFilterBinding bind(@NonNull View rootView) {
        // With no child lookups, this check is what rejects a null root; it runs before either
        // cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast throws ClassCastException if the layout root is not a TextView. nameTxt and
        // rootView end up as the same object, so getRoot() and nameTxt return one view.
        TextView nameTxt = (TextView) rootView;

        return new ItemSearchFilterBinding((TextView) rootView, nameTxt);
    }
}
