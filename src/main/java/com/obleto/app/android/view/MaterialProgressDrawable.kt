/*
 * Draws an animated arc and drives it with a repeating 1332 ms ValueAnimator. Each update stores
 * the animated fraction in progress and invalidates. draw then turns that fraction and the count
 * of finished cycles into a start angle and a sweep. Each repeat moves to the next scheme colour
 * and advances the cycle counter. updateSizes changes the intrinsic size and stroke, so the host
 * view is asked to lay out again. start and stop control the animator, and stop also puts the arc
 * back on its first frame.
 */
package com.obleto.app.android.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.view.View
import android.view.animation.LinearInterpolator

/**
 * Indeterminate material spinner: an arc that grows, shrinks and turns, cycling through the
 * scheme colours. [updateSizes] picks [LARGE] (56dp) or [DEFAULT] (40dp).
 */
class MaterialProgressDrawable(context: Context, private val parent: View) : Drawable(), Animatable {

    private val density = context.resources.displayMetrics.density
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
    }
    private val arc = RectF()
    private var colors = intArrayOf(0xFF000000.toInt())
    /**
     * Size in dp; the intrinsic width and height multiply it by density, so 40dp at density 2
     * gives 80px.
     */
    private var size = 40f
    private var strokeDp = 2.5f
    private var progress = 0f
    private val animator = ValueAnimator.ofFloat(0f, 1f).apply {
        duration = CYCLE_MS
        repeatCount = ValueAnimator.INFINITE
        interpolator = LinearInterpolator()
        addUpdateListener {
            progress = it.animatedValue as Float
            invalidateSelf()
        }
        addListener(object : android.animation.AnimatorListenerAdapter() {
            override fun onAnimationRepeat(animation: android.animation.Animator) {
                colorIndex = (colorIndex + 1) % colors.size
                // Wrapping at 360 keeps the angle continuous: 360 cycles of 216 + 260 = 476
                // degrees is 171360, an exact multiple of 360, so the arc after the wrap lines up
                // with the arc before it.
                cycles = (cycles + 1) % 360
            }
        })
    }
    private var colorIndex = 0
    private var cycles = 0
    private var paintAlpha = 255

    fun setColorSchemeColors(vararg colors: Int) {
        if (colors.isNotEmpty()) {
            // The array is copied, so later changes to the caller's array leave the drawn colours
            // alone. An empty call is ignored, which keeps at least one colour for the modulo in
            // draw.
            this.colors = colors.copyOf()
            colorIndex = 0
            invalidateSelf()
        }
    }

    fun updateSizes(size: Int) {
        if (size == LARGE) {
            this.size = 56f; strokeDp = 3f
        } else {
            this.size = 40f; strokeDp = 2.5f
        }
        invalidateSelf()
        parent.requestLayout()
    }

    override fun getIntrinsicWidth() = (size * density).toInt()

    override fun getIntrinsicHeight() = (size * density).toInt()

    override fun draw(canvas: Canvas) {
        val b = bounds
        val stroke = strokeDp * density
        // The radius leaves room for the stroke and uses three quarters of what remains: 80px
        // bounds with a 5px stroke give (40 - 5) * 0.75 = 26.25px. Bounds too small for that skip
        // drawing.
        val radius = (minOf(b.width(), b.height()) / 2f - stroke) * 0.75f
        if (radius <= 0) return
        arc.set(b.exactCenterX() - radius, b.exactCenterY() - radius, b.exactCenterX() + radius, b.exactCenterY() + radius)
        paint.strokeWidth = stroke
        paint.color = colors[colorIndex % colors.size]
        paint.alpha = paintAlpha
        // first half of a cycle the head runs ahead (arc grows), second half the tail catches up
        val p = progress
        val head = if (p < 0.5f) ease(p * 2) else 1f
        val tail = if (p < 0.5f) 0f else ease((p - 0.5f) * 2)
        // The sweep is 10 degrees at the start and end of a cycle, where head equals tail. It
        // reaches 270 at the middle, where head is 1 and tail is 0.
        val sweep = 10f + 260f * (head - tail)
        // each cycle ends where the next starts: the tail has moved 260 degrees plus the rotation
        val rotation = cycles * (ROTATION + 260f) + p * ROTATION
        val start = rotation + tail * 260f - 90f
        canvas.drawArc(arc, start, sweep, false, paint)
    }

    /**
     * Smoothstep: it maps 0 to 0, 0.5 to 0.5 and 1 to 1, moving slowly near both ends.
     */
    private fun ease(t: Float) = t * t * (3 - 2 * t)

    override fun setAlpha(alpha: Int) {
        paintAlpha = alpha
        invalidateSelf()
    }

    override fun getAlpha() = paintAlpha

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
        invalidateSelf()
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity() = PixelFormat.TRANSLUCENT

    override fun start() {
        // The isStarted check keeps a second call from restarting the animation at its first
        // frame.
        if (!animator.isStarted) animator.start()
    }

    override fun stop() {
        animator.cancel()
        // progress and cycles are reset so the next start draws from the first frame; colorIndex
        // is kept.
        progress = 0f
        cycles = 0
        invalidateSelf()
    }

    override fun isRunning() = animator.isRunning

    companion object {
        const val LARGE = 0
        const val DEFAULT = 1
        private const val CYCLE_MS = 1332L
        private const val ROTATION = 216f
    }
}
