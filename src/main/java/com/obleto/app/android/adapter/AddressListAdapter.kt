/*
 * Binds saved addresses into rows with name, phone, and area plus detail address joined by a
 * space; taps on the edit button go to the adapter's child-click listener.
 */
package com.obleto.app.android.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.obleto.app.android.R
import com.obleto.app.android.entity.AddressDto
import com.obleto.app.android.util.Common.parseEmpty

class AddressListAdapter : BaseQuickAdapter<AddressDto, BaseViewHolder>(R.layout.item_address_list) {

    override fun convert(helper: BaseViewHolder, item: AddressDto) {
        // The default tag is visible only when isDefaultStatus is true and gone otherwise.
        helper.setGone(R.id.defaultTag, item.isDefaultStatus)
            .setText(R.id.nameTxt, item.name.parseEmpty())
            .setText(R.id.phoneTxt, item.mobile.parseEmpty())
            .addOnClickListener(R.id.editBtn)
            .setText(
                R.id.detailAddressTxt,
                item.areaName.parseEmpty() + " " + item.detailAddress.parseEmpty()
            )
    }
}
