/*
 * Fills one child row of a receipt with the order info, order id and order time. Each value passes
 * through parseEmpty instead of being set directly.
 */
package com.obleto.app.android.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.obleto.app.android.R
import com.obleto.app.android.entity.OrderDetailListItem
import com.obleto.app.android.util.Common.parseEmpty

class OrderReceiptChildAdapter : BaseQuickAdapter<OrderDetailListItem, BaseViewHolder>(R.layout.item_order_receipt_child) {
    override fun convert(helper: BaseViewHolder, item: OrderDetailListItem) {
        helper.setText(R.id.orderInfoTxt, item.orderInfo.parseEmpty())
            .setText(R.id.orderNumTxt, item.orderId.parseEmpty())
            .setText(R.id.orderTimeTxt, item.orderTime.parseEmpty())
    }

}
