/*
 * Declares one callback that passes a method name and its parameter string onward.
 */
package com.obleto.base.util

/**
 * JS互调Android.
 */
interface JsInterfaceListener {
    fun jsPullMethod(method: String, params: String)
}
