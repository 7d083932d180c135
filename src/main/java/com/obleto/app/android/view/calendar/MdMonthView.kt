/*
 * Draws the day cells of a month calendar on top of MonthView: a rounded filled block for the
 * selected day, the day number, and a scheme label at the cell bottom. The hooks share mTextPaint
 * for the label: onLoopStart resets it to orange for each cell and onDrawSelected turns it white,
 * so a label drawn after selection shows white on the filled block. Cell size, origin and the
 * other paints come from the base view.
 */
package com.obleto.app.android.view.calendar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.text.TextPaint
import android.text.TextUtils

import com.haibin.calendarview.Calendar
import com.haibin.calendarview.MonthView
import com.obleto.app.android.util.ex.dp
import com.obleto.app.android.util.ex.getSp2px

import kotlin.math.min

/**
 * 月视图
 */
class MdMonthView(context: Context) : MonthView(context) {
    /**
     * Stays 0, so the selection block fills the whole cell.
     */
    private var bgPadding = 0
    private var mRadius = 0
    private val mTextPaint: TextPaint = TextPaint()
    /**
     * Gap between the scheme label baseline and the cell bottom.
     */
    private val pad: Int = 4.dp
    /**
     * Corner radius of the selection block.
     */
    private val bgRadis: Float = 6.dp.toFloat()

    override fun onPreviewHook() {
        // Two fifths of the smaller cell side, e.g. a 100 by 80 cell gives 80 / 5 * 2 = 32.
        mRadius = (min(mItemWidth.toDouble(), mItemHeight.toDouble()) / 5 * 2).toInt()
        mSchemePaint.style = Paint.Style.STROKE
    }
    override fun onLoopStart(x: Int, y: Int) {
        // Reset per cell so the white set for a selected cell does not carry into the next one.
        mTextPaint.color = Color.parseColor("#E57E00")
    }

    override fun onDrawSelected(
        canvas: Canvas,
        calendar: Calendar,
        x: Int,
        y: Int,
        hasScheme: Boolean
    ): Boolean {
        mSelectedPaint.style = Paint.Style.FILL
        canvas.drawRoundRect(
            (x + bgPadding).toFloat(),
            (y +bgPadding).toFloat(),
            (x + mItemWidth - bgPadding).toFloat(),
            (y + mItemHeight - bgPadding).toFloat(),
            bgRadis,
            bgRadis,
            mSelectedPaint
        )
        mTextPaint.color = Color.parseColor("#ffffff")
        return true
    }

    override fun onDrawScheme(canvas: Canvas, calendar: Calendar, x: Int, y: Int) {
        // Cut with an ellipsis to the cell width using the same paint it is drawn with, so a long
        // label stays inside its cell.
        val content=TextUtils.ellipsize(calendar.scheme,mTextPaint,mItemWidth.toFloat(),TextUtils.TruncateAt.END).toString()
        // Centred horizontally: a cell 100 wide at x 200 with text 40 wide starts at 230.
        canvas.drawText(
            content,
            ((mItemWidth - getTextWidth(content)) / 2 + x).toFloat(),
            (y + mItemHeight - pad).toFloat(),
            mTextPaint
        )
    }

    private fun getTextWidth(text: String): Float {
        return mTextPaint.measureText(text)
    }

    override fun onDrawText(
        canvas: Canvas,
        calendar: Calendar,
        x: Int,
        y: Int,
        hasScheme: Boolean,
        isSelected: Boolean
    ) {
        // Base line offset for text plus the cell top gives the day number baseline.
        val baselineY = mTextBaseLine + y.toFloat()
        val cx = x + mItemWidth / 2
        if (isSelected) {
            canvas.drawText(
                calendar.day.toString(),
                cx.toFloat(),
                baselineY,
                mSelectTextPaint
            )
        }
        if (isSelected) {
            canvas.drawText(
                calendar.day.toString(),
                cx.toFloat(),
                baselineY,
                mSelectTextPaint
            )
        } else {
            // Unselected days use the current-day paint for today and the current-month paint
            // otherwise.
            canvas.drawText(
                calendar.day.toString(),
                cx.toFloat(),
                baselineY,
                if (calendar.isCurrentDay) mCurDayTextPaint else mCurMonthTextPaint
            )
        }
    }

    init {
        // Label text is 12 sp converted to pixels, anti-aliased, orange by default.
        mTextPaint.textSize = 12.getSp2px().toFloat()
        mTextPaint.color = Color.parseColor("#E57E00")
        mTextPaint.isAntiAlias = true
    }
}
