/*
 * Counts down against SystemClock.elapsedRealtime by posting one Runnable to a main-thread
 * Handler. The Runnable redraws the text and reposts itself. start sets the end time and runs the
 * first tick at once, and stop removes the pending tick.
 */
package com.obleto.app.android.view.count

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * Shows the time left as "HH:mm:ss" and ticks every second until zero, then calls the end
 * listener. It keeps running while detached (list rows stop it themselves).
 */
class CountdownView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {

    fun interface OnCountdownEndListener {
        fun onEnd(cv: CountdownView)
    }

    private val mainHandler = Handler(Looper.getMainLooper())
    private var endAt = 0L
    private var listener: OnCountdownEndListener? = null

    private val tick = object : Runnable {
        override fun run() {
            val left = endAt - SystemClock.elapsedRealtime()
            if (left <= 0) {
                stop()
                allShowZero()
                listener?.onEnd(this@CountdownView)
            } else {
                show(left)
                // The delay aims at the next whole second. With 2300ms left the text reads
                // 00:00:03 and the next tick comes 300ms later, when 2000ms remain. An exact
                // multiple gives 0, so 1000 is used instead.
                mainHandler.postDelayed(this, (left % 1000).let { if (it == 0L) 1000L else it })
            }
        }
    }

    fun start(millisInFuture: Long) {
        // Any pending tick is cleared first, so calling start twice never leaves two chains of
        // ticks running.
        stop()
        if (millisInFuture <= 0) {
            allShowZero()
            return
        }
        endAt = SystemClock.elapsedRealtime() + millisInFuture
        tick.run()
    }

    fun stop() {
        mainHandler.removeCallbacks(tick)
    }

    fun allShowZero() {
        text = "00:00:00"
    }

    fun setOnCountdownEndListener(listener: OnCountdownEndListener?) {
        this.listener = listener
    }

    private fun show(millis: Long) {
        // Rounds up, so 300ms left still shows 00:00:01 and 00:00:00 appears only at the end.
        val seconds = (millis + 999) / 1000
        text = String.format("%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60)
    }
}
