/*
 * Process-wide lazy singleton for ad helpers. It maps an app ID to an advertiser ID, signs
 * requests with an MD5 of the id, timestamp and stored user ID, records whether the app runs in a
 * virtual container or an emulator, and reads the advertising identifier. isBadData is its only
 * mutable state.
 */
package com.obleto.ads.ad

import android.content.Context
import com.huawei.hms.ads.identifier.AdvertisingIdClient
import com.lahm.library.VirtualApkCheckUtil
import com.snail.antifake.deviceid.AndroidDeviceIMEIUtil
import com.obleto.base.ext.md5
import com.obleto.base.helper.ObleToAppHelper
import com.obleto.base.log.YJLog
import com.obleto.base.mmkv.MMKVUserInfo
import com.obleto.base.util.ProcessUtil
import java.util.Locale
import kotlin.LazyThreadSafetyMode

class AdHelper private constructor() {

    companion object {
        val instance: AdHelper by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { AdHelper() }
    }

    /**
     * Any ID not listed falls through to ZJ, the same result as the first case.
     */
    fun getAdCompanyType(id: String): String {
        return when (id) {
            "ZJ_APP_ID_PLACEHOLDER" -> AdvertisersId.ZJ.id
            "CSJ_APP_ID_PLACEHOLDER" -> AdvertisersId.CSJ.id
            else -> AdvertisersId.ZJ.id
        }
    }

    fun getSignForAd(id: String, timestamp: String): String {
        // Fixed layout, e.g. id=5, timestamp=123, userId=42 hashes
        // "id=5&jy&timestamp=123&sj&userId=42".
        val signStr = String.format(
            Locale.getDefault(),
            "id=%s&jy&timestamp=%s&sj&userId=%s",
            id, timestamp, MMKVUserInfo.userInfo.userId
        )
        return signStr.md5()
    }

    /**
     * Starts as normal and is only changed to virtual or emulator; a later check that finds
     * neither does not reset it.
     */
    var isBadData: BadEmulatorType = BadEmulatorType.RESULT_NORMAL

    fun checkVirtualAndEmulator(context: Context) {
        val virtualCheckUtil = VirtualApkCheckUtil.getSingleInstance()
            .checkByCreateLocalServerSocket(ProcessUtil.getCurrentProcessName(context), null)
        // The virtual-container result takes precedence; the emulator check runs only when that
        // check fails.
        if (virtualCheckUtil) {
            isBadData = BadEmulatorType.RESULT_VIRTUAL
        } else if (AndroidDeviceIMEIUtil.isRunOnEmulator(context)) {
            isBadData = BadEmulatorType.RESULT_EMULATOR
        }
        YJLog.e(isBadData.type + isBadData.isBad)
    }

    fun getADId(): String {
        return try {
            val advertisingIdInfo =
                AdvertisingIdClient.getAdvertisingIdInfo(ObleToAppHelper.getContext())
            advertisingIdInfo.id
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }
}
