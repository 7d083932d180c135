// Plain stand-in for the ZJ ad SDK (not served).
package com.zj.zjsdk.api.v2.splash;

public interface ZJSplashAdLoadListener {
    void onError(int code, String msg);

    void onAdLoaded(ZJSplashAd splashAd);
}
