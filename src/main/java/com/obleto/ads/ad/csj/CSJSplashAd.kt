/*
 * Shows a splash ad in the optional container view. It logs SDK readiness and fails with an empty
 * message when the SDK is not ready. Otherwise it hands the position, activity and container to
 * SplashAdManager and forwards each callback to the AbsAdEvent hook of the same meaning.
 */
package com.obleto.ads.ad.csj

import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.obleto.ads.ad.AbsAdEvent
import com.obleto.ads.config.TTAdMangerHolder
import com.obleto.ads.inter.ICommonBack
import com.obleto.ads.type.SplashAdManager
import com.obleto.base.log.YJLog

class CSJSplashAd(
    context: AppCompatActivity,
    posId: String,
    val view: ViewGroup?
) :
    AbsAdEvent(context, posId) {

    override fun showAd() {
        YJLog.d("CSJSplashAd#showAd: ${TTAdMangerHolder.getInstance().isSdkReady()}")
        if (!TTAdMangerHolder.getInstance().isSdkReady()) {
            onAdError("");
            return;
        }
        // The argument order differs from the other managers: posId comes before the activity.
        SplashAdManager.loadAd(posId, context, view, object : ICommonBack {
            override fun success(result: String?) {
                onAdFinish(result)
            }

            override fun click() {
                onAdClick()
            }

            override fun show() {
                onAdShow()
            }

            override fun fail(msg: String?) {
                onAdError(msg)
            }
        })
    }
}
