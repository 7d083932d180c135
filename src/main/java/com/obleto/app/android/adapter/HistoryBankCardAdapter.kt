/*
 * Lists saved bank cards in swipe rows. The cancel and delete buttons and the drag item forward
 * clicks to the host. A local moreBtn toggles the right-hand swipe menu and hides itself while the
 * menu is open.
 */
package com.obleto.app.android.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.obleto.app.android.R
import com.obleto.app.android.entity.PersonBankCardDto
import com.obleto.app.android.util.Common.parseEmpty
import com.zerobranch.layout.SwipeLayout

class HistoryBankCardAdapter : BaseQuickAdapter<PersonBankCardDto,BaseViewHolder>(R.layout.item_history_bank_card) {
    override fun convert(helper: BaseViewHolder, item: PersonBankCardDto) {
        helper.setText(R.id.bankNameTxt,item.bankCard.parseEmpty())
            .addOnClickListener(R.id.cancleBtn,R.id.deleteBtn,R.id.drag_item)

        // Views come from a recycled holder, so the click listener below is set again on every
        // bind.
        val swipeLayout = helper.getView<SwipeLayout>(R.id.swipe_layout)
        val moreBtn = helper.getView<View>(R.id.moreBtn)
        moreBtn.setOnClickListener {
            if(swipeLayout.isRightOpen){
                swipeLayout.close()
            }else{
                swipeLayout.openRight()
            }
        }
        // Syncs the button with the swipe state at bind time, since the reused layout may be left
        // open.
        moreBtn.visibility = if(swipeLayout.isRightOpen)View.INVISIBLE else View.VISIBLE
        swipeLayout.setOnActionsListener(object: SwipeLayout.SwipeActionsListener{
            // direction and moveToOutside are ignored, so an open in either direction hides the
            // button.
            override fun onOpen(direction: Int, moveToOutside: Boolean) {
                moreBtn.visibility = View.INVISIBLE
            }

            override fun onClose() {
                moreBtn.visibility = View.VISIBLE
            }
        })
    }
}
