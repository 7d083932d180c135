/*
 * Loads a rewarded video behind a loading dialog, shows it once loaded, and reports the ad's ecpm
 * through onAdFinish when the reward fires. The dialog is hidden on both the loaded path and the
 * error path, and a failure also shows a toast.
 */
package com.obleto.app.android.ad.sjm

import androidx.appcompat.app.AppCompatActivity
import com.hjq.toast.Toaster
import com.sjm.sjmsdk.ad.SjmAdError
import com.sjm.sjmsdk.ad.SjmRewardVideoAd
import com.sjm.sjmsdk.ad.SjmRewardVideoAdListener
import com.obleto.app.android.ad.AbsAdEvent

class RewardAd(context: AppCompatActivity, posId: String) : AbsAdEvent(context, posId) {
    private lateinit var rewardVideoAD: SjmRewardVideoAd

    override fun showAd() {
        rewardVideoAD = SjmRewardVideoAd(context, posId, adListener)
        rewardVideoAD.setUserId(userId)
        // Shown before loadAd, so it covers the whole wait for the request.
        showLoadingDialog()
        rewardVideoAD.loadAd()
    }

    private val adListener = object : SjmRewardVideoAdListener {
        override fun onSjmAdLoaded(p0: String?) {
            hideLoadingDialog()
            rewardVideoAD.showAD()
        }

        override fun onSjmAdVideoCached() {

        }

        override fun onSjmAdShow() {

        }

        override fun onSjmAdShowError(p0: SjmAdError?) {

        }

        override fun onSjmAdExpose() {

        }

        override fun onSjmAdClose() {

        }

        override fun onSjmAdVideoComplete() {

        }

        override fun onSjmAdClick() {

        }

        override fun onSjmAdReward(msg: String?, `package`: String?) {
            // Reads ecpm from the loaded ad at reward time and passes it to AbsAdEvent's
            // onAdFinish; close and completion events do not trigger it.
            onAdFinish(rewardVideoAD.ecpm)
        }

        override fun onSjmAdError(p0: SjmAdError?) {
            hideLoadingDialog()
            Toaster.show("广告加载失败")
        }

        override fun onSjmAdTradeId(p0: String?, p1: String?, p2: Boolean) {

        }
    }
}
