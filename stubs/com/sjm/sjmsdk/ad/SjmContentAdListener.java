// Plain stand-in for the SJM ad SDK (not served).
package com.sjm.sjmsdk.ad;

import com.kwad.sdk.api.KsContentPage.ContentItem;

public interface SjmContentAdListener {
    void onSjmAdError(SjmAdError error);

    void onPageEnter(ContentItem item);

    void onPageResume(ContentItem item);

    void onPagePause(ContentItem item);

    void onPageLeave(ContentItem item);

    void onVideoPlayStart(ContentItem item);

    void onVideoPlayResume(ContentItem item);

    void onVideoPlayPaused(ContentItem item);

    void onVideoPlayCompleted(ContentItem item);

    void onVideoPlayError(ContentItem item, int what, int extra);
}
