/*
 * Wraps the response body of any request whose URL has a registered listener, so that reading the
 * body reports whole-percent progress and then completion. Listeners live in one static map shared
 * by all instances. Whichever outcome first removes a URL's listener, success or failure, is the
 * only one reported. Failures are posted to the main thread, while progress arrives on the thread
 * that reads the body.
 */
package com.obleto.app.android.util.glide

import android.os.Handler
import android.os.Looper
import java.io.IOException
import java.util.concurrent.ConcurrentHashMap
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.Response
import okhttp3.ResponseBody
import okio.Buffer
import okio.BufferedSource
import okio.ForwardingSource
import okio.Source
import okio.buffer

/**
 * OkHttp interceptor (for Glide's client) that reports the download progress (0..100) of every
 * url that has a listener; the listener is dropped once the download ends or fails.
 */
class ProgressInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val url = request.url.toString()
        // A request with no listener passes through untouched.
        val listener = listeners[url] ?: return chain.proceed(request)
        val response = try {
            chain.proceed(request)
        } catch (e: IOException) {
            failed(url, listener)
            // The failure is reported, then rethrown so the image load still fails.
            throw e
        }
        val body = response.body
        // An error status or a missing body counts as a failure, but the response is returned
        // unchanged.
        if (!response.isSuccessful || body == null) {
            failed(url, listener)
            return response
        }
        return response.newBuilder().body(ProgressBody(url, body, listener)).build()
    }

    private class ProgressBody(val url: String, val body: ResponseBody, val listener: ProgressListener) : ResponseBody() {
        /**
         * Lazy, so every source() call returns the same counting source and each byte is counted
         * once.
         */
        private val source: BufferedSource by lazy { CountingSource(body.source()).buffer() }

        override fun contentType(): MediaType? = body.contentType()

        override fun contentLength(): Long = body.contentLength()

        override fun source(): BufferedSource = source

        private inner class CountingSource(delegate: Source) : ForwardingSource(delegate) {
            private var read = 0L
            private var lastProgress = -1

            override fun read(sink: Buffer, byteCount: Long): Long {
                val n = try {
                    super.read(sink, byteCount)
                } catch (e: IOException) {
                    failed(url, listener)
                    throw e
                }
                val total = contentLength()
                if (n == -1L) {
                    // Removing by value reports completion only if no failure has already removed
                    // this listener and no newer listener has replaced it.
                    if (listeners.remove(url, listener)) listener.onLoadProgress(true, 100)
                    return n
                }
                read += n
                // Progress is a whole percent of the declared length: 30000 of 120000 bytes gives
                // 25. An unknown length (-1) keeps it at 0 until completion.
                val progress = if (total > 0) (read * 100 / total).toInt().coerceIn(0, 100) else 0
                // Only changes are reported, so there is at most one call per percent.
                if (progress != lastProgress) {
                    lastProgress = progress
                    listener.onLoadProgress(false, progress)
                }
                return n
            }
        }
    }

    companion object {
        private val listeners = ConcurrentHashMap<String, ProgressListener>()

        @JvmStatic
        fun addListener(url: String, listener: ProgressListener) {
            listeners[url] = listener
        }

        @JvmStatic
        fun removeListener(url: String) {
            listeners.remove(url)
        }

        /** Reported on the main thread: the big image screen's listener shows its error view without runOnUiThread. */
        private fun failed(url: String, listener: ProgressListener) {
            // Removing by value skips a listener that was already dropped or replaced for the same
            // URL.
            if (listeners.remove(url, listener)) Handler(Looper.getMainLooper()).post { listener.onLoadFailed() }
        }
    }
}
