// Plain stand-in for the ZJ ad SDK (not served).
package com.zj.zjsdk.api.v2.rewarded;

public interface ZJRewardedAdInteractionListener {
    void onRewardedAdShow();

    void onRewardedAdClick();

    void onRewardedAdShowError(int code, String msg);

    void onRewardVerify(String result);

    void onRewardedAdClose();
}
