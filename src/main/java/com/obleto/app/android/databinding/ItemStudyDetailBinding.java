/*
 * Holds the icon, time label and title label of one item_study_detail row, whose root is a
 * LinearLayout. The inflate overloads build the row, then bind resolves the three children by id.
 * The holder is created only if all three are found. Otherwise id still holds the id of the failed
 * lookup, and the exception reports that name.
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

public final class ItemStudyDetailBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView timeTxt;

    @NonNull
    public final TextView titleTxt;

    private ItemStudyDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconImage,
            @NonNull TextView timeTxt, @NonNull TextView titleTxt) {
        this.rootView = rootView;
        this.iconImage = iconImage;
        this.timeTxt = timeTxt;
        this.titleTxt = titleTxt;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemStudyDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemStudyDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The row is never attached during inflation; attaching happens only through addView,
        // which needs a non-null parent.
        View root = inflater.inflate(R.layout.item_study_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemStudyDetailBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run as iconImage, timeTxt, titleTxt. If iconImage and timeTxt are found but
        // titleTxt is not, the block breaks with id set to the titleTxt id, and that name appears
        // in the message.
        missingId: {
            id = R.id.iconImage;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = R.id.timeTxt;
            TextView timeTxt = ViewBindings.findChildViewById(rootView, id);
            if (timeTxt == null) {
                break missingId;
            }

            id = R.id.titleTxt;
            TextView titleTxt = ViewBindings.findChildViewById(rootView, id);
            if (titleTxt == null) {
                break missingId;
            }

            // The cast requires a LinearLayout root; a ConstraintLayout or other root type would
            // throw ClassCastException.
            return new ItemStudyDetailBinding((LinearLayout) rootView, iconImage, timeTxt, titleTxt);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
