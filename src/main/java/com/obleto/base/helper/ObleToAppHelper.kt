package com.obleto.base.helper

import android.app.Application

import com.obleto.base.log.YJLog

object ObleToAppHelper {

    private lateinit var app: Application
    private var isDev: Boolean = false

    @JvmStatic
    fun init(application: Application, isDev: Boolean) {
        YJLog.e("ObleToAppHelper # init")
        app = application
        this.isDev = isDev
    }

    /**
     * 获取上下文
     */
    @JvmStatic
    fun getContext(): Application {
        // Throws UninitializedPropertyAccessException if read before init, so init must run first.
        return app
    }

    fun isDebug(): Boolean {
        return isDev
    }

    // Property forms of the two getters, as the tasks and HttpManager read them.
    val context: Application @JvmName("contextProperty") get() = app
    val isDebug: Boolean @JvmName("isDebugProperty") get() = isDev
}
