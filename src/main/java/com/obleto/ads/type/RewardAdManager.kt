/*
 * Loads a rewarded video ad through TTAdSdk, shows it automatically once it is cached and its
 * mediation manager is ready, and reports the outcome to an ICommonBack. The loader, ad and
 * listeners live in singleton state that loadAd fills: the load listener stores the ad, the cached
 * callback calls the private showAd, and showAd attaches the interaction listener before display.
 * onRewardArrived reports success with the eCPM amount or failure, then clears state through
 * destroy.
 */
package com.obleto.ads.type

import android.app.Activity
import android.content.Context
import android.os.Bundle

import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot
import com.obleto.ads.inter.ICommonBack
import com.obleto.base.log.YJLog

object RewardAdManager {
    private var rewardVideoAd: TTRewardVideoAd? = null
    private var mediaId: String? = null

    /**
     * 激励视频的回调
     */
    private var rewardVideoAdListener: TTAdNative.RewardVideoAdListener? = null

    /**
     * 激励视频交互的回调
     */
    private var rewardAdInteractionListener: TTRewardVideoAd.RewardAdInteractionListener? = null

    /**
     * 用来加载广告
     */
    private var adNativeLoader: TTAdNative? = null
    /**
     * Each call builds a vertical, unmuted mediation slot and replaces the loader and both
     * listener fields.
     */
    fun loadAd(context: Context, adId: String, action: ICommonBack) {
        val adSlot = AdSlot.Builder()
            .setCodeId(adId)
            .setMediationAdSlot(
                MediationAdSlot.Builder()
                    .setMuted(false)
                    .build() //聚合广告的个性化设置
            )
            .setOrientation(TTAdConstant.VERTICAL) //视频播放方向，竖屏
            .build()
        adNativeLoader = TTAdSdk.getAdManager().createAdNative(context)
        // Listeners are created first because the next line hands the rewardVideoAdListener field
        // to the load request.
        initListeners(context, action)
        adNativeLoader?.loadRewardVideoAd(adSlot, rewardVideoAdListener)
    }



    /**
     * Private, so display only starts from the cached callback.
     */
    private fun showAd(context:Context){

        if (rewardVideoAd == null) {
            YJLog.i("请先加载广告或等待广告加载完毕后再调用show方法")
        }

        val mediationManager = rewardVideoAd?.mediationManager
        // The && short-circuits on a null ad, so the !! is reached only when an ad exists; a null
        // mediationManager then throws NullPointerException.
        if (rewardVideoAd != null && mediationManager?.isReady!!) {
            rewardVideoAd?.setRewardAdInteractionListener(rewardAdInteractionListener)
            rewardVideoAd?.showRewardVideoAd(context as? Activity)
        }
    }
    private fun initListeners(context: Context, action: ICommonBack){
        rewardVideoAdListener = object :TTAdNative.RewardVideoAdListener{

            override fun onError(code: Int, message: String?) {
                YJLog.i("onError code = $code msg = $message")
                // Failure text combines the SDK code and message, e.g. code 5 with message
                // "timeout" gives "错误信息: code = 5 msg = timeout".
                action.fail("错误信息: code = $code msg = $message")
            }

            override fun onRewardVideoAdLoad(ad: TTRewardVideoAd?) {
                YJLog.i( "onRewardVideoAdLoad")
                // Stores the ad only; showing waits for the cached callback.
                rewardVideoAd = ad
            }

            override fun onRewardVideoCached() {
                YJLog.i("onRewardVideoCached")
            }

            override fun onRewardVideoCached(ad: TTRewardVideoAd?) {
                YJLog.i("onRewardVideoCached")
                rewardVideoAd = ad
                // The explicit null check on mediationManager runs first, so this !! cannot hit
                // null; showAd repeats the readiness check.
                if (rewardVideoAd != null && rewardVideoAd?.mediationManager != null && rewardVideoAd?.mediationManager?.isReady!!) {
                    showAd(context)
                }
            }
        }

        rewardAdInteractionListener = object :TTRewardVideoAd.RewardAdInteractionListener{
            override fun onAdShow() {
                YJLog.i( "onAdShow")
                action.show()
            }

            // Clicks are only logged; no path in this manager calls action.click.
            override fun onAdVideoBarClick() {
                YJLog.i( "onAdVideoBarClick")
            }

            // Closing only logs; the result is reported from onRewardArrived.
            override fun onAdClose() {
                YJLog.i("onAdClose")
            }

            override fun onVideoComplete() {
                YJLog.i("onVideoComplete")
            }

            override fun onVideoError() {
                YJLog.i("onVideoError")
                // Reports failure without calling destroy, so the ad and listeners stay until the
                // next loadAd or destroy.
                action.fail()
            }

            // A valid reward reports success, an invalid one reports fail; either way it then destroys.
            override fun onRewardArrived(
                isRewardValid: Boolean,
                rewardType: Int,
                extraInfo: Bundle?
            ) {
                YJLog.i("onRewardArrived, extra: ${extraInfo?.toString()}")

                var amountStr:String? = null
                // Read before destroy below, which nulls rewardVideoAd and would leave nothing to
                // read.
                val showEcpm = rewardVideoAd?.mediationManager?.showEcpm
                showEcpm?.ecpm?.let {
                    // Keeps the part before the first dot: "12.5" becomes "12" and "30" stays
                    // "30"; with no eCPM, amountStr stays null and success receives null.
                    amountStr = if (it.contains(".")) it.substringBefore(".") else it
                }
                if (isRewardValid) action.success(amountStr) else action.fail()
                destroy()
            }

            override fun onSkippedVideo() {
                YJLog.i("onSkippedVideo")
            }

            override fun onRewardVerify(
                rewardVerify: Boolean,
                rewardAmount: Int,
                rewardName: String?,
                errorCode: Int,
                errorMsg: String?,
            ) {
            }
        }
    }

    /**
     * Within this manager only onRewardArrived calls this.
     */
    fun destroy() {
        // Releases the mediation manager and drops the ad, loader and listeners.
        rewardVideoAd?.mediationManager?.destroy()
        rewardVideoAd = null
        adNativeLoader = null
        rewardVideoAdListener = null
        rewardAdInteractionListener = null
    }
}
