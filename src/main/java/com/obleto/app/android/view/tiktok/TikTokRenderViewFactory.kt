/*
 * Supplies the video player with a TextureRenderView set to centre-crop scaling, so the video
 * covers the whole view and its overflowing edges are cut off; create() gives Java callers a new
 * factory.
 */
package com.obleto.app.android.view.tiktok

import android.content.Context
import xyz.doikki.videoplayer.player.VideoView
import xyz.doikki.videoplayer.render.IRenderView
import xyz.doikki.videoplayer.render.RenderViewFactory
import xyz.doikki.videoplayer.render.TextureRenderView

/** Render views that fill the page, cropping the video around its centre. */
class TikTokRenderViewFactory : RenderViewFactory() {
    override fun createRenderView(context: Context): IRenderView =
        TextureRenderView(context).apply { setScaleType(VideoView.SCREEN_SCALE_CENTER_CROP) }

    companion object {
        @JvmStatic
        fun create() = TikTokRenderViewFactory()
    }
}
