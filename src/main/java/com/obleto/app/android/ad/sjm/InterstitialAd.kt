/*
 * Loads an interstitial ad and displays it from the loaded callback. Errors, clicks and close
 * events are ignored.
 */
package com.obleto.app.android.ad.sjm

import androidx.appcompat.app.AppCompatActivity
import com.sjm.sjmsdk.ad.SjmAdError
import com.sjm.sjmsdk.ad.SjmInterstitialAd
import com.sjm.sjmsdk.ad.SjmInterstitialAdListener
import com.obleto.app.android.ad.AbsAdEvent

class InterstitialAd(context: AppCompatActivity, posId: String) : AbsAdEvent(context, posId) {
    private lateinit var interstitialAd: SjmInterstitialAd

    override fun showAd() {
        // adListener is declared below but is set at construction, so it is non-null here because
        // showAd runs on a built object.
        interstitialAd = SjmInterstitialAd(context, posId, adListener)
        interstitialAd.loadAd()
    }

    private val adListener = object : SjmInterstitialAdListener {
        override fun onSjmAdLoaded() {
            interstitialAd.showAd()
        }

        override fun onSjmAdShow() {
        }

        override fun onSjmAdClosed() {
        }

        override fun onSjmAdError(error: SjmAdError?) {
        }

        override fun onSjmAdClicked() {
        }

    }
}
