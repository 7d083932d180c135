/*
 * Callback contract through which the ad managers report display, success, failure and clicks;
 * only show has a default no-op body.
 */
package com.obleto.ads.inter

interface ICommonBack {
    fun show() {}
    fun success(result: String? = "")
    fun fail(msg: String? = "")
    fun click()
}
