// Plain stand-in for the ZJ ad SDK (not served).
package com.zj.zjsdk.api.v2.rewarded;

public interface ZJRewardedAdLoadListener {
    void onError(int code, String msg);

    void onAdLoaded(ZJRewardedAd rewardedAd);
}
