package com.obleto.app.android.util.glide

/** Download progress of one image url, reported by [ProgressInterceptor]. */
interface ProgressListener {
    fun onLoadProgress(isDone: Boolean, progress: Int)

    fun onLoadFailed()
}
