/*
 * Holds the ten child views of an item_video_comment_inner row: avatar, name, date, area, comment
 * text and like controls under a ConstraintLayout root. Its ids are a subset of those in
 * ItemVideoCommentBinding, which also has the comment count, arrow, loading indicator,
 * more-comments control, nested list and tag. Here inflate builds the row and bind looks up each
 * child by id. The holder is constructed only once all ten are found; a missing one ends the
 * search and is reported by id.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obleto.app.android.R;

public final class ItemVideoCommentInnerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView areaNameTxt;

    @NonNull
    public final TextView commentTxt;

    @NonNull
    public final ImageView ivUser;

    @NonNull
    public final CardView ivUserLayout;

    @NonNull
    public final ImageView likeImage;

    @NonNull
    public final LinearLayout likeLayout;

    @NonNull
    public final TextView likeNumTxt;

    @NonNull
    public final TextView tvComments;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvName;

    /**
     * The order matches the fields and the lookups. commentTxt, tvComments, tvDate, tvName,
     * areaNameTxt and likeNumTxt are all TextViews, so reordering arguments would still compile
     * while binding the wrong labels.
     */
    private ItemVideoCommentInnerBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView areaNameTxt, @NonNull TextView commentTxt, @NonNull ImageView ivUser,
            @NonNull CardView ivUserLayout, @NonNull ImageView likeImage,
            @NonNull LinearLayout likeLayout, @NonNull TextView likeNumTxt,
            @NonNull TextView tvComments, @NonNull TextView tvDate, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.areaNameTxt = areaNameTxt;
        this.commentTxt = commentTxt;
        this.ivUser = ivUser;
        this.ivUserLayout = ivUserLayout;
        this.likeImage = likeImage;
        this.likeLayout = likeLayout;
        this.likeNumTxt = likeNumTxt;
        this.tvComments = tvComments;
        this.tvDate = tvDate;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemVideoCommentInnerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemVideoCommentInnerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout parameters during inflation; if attachToParent is true, it
        // must be non-null for addView.
        View root = inflater.inflate(R.layout.item_video_comment_inner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemVideoCommentInnerBinding bind(@NonNull View rootView) {
        int id;
        // The ten lookups run from areaNameTxt to tvName, and the first null exits. If commentTxt
        // is missing, id holds commentTxt's id and the later lookups never run.
        missingId: {
            id = R.id.areaNameTxt;
            TextView areaNameTxt = ViewBindings.findChildViewById(rootView, id);
            if (areaNameTxt == null) {
                break missingId;
            }

            id = R.id.commentTxt;
            TextView commentTxt = ViewBindings.findChildViewById(rootView, id);
            if (commentTxt == null) {
                break missingId;
            }

            id = R.id.ivUser;
            ImageView ivUser = ViewBindings.findChildViewById(rootView, id);
            if (ivUser == null) {
                break missingId;
            }

            id = R.id.ivUserLayout;
            // A CardView must be declared for this id in the layout; any other class throws
            // ClassCastException during the generic lookup's cast.
            CardView ivUserLayout = ViewBindings.findChildViewById(rootView, id);
            if (ivUserLayout == null) {
                break missingId;
            }

            id = R.id.likeImage;
            ImageView likeImage = ViewBindings.findChildViewById(rootView, id);
            if (likeImage == null) {
                break missingId;
            }

            id = R.id.likeLayout;
            LinearLayout likeLayout = ViewBindings.findChildViewById(rootView, id);
            if (likeLayout == null) {
                break missingId;
            }

            id = R.id.likeNumTxt;
            TextView likeNumTxt = ViewBindings.findChildViewById(rootView, id);
            if (likeNumTxt == null) {
                break missingId;
            }

            id = R.id.tvComments;
            TextView tvComments = ViewBindings.findChildViewById(rootView, id);
            if (tvComments == null) {
                break missingId;
            }

            id = R.id.tvDate;
            TextView tvDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            // Reached only after all ten lookups succeed; a root that is not a ConstraintLayout
            // fails the cast here.
            return new ItemVideoCommentInnerBinding((ConstraintLayout) rootView, areaNameTxt,
                    commentTxt, ivUser, ivUserLayout, likeImage, likeLayout, likeNumTxt, tvComments,
                    tvDate, tvName);
        }
        // The id saved at the failed lookup becomes a full resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
