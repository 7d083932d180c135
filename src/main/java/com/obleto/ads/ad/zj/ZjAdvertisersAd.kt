/*
 * Adapts the Zj SDK to AdvertisersAd with a two-phase startup. preInit registers the SDK with the
 * stored user ID but does not start it, and init starts it only once privacy consent is recorded.
 * Each factory call returns a new wrapper that loads and shows its ad through the Zj v2 API.
 */
package com.obleto.ads.ad.zj

import android.app.Application
import android.content.Context
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.obleto.ads.ad.AbsAdEvent
import com.obleto.ads.ad.AdvertisersAd
import com.obleto.base.log.YJLog
import com.obleto.base.mmkv.MMKVLoginInfo
import com.obleto.base.mmkv.MMKVUserInfo
import com.zj.zjsdk.ZJConfig
import com.zj.zjsdk.ZjSdk

class ZjAdvertisersAd : AdvertisersAd {
    override fun preInit(app: Application) {
        // The user ID is read from MMKVUserInfo at this moment, so it is whatever ID is stored
        // when preInit runs.
        val config = ZJConfig.Builder("YOUR_ZJ_APP_ID")
            .userId(MMKVUserInfo.userInfo.userId)
            .build()
        ZjSdk.initWithoutStart(app, config)
    }

    override fun init(app: Application) {
        // Without consent nothing happens here, and the SDK stays initialized but not started.
        if (MMKVLoginInfo.isPrivacyGranted) start(app)
    }

    /**
     * 开启广告SDK
     */
    private fun start(context: Context) {
        // The start outcome is only logged; no caller is told whether it succeeded or failed.
        ZjSdk.start(object : ZjSdk.OnStartListener {
            override fun onStartSuccess() {
                YJLog.e("ZJSDK初始化成功")
            }

            override fun onStartFailed(code: Int, msg: String) {
                YJLog.e("ZJSDK初始化失败[${code}-${msg}]")
            }
        })
    }

    /**广告-激励视频 */
    override fun getRewardAd(context: AppCompatActivity, posId: String): AbsAdEvent {
        return ZjRewardAd(context, posId)
    }


    override fun getSplashAd(
        context: AppCompatActivity, posId: String, view: ViewGroup?
    ): AbsAdEvent {
        return ZjSplashAd(context, posId, view)
    }

    override fun getInterstitialAd(
        context: AppCompatActivity,
        posId: String
    ): AbsAdEvent? {
        return ZjInterstitialAd(context, posId)
    }
}
