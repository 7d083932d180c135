/*
 * Keeps direct references to the cover image and count label of one item_recomment_book row, so
 * callers do not have to look them up again. Either inflate overload builds the row from that
 * layout and passes its root to bind. bind can also be called on a view that was inflated
 * somewhere else. It finds each child by id and builds the holder only after every child is found.
 * If a child is missing, it throws an exception that names that id.
 */
package com.obleto.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obleto.app.android.R;

public final class ItemRecommentBookBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView bookImage;

    @NonNull
    public final TextView bookNumTxt;

    private ItemRecommentBookBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bookImage, @NonNull TextView bookNumTxt) {
        this.rootView = rootView;
        this.bookImage = bookImage;
        this.bookNumTxt = bookNumTxt;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRecommentBookBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRecommentBookBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
        // Passing false lets parent supply layout parameters without attaching the row. Attaching
        // happens below only on request, so parent must be non-null whenever attachToParent is
        // true.
        View root = inflater.inflate(R.layout.item_recomment_book, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRecommentBookBinding bind(@NonNull View rootView) {
        // id always holds the id of the lookup in progress, so after a break it names the child
        // that was not found. For example, if bookImage is found but bookNumTxt is not, the
        // message ends with the resource name of bookNumTxt.
        int id;
        missingId: {
            id = R.id.bookImage;
            ImageView bookImage = ViewBindings.findChildViewById(rootView, id);
            if (bookImage == null) {
                break missingId;
            }

            id = R.id.bookNumTxt;
            TextView bookNumTxt = ViewBindings.findChildViewById(rootView, id);
            if (bookNumTxt == null) {
                break missingId;
            }

            // The cast requires the layout root to be a ConstraintLayout; any other root type
            // fails with ClassCastException.
            return new ItemRecommentBookBinding((ConstraintLayout) rootView, bookImage, bookNumTxt);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
