/*
 * Keeps references to the month label and the nested RecyclerView of the
 * item_recomment_book_header layout, whose root is a LinearLayout. The inflate overloads build the
 * view tree and pass its root to bind. bind finds both children by id, in order, and builds the
 * holder only when both exist. Otherwise the labeled block exits and the exception reports the id
 * that was not found.
 */
package com.obleto.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obleto.app.android.R;

public final class ItemRecommentBookHeaderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView currentMonthTxt;

    @NonNull
    public final RecyclerView recyclerView;

    private ItemRecommentBookHeaderBinding(@NonNull LinearLayout rootView,
            @NonNull TextView currentMonthTxt, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.currentMonthTxt = currentMonthTxt;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRecommentBookHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRecommentBookHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches here, so the RecyclerView is fully built before any addView
        // call; parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.item_recomment_book_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRecommentBookHeaderBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in order, currentMonthTxt then recyclerView; the first one that returns null
        // ends the block, so only that one id is reported even if both are missing.
        missingId: {
            id = R.id.currentMonthTxt;
            TextView currentMonthTxt = ViewBindings.findChildViewById(rootView, id);
            if (currentMonthTxt == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout. A ClassCastException also
            // arises above if a view with one of these ids has a different class than the field
            // type.
            return new ItemRecommentBookHeaderBinding((LinearLayout) rootView, currentMonthTxt,
                    recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
