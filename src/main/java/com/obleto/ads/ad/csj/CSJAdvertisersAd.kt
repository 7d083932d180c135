/*
 * Plugs one ad provider into the AdvertisersAd contract. The two startup hooks drive the shared
 * TTAdMangerHolder singleton. Each factory method returns a fresh AbsAdEvent wrapper for that
 * request, and the wrapper's showAd checks SDK readiness before delegating the loading.
 */
package com.obleto.ads.ad.csj

import android.app.Application
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.obleto.ads.ad.AbsAdEvent
import com.obleto.ads.ad.AdvertisersAd
import com.obleto.ads.config.TTAdMangerHolder

class CSJAdvertisersAd : AdvertisersAd {
    /**广告-预加载 */
    override fun preInit(app: Application) {
        // This only initializes the holder; the SDK is not started until init runs.
        TTAdMangerHolder.getInstance().init(app)
    }

    /**广告-开启SDK */
    override fun init(app: Application) {
        TTAdMangerHolder.getInstance().start()
    }

    /**广告-开屏 */
    override fun getSplashAd(
        context: AppCompatActivity, posId: String, view: ViewGroup?
    ): AbsAdEvent? {
        // A new wrapper is built on every call, so nothing is cached between requests.
        return CSJSplashAd(context, posId, view)
    }

    /**广告-激励视频 */
    override fun getRewardAd(
        context: AppCompatActivity, posId: String
    ): AbsAdEvent? {
        return CSJRewardAd(context, posId)
    }

    override fun getInterstitialAd(
        context: AppCompatActivity,
        posId: String
    ): AbsAdEvent? {
        return CSJInterstitialAd(context, posId);
    }
}
