package com.obleto.app.android.net

import com.google.gson.Gson
import java.lang.reflect.Type

/** Parses a response body as JSON into the type or class given (a LzyResponse<X> or any class). */
class JsonConvert(private val type: Type) {

    fun <T> convertResponse(response: okhttp3.Response): T {
        val body = response.body ?: throw IllegalStateException("Empty response")
        return body.charStream().use { Gson().fromJson<T>(it, type) }
            ?: throw IllegalStateException("Empty response")
    }
}
