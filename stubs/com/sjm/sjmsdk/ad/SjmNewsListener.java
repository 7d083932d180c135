// Plain stand-in for the SJM ad SDK (not served).
package com.sjm.sjmsdk.ad;

public interface SjmNewsListener {
    void onSuccess();

    void onSjmAdError(SjmAdError error);

    void onSjmAdClicked(String id);
}
