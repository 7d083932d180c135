// Plain stand-in for the SJM ad SDK (not served): loads at once; showing reports show, video complete, close.
package com.sjm.sjmsdk.ad;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class SjmFullScreenVideoAd {
    private final SjmFullScreenVideoAdListener listener;
    private final Handler main = new Handler(Looper.getMainLooper());

    public SjmFullScreenVideoAd(Activity activity, String posId, SjmFullScreenVideoAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        main.post(() -> {
            listener.onSjmAdLoaded();
            listener.onSjmAdVideoCached();
        });
    }

    public void showAd() {
        main.post(() -> {
            listener.onSjmAdShow();
            listener.onSjmAdVideoComplete();
            listener.onSjmAdClosed();
        });
    }
}
