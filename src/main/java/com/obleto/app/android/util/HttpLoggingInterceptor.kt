/*
 * An OkHttp interceptor that writes each call to a java.util.logging Logger. The print level set
 * by setPrintLevel decides how much is written: NONE passes the request straight on, BASIC logs
 * the request and status lines, HEADERS adds headers, and BODY adds text bodies. Every line goes
 * out at the level set by setColorLevel.
 */
package com.obleto.app.android.util

import java.nio.charset.Charset
import java.util.concurrent.TimeUnit
import java.util.logging.Logger
import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.Response
import okio.Buffer

/** Logs requests and responses through java.util.logging under [tag]. */
class HttpLoggingInterceptor(tag: String) : Interceptor {

    enum class Level { NONE, BASIC, HEADERS, BODY }

    private val logger: Logger = Logger.getLogger(tag)
    /**
     * Volatile, so a level change made on another thread is seen by calls that start afterwards.
     */
    @Volatile private var printLevel = Level.NONE
    private var colorLevel: java.util.logging.Level = java.util.logging.Level.INFO

    fun setPrintLevel(level: Level) {
        printLevel = level
    }

    fun setColorLevel(level: java.util.logging.Level) {
        colorLevel = level
    }

    private fun log(message: String) = logger.log(colorLevel, message)

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // The level is read once, so a single call logs consistently even if the level changes
        // partway through.
        val level = printLevel
        if (level == Level.NONE) return chain.proceed(request)
        val headers = level >= Level.HEADERS
        val body = level == Level.BODY
        log("--> ${request.method} ${request.url} ${chain.connection()?.protocol() ?: ""}")
        if (headers) logHeaders(request.headers)
        val reqBody = request.body
        // The request body is written into a separate buffer for logging, and only when its
        // content type looks textual.
        if (body && reqBody != null && isText(reqBody.contentType())) {
            val buffer = Buffer()
            reqBody.writeTo(buffer)
            log("\tbody:" + buffer.readString(charset(reqBody.contentType())))
        }
        log("--> END ${request.method}")

        val start = System.nanoTime()
        val response = try {
            chain.proceed(request)
        } catch (e: Exception) {
            log("<-- HTTP FAILED: $e")
            throw e
        }
        val took = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - start)
        log("<-- ${response.code} ${response.message} ${response.request.url} (${took}ms)")
        if (headers) logHeaders(response.headers)
        val resBody = response.body
        if (body && resBody != null && isText(resBody.contentType())) {
            // peekBody reads at most MAX_BODY bytes (1 MiB) without consuming the body the caller
            // will read.
            log("\tbody:" + response.peekBody(MAX_BODY).string())
        }
        log("<-- END HTTP")
        return response
    }

    private fun logHeaders(headers: Headers) {
        for (i in 0 until headers.size) log("\t${headers.name(i)}: ${headers.value(i)}")
    }

    private fun charset(type: MediaType?): Charset = type?.charset(Charsets.UTF_8) ?: Charsets.UTF_8

    private fun isText(type: MediaType?): Boolean {
        if (type == null) return false
        if (type.type == "text") return true
        val sub = type.subtype.lowercase()
        return sub.contains("json") || sub.contains("xml") || sub.contains("html") || sub.contains("x-www-form-urlencoded") || sub.contains("plain")
    }

    private companion object {
        const val MAX_BODY = 1024L * 1024L
    }
}
