/*
 * Shows one rewarded video through RewardAdManager once the shared SDK holder reports ready.
 * Success, click, failure and display callbacks are mapped onto the matching AbsAdEvent hooks.
 */
package com.obleto.ads.ad.csj

import androidx.appcompat.app.AppCompatActivity
import com.obleto.ads.ad.AbsAdEvent
import com.obleto.ads.config.TTAdMangerHolder
import com.obleto.ads.inter.ICommonBack
import com.obleto.ads.type.RewardAdManager

/**穿山甲激励视频 */
class CSJRewardAd(context: AppCompatActivity, posId: String) : AbsAdEvent(context, posId) {

    /**展示广告 */
    override fun showAd() {
        if (!TTAdMangerHolder.getInstance().isSdkReady()) {
            // This fails fast with an empty message instead of holding the request until the SDK
            // starts.
            onAdError("")
            return;
        }
        RewardAdManager.loadAd(
            context,
            posId,
            object : ICommonBack {
                override fun success(result: String?) {
                    // The manager's success string is passed through unchanged as the finish
                    // result.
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
