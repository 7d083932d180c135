/*
 * Binds home-page book cards: cover and teller avatar images, name, introduction, teller name and
 * a view count.
 */
package com.obleto.app.android.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.obleto.app.android.R
import com.obleto.app.android.entity.BookDto
import com.obleto.app.android.util.Common
import com.obleto.app.android.util.Common.parseEmpty
import com.obleto.app.android.util.showImage

class HomeBookAdapter : BaseQuickAdapter<BookDto, BaseViewHolder>(R.layout.item_home_book) {
    override fun convert(helper: BaseViewHolder, item: BookDto) {
        helper.showImage(R.id.bookImage,item.picUrl)
            .setText(R.id.nameTxt,item.name.parseEmpty())
            .setText(R.id.descTxt,item.introduction.parseEmpty())
            .showImage(R.id.avatarImage,item.tellerIcon)
            .setText(R.id.authorNameTxt,item.tellerName.parseEmpty())
            .setText(R.id.watchNumTxt,String.format("%s观看",Common.formatBigNum(item.hotCount).parseEmpty("0")))
    }
}
