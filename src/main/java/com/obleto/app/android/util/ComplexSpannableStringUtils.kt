/*
 * Builds a SpannableStringBuilder piece by piece. append adds text and records where that piece
 * begins, and each styling call spans from that point to the current end. The text given to
 * getBuilder is the first piece, so styles set before any append apply to it.
 */
package com.obleto.app.android.util

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan

/**
 * Builds styled text segment by segment: every set* call styles the most recently appended segment.
 */
object ComplexSpannableStringUtils {

    fun getBuilder(text: CharSequence?): Builder = Builder(text)

    class Builder(text: CharSequence?) {
        private val ssb = SpannableStringBuilder()
        private var start = 0

        init {
            append(text)
        }

        fun append(text: CharSequence?): Builder {
            start = ssb.length
            ssb.append(text ?: "")
            return this
        }

        private fun span(what: Any): Builder {
            // A null or empty piece adds no characters, so the span is skipped rather than set
            // over a zero-length range. Several set calls stack their spans on the same piece.
            if (ssb.length > start) ssb.setSpan(what, start, ssb.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            return this
        }

        fun setForegroundColor(color: Int) = span(ForegroundColorSpan(color))

        fun setClickSpan(clickSpan: ClickableSpan) = span(clickSpan)

        fun setBold() = span(StyleSpan(Typeface.BOLD))

        fun setStrikethrough() = span(StrikethroughSpan())

        fun setProportion(proportion: Float) = span(RelativeSizeSpan(proportion))

        fun create(): SpannableStringBuilder = ssb
    }
}
