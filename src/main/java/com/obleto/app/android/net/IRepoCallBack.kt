/*
 * Contract that repository calls report into; error logs by default.
 */
package com.obleto.app.android.net

import com.obleto.base.log.YJLog

interface IRepoCallBack<T> {
    fun success(response: T)
    fun error(msg: String?) {
        YJLog.e(msg.toString())
    }
}
