/*
 * Single-choice filter chips: choosePosition marks the selected row and starts at 0.
 * putChoosePostion moves the selection and redraws only the old and new rows.
 */
package com.obleto.app.android.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.obleto.app.android.R
import com.obleto.app.android.entity.VarPair
import com.obleto.app.android.util.setActivated

class GiftCardFilterAdapter : BaseQuickAdapter<VarPair<Int,String>, BaseViewHolder>(R.layout.item_gift_card_filter) {

    var choosePosition: Int = 0
        private set

    /**
     * The same position returns early with nothing redrawn. Moving from 0 to 2 refreshes rows 0
     * and 2 only. Callers must pass a valid adapter position.
     */
    fun putChoosePostion(position:Int){
        if(choosePosition == position)
            return
        val old = choosePosition
        choosePosition = position
        notifyItemChanged(old)
        notifyItemChanged(choosePosition)
    }

    override fun convert(helper: BaseViewHolder, item: VarPair<Int, String>) {
        helper.setText(R.id.nameTxt,item.second)
            .setActivated(R.id.nameTxt,choosePosition == helper.adapterPosition)
    }
}
