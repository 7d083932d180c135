/*
 * Writes debug, info and error messages, or a throwable with its stack trace, to Logcat under one
 * tag.
 */
package com.obleto.base.log

import android.util.Log

object YJLog {
    private const val TAG = "YJLog"

    @JvmStatic
    fun d(msg: String?) = Log.d(TAG, msg.toString())

    @JvmStatic
    fun i(msg: String?) = Log.i(TAG, msg.toString())

    @JvmStatic
    fun e(msg: String?) = Log.e(TAG, msg.toString())

    @JvmStatic
    fun e(e: Throwable?) = Log.e(TAG, e?.message, e)
}
