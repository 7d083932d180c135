/*
 * Gathers the six views of one item_search_book row: the cover image, four text labels and a
 * LinearLayout for tags. They sit under a ConstraintLayout root. inflate builds the row, and bind
 * finds every child by id before creating the holder. A failed lookup stops the search at once and
 * turns into an exception that names the missing id. The fields are final, so one binding stays
 * tied to one view tree for its whole life.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obleto.app.android.R;

public final class ItemSearchBookBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView bookImage;

    @NonNull
    public final TextView descTxt;

    @NonNull
    public final TextView nameTxt;

    @NonNull
    public final LinearLayout tagLayout;

    @NonNull
    public final TextView userTxt;

    @NonNull
    public final TextView watchTxt;

    private ItemSearchBookBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bookImage,
            @NonNull TextView descTxt, @NonNull TextView nameTxt, @NonNull LinearLayout tagLayout,
            @NonNull TextView userTxt, @NonNull TextView watchTxt) {
        this.rootView = rootView;
        this.bookImage = bookImage;
        this.descTxt = descTxt;
        this.nameTxt = nameTxt;
        this.tagLayout = tagLayout;
        this.userTxt = userTxt;
        this.watchTxt = watchTxt;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSearchBookBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSearchBookBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is only a source of layout parameters here; addView runs just when
        // attachToParent is true, and then a null parent would throw.
        View root = inflater.inflate(R.layout.item_search_book, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSearchBookBinding bind(@NonNull View rootView) {
        int id;
        // Six lookups run in the order bookImage, descTxt, nameTxt, tagLayout, userTxt, watchTxt.
        // If both nameTxt and userTxt are missing, only nameTxt is reported, because the block
        // exits at the first null and id still holds that value.
        missingId: {
            id = R.id.bookImage;
            ImageView bookImage = ViewBindings.findChildViewById(rootView, id);
            if (bookImage == null) {
                break missingId;
            }

            id = R.id.descTxt;
            TextView descTxt = ViewBindings.findChildViewById(rootView, id);
            if (descTxt == null) {
                break missingId;
            }

            id = R.id.nameTxt;
            TextView nameTxt = ViewBindings.findChildViewById(rootView, id);
            if (nameTxt == null) {
                break missingId;
            }

            id = R.id.tagLayout;
            // The generic lookup casts to the declared type, so if the layout gives tagLayout a
            // class other than LinearLayout, this assignment throws ClassCastException instead of
            // reaching the missing-id path.
            LinearLayout tagLayout = ViewBindings.findChildViewById(rootView, id);
            if (tagLayout == null) {
                break missingId;
            }

            id = R.id.userTxt;
            TextView userTxt = ViewBindings.findChildViewById(rootView, id);
            if (userTxt == null) {
                break missingId;
            }

            id = R.id.watchTxt;
            TextView watchTxt = ViewBindings.findChildViewById(rootView, id);
            if (watchTxt == null) {
                break missingId;
            }

            // The constructor receives the views in the same order as the fields. descTxt,
            // nameTxt, userTxt and watchTxt are all TextViews, so swapping two of them would still
            // compile but would wire the wrong labels.
            return new ItemSearchBookBinding((ConstraintLayout) rootView, bookImage, descTxt,
                    nameTxt, tagLayout, userTxt, watchTxt);
        }
        // getResourceName turns the numeric id into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
