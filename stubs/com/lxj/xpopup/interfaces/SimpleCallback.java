// Stand-in for the XPopup library (not served): XPopupCallback with empty methods.
package com.lxj.xpopup.interfaces;

import com.lxj.xpopup.core.BasePopupView;

public class SimpleCallback implements XPopupCallback {
    @Override
    public void onShow(BasePopupView popupView) {
    }

    @Override
    public void onDismiss(BasePopupView popupView) {
    }

    @Override
    public void onKeyBoardStateChanged(BasePopupView popupView, int height) {
    }
}
