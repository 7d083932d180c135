/*
 * Fills each promotion detail row with the user's unique id, mobile number and creation time, each
 * passed through parseEmpty before it is set.
 */
package com.obleto.app.android.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.obleto.app.android.R
import com.obleto.app.android.entity.PromotionDetailListItem
import com.obleto.app.android.util.Common.parseEmpty

class AgentDetailAdapter : BaseQuickAdapter<PromotionDetailListItem, BaseViewHolder>(R.layout.item_agent_detail) {

    override fun convert(helper: BaseViewHolder, item: PromotionDetailListItem) {
        helper.setText(R.id.numberTxt, item.userUniqueId.parseEmpty())
            .setText(R.id.phoneTxt, item.mobile.parseEmpty())
            .setText(R.id.timeTxt, item.createTime.parseEmpty())
    }
}
