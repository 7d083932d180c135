package com.obleto.network.api

import com.obleto.common.model.AdModel
import com.obleto.network.response.BaseResponse
import retrofit2.http.GET
import retrofit2.http.Query

interface IAdApi {
    /** One page of the ads of one kind (the splash list's type). */
    @GET("/app-api/member/splash/list")
    suspend fun adList(@Query("type") type: String, @Query("pageNo") pageNo: Int): BaseResponse<List<AdModel>>
}
