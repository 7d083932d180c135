// Stand-in for the XPopup library (not served): full-width popup placed right below the Builder's
// atView, with the shadow covering only the part of the window below the anchor.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BasePopupView;

public class PartShadowPopupView extends BasePopupView {
    public PartShadowPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void placeContent(FrameLayout.LayoutParams lp, ViewGroup host) {
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.TOP;
        View anchor = popupInfo.atView;
        if (anchor == null) return;
        int[] a = new int[2];
        int[] h = new int[2];
        anchor.getLocationInWindow(a);
        host.getLocationInWindow(h);
        lp.topMargin = Math.max(0, a[1] - h[1] + anchor.getHeight());
        shadowTop = lp.topMargin;
    }
}
