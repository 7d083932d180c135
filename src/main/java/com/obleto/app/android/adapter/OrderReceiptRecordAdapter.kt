/*
 * Binds one invoice record row: title, type tag, creation time and amount come from the record,
 * while the audit status decides whether the detail link, the status label and the failure remark
 * are visible. Visibility is first set in the chain, then the status branch below overrides it for
 * the three statuses it handles.
 */
package com.obleto.app.android.adapter

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.obleto.app.android.Constants
import com.obleto.app.android.R
import com.obleto.app.android.entity.OrderReceiptRecordDto
import com.obleto.app.android.util.Common

class OrderReceiptRecordAdapter: BaseQuickAdapter<OrderReceiptRecordDto, BaseViewHolder>(R.layout.item_order_receipt_record) {

    override fun convert(helper: BaseViewHolder, item: OrderReceiptRecordDto) {
        // Registering lookDetailTxt sends its taps to the adapter's child-click listener rather
        // than to the row click.
        helper.addOnClickListener(R.id.lookDetailTxt)
            .setText(R.id.typeTxt, Common.parseEmpty(item.orderTitle))
            .setText(R.id.typeTag, Common.parseEmpty(item.typeName))
            .setGone(R.id.errorTxt, item.auditStatus == Constants.AccountStatus.failure && !item.auditRemark.isNullOrEmpty())
            .setText(R.id.errorTxt, Common.parseEmpty(item.auditRemark))
            .setText(R.id.timeTxt, item.createTime)
            .setText(R.id.priceTxt, Common.parseEmpty(item.totalAmount))
            .setGone(R.id.lookDetailTxt, item.auditStatus  == Constants.AccountStatus.success)

        // setGone(id, true) shows a view and false hides it; failure shows the failure text in
        // c_fd5d4a, reviewing shows the in-progress text in c_666666, and any other status skips
        // this branch.
        when(item.auditStatus){
            Constants.AccountStatus.success -> helper.setGone(R.id.lookDetailTxt, true).setGone(R.id.statusTxt ,false)
            Constants.AccountStatus.failure -> helper.setGone(R.id.lookDetailTxt ,false).setGone(R.id.statusTxt ,true).setText(R.id.statusTxt , "开票失败")
                .setTextColor(R.id.statusTxt ,ContextCompat.getColor(mContext ,R.color.c_fd5d4a))
            Constants.AccountStatus.reviewing -> helper.setGone(R.id.lookDetailTxt ,false).setGone(R.id.statusTxt ,true).setText(R.id.statusTxt , "开票中")
                .setTextColor(R.id.statusTxt ,ContextCompat.getColor(mContext ,R.color.c_666666))
        }
    }
}
