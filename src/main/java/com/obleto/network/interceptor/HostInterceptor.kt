package com.obleto.network.interceptor

import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends every request to the server named by the system property `obleto.host` (for example
 * http://127.0.0.1:18080), keeping path and query; without the property requests go out unchanged.
 */
class HostInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val host = System.getProperty("obleto.host")?.takeIf { it.isNotEmpty() }?.toHttpUrl()
            ?: return chain.proceed(chain.request())
        val request = chain.request()
        val url = request.url.newBuilder().scheme(host.scheme).host(host.host).port(host.port).build()
        return chain.proceed(request.newBuilder().url(url).build())
    }
}
