package com.obleto.app.android.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.viewpager.widget.ViewPager

/**
 * ViewPager whose height (when not fixed by the layout) is the height of the page on screen. The
 * height is taken again when paging settles and whenever a page asks for a new layout.
 */
class FixHeightViewPager(context: Context, attrs: AttributeSet?) : ViewPager(context, attrs) {

    private var settled = true
    private var pageHeight = -1

    init {
        addOnPageChangeListener(object : SimpleOnPageChangeListener() {
            override fun onPageScrollStateChanged(state: Int) {
                settled = state == SCROLL_STATE_IDLE
                if (settled) requestLayout()
            }
        })
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) return
        val page = currentPage()
        if (page != null && (settled || pageHeight < 0)) {
            val width = measuredWidth - paddingLeft - paddingRight
            page.measure(
                MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
            )
            pageHeight = page.measuredHeight
        }
        val height = resolveSize(maxOf(pageHeight, 0) + paddingTop + paddingBottom, heightMeasureSpec)
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY))
    }

    /** The page laid out at the scroll position; before the first layout, the first page added (the current one). */
    private fun currentPage(): View? {
        var best: View? = null
        var bestDistance = Int.MAX_VALUE
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if ((child.layoutParams as? LayoutParams)?.isDecor == true) continue
            val distance = Math.abs(child.left - paddingLeft - scrollX)
            if (distance < bestDistance) {
                best = child
                bestDistance = distance
            }
        }
        return best
    }
}
