package com.obleto.app.android.view

import android.content.Context
import android.graphics.Typeface
import android.util.TypedValue
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

/** A tab title that blends its colour while paging and is bold, at its own text size, when selected. */
class ColorTransitionAndBoldPagerTitleView(context: Context) : ColorTransitionPagerTitleView(context) {
    var normalTextSize = 14f
    var selectedTextSize = 14f

    override fun onSelected(index: Int, totalCount: Int) {
        super.onSelected(index, totalCount)
        setTextSize(TypedValue.COMPLEX_UNIT_SP, selectedTextSize)
        typeface = Typeface.DEFAULT_BOLD
    }

    override fun onDeselected(index: Int, totalCount: Int) {
        super.onDeselected(index, totalCount)
        setTextSize(TypedValue.COMPLEX_UNIT_SP, normalTextSize)
        typeface = Typeface.DEFAULT
    }
}
