/*
 * Shows one interstitial. If the holder reports the SDK as not ready, it fails at once. Otherwise
 * InterstitialAdManager loads and shows the ad, and each ICommonBack callback is forwarded to the
 * matching AbsAdEvent hook.
 */
package com.obleto.ads.ad.csj

import androidx.appcompat.app.AppCompatActivity
import com.obleto.ads.ad.AbsAdEvent
import com.obleto.ads.config.TTAdMangerHolder
import com.obleto.ads.inter.ICommonBack
import com.obleto.ads.type.InterstitialAdManager

class CSJInterstitialAd(context: AppCompatActivity, posId: String) : AbsAdEvent(context, posId) {

    /**展示广告 */
    override fun showAd() {
        if (!TTAdMangerHolder.getInstance().isSdkReady()) {
            // The message is empty, so callers get the error event but no reason text.
            onAdError("")
            return;
        }
        InterstitialAdManager.loadAd(context, posId, object : ICommonBack {
            override fun success(result: String?) {
                onAdFinish(result)
            }

            override fun click() {
                onAdClick()
            }

            override fun fail(msg: String?) {
                onAdError(msg)
            }

            override fun show() {
                onAdShow()
            }
        })
    }
}
