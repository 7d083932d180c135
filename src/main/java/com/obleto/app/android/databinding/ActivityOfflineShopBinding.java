/*
 * Binds the activity_offline_shop layout to typed references for its header, two FrameLayout
 * buttons, a RecyclerView and a SmartRefreshLayout. inflate builds the view tree and passes its
 * root to bind, which looks each child up by id in a fixed order and only then constructs an
 * instance. If any child is missing, bind throws naming that child's id, so a returned binding
 * never holds a null view. getRoot gives back the same LinearLayout that bind received.
 */
package com.obleto.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.obleto.app.android.R;

public final class ActivityOfflineShopBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout headerView;

    /**
     * joinBtn and joinQuestionBtn share the type FrameLayout, so swapping them in the constructor
     * call inside bind would still compile but point each field at the other view.
     */
    @NonNull
    public final FrameLayout joinBtn;

    @NonNull
    public final FrameLayout joinQuestionBtn;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout smartRefreshLayout;

    private ActivityOfflineShopBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout headerView,
            @NonNull FrameLayout joinBtn, @NonNull FrameLayout joinQuestionBtn, @NonNull RecyclerView recyclerView,
            @NonNull SmartRefreshLayout smartRefreshLayout) {
        this.rootView = rootView;
        this.headerView = headerView;
        this.joinBtn = joinBtn;
        this.joinQuestionBtn = joinQuestionBtn;
        this.recyclerView = recyclerView;
        this.smartRefreshLayout = smartRefreshLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityOfflineShopBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for inflating without a parent: no layout parameters from a container apply and
        // the root is left detached for the caller to add.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityOfflineShopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false here so the inflater returns the layout root, which bind needs;
        // when attachToParent is true the root is added to parent afterwards, and parent must then
        // be non-null.
        View root = inflater.inflate(R.layout.activity_offline_shop, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityOfflineShopBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Children are checked in the order headerView, joinBtn, joinQuestionBtn, recyclerView,
        // smartRefreshLayout; with headerView and joinBtn present but joinQuestionBtn absent, the
        // break leaves id at R.id.joinQuestionBtn and the last two are never looked up.
        missingId: {
            id = R.id.headerView;
            LinearLayout headerView = ViewBindings.findChildViewById(rootView, id);
            if (headerView == null) {
                break missingId;
            }

            id = R.id.joinBtn;
            FrameLayout joinBtn = ViewBindings.findChildViewById(rootView, id);
            if (joinBtn == null) {
                break missingId;
            }

            id = R.id.joinQuestionBtn;
            FrameLayout joinQuestionBtn = ViewBindings.findChildViewById(rootView, id);
            if (joinQuestionBtn == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.smartRefreshLayout;
            SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (smartRefreshLayout == null) {
                break missingId;
            }

            // Reached only when all five lookups found their views; the cast then requires the
            // layout root to be a LinearLayout.
            return new ActivityOfflineShopBinding((LinearLayout) rootView, headerView, joinBtn, joinQuestionBtn,
                    recyclerView, smartRefreshLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
