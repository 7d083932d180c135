/*
 * Renders each VipCardInfo as its background drawable with a buy button. Taps on that button go to
 * the adapter's item-child click listener, which the owner of the adapter sets.
 */
package com.obleto.app.android.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.obleto.app.android.R
import com.obleto.app.android.entity.VipCardInfo

class GiftBuyCardAdapter : BaseQuickAdapter<VipCardInfo, BaseViewHolder>(R.layout.item_gift_buy_card) {
    override fun convert(helper: BaseViewHolder, item: VipCardInfo) {
        helper.setImageResource(R.id.bgImage, item.drawableRes).addOnClickListener(R.id.buyBtn)
    }
}
