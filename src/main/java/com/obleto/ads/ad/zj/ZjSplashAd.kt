/*
 * Loads a Zj splash ad and shows it in the given container. Display, click, show error and close
 * events map to onAdShow, onAdClick, onAdError and onAdFinish, and a load error also maps to
 * onAdError. Unlike the interstitial and reward wrappers, close finishes without an ecpm value.
 */
package com.obleto.ads.ad.zj

import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.obleto.ads.ad.AbsAdEvent
import com.obleto.base.log.YJLog
import com.zj.zjsdk.api.v2.splash.ZJSplashAd
import com.zj.zjsdk.api.v2.splash.ZJSplashAdInteractionListener
import com.zj.zjsdk.api.v2.splash.ZJSplashAdLoadListener

class ZjSplashAd(
    context: AppCompatActivity,
    posId: String,
    val view: ViewGroup?
) :
    AbsAdEvent(context, posId) {

    /**
     * There is one listener per wrapper, attached to whichever ad is loaded.
     */
    private val mListener: ZJSplashAdInteractionListener =
        object : ZJSplashAdInteractionListener {
            override fun onSplashAdShow() {
                YJLog.e("onSplashAdShow")
                onAdShow()
            }

            override fun onSplashAdClick() {
                YJLog.e("onSplashAdClick")
                onAdClick()
            }

            override fun onSplashAdShowError(code: Int, msg: String) {
                YJLog.e("onSplashAdShowError# code: $code #msg: $msg")
                onAdError(msg)
            }

            override fun onSplashAdClose() {
                YJLog.e("onSplashAdClose")
                onAdFinish()
            }
        }

    override fun showAd() {
        ZJSplashAd.loadAd(
            context,
            posId,
            object : ZJSplashAdLoadListener {
                override fun onError(code: Int, msg: String) {
                    YJLog.e("开屏广告加载出错$code-$msg")
                    onAdError(msg)
                }

                override fun onAdLoaded(splashAd: ZJSplashAd) {
                    splashAd.setAdInteractionListener(mListener)
                    // The nullable view from the constructor is passed through as is.
                    splashAd.show(view)
                }
            })
    }
}
