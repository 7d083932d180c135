/*
 * Converts any Throwable into an ApiException by checking its type in a fixed order. Server
 * ApiExceptions are re-wrapped and HTTP errors are mapped by status code. Parse, connection, SSL,
 * socket and host failures each map to an ERROR entry, and anything else falls back to its own
 * message. Every branch assigns a value, so the shown code never returns null.
 */
package com.obleto.network.error

import android.net.ParseException
import com.google.gson.JsonParseException
import com.google.gson.stream.MalformedJsonException
import com.hjq.toast.Toaster
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLException
import org.json.JSONException
import retrofit2.HttpException

object ExceptionHandler {
    fun handleException(e: Throwable): ApiException? {
        var ex: ApiException? = null
        if (e is ApiException) {//服务器返回的错误
            // Copies the code and message into a new instance and keeps the original as its cause.
            ex = ApiException(e.errCode, e.errMsg, e)
            if (ex.errCode == ERROR.UN_LOGIN.code) {
            }
        } else if (e is NoNetWorkException) {
            kotlin.run {
                // Shows a toast here as a side effect, in addition to returning the mapped
                // exception.
                Toaster.show("网络异常，请尝试刷新")
                ex = ApiException(ERROR.NETWORK_ERROR, e)
            }
        } else if (e is HttpException) {    //HTTP错误
            // Known status codes map to their ERROR entries. Any other status keeps the raw HTTP
            // code and message, so a 418 stays code 418.
            when (e.code()) {
                ERROR.UNAUTHORIZED.code -> {
                    ex = ApiException(ERROR.UNAUTHORIZED, e)
                }
                ERROR.FORBIDDEN.code -> {
                    ex = ApiException(ERROR.FORBIDDEN, e)
                }
                ERROR.NOT_FOUND.code -> {
                    ex = ApiException(ERROR.NOT_FOUND, e)
                }
                ERROR.REQUEST_TIMEOUT.code -> {
                    ex = ApiException(ERROR.REQUEST_TIMEOUT, e)
                }
                ERROR.GATEWAY_TIMEOUT.code -> {
                    ex = ApiException(ERROR.GATEWAY_TIMEOUT, e)
                }
                ERROR.INTERNAL_SERVER_ERROR.code -> {
                    ex = ApiException(ERROR.INTERNAL_SERVER_ERROR, e)
                }
                ERROR.BAD_GATEWAY.code -> {
                    ex = ApiException(ERROR.BAD_GATEWAY, e)
                }
                ERROR.SERVICE_UNAVAILABLE.code -> {
                    ex = ApiException(ERROR.SERVICE_UNAVAILABLE, e)
                }
                else -> {
                    ex = ApiException(e.code(), e.message(), e)
                }
            }
        } else if (e is JsonParseException
            || e is JSONException
            || e is ParseException
            || e is MalformedJsonException
        ) {  //均视为解析错误
            ex = ApiException(ERROR.PARSE_ERROR, e)
        } else if (e is ConnectException) {//连接失败
            ex = ApiException(ERROR.NETWORK_ERROR, e)
        } else if (e is SSLException) {//证书验证失败
            ex = ApiException(ERROR.SSL_ERROR, e)
        } else if (e is SocketException) {
            ex = ApiException(ERROR.TIMEOUT_ERROR, e)
        } else if (e is SocketTimeoutException) {
            ex = ApiException(ERROR.TIMEOUT_ERROR, e)
        } else if (e is UnknownHostException) {
            ex = ApiException(ERROR.UN_KNOW_HOST, e)
        } else {//未知错误
            // For example, IllegalStateException("boom") yields code 1000 with message "boom". A
            // null or empty message falls back to ERROR.UNKNOWN.
            if (!e.message.isNullOrEmpty()) {
                ex = ApiException(1000, e.message!!, e)
            } else {
                ex = ApiException(ERROR.UNKNOWN, e)
            }
        }
        return ex
    }
}
