/*
 * Replaces every plain-substring occurrence of span with newSpan, including matches inside longer
 * words.
 */
package com.obleto.app.android.util

object HtmlTagUtil {

    private const val OLD_SPAN = "span"

    const val NEW_SPAN = "newSpan"

    /**
     * 替换span标签为newSpan
     */
    fun replaceSpan(content: String): String = content.replace(OLD_SPAN, NEW_SPAN)

}
