/*
 * Property delegate backed by MACache, keyed by key or, when key is empty, by the property name.
 * The type of defValue picks string or object storage on read, falling back to defValue on null or
 * mismatched results.
 */
package com.obleto.app.android.util

import java.io.Serializable
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class ACacheIn<T>(val key: String, val defValue: T) : ReadWriteProperty<Any?, T> {

    override fun getValue(thisRef: Any?, property: KProperty<*>): T {
        val key = if (key.isNotEmpty()) key else property.name
        return (if (defValue is String) {
            MACache.getAsString(key)
        } else if (defValue is Serializable) {
            MACache.getAsObject(key)
        } else {
            throw IllegalArgumentException("type error")
        }) as? T ?: defValue
    }

    @Suppress("IMPLICIT_CAST_TO_ANY")
    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        val key = if (key.isNotEmpty()) key else property.name
        // A null value matches neither branch and throws.
        if (value is String) {
            MACache.put(key, value)
        } else if (value is Serializable) {
            MACache.put(key, value)
        } else {
            throw IllegalArgumentException("type error")
        }
    }

}
