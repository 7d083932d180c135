// Plain stand-in for the SJM ad SDK (not served).
package com.sjm.sjmsdk.ad;

public interface SjmRewardVideoAdListener {
    void onSjmAdLoaded(String id);

    void onSjmAdVideoCached();

    void onSjmAdShow();

    void onSjmAdShowError(SjmAdError error);

    void onSjmAdExpose();

    void onSjmAdClose();

    void onSjmAdVideoComplete();

    void onSjmAdClick();

    void onSjmAdReward(String tradeId, String userId);

    void onSjmAdError(SjmAdError error);

    void onSjmAdTradeId(String tradeId, String userId, boolean valid);
}
