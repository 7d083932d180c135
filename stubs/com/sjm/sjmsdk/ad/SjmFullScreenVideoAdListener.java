// Plain stand-in for the SJM ad SDK (not served).
package com.sjm.sjmsdk.ad;

public interface SjmFullScreenVideoAdListener {
    void onSjmAdLoaded();

    void onSjmAdShow();

    void onSjmAdClosed();

    void onSjmAdVideoComplete();

    void onSjmAdVideoCached();

    void onSjmAdError(SjmAdError error);

    void onSjmAdClicked();
}
