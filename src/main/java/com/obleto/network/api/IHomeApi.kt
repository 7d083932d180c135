/*
 * Declares the Retrofit suspend call that fetches the home list of MeetingRoomModel items wrapped
 * in BaseResponse.
 */
package com.obleto.network.api

import com.obleto.common.model.MeetingRoomModel
import com.obleto.network.response.BaseResponse
import retrofit2.http.GET

interface IHomeApi {

    @GET("/app-api/member/live-events/getLiveEventsDataList")
    suspend fun getLiveEventsDataList(): BaseResponse<List<MeetingRoomModel>>

}
