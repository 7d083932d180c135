/*
 * Loads a Zj interstitial and shows it as soon as it arrives. Load failures and show failures both
 * end in onAdError, and closing the ad ends in onAdFinish with the ad's ecpm. The interaction
 * listener is built once per wrapper and attached to the loaded ad.
 */
package com.obleto.ads.ad.zj

import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import com.obleto.ads.ad.AbsAdEvent
import com.zj.zjsdk.api.v2.interstitial.ZJInterstitialAd
import com.zj.zjsdk.api.v2.interstitial.ZJInterstitialAdInteractionListener
import com.zj.zjsdk.api.v2.interstitial.ZJInterstitialAdLoadListener

class ZjInterstitialAd(context: AppCompatActivity, posId: String) : AbsAdEvent(context, posId) {
    /**
     * This is set in onAdLoaded before the listener is attached, and the close callback relies on
     * that when it reads ecpm.
     */
    private lateinit var mInterstitialAd: ZJInterstitialAd
    private val mListener: ZJInterstitialAdInteractionListener =
        object : ZJInterstitialAdInteractionListener {
            override fun onInterstitialAdShow() {
                Log.e("ZjFullScreenAd", "onInterstitialAdShow")
            }

            override fun onInterstitialAdClick() {
                Log.e("ZjFullScreenAd", "onInterstitialAdShow")
            }

            override fun onInterstitialAdShowError(code: Int, msg: String) {
                Log.e("ZjFullScreenAd", "onInterstitialAdShowError $code-$msg")
                onAdError(msg)
            }

            override fun onInterstitialAdClose() {
                Log.e("ZjFullScreenAd", "onInterstitialAdClose")
                // Finish is reported on close, not on display, and it carries the loaded ad's ecpm
                // as the result.
                onAdFinish(mInterstitialAd.ecpm)
            }
        }


    /**展示广告 */
    override fun showAd() {
        ZJInterstitialAd.loadAd(
            context, posId,
            object : ZJInterstitialAdLoadListener {
                override fun onError(code: Int, msg: String) {
                    Log.e("ZJInterstitialAd", "插屏广告加载出错$code-$msg")
                    onAdError(msg)
                }

                override fun onAdLoaded(interstitialAd: ZJInterstitialAd) {
                    // The ad is stored first so that mListener can reach it when the ad closes.
                    mInterstitialAd = interstitialAd
                    // 设置广告交互监听器并展示广告
                    interstitialAd.setAdInteractionListener(mListener)
                    interstitialAd.show(context)
                }
            })
    }
}
