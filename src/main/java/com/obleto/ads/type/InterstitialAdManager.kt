/*
 * Loads one full-screen video ad through TTAdSdk and shows it as soon as the SDK reports it
 * cached, with the slot, loader, ad and listeners held as singleton state. loadAd builds the slot,
 * creates a loader, binds both listeners to the caller's ICommonBack and starts the load.
 * onFullScreenVideoAdLoad and the cached callback store the ad, and the cached callback calls
 * showAd, which attaches the interaction listener once the mediation manager is ready. Closing or
 * skipping reports success, and destroy clears the ad, loader and listeners.
 */
package com.obleto.ads.type

import android.app.Activity
import android.content.Context

import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import com.bytedance.sdk.openadsdk.mediation.manager.MediationFullScreenManager
import com.obleto.ads.inter.ICommonBack
import com.obleto.base.log.YJLog

object InterstitialAdManager {
    private var adSlot: AdSlot? = null

    /**
     * 从(adNativeLoader.loadFullScreenVideoAd)获取到的TTFullScreenVideoAd，用于展示广告
     */
    private var fullScreenVideoAd: TTFullScreenVideoAd? = null

    private var mediaId: String? = null

    /**
     * 全屏视频广告加载监听
     */
    private var fullScreenVideoAdListener: TTAdNative.FullScreenVideoAdListener? = null

    /**
     * 广告交互监听
     */
    private var fullScreenVideoAdInteractionListener: TTFullScreenVideoAd.FullScreenVideoAdInteractionListener? =
        null

    /**
     * 用来加载广告
     */
    private var adNativeLoader: TTAdNative? = null

    /**
     * Each call replaces the slot, loader and both listener fields, so later show callbacks go to
     * this call's action.
     */
    fun loadAd(context: Context, adId: String, action: ICommonBack) {
        adSlot = AdSlot.Builder()
            .setCodeId(adId)
            .setOrientation(TTAdConstant.VERTICAL)
            .build()
        adNativeLoader = TTAdSdk.getAdManager().createAdNative(context)
        // Listeners must exist before the next line, which passes the current
        // fullScreenVideoAdListener field to the load request.
        initListeners(context, action)
        adNativeLoader?.loadFullScreenVideoAd(adSlot, fullScreenVideoAdListener)
    }

    fun showAd(context: Context) {
        // A missing ad only logs here; the next check then skips showing.
        if (fullScreenVideoAd == null) {
            YJLog.i("请先加载广告或等待广告加载完毕后再调用show方法")
        }
        if (fullScreenVideoAd != null) {
            val mediationManager: MediationFullScreenManager? =
                fullScreenVideoAd?.mediationManager
            // If the ad has no mediationManager, the !! throws NullPointerException rather than
            // reaching the else branch.
            if (mediationManager?.isReady!!) {
                fullScreenVideoAd?.let {
                    it.setFullScreenVideoAdInteractionListener(fullScreenVideoAdInteractionListener)
                    // A context that is not an Activity is passed as null.
                    it.showFullScreenVideoAd(context as? Activity)
                }
            } else {
                YJLog.i("video is not ready")
            }
        }
    }

    private fun initListeners(context: Context, action: ICommonBack) {
        fullScreenVideoAdListener = object : TTAdNative.FullScreenVideoAdListener {
            override fun onError(code: Int, message: String?) {
                YJLog.i("onError code = $code msg = $message")
                action.fail(message)
            }

            override fun onFullScreenVideoAdLoad(ad: TTFullScreenVideoAd?) {
                YJLog.i("onFullScreenVideoAdLoad")
                // Only stores the ad; showing waits for the cached callback.
                fullScreenVideoAd = ad
            }

            /**
             * 广告片源加载完成
             */
            @Deprecated("Deprecated in Java")
            override fun onFullScreenVideoCached() {
            }

            // This overload receives the cached ad and replaces the stored one before showing.
            override fun onFullScreenVideoCached(ad: TTFullScreenVideoAd?) {
                YJLog.i("onFullScreenVideoCached")
                fullScreenVideoAd = ad
                //缓存完成后直接展示
                showAd(context)
            }
        }
        // A fresh flag per loadAd call, captured by the interaction listener so success fires
        // once: for a skip followed by a close, onSkippedVideo reports and destroys, then
        // onAdClose returns early.
        var finished = false
        fullScreenVideoAdInteractionListener =
            object : TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {

                override fun onAdShow() {
                    YJLog.i("onAdShow")
                    action.show()
                }

                override fun onAdVideoBarClick() {
                    YJLog.i("onAdVideoBarClick")
                    action.click()
                }

                override fun onAdClose() {
                    YJLog.i("onAdClose")
                    // Whichever of closing or skipping comes first counts as success and releases
                    // the mediation manager afterwards.
                    if (finished) return
                    finished = true
                    action.success()
                    destroy()
                }

                override fun onVideoComplete() {
                    YJLog.i("onVideoComplete")
                }

                override fun onSkippedVideo() {
                    YJLog.i("onSkippedVideo")
                    if (finished) return
                    finished = true
                    action.success()
                    destroy()
                }
            }
    }

    fun destroy() {
        // Releases the mediation manager and drops the ad, loader and listeners.
        fullScreenVideoAd?.mediationManager?.destroy()
        // With the ad cleared, showAd only logs until another load caches a new ad; adSlot is left
        // set and is rebuilt by the next loadAd.
        fullScreenVideoAd = null
        adNativeLoader = null
        fullScreenVideoAdListener = null
        fullScreenVideoAdInteractionListener = null
    }
}
