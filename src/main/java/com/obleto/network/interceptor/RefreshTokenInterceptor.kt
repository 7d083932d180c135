/*
 * Lets a request proceed, then judges from its response whether the token it carried has expired:
 * either a JSON body with code 401 or an HTTP 401 status. If so, and the stored token still
 * matches the one sent, one thread at a time calls the refresh endpoint and saves the new token
 * pair. The original request is then retried once with the new Authorization header. Threads that
 * lost the race skip the refresh but still retry with the token another thread stored.
 */
package com.obleto.network.interceptor

import android.text.TextUtils
import com.google.gson.reflect.TypeToken
import com.obleto.base.ext.gson
import com.obleto.base.log.YJLog
import com.obleto.base.mmkv.MMKVUserInfo
import com.obleto.base.model.UserInfo
import com.obleto.base.util.ObleToDeviceId
import com.obleto.network.constant.HEADER_TENANT_NAME
import com.obleto.network.constant.HEADER_TENANT_VALUE
import com.obleto.network.manager.HttpManager
import com.obleto.network.response.BaseResponse
import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.IOException
import java.net.URL
import java.nio.charset.Charset
import java.nio.charset.StandardCharsets

/**
 * <p>
 *
 * 用于token过期刷新实现
 * </p>
 */

class RefreshTokenInterceptor : Interceptor{
    companion object {
         /**
          * Compared with both the HTTP status and the code field of a JSON body.
          */
         const val LOCAL_TOKEN_INVALID=401
        private const val TAG="Token"

        // 定义常见的文件扩展名
        private val fileExtensions = arrayOf(
            ".txt", ".doc", ".docx", ".xls", ".xlsx", ".ppt", ".pptx", ".pdf",
            ".jpg", ".jpeg", ".png", ".gif", ".bmp", ".tiff",
            ".mp3", ".wav", ".mp4", ".avi", ".mov", ".mpeg", ".flv",
            ".zip", ".rar", ".tar", ".gz", ".7z",
            ".apk", ".jar", ".exe", ".dll", ".bat", ".sh",
            ".css", ".html", ".htm", ".js", ".json", ".php", ".py", ".java", ".cs", ".cpp", ".h"
        )

        // 解析文件扩展名
        fun isFileExtension(url: String): Boolean {
            // Only the URL path is tested, so a query such as ?name=a.pdf does not match, and a
            // malformed URL gives false instead of throwing.
            return try {
                val path = URL(url).path // 提取 URL 的路径部分
                fileExtensions.any { path.endsWith(it) }
            }catch (ignored: Throwable){
                false
            }
        }
    }

    /**
     * Held per interceptor instance so that concurrent expired requests refresh one after another.
     */
    private val lock = Any()

    /**
     * A successful response counts as expired only when its body parses to code 401, and a null
     * body means not expired. Any other response is judged by its status, and a parse exception
     * also falls back to the status.
     */
    private fun isTokenExpired(response: Response) :Boolean{
        try{
            if (response.isSuccessful) {
                val body =  response.body?:return false
                val mediaType = body.contentType()

                // Binary application types are reported as not expired without reading their body.
                if (mediaType != null && mediaType.type == "application") {
                    // 检查子类型以匹配常见的非文本内容类型
                    if (mediaType.subtype == "octet-stream" ||
                        mediaType.subtype == "vnd.android.package-archive") {
                        return false
                    }

                    // 检查常见的媒体类型前缀以匹配常见的非文本内容类型
                    val subtype = mediaType.subtype
                    if (subtype.startsWith("image/")||
                        subtype.startsWith("audio/")||
                        subtype.startsWith("video/")||
                        subtype.startsWith("text/")) {
                        return false
                    }
                }
                val source = body.source()
                // Buffering the whole body and reading a clone leaves the body unconsumed, so the
                // caller can still read it.
                source.request(Long.MAX_VALUE) // 请求并缓冲所有数据

                val buffer = source.buffer
                val charset: Charset = mediaType?.charset(StandardCharsets.UTF_8) ?: StandardCharsets.UTF_8
                val bodyString: String = buffer.clone().readString(charset)
                val result = gson(true).fromJson(bodyString, object : TypeToken<BaseResponse<Any>>() {}.type) as BaseResponse<Any>?
                return result?.code ==LOCAL_TOKEN_INVALID
            }
        }catch (e:Exception){
            e.printStackTrace()
        }
        return response.code == LOCAL_TOKEN_INVALID
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        //链式调用获取返回结果
        val response = chain.proceed(request)

        // Checked after proceeding, so a file request is still sent but its response is never
        // inspected or retried.
        if(isFileExtension(request.url.toString())){
            return response
        }
        //判断token是否过期
        val isTokenExpired=isTokenExpired(response)

        if (isTokenExpired) {
            //请求所用token仍为当前token时才刷新
            if (!MMKVUserInfo.userToken().isNullOrEmpty()&&
                (MMKVUserInfo.userToken()==request.header("Authorization"))) {
                //通过同步锁，保证接口运行是前一个执行完的线程进入
                synchronized(lock){
                    //对比有没有人更新token
                    if(!MMKVUserInfo.userToken().isNullOrEmpty()&&
                        (MMKVUserInfo.userToken()==request.header("Authorization"))){
                        // Reached only if the token still matches inside the lock; a thread that
                        // waited while another refreshed sees the new token and skips this.
                        refreshToken(response,object : RefreshTokenCallBack{
                            override fun onFail(response: Response): Response {
                                YJLog.d("token刷新失败-------")
                                return response
                            }
                            override fun onSuccess() {
                                YJLog.d("token刷新成功----重试业务请求")
                            }

                        })
                    }
                }
            }
            //重试业务请求
            val token = MMKVUserInfo.userToken()
            //新的token和原token不同，才需要重试
            if (!token.isNullOrEmpty() && token != request.header("Authorization")) {
                YJLog.e("获得新Token后重试")
                // For example, if the request sent token A and another thread stored B, the
                // request is rebuilt with B and sent once more.
                var newRequest = request.newBuilder()
                    .header("Authorization", token?:"")
                    .build()
                // The 401 response is closed because it will not be returned.
                response.close()
                return chain.proceed(newRequest)
            }
        }
        return response
    }

    @Throws(IOException::class )
    private fun refreshToken(response: Response, callBack: RefreshTokenCallBack){
        // Without a stored refresh token no request is made and the failure callback runs.
        val refreshToken = MMKVUserInfo.userInfo.refreshToken
        YJLog.d( "进入刷新Token。。。。。")
        if (refreshToken.isNullOrEmpty()) {
            YJLog.d("刷新Token失败！"+refreshToken)
            callBack.onFail(response)
            return
        }

        //进行刷新
        val formBody = FormBody.Builder()
            .add("refreshToken",refreshToken?:"")
            .build()
        val reqBuild = Request.Builder()
        var request = reqBuild
            .url(HttpManager.getBaseUrl()+"/app-api/member/auth/refresh-token")
            .addHeader("Authorization", MMKVUserInfo.userToken()?:"")
            .addHeader(HEADER_TENANT_NAME, HEADER_TENANT_VALUE)
            .addHeader("Device-Id", ObleToDeviceId.getYJId())
            .post(formBody)
            .build()

        // A fresh client without this interceptor keeps the refresh call out of it.
        val client = OkHttpClient.Builder().addInterceptor(HostInterceptor()).build()
        // Runs synchronously while the lock is held, so other expired requests wait for it.
        val refreshTokenResponse = client.newCall(request).execute()
        val responseJson = refreshTokenResponse.body?.string();

        val bean =
            if (responseJson!=null) gson(true).fromJson<BaseResponse<UserInfo>>(responseJson,
                object : TypeToken<BaseResponse<UserInfo>>() {}.type)
        else null
        // Both HTTP 200 and body code 0 are required; only then is the new pair saved, which
        // intercept reads back for the retry.
        if (refreshTokenResponse.code==200&&bean?.code==0) {
            YJLog.d("Token刷新成功")
            bean.data?.run {
                YJLog.d("new token received")
                MMKVUserInfo.resetToken(userToken,this.refreshToken)
            }
            callBack.onSuccess()
            return
        }
        // Both branches report failure and differ only in what they log.
        if (isTokenExpired(refreshTokenResponse)){
            YJLog.d("Token过期需要自动登录！")
            //需要重新登录
            callBack.onFail(refreshTokenResponse)
        }else{
            val msg=bean?.run {
                msg
            }
            //刷新失败,请求接口接着报错
            YJLog.d("refresh token fail reason: $msg")
            callBack.onFail(refreshTokenResponse)
        }

    }

    /**
     * Token刷新回调
     *
     */
    interface RefreshTokenCallBack {
        /**
         * Called after the new token pair has been saved.
         */
        fun onSuccess()
        /**
         * Receives the refresh response, or the original response when no refresh token is stored.
         */
        fun onFail(response: Response):Response
    }

}
