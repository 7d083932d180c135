/*
 * Holds one meeting room entry for Gson mapping; every field has a default, so a no-argument
 * instance exists and missing JSON keys keep those defaults.
 */
package com.obleto.common.model

import com.google.gson.annotations.SerializedName

data class MeetingRoomModel(
        var id: String = "",
        var eventName: String = "",
        var platform: String = "",
        var startTime: Long = 0,
        var endTime: Long = 0,
        @SerializedName("beforebeginImageUrl")
        var beforeBeginImageUrl: String = "",
        var underwayImageUrl: String = "",
        var linkUrl: String = "",
        var status: String = "",
        var state: String = "",
        var timeRemaining: String = ""
)
