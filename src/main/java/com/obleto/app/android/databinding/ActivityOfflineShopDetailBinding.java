/*
 * Binds the activity_offline_shop_detail layout to typed references for five TextViews and one
 * ImageView. inflate builds the view tree and passes its root to bind, which finds each child by
 * id in field order and builds an instance only when all six exist. A missing child makes bind
 * throw with that child's resource name, so the public fields are never null. The root must be a
 * LinearLayout, because bind casts it and getRoot returns it with that type.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obleto.app.android.R;

public final class ActivityOfflineShopDetailBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView addressTxt;

    @NonNull
    public final ImageView mapImage;

    @NonNull
    public final TextView nameTxt;

    @NonNull
    public final TextView openTimeTxt;

    @NonNull
    public final TextView phoneTxt;

    @NonNull
    public final TextView timeTxt;

    /**
     * Five of the parameters are TextViews, so their order here must match the call in bind
     * exactly; swapping, say, nameTxt and phoneTxt there compiles but shows each value in the
     * other view.
     */
    private ActivityOfflineShopDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView addressTxt,
            @NonNull ImageView mapImage, @NonNull TextView nameTxt, @NonNull TextView openTimeTxt,
            @NonNull TextView phoneTxt, @NonNull TextView timeTxt) {
        this.rootView = rootView;
        this.addressTxt = addressTxt;
        this.mapImage = mapImage;
        this.nameTxt = nameTxt;
        this.openTimeTxt = openTimeTxt;
        this.phoneTxt = phoneTxt;
        this.timeTxt = timeTxt;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityOfflineShopDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so container layout parameters are not applied and the root is
        // not attached; the caller adds getRoot() where it is needed.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityOfflineShopDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false keeps the returned view the layout root that bind
        // expects; attaching to parent, when asked, happens afterwards and then needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.activity_offline_shop_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityOfflineShopDetailBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Lookups go addressTxt, mapImage, nameTxt, openTimeTxt, phoneTxt, timeTxt and stop at the
        // first miss; if only timeTxt is missing, five views were found, id is R.id.timeTxt at the
        // break, and the message names it.
        missingId: {
            id = R.id.addressTxt;
            TextView addressTxt = ViewBindings.findChildViewById(rootView, id);
            if (addressTxt == null) {
                break missingId;
            }

            id = R.id.mapImage;
            ImageView mapImage = ViewBindings.findChildViewById(rootView, id);
            if (mapImage == null) {
                break missingId;
            }

            id = R.id.nameTxt;
            TextView nameTxt = ViewBindings.findChildViewById(rootView, id);
            if (nameTxt == null) {
                break missingId;
            }

            id = R.id.openTimeTxt;
            TextView openTimeTxt = ViewBindings.findChildViewById(rootView, id);
            if (openTimeTxt == null) {
                break missingId;
            }

            id = R.id.phoneTxt;
            TextView phoneTxt = ViewBindings.findChildViewById(rootView, id);
            if (phoneTxt == null) {
                break missingId;
            }

            id = R.id.timeTxt;
            TextView timeTxt = ViewBindings.findChildViewById(rootView, id);
            if (timeTxt == null) {
                break missingId;
            }

            // Runs only when all six views were found; the cast fails with a ClassCastException if
            // the layout root is not a LinearLayout.
            return new ActivityOfflineShopDetailBinding((LinearLayout) rootView, addressTxt, mapImage, nameTxt,
                    openTimeTxt, phoneTxt, timeTxt);
        }
        // The numeric id is converted to its package:type/entry resource name so the message
        // points at the layout id that is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
