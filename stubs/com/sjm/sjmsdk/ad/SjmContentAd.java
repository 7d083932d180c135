// Plain stand-in for the SJM ad SDK (not served): the content page is an empty Fragment put into the container.
package com.sjm.sjmsdk.ad;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.kwad.sdk.api.KsContentPage.ContentItem;

public class SjmContentAd {
    private final SjmContentAdListener listener;

    public SjmContentAd(Activity activity, SjmContentAdListener listener, String posId) {
        this.listener = listener;
    }

    public void showAd(int containerId, FragmentManager fragmentManager) {
        fragmentManager.beginTransaction().replace(containerId, new Fragment()).commitAllowingStateLoss();
        new Handler(Looper.getMainLooper()).post(() -> listener.onPageEnter(new ContentItem()));
    }
}
