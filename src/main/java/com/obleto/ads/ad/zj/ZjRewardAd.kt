/*
 * Loads a Zj rewarded video for the stored user and shows it once loaded. The reward verification
 * callback, not the close callback, reports completion with the ad's ecpm. Load and show errors
 * both go to onAdError, and clicks go to onAdClick.
 */
package com.obleto.ads.ad.zj

import androidx.appcompat.app.AppCompatActivity
import com.obleto.ads.ad.AbsAdEvent
import com.obleto.base.log.YJLog
import com.obleto.base.mmkv.MMKVUserInfo
import com.zj.zjsdk.api.v2.rewarded.ZJRewardedAd
import com.zj.zjsdk.api.v2.rewarded.ZJRewardedAdInteractionListener
import com.zj.zjsdk.api.v2.rewarded.ZJRewardedAdLoadListener

/**zj 激励视频 */
class ZjRewardAd(context: AppCompatActivity, posId: String) : AbsAdEvent(context, posId) {
    /**
     * Holds the last loaded ad so the reward callback can read its ecpm; it stays null until a
     * load succeeds.
     */
    private var zJRewardedAd: ZJRewardedAd? = null
    private val mListener = object : ZJRewardedAdInteractionListener {
        override fun onRewardedAdShow() {
            YJLog.e("onRewardedAdShow")
        }

        override fun onRewardedAdClick() {
            YJLog.e("onRewardedAdClick")
            onAdClick()
        }

        override fun onRewardedAdShowError(code: Int, msg: String) {
            YJLog.e("激励广告加载出错$code-$msg")
            onAdError(msg)
        }

        override fun onRewardVerify(result: String) {
            YJLog.e("onRewardVerify")
            // Completion is tied to reward verification; closing the ad afterwards only logs.
            onAdFinish(zJRewardedAd?.ecpm)
        }

        override fun onRewardedAdClose() {
            YJLog.e("onRewardedAdClose")
        }
    }
    /**
     * The user ID is captured when the wrapper is constructed and reused for every load it makes.
     */
    private val mUserId = MMKVUserInfo.userInfo.userId

    override fun showAd() {
        ZJRewardedAd.loadAd(context, posId, mUserId, object : ZJRewardedAdLoadListener {
            override fun onError(code: Int, msg: String) {
                YJLog.e("激励广告加载出错$code-$msg")
                onAdError(msg)
            }

            override fun onAdLoaded(rewardedAd: ZJRewardedAd) {
                zJRewardedAd = rewardedAd

                rewardedAd.setAdInteractionListener(mListener)
                rewardedAd.show(context)
            }
        })

    }


}
