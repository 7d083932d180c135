package com.obleto.app.android.net

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/** The object's JSON fields as a map (null fields left out), for request bodies built from a DTO. */
fun Any.toMap(): Map<String, Any?> = Gson().toJsonTree(this).let {
    Gson().fromJson(it, object : TypeToken<Map<String, Any?>>() {}.type)
}
