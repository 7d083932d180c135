/*
 * Renders a saved bank card inside a swipeable row. The icon and a masked account label fill the
 * front, and a more button opens or closes the right-hand actions. Cancel, delete and the drag
 * area are reported as child clicks. The swipe state is handled locally so the more button stays
 * hidden while the actions are open.
 */
package com.obleto.app.android.adapter

import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.obleto.app.android.R
import com.obleto.app.android.entity.BankCardDto
import com.obleto.app.android.util.Common
import com.obleto.app.android.util.Common.parseEmpty
import com.obleto.app.android.util.showImage
import com.zerobranch.layout.SwipeLayout

import java.util.Locale

class MyBankCardAdapter : BaseQuickAdapter<BankCardDto, BaseViewHolder>(R.layout.item_my_bank_card) {

    override fun convert(helper: BaseViewHolder, item: BankCardDto) {
        helper.addOnClickListener(R.id.cancleBtn, R.id.deleteBtn, R.id.drag_item)

        val swipeLayout = helper.getView<SwipeLayout>(R.id.swipe_layout)
        val moreBtn = helper.getView<View>(R.id.moreBtn)

        moreBtn.setOnClickListener {

            // One button both opens and closes the right side, depending on its current state.
            if (swipeLayout.isRightOpen) {
                swipeLayout.close()
            } else {
                swipeLayout.openRight()
            }
        }

        // A recycled SwipeLayout can still be open from its previous item, so visibility is synced
        // at bind time; the listener below keeps it in sync afterwards.
        moreBtn.visibility = if (swipeLayout.isRightOpen) View.INVISIBLE else View.VISIBLE

        swipeLayout.setOnActionsListener(object : SwipeLayout.SwipeActionsListener {

            override fun onOpen(direction: Int, isContinuous: Boolean) {
                moreBtn.visibility = View.INVISIBLE
            }

            override fun onClose() {
                moreBtn.visibility = View.VISIBLE
            }
        })

        // The name label is the bank name followed by the account in full-width parentheses,
        // formatted with the default locale.
        helper.showImage(
            R.id.bankIconImage,
            item.bankIcon,
            R.mipmap.ic_pay_bank_card_icon
        )
            .setText(
                R.id.bankNameTxt,
                String.format(
                    Locale.getDefault(), "%s（%s）",
                    item.linkedBrbankname.parseEmpty(),
                    item.linkedAcctno?.run {
                        // Numbers of four or more characters go to Common.getStarString with the
                        // range from length minus four to length, so a 16-digit number passes 12
                        // and 16. Shorter numbers are shown unchanged, and a null one becomes
                        // parseEmpty's substitute.
                        if (this.length >= 4) {
                            Common.getStarString(this, this.length - 4, this.length)
                        } else {
                            item.linkedAcctno
                        }
                    }.parseEmpty()
                )
            )
    }

}
