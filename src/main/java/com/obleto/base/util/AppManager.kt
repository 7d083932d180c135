package com.obleto.base.util

import android.content.Context

/** Screen size in pixels, read once at start-up. */
object AppManager {
    var screenWidthPx = 0
        private set
    var screenHeightPx = 0
        private set

    fun init(context: Context) {
        val metrics = context.resources.displayMetrics
        screenWidthPx = metrics.widthPixels
        screenHeightPx = metrics.heightPixels
    }
}
