// Plain stand-in for the ZJ ad SDK (not served): loads at once; showing reports show, reward verified (a trade id), close.
package com.zj.zjsdk.api.v2.rewarded;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

public class ZJRewardedAd {
    private ZJRewardedAdInteractionListener listener;

    public static void loadAd(Activity activity, String posId, String userId, ZJRewardedAdLoadListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onAdLoaded(new ZJRewardedAd()));
    }

    public void setAdInteractionListener(ZJRewardedAdInteractionListener listener) {
        this.listener = listener;
    }

    public void show(Activity activity) {
        ZJRewardedAdInteractionListener l = listener;
        if (l == null) return;
        new Handler(Looper.getMainLooper()).post(() -> {
            l.onRewardedAdShow();
            l.onRewardVerify(UUID.randomUUID().toString());
            l.onRewardedAdClose();
        });
    }

    public String getEcpm() {
        return "0";
    }
}
