@file:JvmName("ViewsEx")

package com.obleto.app.android.util.ex

import android.content.Context
import android.os.SystemClock
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

fun View.hideInputMethod() {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager ?: return
    imm.hideSoftInputFromWindow(windowToken, 0)
}

@JvmName("hideInputMethodOf")
fun hideInputMethod(view: View) = view.hideInputMethod()

/** Focuses the view and opens the soft keyboard for it (once the view is attached). */
fun View.showInputMethod() {
    requestFocus()
    post {
        requestFocus()
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager ?: return@post
        imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
    }
}

fun EditText.textChange(timeout: Int = 300, ignoreEmpty: Boolean = false, action: (String) -> Unit) {
    Views.textChange(this, timeout, ignoreEmpty, action)
}

object Views {

    /**
     * Runs [action] on the [times]-th click of a series whose clicks are less than [intervalMs]
     * apart; further clicks of the same series are ignored, so times = 1 swallows double taps.
     */
    @JvmStatic
    fun onClick(view: View, times: Int, intervalMs: Int, action: () -> Unit) {
        var count = 0
        var last = 0L
        view.setOnClickListener {
            val now = SystemClock.elapsedRealtime()
            count = if (last != 0L && now - last < intervalMs) count + 1 else 1
            last = now
            if (count == times.coerceAtLeast(1)) action()
        }
    }

    /** Calls [action] with the text once it has not changed for [timeout] ms. */
    @JvmStatic
    fun textChange(editText: EditText, timeout: Int, ignoreEmpty: Boolean, action: (String) -> Unit) {
        val fire = Runnable {
            val text = editText.text?.toString() ?: ""
            if (!(ignoreEmpty && text.isEmpty())) action(text)
        }
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                editText.removeCallbacks(fire)
                if (timeout <= 0) fire.run() else editText.postDelayed(fire, timeout.toLong())
            }
        })
    }
}
