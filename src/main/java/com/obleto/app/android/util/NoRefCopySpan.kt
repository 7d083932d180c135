/*
 * A clickable text span that can hide the underline and recolor its link text, and that flips a
 * CheckBox host's checked state before running its click callback.
 */
package com.obleto.app.android.util

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.widget.CheckBox

open class NoRefCopySpan(private val showUnderlineText: Boolean = false, private val textColor: Int? = null, private val click: () -> Unit) : ClickableSpan() {

    override fun onClick(widget: View) {
        if (widget is CheckBox) {
            with(widget) {
                isChecked = !isChecked
            }
        }
        click()
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        // Overrides the underline that super may have set, so the link has no underline unless
        // showUnderlineText is true.
        ds.isUnderlineText = showUnderlineText
        textColor?.let {
            ds.color = it
        }
    }
}
