/*
 * Callback whose two default handlers both show the error message as a toast.
 */
package com.obleto.network.callback

import com.hjq.toast.Toaster

interface IApiErrorCallback {
    fun onError(code: Int?, error: String?) {
        Toaster.show(error)
    }

    fun onLoginFail(code: Int?, error: String?) {
        Toaster.show(error)
    }
}
