// Stand-in for the XPopup library (not served): popup centred in the window, at most 80% of the
// screen wide unless the subclass sizes it; content that is match_parent wide takes that width.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.lxj.xpopup.util.XPopupUtils;

public class CenterPopupView extends BasePopupView {
    public CenterPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getMaxWidth() {
        return (int) (XPopupUtils.getScreenWidth(getContext()) * 0.8f);
    }

    @Override
    protected void placeContent(FrameLayout.LayoutParams lp, ViewGroup host) {
        lp.gravity = Gravity.CENTER;
        View content = contentBox.getChildAt(0);
        if (content != null && content.getLayoutParams().width == LayoutParams.MATCH_PARENT) lp.width = getMaxWidth();
    }
}
