// Plain stand-in for the SJM ad SDK (not served): a news feed ad that loads at once.
package com.sjm.sjmsdk.ad;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class SjmNewsAd {
    private final SjmNewsListener listener;

    public SjmNewsAd(Activity activity, String posId, SjmNewsListener listener) {
        this.listener = listener;
    }

    public void setUserId(String userId) {
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(listener::onSuccess);
    }
}
