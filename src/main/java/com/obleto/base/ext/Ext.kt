package com.obleto.base.ext

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import java.security.MessageDigest

/** A Gson; lenient parsing and nulls kept when [lenient] is true. */
fun gson(lenient: Boolean): Gson =
    if (lenient) GsonBuilder().setLenient().serializeNulls().create() else Gson()

/** Lower-case hex MD5 of the UTF-8 bytes. */
fun String.md5(): String =
    MessageDigest.getInstance("MD5").digest(toByteArray()).joinToString("") { "%02x".format(it) }

@Suppress("UNCHECKED_CAST")
fun <T> Any?.castUnchecked(): T = this as T
