/*
 * Maps each integer ad type code to a factory that asks an AdvertisersAd for the matching
 * AbsAdEvent.
 */
package com.obleto.app.android.ad

import androidx.appcompat.app.AppCompatActivity

/**
 * newInstance may return null, so callers must handle a missing ad; codes run from 1 to 5 in
 * declaration order.
 */
enum class AdType(val type: Int, val newInstance: (ad: AdvertisersAd, context: AppCompatActivity, posId: String) -> AbsAdEvent?) {
    reward(1, { ad: AdvertisersAd, context: AppCompatActivity, posId: String -> ad.getRewardAd(context, posId)}),
    fullScreenVideo(2, { ad: AdvertisersAd, context: AppCompatActivity, posId: String -> ad.getFullScreentVideo(context, posId)}),
    InterstitialAd(3, { ad: AdvertisersAd, context: AppCompatActivity, posId: String -> ad.getInterstitialAd(context, posId) }),
    ExpressFeedFullVide(4, { ad: AdvertisersAd, context: AppCompatActivity, posId: String -> ad.getExpressFeedFullVideAd(context, posId) }),
    News(5, {ad: AdvertisersAd, context: AppCompatActivity, posId: String -> ad.getNewsAd(context, posId) })
}
