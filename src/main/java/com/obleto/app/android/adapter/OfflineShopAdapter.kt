/*
 * Binds each store to an item_offline_shop row with its name, distance in km (default "0") and
 * address.
 */
package com.obleto.app.android.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.obleto.app.android.R
import com.obleto.app.android.entity.StoreDto
import com.obleto.app.android.util.Common.parseEmpty

class OfflineShopAdapter : BaseQuickAdapter<StoreDto, BaseViewHolder>(R.layout.item_offline_shop) {
    override fun convert(helper: BaseViewHolder, item: StoreDto) {
        // setGone shows lastedTag only at adapter position 0 and removes it from every other row.
        helper.setGone(R.id.lastedTag, helper.adapterPosition == 0)
            .setText(R.id.nameTxt, item.name.parseEmpty())
            .setText(R.id.distanceTxt, String.format("距您%skm", item.km.parseEmpty("0")))
            .setText(R.id.addressTxt, item.detailAddress)
    }
}
