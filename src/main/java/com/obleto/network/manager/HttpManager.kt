/*
 * Builds one shared Retrofit instance over an OkHttp client and hands out API proxies from it, so
 * every interface made through create shares the same base URL, 12-second timeouts and interceptor
 * chain. Interceptors run in the order added: logging, token refresh, headers, host, then a
 * connectivity check.
 */
package com.obleto.network.manager

import com.obleto.base.helper.ObleToAppHelper
import com.obleto.base.log.YJLog
import com.obleto.base.util.NetworkUtil
import com.obleto.network.error.ERROR
import com.obleto.network.error.NoNetWorkException
import com.obleto.network.interceptor.HeaderInterceptor
import com.obleto.network.interceptor.HostInterceptor
import com.obleto.network.interceptor.RefreshTokenInterceptor
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object HttpManager {


    /**
     * Built when the object is first used, so the client and base URL are fixed before any create
     * call returns.
     */
    private val mRetrofit = Retrofit.Builder()
        .client(initOkhttpClient())
        .baseUrl(getBaseUrl())
        .addConverterFactory(GsonConverterFactory.create())
        .build()


    fun <T> create(apiService: Class<T>): T = mRetrofit.create(apiService)


    private fun initOkhttpClient(): OkHttpClient {
        val builder = OkHttpClient.Builder()
            .connectTimeout(DEFAULT_SECONDS, TimeUnit.SECONDS)
            .writeTimeout(DEFAULT_SECONDS, TimeUnit.SECONDS)
            .readTimeout(DEFAULT_SECONDS, TimeUnit.SECONDS)

        //添加日志拦截器
        val interceptor = HttpLoggingInterceptor { message -> YJLog.i(message) }
        if (ObleToAppHelper.isDebug) {
            // Debug builds log full headers and bodies; other builds log only request and response
            // lines.
            interceptor.level = HttpLoggingInterceptor.Level.BODY
        } else {
            interceptor.level = HttpLoggingInterceptor.Level.BASIC
        }
        // Added first, so it logs the request before later interceptors change it.
        builder.addInterceptor(interceptor)

        /**
         * 刷新token拦截器
         */
        builder.addInterceptor(RefreshTokenInterceptor())
        /**
         * header拦截器
         */
        builder.addInterceptor(HeaderInterceptor())
        builder.addInterceptor(HostInterceptor())

        // Read once while the client is built and captured by the lambda below.
        val context = ObleToAppHelper.getContext()
        /**
         * 网络请求状态拦截器
         */
        builder.addInterceptor {
            // Fails the call with NoNetWorkException before the request goes further whenever no
            // connection is reported.
            if (!NetworkUtil.isConnected(context)) {
                throw NoNetWorkException(ERROR.NETWORK_ERROR)
            }
            it.proceed(it.request())
        }

        return builder.build()
    }


    fun getBaseUrl(): String {
        return "https://api.reader.example"
    }


    /**
     * 超时时间（秒）
     */
    private const val DEFAULT_SECONDS = 12L

}
