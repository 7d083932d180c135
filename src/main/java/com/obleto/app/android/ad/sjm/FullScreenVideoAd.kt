/*
 * Loads a full-screen video ad through the SDK and shows it as soon as loading succeeds. Every
 * other listener event is ignored.
 */
package com.obleto.app.android.ad.sjm

import androidx.appcompat.app.AppCompatActivity
import com.sjm.sjmsdk.ad.SjmAdError
import com.sjm.sjmsdk.ad.SjmFullScreenVideoAd
import com.sjm.sjmsdk.ad.SjmFullScreenVideoAdListener
import com.obleto.app.android.ad.AbsAdEvent

class FullScreenVideoAd(context: AppCompatActivity, posId: String) : AbsAdEvent(context, posId) {
    private lateinit var fullScreenVideo: SjmFullScreenVideoAd
    private val adListener = object : SjmFullScreenVideoAdListener {
        // Reads fullScreenVideo, which showAd assigns before loadAd, so the lateinit is set by the
        // time this fires.
        override fun onSjmAdLoaded() {
            fullScreenVideo.showAd()
        }

        override fun onSjmAdShow() {
        }

        override fun onSjmAdClosed() {
        }

        override fun onSjmAdVideoComplete() {
        }

        override fun onSjmAdVideoCached() {
        }

        override fun onSjmAdError(error: SjmAdError?) {
        }

        override fun onSjmAdClicked() {
        }

    }

    override fun showAd() {
        fullScreenVideo = SjmFullScreenVideoAd(context, posId, adListener)
        fullScreenVideo.loadAd()
    }
}
