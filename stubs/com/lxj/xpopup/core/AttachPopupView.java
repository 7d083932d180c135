// Stand-in for the XPopup library (not served): popup attached to the Builder's atView, opening
// below it (above for PopupPosition.Top or when the anchor sits in the lower half); Left makes it
// extend leftwards from the anchor's right edge, Right rightwards from its left edge.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.lxj.xpopup.enums.PopupPosition;

public abstract class AttachPopupView extends BasePopupView {
    public AttachPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void placeContent(FrameLayout.LayoutParams lp, ViewGroup host) {
        View anchor = popupInfo.atView;
        if (anchor == null) {
            lp.gravity = Gravity.CENTER;
            return;
        }
        int[] a = new int[2];
        int[] h = new int[2];
        anchor.getLocationInWindow(a);
        host.getLocationInWindow(h);
        int left = a[0] - h[0], top = a[1] - h[1];
        int right = left + anchor.getWidth(), bottom = top + anchor.getHeight();
        PopupPosition position = popupInfo.popupPosition;
        boolean above = position == PopupPosition.Top
                || (position == null && (top + bottom) / 2 > host.getHeight() / 2);
        boolean towardsLeft = position == PopupPosition.Left
                || (position != PopupPosition.Right && (left + right) / 2 > host.getWidth() / 2);
        int vertical;
        if (above) {
            vertical = Gravity.BOTTOM;
            lp.bottomMargin = host.getHeight() - top;
        } else {
            vertical = Gravity.TOP;
            lp.topMargin = bottom;
        }
        if (towardsLeft) {
            lp.gravity = vertical | Gravity.RIGHT;
            lp.rightMargin = Math.max(0, host.getWidth() - right);
        } else {
            lp.gravity = vertical | Gravity.LEFT;
            lp.leftMargin = Math.max(0, left);
        }
    }
}
