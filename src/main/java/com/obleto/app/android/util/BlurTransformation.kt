/*
 * Blurs images for Glide by first drawing them into a pooled bitmap shrunk by the sampling factor.
 * transform then runs three horizontal and vertical box-blur passes over that bitmap's pixel array
 * and returns the small bitmap. equals, hashCode and updateDiskCacheKey all derive from radius and
 * sampling, so Glide caches each setting separately.
 */
package com.obleto.app.android.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

/**
 * Glide transformation that scales the image down by [sampling] and blurs it with a box blur of
 * [radius] px (three passes, close to a Gaussian blur).
 */
class BlurTransformation(@Suppress("UNUSED_PARAMETER") context: Context, private val radius: Int, private val sampling: Int) : BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        // A sampling below 1 counts as 1, and each side keeps at least one pixel. For example, a
        // 1080×720 image with sampling 4 becomes 270×180.
        val s = sampling.coerceAtLeast(1)
        val w = (toTransform.width / s).coerceAtLeast(1)
        val h = (toTransform.height / s).coerceAtLeast(1)
        val bitmap = pool.get(w, h, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // Scaling the canvas by 1/s lets drawBitmap write the full-size source into the small
        // bitmap, and the filter flag smooths the downscale.
        canvas.scale(1f / s, 1f / s)
        canvas.drawBitmap(toTransform, 0f, 0f, Paint(Paint.FILTER_BITMAP_FLAG))
        val pixels = IntArray(w * h)
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h)
        val r = radius.coerceAtLeast(0)
        // A radius of 0 or less skips the blur, so only the downscaled image is returned.
        if (r > 0) repeat(3) {
            boxBlur(pixels, w, h, r, true)
            boxBlur(pixels, w, h, r, false)
        }
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h)
        return bitmap
    }

    /** One sliding-window pass along rows (horizontal) or columns. */
    private fun boxBlur(px: IntArray, w: Int, h: Int, r: Int, horizontal: Boolean) {
        val len = if (horizontal) w else h
        val lines = if (horizontal) h else w
        val line = IntArray(len)
        for (l in 0 until lines) {
            // Each row or column is copied into line first, so averages written back to px never
            // feed later averages of the same pass.
            for (i in 0 until len) line[i] = px[if (horizontal) l * w + i else i * w + l]
            var a = 0; var rr = 0; var g = 0; var b = 0
            fun add(c: Int, sign: Int) {
                a += sign * (c ushr 24); rr += sign * (c shr 16 and 0xff); g += sign * (c shr 8 and 0xff); b += sign * (c and 0xff)
            }
            // The window starts with r copies of the first pixel plus pixels 0..r, because indices
            // are clamped to the line's ends.
            for (i in -r..r) add(line[i.coerceIn(0, len - 1)], 1)
            val n = 2 * r + 1
            for (i in 0 until len) {
                // Each channel is the window sum divided by n = 2r+1, so r = 2 averages five
                // pixels. The window then slides one step: the pixel at i−r leaves and the one at
                // i+r+1 enters.
                px[if (horizontal) l * w + i else i * w + l] = (a / n shl 24) or (rr / n shl 16) or (g / n shl 8) or (b / n)
                add(line[(i - r).coerceIn(0, len - 1)], -1)
                add(line[(i + r + 1).coerceIn(0, len - 1)], 1)
            }
        }
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update("$ID$radius:$sampling".toByteArray(CHARSET))
    }

    override fun equals(other: Any?) = other is BlurTransformation && other.radius == radius && other.sampling == sampling

    override fun hashCode() = ID.hashCode() + radius * 1000 + sampling * 10

    private companion object {
        const val ID = "com.obleto.app.android.util.BlurTransformation:"
    }
}
