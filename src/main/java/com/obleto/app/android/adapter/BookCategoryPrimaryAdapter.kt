/*
 * Renders the primary category list with one highlighted row, the one at currentPosition, which is
 * drawn larger, bold, in the accent colour and with its dot shown. putCurrent moves the highlight
 * and asks only the old and new rows to rebind. convert then restyles each row by comparing its
 * adapter position with currentPosition.
 */
package com.obleto.app.android.adapter

import android.graphics.Typeface
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.obleto.app.android.R
import com.obleto.app.android.entity.CategoryDto
import com.obleto.app.android.util.Common.parseEmpty

class BookCategoryPrimaryAdapter : BaseQuickAdapter<CategoryDto, BaseViewHolder>(R.layout.item_book_category_primary) {
    private var currentPosition = 0

    fun putCurrent(position: Int) {
        if (currentPosition == position) return

        // The old index is saved first so that both rows redraw; moving from 0 to 3 notifies rows
        // 0 and 3.
        val index = currentPosition
        currentPosition = position
        notifyItemChanged(index)
        notifyItemChanged(currentPosition)
    }

    override fun convert(helper: BaseViewHolder, item: CategoryDto) {
        val isCurrent = helper.adapterPosition == currentPosition
        val tv = helper.getView<TextView>(R.id.groupTitleTxt)
        tv.textSize = if (isCurrent) 16F else 14F
        tv.setTextColor(
            ContextCompat.getColorStateList(
                tv.context,
                if (isCurrent) R.color.c_fd5d4a else R.color.c_999999
            )
        )
        tv.typeface = if (isCurrent) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        tv.text = item.name.parseEmpty()
        helper.getView<View>(R.id.dotView).visibility = if (isCurrent) View.VISIBLE else View.GONE
    }
}
