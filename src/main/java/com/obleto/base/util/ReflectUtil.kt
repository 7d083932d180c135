/*
 * Adds a bounds-checked index lookup to nullable collections, returning null instead of throwing.
 */
package com.obleto.base.util

fun <T> Collection<T>?.safeGet(position: Int): T? {
    return if (isNullOrEmpty() || position < 0 || position >= size) {
        null
    } else {
        elementAt(position)
    }
}
