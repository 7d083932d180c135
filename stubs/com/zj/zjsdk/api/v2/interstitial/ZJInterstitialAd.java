// Plain stand-in for the ZJ ad SDK (not served): loads at once; showing reports show, then close.
package com.zj.zjsdk.api.v2.interstitial;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class ZJInterstitialAd {
    private ZJInterstitialAdInteractionListener listener;

    public static void loadAd(Activity activity, String posId, ZJInterstitialAdLoadListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onAdLoaded(new ZJInterstitialAd()));
    }

    public void setAdInteractionListener(ZJInterstitialAdInteractionListener listener) {
        this.listener = listener;
    }

    public void show(Activity activity) {
        ZJInterstitialAdInteractionListener l = listener;
        if (l == null) return;
        new Handler(Looper.getMainLooper()).post(() -> {
            l.onInterstitialAdShow();
            l.onInterstitialAdClose();
        });
    }

    public String getEcpm() {
        return "0";
    }
}
