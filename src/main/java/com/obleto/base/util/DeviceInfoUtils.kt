package com.obleto.base.util

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.provider.Settings

/** Device identifiers, read only after init, which runs once the privacy consent is given. */
object DeviceInfoUtils {
    private var androidId = ""

    @SuppressLint("HardwareIds")
    fun init(context: Context) {
        androidId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID).orEmpty()
    }

    fun getAndroidId(): String = androidId

    fun getPhoneModel(): String = Build.MODEL
}
