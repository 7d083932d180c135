/*
 * Startup task that initializes DeviceInfoUtils with the app context, skipped entirely while
 * MMKVLoginInfo shows no privacy consent; InitBugLyTask depends on it.
 */
package com.obleto.app.android.task

import com.obleto.base.helper.ObleToAppHelper
import com.obleto.base.mmkv.MMKVLoginInfo
import com.obleto.base.util.DeviceInfoUtils
import com.obleto.task.Task

/**
 * 获取设备相关的数据在各处使用
 */
class InitDeviceInfoTask : Task() {
    override fun run() {
        if(MMKVLoginInfo.isPrivacyGranted){
            DeviceInfoUtils.init(ObleToAppHelper.context)
        }
    }
    override fun needWait(): Boolean {
        return true
    } }
