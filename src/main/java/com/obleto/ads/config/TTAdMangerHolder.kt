/*
 * Wraps the ad SDK behind one process-wide instance. init(app) builds the SDK config from the
 * application and must run before start(), whose outcome is only logged. isSdkReady() passes the
 * SDK's own readiness check through, so callers can test it before loading ads.
 */
package com.obleto.ads.config

import android.app.Application
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.obleto.base.log.YJLog

/** Holds the Pangle (CSJ) SDK: init with the app, start, and whether it is ready to load ads. */
class TTAdMangerHolder private constructor() {

    fun init(app: Application) {
        // The app name comes from the application's label as the package manager resolves it, and
        // mediation is switched on in the config.
        TTAdSdk.init(app, TTAdConfig.Builder()
            .appId("CSJ_APP_ID_PLACEHOLDER")
            .appName(app.applicationInfo.loadLabel(app.packageManager).toString())
            .useMediation(true)
            .build())
    }

    fun start() {
        TTAdSdk.start(object : TTAdSdk.Callback {
            override fun success() {
                YJLog.d("CSJ started")
            }
            override fun fail(code: Int, msg: String?) {
                YJLog.e("CSJ start failed: $code $msg")
            }
        })
    }

    fun isSdkReady(): Boolean = TTAdSdk.isSdkReady()

    companion object {
        // lazy defaults to synchronized initialization, so concurrent first calls to getInstance
        // still share one instance.
        private val holder by lazy { TTAdMangerHolder() }

        @JvmStatic
        fun getInstance(): TTAdMangerHolder = holder
    }
}
