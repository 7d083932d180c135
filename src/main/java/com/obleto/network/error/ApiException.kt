/*
 * Carries an error code and message, taken either from an ERROR entry or from explicit values,
 * with an optional wrapped cause.
 */
package com.obleto.network.error

open class ApiException : Exception {

    var errCode: Int = 0
    var errMsg: String = ""

    constructor(error: ERROR, e: Throwable? = null) : super(e) {
        errCode = error.code
        errMsg = error.errMsg
    }

    constructor(code: Int, msg: String, e: Throwable? = null) : super(e) {
        errCode = code
        errMsg = msg
    }
}
