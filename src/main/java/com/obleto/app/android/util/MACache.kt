/*
 * Stores strings and Serializable objects as one file per key under the app cache folder. Every
 * method is synchronized on the object. Reads return null for a missing file or one that fails to
 * read.
 */
package com.obleto.app.android.util

import com.obleto.base.helper.ObleToAppHelper
import java.io.File
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.Serializable

/** Small disk cache (one file per key in the app cache folder), used by ACacheIn. */
object MACache {
    private val dir: File by lazy { File(ObleToAppHelper.getContext().cacheDir, "MACache").apply { mkdirs() } }

    /**
     * The file name joins the key's hash in hex with up to 40 of the key's letters and digits.
     */
    private fun file(key: String) = File(dir, key.hashCode().toUInt().toString(16) + "_" + key.filter { it.isLetterOrDigit() }.take(40))

    @Synchronized
    fun put(key: String, value: String) {
        file(key).writeText(value)
    }

    @Synchronized
    fun put(key: String, value: Serializable) {
        // A string and an object stored under the same key share one file, so the later write
        // replaces the earlier one.
        ObjectOutputStream(file(key).outputStream()).use { it.writeObject(value) }
    }

    @Synchronized
    fun getAsString(key: String): String? = file(key).takeIf { it.isFile }?.let { runCatching { it.readText() }.getOrNull() }

    @Synchronized
    fun getAsObject(key: String): Any? = file(key).takeIf { it.isFile }?.let { f ->
        runCatching { ObjectInputStream(f.inputStream()).use { it.readObject() } }.getOrNull()
    }
}
