// Stand-in for the XPopup library (not served): screen size helpers.
package com.lxj.xpopup.util;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

public class XPopupUtils {
    private static DisplayMetrics realMetrics(Context context) {
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (wm != null) wm.getDefaultDisplay().getRealMetrics(metrics);
        else metrics.setTo(context.getResources().getDisplayMetrics());
        return metrics;
    }

    /** Full display width in px. */
    public static int getScreenWidth(Context context) {
        return realMetrics(context).widthPixels;
    }

    /** Full display height in px, system bars included. */
    public static int getScreenHeight(Context context) {
        return realMetrics(context).heightPixels;
    }

    /** Height in px available to the app window (without the navigation bar). */
    public static int getAppHeight(Context context) {
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (wm != null) wm.getDefaultDisplay().getMetrics(metrics);
        else metrics.setTo(context.getResources().getDisplayMetrics());
        return metrics.heightPixels;
    }
}
