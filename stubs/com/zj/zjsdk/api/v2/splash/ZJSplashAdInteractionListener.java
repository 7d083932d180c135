// Plain stand-in for the ZJ ad SDK (not served).
package com.zj.zjsdk.api.v2.splash;

public interface ZJSplashAdInteractionListener {
    void onSplashAdShow();

    void onSplashAdClick();

    void onSplashAdShowError(int code, String msg);

    void onSplashAdClose();
}
