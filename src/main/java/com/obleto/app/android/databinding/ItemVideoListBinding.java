/*
 * Wraps one item_video_list page: a FrameLayout root, a TextView for switching the video model,
 * and a TikTokView. The inflate overloads build the page and call bind, which looks up the two
 * children by id. No lookup is done for container. A missing child makes bind throw an exception
 * that names it.
 */
package com.obleto.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obleto.app.android.R;
import com.obleto.app.android.view.tiktok.TikTokView;

public final class ItemVideoListBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final TextView switchVideoModel;

    @NonNull
    public final TikTokView tiktokView;

    private ItemVideoListBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container,
            @NonNull TextView switchVideoModel, @NonNull TikTokView tiktokView) {
        this.rootView = rootView;
        this.container = container;
        this.switchVideoModel = switchVideoModel;
        this.tiktokView = tiktokView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemVideoListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemVideoListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The page is inflated unattached; when attachToParent is true, parent must be non-null
        // because addView is then called on it.
        View root = inflater.inflate(R.layout.item_video_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemVideoListBinding bind(@NonNull View rootView) {
        int id;
        // id records each lookup as it starts, so a break leaves the id of the child that was not
        // found. The container cast comes before the first assignment to id and never breaks, so
        // it can never be the reported id.
        missingId: {
            // The root layout itself serves as the container.
            FrameLayout container = (FrameLayout) rootView;

            id = R.id.switchVideoModel;
            TextView switchVideoModel = ViewBindings.findChildViewById(rootView, id);
            if (switchVideoModel == null) {
                break missingId;
            }

            // The resource id is tiktok_View, not the field name, so the exception message shows
            // tiktok_View if this view is missing.
            id = R.id.tiktok_View;
            TikTokView tiktokView = ViewBindings.findChildViewById(rootView, id);
            if (tiktokView == null) {
                break missingId;
            }

            // rootView is passed twice, so getRoot() and container return the same FrameLayout;
            // adding or removing children through one changes the other.
            return new ItemVideoListBinding((FrameLayout) rootView, container, switchVideoModel,
                    tiktokView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
