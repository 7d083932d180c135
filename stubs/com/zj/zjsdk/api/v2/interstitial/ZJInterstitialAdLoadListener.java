// Plain stand-in for the ZJ ad SDK (not served).
package com.zj.zjsdk.api.v2.interstitial;

public interface ZJInterstitialAdLoadListener {
    void onError(int code, String msg);

    void onAdLoaded(ZJInterstitialAd interstitialAd);
}
