/*
 * Singleton that fetches ad configuration and submits ad events to the reader backend through
 * OkGo. Each method sends one request to a fixed endpoint. It wraps that request in a
 * SimpleHttpCallback whose constructor flag is set per call, and relays the outcome to the
 * caller's IRepoCallBack. The lookup methods unwrap response.data before handing it on, while the
 * two submit methods pass the whole LzyResponse. On every error path the base callback handles the
 * error first, and only then is the message forwarded to the caller.
 */
package com.obleto.app.android.repo

import android.content.Context
import com.lzy.okgo.OkGo
import com.obleto.app.android.entity.SplashDto
import com.obleto.app.android.base.BaseActivity
import com.obleto.app.android.entity.LzyResponse
import com.obleto.app.android.net.IRepoCallBack
import com.obleto.app.android.net.SimpleHttpCallback
import com.obleto.app.android.util.paramEx

object AdRepo {
    fun getSplashAd(context: Context, callback: IRepoCallBack<List<SplashDto>>) {
        // The request is tagged with the caller's context so OkGo can cancel it by that tag. The
        // flag passed to SimpleHttpCallback is false here, unlike the other two ad lookups.
        OkGo.get<LzyResponse<List<SplashDto>>>("https://app.reader.example/app-api/member/splash/getKKGGData")
            .tag(context)
            .execute(object : SimpleHttpCallback<LzyResponse<List<SplashDto>>>(false) {
                override fun onCallSuccess(response: LzyResponse<List<SplashDto>>) {
                    // Only the data field goes back to the caller; the rest of the LzyResponse
                    // wrapper is dropped.
                    callback.success(response.data)
                }

                override fun onCallError(error: String?) {
                    super.onCallError(error)
                    callback.error(error)
                }
            })
    }

    fun getRewardAd(callback: IRepoCallBack<SplashDto>) {
        // Tagged with AdRepo itself rather than a context, so cancelling a screen's tag does not
        // stop this request.
        OkGo.get<LzyResponse<SplashDto>>("https://app.reader.example/app-api/member/ad-settings/getUserShowAdData")
            .tag(this)
            .execute(object : SimpleHttpCallback<LzyResponse<SplashDto>>(true) {
                override fun onCallSuccess(response: LzyResponse<SplashDto>) {
                    callback.success(response.data)
                }

                override fun onCallError(error: String?) {
                    super.onCallError(error)
                    callback.error(error)
                }
            })
    }


    fun getInterstitialAd(callback: IRepoCallBack<List<SplashDto>>) {
        OkGo.get<LzyResponse<List<SplashDto>>>("https://app.reader.example/app-api/member/splash/getCPGGData")
            .tag(this)
            .execute(object : SimpleHttpCallback<LzyResponse<List<SplashDto>>>(true) {
                override fun onCallSuccess(response: LzyResponse<List<SplashDto>>) {
                    callback.success(response.data)
                }

                override fun onCallError(error: String?) {
                    super.onCallError(error)
                    callback.error(error)
                }
            })
    }

    /**
     * Posts the map through paramEx, tagged with the activity; on success the full LzyResponse is
     * returned rather than just its data.
     */
    @Suppress("KotlinConstantConditions")
    fun submitAdECPM(
        activity: BaseActivity,
        map: Map<String, Any?>,
        callback: IRepoCallBack<Any>
    ) {
        OkGo.post<LzyResponse<Any>>("https://app.reader.example/app-api/member/task-overview/ad-submit")
            .paramEx(map)
            .tag(activity)
            .execute(object : SimpleHttpCallback<LzyResponse<Any>>(true) {
                override fun onCallSuccess(response: LzyResponse<Any>) {
                    callback.success(response)
                }

                override fun onCallError(error: String?) {
                    super.onCallError(error)
                    callback.error(error)
                }
            })
    }

    @Suppress("KotlinConstantConditions")
    fun submitOtherAd(
        context: Context,
        map: Map<String, Any?>,
        isToasterError: Boolean? = true,
        callback: IRepoCallBack<Any>
    ) {
        // A null isToasterError falls back to true before it reaches SimpleHttpCallback, so only
        // an explicit false changes the flag.
        OkGo.post<LzyResponse<Any>>("https://app.reader.example/app-api/member/ad-record/create")
            .paramEx(map)
            .tag(context)
            .execute(object : SimpleHttpCallback<LzyResponse<Any>>(isToasterError ?: true) {
                override fun onCallSuccess(response: LzyResponse<Any>) {
                    callback.success(response)
                }

                override fun onCallError(error: String?) {
                    super.onCallError(error)
                    callback.error(error)
                }
            })
    }

}
