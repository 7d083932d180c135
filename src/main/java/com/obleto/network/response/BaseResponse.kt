/*
 * Generic response envelope that Gson fills from any of several field names per property.
 */
package com.obleto.network.response

import com.google.gson.annotations.SerializedName

data class BaseResponse<out T>(
    @SerializedName(value = "data", alternate = ["Data", "result"]) val data: T,
    @SerializedName(value = "code", alternate = ["CEC2C9C8"]) val code: Int = 0,
    @SerializedName(value = "msg", alternate = ["err_msg", "message"]) val msg: String = ""
) {
    fun isFailed(): Boolean {
        // Any non-zero code counts as failure, e.g. 401 gives true.
        return code != 0
    }
}
