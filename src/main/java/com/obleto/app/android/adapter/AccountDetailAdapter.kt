/*
 * Binds each TransactionDto into one account-detail row: the title and amount text pass through
 * parseEmpty, and the creation time is rendered by Common.parseFormat with the shared Common.sdf
 * pattern.
 */
package com.obleto.app.android.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.obleto.app.android.R
import com.obleto.app.android.entity.TransactionDto
import com.obleto.app.android.util.Common
import com.obleto.app.android.util.Common.parseEmpty

class AccountDetailAdapter : BaseQuickAdapter<TransactionDto, BaseViewHolder>(R.layout.item_mo_dian_detail) {

    override fun convert(helper: BaseViewHolder, item: TransactionDto) {
        helper.setText(R.id.titleTxt, item.title.parseEmpty())
            .setText(
                R.id.timeTxt,
                Common.parseFormat(item.createTime, Common.sdf)
            )
            .setText(R.id.valueTxt, item.amountStr.parseEmpty())
    }
}
