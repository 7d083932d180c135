/*
 * Builds an ad object for a platform id, ad type and position id, or returns null. A device-level
 * bad-data flag is checked first. When it is set and the context is a BaseActivity, the loading
 * dialog is closed, a toast is shown outside SplashActivity, fail runs and nothing is built.
 * Otherwise the matching AdvertisersId supplies a platform class, which is instantiated and passed
 * to the matching AdType's factory.
 */
package com.obleto.app.android.ad

import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.hjq.toast.Toaster
import com.obleto.ads.ad.AbsAdEvent
import com.obleto.ads.ad.AdHelper
import com.obleto.ads.ad.AdType
import com.obleto.ads.ad.AdvertisersAd
import com.obleto.ads.ad.AdvertisersId
import com.obleto.app.android.activity.main.SplashActivity
import com.obleto.app.android.base.BaseActivity
import com.obleto.base.util.safeGet

/**
 *
 * @Desc 创建一个广告平台实例
 */
object AdInitManager {

    /**
     * 创建一个广告平台实例(一个广告平台有N个广告实例)
     * @param context Activity
     * @param advertisersID 广告平台
     * @param adType 广告类型
     * @param posId 广告id
     * @param view 广告容器（为空时为全屏广告）
     * @param fail 广告初始化失败回调
     */
    fun newInstance(context: AppCompatActivity, advertisersID: String, adType: String, posId: String,
                    view: ViewGroup? = null, fail: (() -> Unit)? = null): AbsAdEvent? {
        //SDK异常肯定要通知
        if(AdHelper.instance.isBadData.isBad && context is BaseActivity){
            //如果是个loading dialog，SplashActivity也要关掉
            context.hideLoadingDialog()
            // SplashActivity still gets its dialog closed and fail invoked, just without the
            // toast.
            if(context !is SplashActivity){
                Toaster.show("广告开启失败，该设备疑是${AdHelper.instance.isBadData.type}，请更换设备！")
            }
            fail?.invoke()
            return null
        }
        // Exceptions from reflective construction become null; unknown platform or type ids also
        // give null, and fail is not called then.
        return runCatching<AdvertisersAd?> {
            AdvertisersId.values().find { it.id == advertisersID }?.let {
                // Calls the first listed constructor with no arguments, so a constructor needing
                // parameters throws and is caught above.
                it.advertisersClass.constructors.safeGet(0)?.call()
            }
        }.getOrNull()?.let {
            AdType.values().find { type -> type.type == adType }?.newInstance?.invoke(it, context, posId, view)
        }
    }

}
