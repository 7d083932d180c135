/*
 * Runs a one-second countdown by reposting a single Runnable on the view's own message queue.
 * startCountDown and finish both remove any pending tick first, so only one chain runs at a time.
 */
package com.obleto.app.android.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * "Send code" button text: [startCountDown] disables it and counts 60 seconds down ("59s后重新获取"),
 * then enables it again with the text "重新获取".
 */
class CountDownTextView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {

    private var secondsLeft = 0

    private val tick = object : Runnable {
        override fun run() {
            secondsLeft--
            if (secondsLeft <= 0) {
                finish()
            } else {
                text = "${secondsLeft}s后重新获取"
                // The Runnable reposts itself, and after 60 ticks secondsLeft reaches 0 and finish
                // ends the chain.
                postDelayed(this, 1000)
            }
        }
    }

    fun startCountDown() {
        removeCallbacks(tick)
        secondsLeft = SECONDS
        isEnabled = false
        text = "${secondsLeft}s后重新获取"
        postDelayed(tick, 1000)
    }

    private fun finish() {
        removeCallbacks(tick)
        secondsLeft = 0
        text = "重新获取"
        isEnabled = true
    }

    override fun onDetachedFromWindow() {
        // A countdown still running is finished here, which removes the pending tick and enables
        // the view again.
        if (secondsLeft > 0) finish()
        super.onDetachedFromWindow()
    }

    private companion object {
        const val SECONDS = 60
    }
}
