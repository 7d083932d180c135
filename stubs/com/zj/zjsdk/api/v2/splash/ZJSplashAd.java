// Plain stand-in for the ZJ ad SDK (not served): loads at once; show puts a word in the container, then reports show and close.
package com.zj.zjsdk.api.v2.splash;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

public class ZJSplashAd {
    private ZJSplashAdInteractionListener listener;

    public static void loadAd(Activity activity, String posId, ZJSplashAdLoadListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onAdLoaded(new ZJSplashAd()));
    }

    public void setAdInteractionListener(ZJSplashAdInteractionListener listener) {
        this.listener = listener;
    }

    public void show(ViewGroup container) {
        if (container != null) {
            TextView view = new TextView(container.getContext());
            view.setText("Ad");
            view.setGravity(Gravity.CENTER);
            container.addView(view);
        }
        ZJSplashAdInteractionListener l = listener;
        if (l == null) return;
        new Handler(Looper.getMainLooper()).post(() -> {
            l.onSplashAdShow();
            l.onSplashAdClose();
        });
    }
}
