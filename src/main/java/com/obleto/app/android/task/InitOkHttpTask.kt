/*
 * Builds the shared OkHttpClient for OkGo and a separate client for Glide image downloads. In
 * debug builds only, the OkGo client gets a body-level logging interceptor first. It then gets
 * equal read, write and connect timeouts, followed by RefreshTokenInterceptor and HostInterceptor;
 * application interceptors run in the order they were added. Glide's client carries only
 * ProgressInterceptor, so image requests bypass the token and host interceptors.
 */
package com.obleto.app.android.task

import com.bumptech.glide.Glide
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.bumptech.glide.load.model.GlideUrl
import com.lzy.okgo.OkGo
import com.obleto.app.android.util.HttpLoggingInterceptor
import com.obleto.app.android.util.glide.ProgressInterceptor
import com.obleto.base.helper.ObleToAppHelper
import com.obleto.network.constant.DEFAULT_MILLISECONDS
import com.obleto.network.interceptor.HostInterceptor
import com.obleto.network.interceptor.RefreshTokenInterceptor
import com.obleto.task.Task

import java.io.InputStream
import java.util.concurrent.TimeUnit
import java.util.logging.Level

import okhttp3.OkHttpClient

/**
 * okhttp 初始化
 */
class InitOkHttpTask : Task() {
    override fun run() {
        val builder = OkHttpClient.Builder()
        if (ObleToAppHelper.isDebug()) {
            val loggingInterceptor =
                HttpLoggingInterceptor("yun.ji")
            loggingInterceptor.setPrintLevel(HttpLoggingInterceptor.Level.BODY)
            loggingInterceptor.setColorLevel(Level.INFO)
            // Added first, so the logger sees each request before RefreshTokenInterceptor and
            // HostInterceptor change it.
            builder.addInterceptor(loggingInterceptor)
        }
        //设置超时
        builder.readTimeout(DEFAULT_MILLISECONDS, TimeUnit.MILLISECONDS)
        builder.writeTimeout(DEFAULT_MILLISECONDS, TimeUnit.MILLISECONDS)
        builder.connectTimeout(DEFAULT_MILLISECONDS, TimeUnit.MILLISECONDS)
        // Added before HostInterceptor, so it wraps that interceptor and handles each request
        // before it does.
        builder.addInterceptor(RefreshTokenInterceptor())
        builder.addInterceptor(HostInterceptor())
        val okHttpClient = builder.build()
        OkGo.getInstance().apply {
            setOkHttpClient(okHttpClient)
            init(ObleToAppHelper.context)
        }
        // Glide loads urls through its own client with ProgressInterceptor, which reports each
        // download's progress and failure to the listener of the big image screen.
        Glide.get(ObleToAppHelper.context).registry.replace(GlideUrl::class.java, InputStream::class.java,
            OkHttpUrlLoader.Factory(OkHttpClient.Builder().addInterceptor(ProgressInterceptor()).build()))

    }
    override fun needWait(): Boolean {
        return true
    }
}
