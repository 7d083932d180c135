/*
 * Adds fixed and per-user headers to each request passing through it before handing it on down the
 * OkHttp chain. These are a JSON content type, the stored user token as Authorization when one
 * exists, the tenant header, and a device id only once privacy consent has been recorded.
 */
package com.obleto.network.interceptor

import com.obleto.base.mmkv.MMKVLoginInfo
import com.obleto.base.mmkv.MMKVUserInfo
import com.obleto.base.util.ObleToDeviceId
import com.obleto.network.constant.HEADER_TENANT_NAME
import com.obleto.network.constant.HEADER_TENANT_VALUE
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

/**
 *
 * 请求头处理拦截器
 *
 */

class HeaderInterceptor : Interceptor{
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        var request=chain.request()
        var requestBuilder=request.newBuilder()
        requestBuilder.addHeader("Content-type","application/json; charset=utf-8")
        //header添加token
        var token= MMKVUserInfo.userToken();
        // A null token leaves Authorization out, but an empty token is still sent.
        token?.let {
            requestBuilder.addHeader("Authorization",token)
        }
        requestBuilder.addHeader(HEADER_TENANT_NAME, HEADER_TENANT_VALUE)

        //已同意隐私协议时添加设备id
        if(MMKVLoginInfo.isPrivacyGranted){
            requestBuilder.addHeader("Device-Id", ObleToDeviceId.getYJId())
        }

        return  chain.proceed(requestBuilder.build())
    }

}
