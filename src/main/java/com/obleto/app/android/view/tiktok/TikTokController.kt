package com.obleto.app.android.view.tiktok

import android.content.Context
import android.util.AttributeSet
import xyz.doikki.videoplayer.controller.GestureVideoController

/**
 * The chapter-video controller: no layout of its own, its components (TikTokView, TikTokControlView)
 * show the state. None of them shows a mobile-data prompt, so playback never waits for one.
 */
class TikTokController @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : GestureVideoController(context, attrs, defStyleAttr) {
    override fun getLayoutId() = 0

    override fun showNetWarning() = false
}
