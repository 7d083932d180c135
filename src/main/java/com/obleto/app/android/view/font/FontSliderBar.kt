/*
 * Draws a horizontal line with evenly spaced tick marks, labels above some ticks and a round
 * thumb, and turns touches into a selected tick index. Every position comes from the padding,
 * thumbRadius, tickHeight and the text metrics through the computed properties, so measuring,
 * drawing and touch handling share one geometry. While a finger is down the thumb follows it. On
 * release the nearest tick becomes currentIndex, and the listener hears of it only when the index
 * changes. The setters return the bar itself; the ones that change geometry also request a new
 * layout.
 */
package com.obleto.app.android.view.font

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/**
 * Horizontal slider with [setTickCount] font-size steps: a bar with tick marks, labels above the
 * first ("小"), second ("标准") and last ("大") ticks, and a round thumb that snaps to the nearest
 * tick when released. Configured through the chainable setters.
 */
class FontSliderBar(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    fun interface OnSliderBarChangeListener {
        fun onIndexChanged(rangeBar: FontSliderBar, index: Int)
    }

    private val density = resources.displayMetrics.density
    private val barPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { strokeWidth = density }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER }
    private val thumbPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var tickCount = 4
    private var tickHeight = 12 * density
    private var textPadding = (10 * density).toInt()
    private var thumbRadius = (12 * density).toInt()
    private var thumbColorNormal = Color.WHITE
    private var thumbColorPressed = Color.LTGRAY
    private var listener: OnSliderBarChangeListener? = null
    private var dragging = false
    /**
     * The thumb's x under the finger in px; -1 means none, so onDraw falls back to the current
     * tick.
     */
    private var thumbX = -1f

    var currentIndex = 0
        private set

    init {
        barPaint.color = Color.GRAY
        textPaint.color = Color.DKGRAY
        textPaint.textSize = 14 * density
    }

    fun setTickCount(count: Int) = apply {
        // At least 2 ticks, because tickX and nearestIndex divide by tickCount - 1. The index is
        // clamped to the new range.
        tickCount = maxOf(count, 2)
        currentIndex = currentIndex.coerceIn(0, tickCount - 1)
        thumbX = -1f
        requestLayout()
        invalidate()
    }

    fun setTickHeight(height: Float) = apply { tickHeight = height; requestLayout(); invalidate() }

    fun setBarColor(color: Int) = apply { barPaint.color = color; invalidate() }

    fun setTextColor(color: Int) = apply { textPaint.color = color; invalidate() }

    fun setTextPadding(padding: Int) = apply { textPadding = padding; requestLayout(); invalidate() }

    fun setTextSize(size: Float) = apply { textPaint.textSize = size; requestLayout(); invalidate() }

    fun setThumbRadius(radius: Int) = apply { thumbRadius = radius; requestLayout(); invalidate() }

    fun setThumbColorNormal(color: Int) = apply { thumbColorNormal = color; invalidate() }

    fun setThumbColorPressed(color: Int) = apply { thumbColorPressed = color; invalidate() }

    fun setThumbIndex(index: Int) = apply {
        // An out-of-range index is clamped, and the listener is not called.
        currentIndex = index.coerceIn(0, tickCount - 1)
        thumbX = -1f
        invalidate()
    }

    fun setOnSliderBarChangeListener(listener: OnSliderBarChangeListener?) = apply { this.listener = listener }

    private val textHeight get() = textPaint.descent() - textPaint.ascent()
    /**
     * Half the height of the bar area: the larger of half a tick and the thumb radius, so neither
     * one is clipped.
     */
    private val barHalfHeight get() = maxOf(tickHeight / 2f, thumbRadius.toFloat())
    /**
     * The bar ends are inset by thumbRadius, so a thumb on the first or last tick stays inside the
     * padding.
     */
    private val barLeft get() = paddingLeft + thumbRadius.toFloat()
    private val barRight get() = width - paddingRight - thumbRadius.toFloat()
    /**
     * The vertical centre of the bar: below the label text and textPadding, then half the bar
     * area.
     */
    private val barY get() = paddingTop + textHeight + textPadding + barHalfHeight

    /**
     * Ticks are evenly spaced: with barLeft 24, barRight 624 and 4 ticks they sit at 24, 224, 424
     * and 624.
     */
    private fun tickX(index: Int) = barLeft + index * (barRight - barLeft) / (tickCount - 1)

    /**
     * The same scale, reversed and rounded: x = 300 gives 276 / 600 * 3 = 1.38, which is index 1.
     * Points beyond the ends clamp to the first or last tick.
     */
    private fun nearestIndex(x: Float) =
        Math.round((x - barLeft) / (barRight - barLeft) * (tickCount - 1)).coerceIn(0, tickCount - 1)

    /**
     * The cases are checked in order, so with 2 ticks index 1 gets the last label. Ticks from
     * index 2 up to the one before last get no label.
     */
    private fun label(index: Int) = when (index) {
        0 -> "小"
        tickCount - 1 -> "大"
        1 -> "标准"
        else -> null
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val wantHeight = paddingTop + textHeight + textPadding + 2 * barHalfHeight + paddingBottom
        // Asks for 240dp of bar width plus padding, which resolveSize trims to fit the spec.
        val wantWidth = paddingLeft + paddingRight + (240 * density)
        setMeasuredDimension(
            resolveSize(wantWidth.toInt(), widthMeasureSpec),
            resolveSize(Math.ceil(wantHeight.toDouble()).toInt(), heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        val y = barY
        canvas.drawLine(barLeft, y, barRight, y, barPaint)
        // This baseline puts the top of the text at paddingTop.
        val baseline = paddingTop - textPaint.ascent()
        for (i in 0 until tickCount) {
            val x = tickX(i)
            canvas.drawLine(x, y - tickHeight / 2f, x, y + tickHeight / 2f, barPaint)
            label(i)?.let { canvas.drawText(it, x, baseline, textPaint) }
        }
        thumbPaint.color = if (dragging) thumbColorPressed else thumbColorNormal
        val x = if (dragging && thumbX >= 0) thumbX else tickX(currentIndex)
        canvas.drawCircle(x, y, thumbRadius.toFloat(), thumbPaint)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                // Keeps an ancestor, such as a scrolling container, from taking over the gesture
                // while the thumb is dragged.
                parent?.requestDisallowInterceptTouchEvent(true)
                dragging = true
                thumbX = event.x.coerceIn(barLeft, barRight)
            }
            MotionEvent.ACTION_UP -> {
                dragging = false
                // The index comes from the release point, so a tap anywhere on the bar selects the
                // nearest tick.
                val index = nearestIndex(event.x)
                if (index != currentIndex) {
                    currentIndex = index
                    listener?.onIndexChanged(this, index)
                }
                performClick()
            }
            // A cancelled gesture keeps the previous index.
            MotionEvent.ACTION_CANCEL -> dragging = false
        }
        invalidate()
        return true
    }

    override fun performClick(): Boolean = super.performClick()
}
