/*
 * Converts objects to JSON and back with a single Gson. A null object gives null, and a null or
 * empty string parses to null.
 */
package com.obleto.app.android.util

import com.google.gson.Gson

/** JSON conversion through one shared Gson. */
object Convert {
    private val gson = Gson()

    fun toJson(src: Any?): String? = if (src == null) null else gson.toJson(src)

    fun <T> fromJson(json: String?, clazz: Class<T>): T? =
        if (json.isNullOrEmpty()) null else gson.fromJson(json, clazz)
}
