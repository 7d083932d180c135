/*
 * Startup task that sets up Bugly crash reporting only once privacy consent is stored, tagging
 * reports with the app's own device id and the phone model. It declares InitDeviceInfoTask as a
 * dependency because that task calls DeviceInfoUtils.init, and this task reads the model from
 * DeviceInfoUtils.
 */
package com.obleto.app.android.task

import com.tencent.bugly.crashreport.CrashReport
import com.obleto.app.android.Constants
import com.obleto.base.helper.ObleToAppHelper
import com.obleto.base.mmkv.MMKVLoginInfo
import com.obleto.base.util.DeviceInfoUtils
import com.obleto.base.util.ObleToDeviceId
import com.obleto.task.Task

/**
 * bugly
 */
class InitBugLyTask : Task() {
    override fun run() {
        if(MMKVLoginInfo.isPrivacyGranted){
            /* Bugly SDK初始化
        * 参数1：上下文对象
        * 参数2：APPID，平台注册时得到,注意！这里需要用在Bugly注册的那个应用的ID
        * 参数3：是否开启调试模式，调试模式下会输出'CrashReport'tag的日志
        */
            val strategy = CrashReport.UserStrategy(ObleToAppHelper.context)
            // The device id comes from ObleToDeviceId.getYJId, not from Bugly.
            strategy.deviceID = ObleToDeviceId.getYJId()
            strategy.deviceModel = DeviceInfoUtils.getPhoneModel()
            // Debug mode follows ObleToAppHelper.isDebug, so release builds pass false.
            CrashReport.initCrashReport(ObleToAppHelper.context, Constants.SDK.bugly_sdk_app_id, ObleToAppHelper.isDebug(), strategy)

        }

    }

    /**
     * Lists InitDeviceInfoTask so that DeviceInfoUtils.init can run before getPhoneModel is used
     * above.
     */
    override fun dependsOn(): MutableList<Class<out Task>> {
        val clazz = ArrayList<Class<out Task>>()
        clazz.add(InitDeviceInfoTask::class.java)
        return clazz
    }
    override fun needWait(): Boolean {
        return true
    }
}
