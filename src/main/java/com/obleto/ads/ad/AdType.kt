/*
 * Maps each ad format to a short type code and to the provider factory method that builds its
 * event object for a placement id.
 */
package com.obleto.ads.ad

import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity

enum class AdType(val type: String) {
    Splash("kpgg"),
    Reward("jlgg"),
    FullScreenVideo("qpgg"),
    InterstitialAd("cpgg"),
    ExpressFeedFullVide("spgg"),
    News("xwgg"),
    ;

    /**
     * Only Splash forwards the container. The others ignore it. The result is null when a provider
     * keeps the interface default, so callers must handle a missing ad.
     */
    val newInstance: (ad: AdvertisersAd, activity: AppCompatActivity, id: String, container: ViewGroup?) -> AbsAdEvent? = { ad, activity, id, container ->
        when (this) {
            Splash -> ad.getSplashAd(activity, id, container)
            Reward -> ad.getRewardAd(activity, id)
            FullScreenVideo -> ad.getFullScreenVideo(activity, id)
            InterstitialAd -> ad.getInterstitialAd(activity, id)
            ExpressFeedFullVide -> ad.getExpressFeedFullVideAd(activity, id)
            News -> ad.getNewsAd(activity, id)
        }
    }
}
