/*
 * Produces a device identifier once and stores it in the MMKV instance "deviceId", so later calls
 * return the stored value. getYJId prefers the Android ID. It falls back to a name-based UUID
 * built from Build fields when the Android ID is empty or equals ANDROID_ID. getDeviceInfo
 * separately lists nearly the same Build fields, one per line.
 */
package com.obleto.base.util

import android.os.Build
import android.text.TextUtils
import com.dylanc.mmkv.MMKVOwner
import com.dylanc.mmkv.mmkvString
import com.obleto.base.log.YJLog
import java.util.UUID

/**
 * 云迹id.
 */
object ObleToDeviceId: MMKVOwner(mmapID = "deviceId"){
    /**
     * Persisted through MMKV, so it survives restarts; the empty default means no identifier has
     * been stored yet.
     */
    private var deviceId by mmkvString("")
    private const val ANDROID_ID = "9774d56d682e549c"

    /**
     * 获取云迹ID.
     *
     */
    fun getYJId(): String {
        if (deviceId.isNotEmpty()) {
            return deviceId
        }

        if (TextUtils.isEmpty(DeviceInfoUtils.getAndroidId()) || DeviceInfoUtils.getAndroidId() == ANDROID_ID) {
            //使用硬件信息拼凑出来的号码
            val deviceInfo = Build.BOARD +
                    Build.BRAND +
                    Build.SUPPORTED_ABIS.contentToString() +
                    Build.DEVICE +
                    Build.DISPLAY +
                    Build.FINGERPRINT +
                    Build.HOST +
                    Build.ID +
                    Build.MANUFACTURER +
                    Build.MODEL +
                    Build.PRODUCT +
                    Build.TAGS +
                    Build.TYPE +
                    Build.USER

            // nameUUIDFromBytes yields an MD5-based type 3 UUID, so identical Build fields always
            // give the same identifier.
            deviceId = UUID.nameUUIDFromBytes(deviceInfo.toByteArray(Charsets.UTF_8)).toString()
        } else {
            deviceId = DeviceInfoUtils.getAndroidId()
        }
        YJLog.e("deviceInfo: ${ObleToDeviceId.deviceId}")
        return deviceId
    }

    /**
     * 获取手机设备详细信息.
     */
    fun getDeviceInfo(): String {
        val builder = StringBuilder()
        builder.append(Build.BOARD)//主板
            .append('\n').append(Build.BRAND)
            .append('\n').append(Build.SUPPORTED_ABIS.contentToString())
            .append('\n').append(Build.DEVICE)
            .append('\n').append(Build.DISPLAY).append('\n').append(Build.FINGERPRINT)
            .append('\n').append(Build.HOST)
            .append('\n').append(Build.ID)
            .append('\n').append(Build.MANUFACTURER).append('\n').append(Build.MODEL)
            .append('\n').append(Build.PRODUCT).append('\n').append(Build.TAGS)
        // The list always ends with the literal line "release".
        builder.append('\n').append(Build.TYPE).append('\n').append(Build.USER)
            .append('\n').append("release")
        return builder.toString()
    }
}
