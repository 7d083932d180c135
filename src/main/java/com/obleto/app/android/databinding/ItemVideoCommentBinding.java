/*
 * Gathers the sixteen child views of one item_video_comment row: author avatar and name, date,
 * area, comment text, like controls, a comment count with an arrow, a loading indicator, a control
 * for more comments, a nested RecyclerView and a tag widget. Either inflate overload builds the
 * row and passes its root to bind. bind looks up all sixteen children one after another. If one is
 * missing, the labeled block ends and the exception names that child's id. The holder's fields are
 * final and are set only in the private constructor, so a binding always refers to one complete
 * view tree.
 */
package com.obleto.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.SuperButton;
import com.obleto.app.android.R;

public final class ItemVideoCommentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView areaNameTxt;

    @NonNull
    public final ImageView arrowImage;

    @NonNull
    public final TextView commentNumTxt;

    @NonNull
    public final TextView commentTxt;

    @NonNull
    public final ImageView ivUser;

    /**
     * The avatar container is a CardView; ivUser is looked up separately by its own id.
     */
    @NonNull
    public final CardView ivUserLayout;

    @NonNull
    public final ImageView likeImage;

    @NonNull
    public final LinearLayout likeLayout;

    @NonNull
    public final TextView likeNumTxt;

    /**
     * A ProgressBar; its type must match the layout, or the lookup assignment in bind throws
     * ClassCastException.
     */
    @NonNull
    public final ProgressBar loadingCommentsView;

    @NonNull
    public final LinearLayout moreCommentBtn;

    /**
     * A nested RecyclerView inside the row, with no adapter set by this class.
     */
    @NonNull
    public final RecyclerView rvFloor;

    /**
     * SuperButton comes from the com.allen.library package, so that library must stay a dependency
     * for this class to load.
     */
    @NonNull
    public final SuperButton topTag;

    @NonNull
    public final TextView tvComments;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvName;

    /**
     * Parameters follow the same alphabetical order as the fields and the lookups in bind. Several
     * have the same type (nine TextViews, three ImageViews, two LinearLayouts), so swapping two of
     * them would compile but wire the wrong views.
     */
    private ItemVideoCommentBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView areaNameTxt, @NonNull ImageView arrowImage,
            @NonNull TextView commentNumTxt, @NonNull TextView commentTxt, @NonNull ImageView ivUser,
            @NonNull CardView ivUserLayout, @NonNull ImageView likeImage,
            @NonNull LinearLayout likeLayout, @NonNull TextView likeNumTxt,
            @NonNull ProgressBar loadingCommentsView, @NonNull LinearLayout moreCommentBtn,
            @NonNull RecyclerView rvFloor, @NonNull SuperButton topTag,
            @NonNull TextView tvComments, @NonNull TextView tvDate, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.areaNameTxt = areaNameTxt;
        this.arrowImage = arrowImage;
        this.commentNumTxt = commentNumTxt;
        this.commentTxt = commentTxt;
        this.ivUser = ivUser;
        this.ivUserLayout = ivUserLayout;
        this.likeImage = likeImage;
        this.likeLayout = likeLayout;
        this.likeNumTxt = likeNumTxt;
        this.loadingCommentsView = loadingCommentsView;
        this.moreCommentBtn = moreCommentBtn;
        this.rvFloor = rvFloor;
        this.topTag = topTag;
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
    public static ItemVideoCommentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemVideoCommentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false and then calling addView gives the same result as
        // attaching directly, but it lets bind run on the root view itself.
        View root = inflater.inflate(R.layout.item_video_comment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemVideoCommentBinding bind(@NonNull View rootView) {
        int id;
        // Sixteen lookups run in a fixed order, and the first null exits the block. For example,
        // if arrowImage and tvName are both absent, only arrowImage is reported, because id still
        // holds arrowImage's id when the break happens.
        missingId: {
            id = R.id.areaNameTxt;
            TextView areaNameTxt = ViewBindings.findChildViewById(rootView, id);
            if (areaNameTxt == null) {
                break missingId;
            }

            id = R.id.arrowImage;
            ImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
            if (arrowImage == null) {
                break missingId;
            }

            id = R.id.commentNumTxt;
            TextView commentNumTxt = ViewBindings.findChildViewById(rootView, id);
            if (commentNumTxt == null) {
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
            // findChildViewById is generic and casts to the assigned type, so a layout that
            // declared something other than a CardView for this id would throw ClassCastException
            // here.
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

            id = R.id.loadingCommentsView;
            ProgressBar loadingCommentsView = ViewBindings.findChildViewById(rootView, id);
            if (loadingCommentsView == null) {
                break missingId;
            }

            id = R.id.moreCommentBtn;
            LinearLayout moreCommentBtn = ViewBindings.findChildViewById(rootView, id);
            if (moreCommentBtn == null) {
                break missingId;
            }

            id = R.id.rvFloor;
            RecyclerView rvFloor = ViewBindings.findChildViewById(rootView, id);
            if (rvFloor == null) {
                break missingId;
            }

            id = R.id.topTag;
            // The same cast rule applies to the library widget: the layout must declare this id as
            // a SuperButton.
            SuperButton topTag = ViewBindings.findChildViewById(rootView, id);
            if (topTag == null) {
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

            // Reached only when all sixteen lookups succeeded. The root must be a ConstraintLayout
            // or the cast fails.
            return new ItemVideoCommentBinding((ConstraintLayout) rootView, areaNameTxt, arrowImage,
                    commentNumTxt, commentTxt, ivUser, ivUserLayout, likeImage, likeLayout,
                    likeNumTxt, loadingCommentsView, moreCommentBtn, rvFloor, topTag, tvComments,
                    tvDate, tvName);
        }
        // getResourceName turns the id saved at the break point into its full resource name for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
