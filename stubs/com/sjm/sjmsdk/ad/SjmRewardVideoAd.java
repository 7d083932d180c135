// Plain stand-in for the SJM ad SDK (not served): loads at once; showing reports show, expose, video complete, reward, close.
package com.sjm.sjmsdk.ad;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

public class SjmRewardVideoAd {
    private final String posId;
    private final SjmRewardVideoAdListener listener;
    private final Handler main = new Handler(Looper.getMainLooper());
    private String userId;

    public SjmRewardVideoAd(Activity activity, String posId, SjmRewardVideoAdListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void loadAd() {
        main.post(() -> {
            listener.onSjmAdLoaded(posId);
            listener.onSjmAdVideoCached();
        });
    }

    public void showAD() {
        main.post(() -> {
            String tradeId = UUID.randomUUID().toString();
            listener.onSjmAdShow();
            listener.onSjmAdExpose();
            listener.onSjmAdVideoComplete();
            listener.onSjmAdTradeId(tradeId, userId, true);
            listener.onSjmAdReward(tradeId, userId);
            listener.onSjmAdClose();
        });
    }

    public String getEcpm() {
        return "0";
    }
}
