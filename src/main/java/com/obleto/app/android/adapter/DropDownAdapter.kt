/*
 * Renders strings as drop-down rows, with a divider under every row except the last and the
 * activated flag on the row at selectorIndex.
 */
package com.obleto.app.android.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.obleto.app.android.R
import com.obleto.app.android.util.setActivated

/**
 * The default selectorIndex of -1 matches no adapter position, so no row is activated.
 */
class DropDownAdapter(list:MutableList<String>,private val selectorIndex:Int =-1) : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_drop_down,list) {
    override fun convert(helper: BaseViewHolder, item: String) {
        helper.setText(R.id.contentTxt, item)
            .setGone(R.id.line, helper.adapterPosition+1 != mData.size)
            .setActivated(R.id.contentTxt,selectorIndex ==  helper.adapterPosition)
    }
}
