/*
 * Loads a CSJ splash ad, adds its view to a caller-supplied container once it has rendered, and
 * reports the outcome through an ICommonBack. loadAd builds the ad slot, creates both listeners
 * bound to that container and callback, and then requests the ad. When rendering succeeds, the
 * load listener hands the ad to showAd, which stores it, attaches the interaction listener and
 * adds the splash view. A load or render failure reports fail, while closing reports success with
 * the shown eCPM and calls destroy. The three fields are shared by the singleton, so each loadAd
 * call replaces the interaction listener that showAd attaches, even for an ad from an earlier
 * load.
 */
package com.obleto.ads.type

import android.content.Context
import android.view.ViewGroup
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.CSJAdError
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.bytedance.sdk.openadsdk.CSJSplashAd.SplashAdListener
import com.bytedance.sdk.openadsdk.TTAdNative.CSJSplashAdListener
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.obleto.ads.inter.ICommonBack
import com.obleto.base.log.YJLog
import com.obleto.base.util.AppManager

object SplashAdManager {
    // CSJ广告加载监听器
    private var csjSplashAdListener: CSJSplashAdListener? = null

    // CSJ广告监听器
    private var splashAdListener: SplashAdListener? = null

    //CSJ广告类
    private var csjSplashAd: CSJSplashAd? = null

    fun loadAd(
        adId: String,
        context: Context,
        content: ViewGroup?,
        action: ICommonBack
    ) {
        // The requested image size is the full screen width by 80% of the screen height, truncated
        // to an Int, so a 1080×2400 screen gives 1080×1920.
        val adSlot = AdSlot.Builder()
            .setCodeId(adId) //广告位id
            .setImageAcceptedSize(AppManager.screenWidthPx, (AppManager.screenHeightPx * 0.8).toInt())
            .build()

        //获取AdNative对象，将adSlot加载到TTAdNative中
        val adNative = TTAdSdk.getAdManager().createAdNative(context)

        // This must run before loadSplashAd, which receives the current value of the
        // csjSplashAdListener field, and on the first call that field is still null.
        initListeners(content, action)

        // 展示广告，请求广告内容
        adNative.loadSplashAd(adSlot, csjSplashAdListener, 5000)

    }

    fun showAd(csjSplashAd: CSJSplashAd?, content: ViewGroup?) {
        this.csjSplashAd = csjSplashAd
        csjSplashAd?.setSplashAdListener(splashAdListener)
        // Nothing is added when either the splash view or the container is null, and views already
        // in the container are left in place.
        csjSplashAd?.splashView?.let { content?.addView(it) };
    }


    private fun initListeners(
        content: ViewGroup?,
        action: ICommonBack
    ) {
        csjSplashAdListener = object : CSJSplashAdListener {
            // Loading alone shows nothing, because display waits for onSplashRenderSuccess.
            override fun onSplashLoadSuccess(ad: CSJSplashAd?) {
                YJLog.i("onSplashAdLoad")
            }

            override fun onSplashLoadFail(error: CSJAdError?) {
                YJLog.i("onError code = ${error?.code} msg = ${error?.msg}")
                action.fail(error?.msg)
            }

            override fun onSplashRenderSuccess(ad: CSJSplashAd?) {
                YJLog.i("onSplashRenderSuccess")
                showAd(ad, content)
            }

            override fun onSplashRenderFail(ad: CSJSplashAd?, error: CSJAdError?) {
                YJLog.i("onError code = ${error?.code} msg = ${error?.msg}")
                action.fail(error?.msg)
            }

        }

        splashAdListener = object : SplashAdListener {
            override fun onSplashAdShow(ad: CSJSplashAd?) {
                YJLog.i("onSplashAdShow")
                action.show()
            }

            override fun onSplashAdClick(ad: CSJSplashAd?) {
                YJLog.i("onSplashAdClick")
                action.click()

            }

            // Close types other than 1, 2 and 3 only skip the log line, and every close, whatever
            // its type, goes on to report success.
            override fun onSplashAdClose(ad: CSJSplashAd?, closeType: Int) {
                when (closeType) {
                    1 -> YJLog.d("开屏广告点击跳过");
                    2 -> YJLog.d("开屏广告点击倒计时结束");
                    3 -> YJLog.d("点击跳转");
                }

                var ecpm: String? = ""
                val mediationManager = ad?.mediationManager
                // ecpm keeps its initial value unless the ad has a mediation manager with show
                // eCPM data, so success is reported with that initial value when the data is
                // absent.
                if (mediationManager != null && mediationManager.showEcpm != null) {
                    ecpm = mediationManager.showEcpm.ecpm
                    val sdkName = mediationManager.showEcpm.sdkName
                    val slotId = mediationManager.showEcpm.slotId
                    YJLog.e("showSplashAd#ecpm:$ecpm--sdkName:$sdkName---slotId:$slotId")
                }
                action.success(ecpm);
                destroy();
            }

        }
    }

    // 释放资源
    fun destroy() {
        // This acts only on the ad stored by showAd, so it does nothing before any ad has been
        // shown.
        if (csjSplashAd != null) {
            csjSplashAd?.mediationManager?.destroy()
        }
    }

}
