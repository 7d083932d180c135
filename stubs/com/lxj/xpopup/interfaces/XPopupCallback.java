// Stand-in for the XPopup library (not served): popup life-cycle callback set with
// XPopup.Builder.setPopupCallback.
package com.lxj.xpopup.interfaces;

import com.lxj.xpopup.core.BasePopupView;

public interface XPopupCallback {
    void onShow(BasePopupView popupView);

    void onDismiss(BasePopupView popupView);

    /** height: the keyboard's height in px, or 0 once it is hidden. */
    void onKeyBoardStateChanged(BasePopupView popupView, int height);
}
