/*
 * Single-choice filter list that shows the second value of each pair and marks one row activated;
 * the first row starts selected.
 */
package com.obleto.app.android.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.obleto.app.android.R
import com.obleto.app.android.util.setActivated

class SearchFilterAdapter: BaseQuickAdapter<Pair<String, String>, BaseViewHolder>(R.layout.item_search_filter) {
    /**
     * 选择位置
     */
    var choosePosition = 0
        private set

    /**
     * 选中某个位置
     */
    fun putChoosePostion(position: Int){
        if(choosePosition == position) {
            return
        }
        // Both the old and the new row are refreshed, so only those two rebind; picking the
        // current row again does nothing.
        val oldPostion = choosePosition
        this.choosePosition= position
        notifyItemChanged(oldPostion)
        notifyItemChanged(choosePosition)
    }

    override fun convert(helper: BaseViewHolder, item: Pair<String, String>) {
        val position = helper.setText(R.id.nameTxt, item.second).adapterPosition
        helper.setActivated(R.id.nameTxt, choosePosition == position)
    }
}
