/*
 * Binds a search result row with cover, name, introduction, an author and narrator line, and a
 * view count that passes 0 as the parseEmpty fallback, then rebuilds the row's tag strip from the
 * book's tags. Each tag becomes a bold 12sp TextView added in list order.
 */
package com.obleto.app.android.adapter

import android.graphics.Typeface
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.MarginLayoutParamsCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.obleto.app.android.R
import com.obleto.app.android.entity.BookDto
import com.obleto.app.android.entity.TagsItem
import com.obleto.app.android.util.Common
import com.obleto.app.android.util.showImage
import com.obleto.app.android.view.layout.getDp
import com.obleto.app.android.view.layout.gravity_center
import com.obleto.app.android.view.layout.match_parent
import com.obleto.app.android.view.layout.wrap_content

class SearchBookAdapter: BaseQuickAdapter<BookDto, BaseViewHolder>(R.layout.item_search_book) {
    override fun convert(helper: BaseViewHolder, item: BookDto) {
        helper.showImage(R.id.bookImage ,item.picUrl)
            .setText(R.id.nameTxt ,Common.parseEmpty(item.name))
            .setText(R.id.descTxt ,Common.parseEmpty(item.introduction))
            .setText(R.id.userTxt ,"作者：${Common.parseEmpty(item.author)} | 讲书人：${Common.parseEmpty(item.tellerName)}")
            .setText(R.id.watchTxt ,String.format("%s观看", Common.parseEmpty(Common.formatBigNum(item.hotCount), "0")))

        //标签数据
        val tagLayout = helper.getView<LinearLayout>(R.id.tagLayout)
        appendTags(tagLayout ,item.tags)
    }

    /**
     * 加载标签
     */
    private fun appendTags(layout: LinearLayout, tags: List<TagsItem>?){
        // Rows are recycled, so the previous book's tags are cleared first; without this they
        // would pile up. A null or empty list leaves the strip empty.
        layout.removeAllViews()
        if(tags.isNullOrEmpty()) {
            return
        }
        for((index ,item) in tags!!.withIndex()){
            val textView = TextView(layout.context).apply {
                // 只有正数尺寸才按 dp 换算，wrap_content / match_parent 原样使用
                layoutParams = ViewGroup.MarginLayoutParams(if (wrap_content > 0) wrap_content.getDp()!! else wrap_content, layoutParams?.height ?: 0)
                // The first assignment only fixes the width; this one keeps that width and sets
                // the height, because a new TextView starts with no layout params.
                layoutParams = ViewGroup.MarginLayoutParams(layoutParams?.width ?: 0,
                    if (match_parent > 0) match_parent.getDp()!! else match_parent
                )
                // Only left and right get 6dp; top and bottom keep their current values.
                setPadding(6.getDp()!!, paddingTop, 6.getDp()!!, paddingBottom)
                gravity = gravity_center
                (layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                    // The first tag gets no start margin and each later one 6dp, so tags sit 6dp
                    // apart with no indent before the first.
                    MarginLayoutParamsCompat.setMarginStart(it, if(index == 0) 0.getDp()!! else 6.getDp()!!)
                }
                setBackgroundResource(R.drawable.shape_33e57e00_r_4)
                text = item.name
                textSize = 12f
                typeface = Typeface.DEFAULT_BOLD
                setTextColor(ContextCompat.getColorStateList(
                    context, R.color.c_ff7033)
                )
            }
            layout.addView(textView)
        }
    }
}
