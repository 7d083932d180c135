// Stand-in for the XPopup library (not served): full-width popup at the bottom of the window.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

public class BottomPopupView extends BasePopupView {
    public BottomPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void placeContent(FrameLayout.LayoutParams lp, ViewGroup host) {
        lp.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
    }
}
