// Plain stand-in for the SJM ad SDK (not served).
package com.sjm.sjmsdk.ad;

public interface SjmInterstitialAdListener {
    void onSjmAdLoaded();

    void onSjmAdShow();

    void onSjmAdClosed();

    void onSjmAdError(SjmAdError error);

    void onSjmAdClicked();
}
