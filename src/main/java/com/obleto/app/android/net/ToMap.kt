package com.obleto.app.android.net

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/** The object's non-null fields as request parameters, under their JSON names. */
fun Any.toMap(): Map<String, Any?> =
    Gson().toJsonTree(this).let { Gson().fromJson(it, object : TypeToken<Map<String, Any?>>() {}.type) }
