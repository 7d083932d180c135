/*
 * Binds orders into a selectable receipt list with their name, pay price, order id and creation
 * time. nameTxt is activated when the order is checked.
 */
package com.obleto.app.android.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.obleto.app.android.Constants
import com.obleto.app.android.R
import com.obleto.app.android.entity.OrderDto
import com.obleto.app.android.util.Common
import com.obleto.app.android.util.Common.parseEmpty
import com.obleto.app.android.util.safeGet
import com.obleto.app.android.util.setActivated
import com.obleto.app.android.view.CommonKt.parseMoney

class OrderReceiptAdapter : BaseQuickAdapter<OrderDto, BaseViewHolder>(R.layout.item_order_receipt) {
    override fun convert(helper: BaseViewHolder, item: OrderDto) {
        // The name follows MyOrderAdapter's rule: type 0 uses the first item's spu name, type 5 a
        // fixed label, and other types a cardType label or an empty string.
        if (item.type == 0) {
            val sku = item.items?.safeGet(0)
            helper.setText(R.id.nameTxt, sku?.spuName.parseEmpty())
        } else {
            helper.setText(R.id.nameTxt, when (item.type) {
                5 -> "连连商户申请"
                else -> when (item.cardType) {
                    Constants.UserLevel.vip -> "VIP"
                    Constants.UserLevel.gold -> "金卡"
                    Constants.UserLevel.diamond -> "钻石卡"
                    else -> ""
                }
            }
            )
        }
        // Activation is set from isChecked on every bind, so a recycled row takes the new order's
        // selection.
        helper.setActivated(R.id.nameTxt, item.isChecked)
            .setText(R.id.priceTxt, item.payPrice.parseMoney(true))
            .setText(R.id.orderNumberTxt, item.id.parseEmpty())
            .setText(R.id.orderTimeTxt, Common.parseFormat(item.createTime, Common.sdf))
    }
}
