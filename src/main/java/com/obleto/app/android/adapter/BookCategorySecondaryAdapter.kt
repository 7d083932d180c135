package com.obleto.app.android.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.obleto.app.android.R
import com.obleto.app.android.activity.book.SearchBookActivity
import com.obleto.app.android.entity.CategoryDto
import com.obleto.app.android.util.Common.parseEmpty

/** The right-hand grid of the category tab: one cell per child category; a tap lists that category's books. */
class BookCategorySecondaryAdapter : BaseQuickAdapter<CategoryDto, BaseViewHolder>(R.layout.item_book_category_secondary) {
    init {
        setOnItemClickListener { _, view, position ->
            getItem(position)?.let { SearchBookActivity.start(view.context, it.id) }
        }
    }

    override fun convert(helper: BaseViewHolder, item: CategoryDto) {
        helper.setText(R.id.contentTxt, item.name.parseEmpty())
    }
}
