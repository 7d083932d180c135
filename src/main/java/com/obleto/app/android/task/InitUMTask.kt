/*
 * Startup task that, once privacy consent is stored, turns off Umeng logging and hands SDK
 * initialization to a new UmInitConfig.
 */
package com.obleto.app.android.task

import com.umeng.commonsdk.UMConfigure
import com.obleto.app.android.provider.UmInitConfig
import com.obleto.base.helper.ObleToAppHelper
import com.obleto.base.mmkv.MMKVLoginInfo
import com.obleto.task.Task

/**
 * 初始化友盟  统计
 */
class InitUMTask : Task() {
    override fun run() {
        /**
         * 设置组件化的Log开关
         * 参数: boolean 默认为false，如需查看LOG设置为true
         */
        if(MMKVLoginInfo.isPrivacyGranted){
            // Logging is switched off before UMinit, so the init itself runs without component
            // logs.
            UMConfigure.setLogEnabled(false)
            /**
             * sdk初始化
             */
            UmInitConfig().UMinit(ObleToAppHelper.context)
        }


    }


    override fun needWait(): Boolean {
        return true
    }
}
