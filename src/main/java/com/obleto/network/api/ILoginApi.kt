/*
 * Declares Retrofit suspend endpoints for the splash list, menu settings, login and token refresh.
 * Only getMenuSettingsData returns a parsed body. The others declare no return type, so a caller
 * learns only whether the request completed or threw.
 */
package com.obleto.network.api

import com.obleto.common.model.ConfigMenuModel
import com.obleto.network.response.BaseResponse
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Description:登录注册相关接口
 */
interface ILoginApi {

    @GET("/app-api/member/splash/list")
    suspend fun splashWelcome(@Query("type") type: String)

    @GET("/app-api/member/menu-settings/getMenuSettingsData")
    suspend fun getMenuSettingsData(@Query("deviceType") type: String): BaseResponse<ConfigMenuModel>

    /**
     * 登录
     */
    @FormUrlEncoded
    @POST("/auth/login")
    suspend fun login(@FieldMap options: Map<String, String>)

    /**
     * 登录
     */
    @FormUrlEncoded
    @POST("/auth/sms-login")
    suspend fun smsLogin(@FieldMap options: Map<String, String>)

    /**
     * 刷新token
     */
    @FormUrlEncoded
    @POST("/auth/refresh-token")
    suspend fun refreshToken(@FieldMap options: Map<String, String>)

}
