/*
 * IOException that carries an ERROR entry's code and message. ExceptionHandler turns it into a
 * NETWORK_ERROR ApiException and shows a toast.
 */
package com.obleto.network.error

import java.io.IOException

class NoNetWorkException : IOException{
    var errCode: Int = 0
    var errMsg: String = ""

    constructor(error: ERROR, e: Throwable? = null) : super(e) {
        errCode = error.code
        errMsg = error.errMsg
    }
}
