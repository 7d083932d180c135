// Plain stand-in for the SJM ad SDK (not served): loads at once; showing reports show, then close.
package com.sjm.sjmsdk.ad;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class SjmInterstitialAd {
    private final SjmInterstitialAdListener listener;
    private final Handler main = new Handler(Looper.getMainLooper());

    public SjmInterstitialAd(Activity activity, String posId, SjmInterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        main.post(listener::onSjmAdLoaded);
    }

    public void showAd() {
        main.post(() -> {
            listener.onSjmAdShow();
            listener.onSjmAdClosed();
        });
    }
}
