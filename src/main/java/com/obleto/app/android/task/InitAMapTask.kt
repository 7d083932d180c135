/*
 * Startup task that tells the AMap location SDK the user agreed to, and was shown, the privacy
 * policy, but only when MMKVLoginInfo records consent.
 */
package com.obleto.app.android.task

import com.amap.api.location.AMapLocationClient
import com.obleto.base.helper.ObleToAppHelper
import com.obleto.base.mmkv.MMKVLoginInfo
import com.obleto.task.Task

class InitAMapTask : Task() {
    override fun run() {
        // When no consent is stored, neither privacy call is made.
        if(MMKVLoginInfo.isPrivacyGranted){
            AMapLocationClient.updatePrivacyAgree(ObleToAppHelper.context, true);
            AMapLocationClient.updatePrivacyShow(ObleToAppHelper.context, true, true);
        }
    }

    override fun needWait(): Boolean {
        return true
    }
}
