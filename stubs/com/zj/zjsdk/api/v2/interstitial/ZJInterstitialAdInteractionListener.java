// Plain stand-in for the ZJ ad SDK (not served).
package com.zj.zjsdk.api.v2.interstitial;

public interface ZJInterstitialAdInteractionListener {
    void onInterstitialAdShow();

    void onInterstitialAdClick();

    void onInterstitialAdShowError(int code, String msg);

    void onInterstitialAdClose();
}
