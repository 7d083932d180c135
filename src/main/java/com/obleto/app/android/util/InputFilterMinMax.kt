package com.obleto.app.android.util

import android.text.InputFilter
import android.text.Spanned

/** Accepts an edit only if the resulting number lies in [min, max] with at most [decimals] decimals. */
class InputFilterMinMax(private val min: Float, private val max: Float, private val decimals: Int) : InputFilter {

    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        val result = StringBuilder(dest).replace(dstart, dend, source.subSequence(start, end).toString()).toString()
        if (result.isEmpty()) return null
        val dot = result.indexOf('.')
        if (dot >= 0 && (decimals <= 0 || result.length - dot - 1 > decimals)) return ""
        if (result == ".") return if (min <= 0f) null else ""
        val value = result.toFloatOrNull() ?: return ""
        return if (value in min..max) null else ""
    }
}
