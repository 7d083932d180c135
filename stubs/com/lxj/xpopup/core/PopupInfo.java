// Stand-in for the XPopup library (not served): the options collected by XPopup.Builder.
package com.lxj.xpopup.core;

import android.view.View;

import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.interfaces.XPopupCallback;

public class PopupInfo {
    public boolean isDestroyOnDismiss;
    public boolean autoFocusEditText = true;
    public boolean autoOpenSoftInput;
    public XPopupCallback xPopupCallback;
    public boolean isDismissOnBackPressed = true;
    public boolean isDismissOnTouchOutside = true;
    public View atView;
    public boolean isLightStatusBar;
    /** null: the colour set with XPopup.setShadowBgColor. */
    public Integer shadowBgColor;
    public int maxHeight;
    public boolean hasShadowBg = true;
    public PopupPosition popupPosition;
    public boolean isMoveUpToKeyboard = true;
}
