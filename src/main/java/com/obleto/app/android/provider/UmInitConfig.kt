/*
 * Configures the Umeng SDK at startup: UMinit initialises the common SDK with the app key, a fixed
 * channel name and the push secret, then sets the file provider and the WeChat and Sina Weibo
 * share credentials from Constants.SDK, and only then calls initUpush. initUpush gets the
 * PushAgent for the context, sets its notification sound option, installs a click handler and
 * registers the device, reporting the result only to the log.
 */
package com.obleto.app.android.provider

import android.content.Context
import android.util.Log
import com.umeng.commonsdk.UMConfigure
import com.umeng.message.PushAgent
import com.umeng.message.UmengNotificationClickHandler
import com.umeng.message.api.UPushRegisterCallback
import com.umeng.message.entity.UMessage
import com.umeng.socialize.PlatformConfig
import com.obleto.app.android.ObleToApplication
import com.obleto.app.android.Constants

class UmInitConfig {
    /**
     * The log tag is the application class name, not this class's name.
     */
    private val TAG = ObleToApplication::class.java.name

    fun UMinit(context: Context){
        UMConfigure.init(
            context,
            Constants.SDK.share_umeng_appkey,
            "Umeng",
            UMConfigure.DEVICE_TYPE_PHONE, Constants.SDK.push_umeng_secret
        )
        PlatformConfig.setFileProvider("com.obleto.app.android.fileprovider")
        PlatformConfig.setWeixin(Constants.SDK.weixin_app_id, Constants.SDK.weixin_app_key)
        PlatformConfig.setSinaWeibo(Constants.SDK.sina_app_id, Constants.SDK.sina_app_key, Constants.SDK.sina_redirect_url)

        // 推送
        initUpush(context)
    }

    /**
     * 初始化推送
     */
    private fun initUpush(context: Context) {
        val mPushAgent = PushAgent.getInstance(context)
        mPushAgent.notificationPlaySound = 1
        mPushAgent.notificationClickHandler = object : UmengNotificationClickHandler() {
            override fun launchApp(context: Context, msg: UMessage) {
                super.launchApp(context, msg)
            }

            override fun openUrl(context: Context, msg: UMessage) {
                super.openUrl(context, msg)
            }

            override fun openActivity(context: Context, msg: UMessage) {
                super.openActivity(context, msg)
            }

            // Unlike the other overrides this does not call super, so custom-action clicks end
            // here with no effect.
            override fun dealWithCustomAction(context: Context, msg: UMessage) {
            }
        }

        mPushAgent.register( object : UPushRegisterCallback {
            // The device token is only logged, not stored.
            override fun onSuccess(deviceToken: String) {
                Log.i(TAG, "device token: $deviceToken")
            }

            override fun onFailure(s: String, s1: String) {
                Log.i(TAG, "register failed: $s $s1")
            }
        });

    }
}
