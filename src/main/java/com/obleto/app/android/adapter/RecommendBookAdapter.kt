/*
 * Grid cell adapter for one group of recommended books: each cell shows the cover image and the
 * day of month taken from the item's creation time.
 */
package com.obleto.app.android.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.obleto.app.android.R
import com.obleto.app.android.entity.RecentRecommendDto
import com.obleto.app.android.util.Common
import com.obleto.app.android.util.showImage
import java.text.SimpleDateFormat
import java.util.Locale

class RecommendBookAdapter(data: List<RecentRecommendDto>?): BaseQuickAdapter<RecentRecommendDto, BaseViewHolder>(R.layout.item_recomment_book, data) {
    /**
     * 时间格式化
     */
    private val dateFormat:SimpleDateFormat by lazy {
        // Built on first use and then shared by every cell; the dd pattern gives a two-digit day,
        // so the 5th prints as 05.
        SimpleDateFormat("dd", Locale.getDefault())
    }

    override fun convert(helper: BaseViewHolder, item: RecentRecommendDto) {
        helper.showImage(R.id.bookImage, item.picUrl)
            .setText(R.id.bookNumTxt, Common.parseFormat(item.createTime, dateFormat))
    }
}
