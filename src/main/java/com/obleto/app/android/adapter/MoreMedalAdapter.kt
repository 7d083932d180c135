/*
 * Binds each MedalDto from the given list to one cell. showDescription, run through parseEmpty,
 * becomes the description text, and showImage loads item.icon into medalImage with the
 * R.mipmap.ic_medal_icon resource as its extra argument.
 */
package com.obleto.app.android.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.obleto.app.android.R
import com.obleto.app.android.entity.MedalDto
import com.obleto.app.android.util.Common.parseEmpty
import com.obleto.app.android.util.showImage

class MoreMedalAdapter(list: List<MedalDto>?) :
    BaseQuickAdapter<MedalDto, BaseViewHolder>(R.layout.item_more_medal, list) {

    override fun convert(helper: BaseViewHolder, item: MedalDto) {
        helper.setText(R.id.medalDescTxt, item.showDescription.parseEmpty())
            .showImage(
                R.id.medalImage,
                item.icon,
                R.mipmap.ic_medal_icon
            )
    }

}
