/*
 * Shows each owned medal as its description text and its icon, loaded through showImage with
 * ic_medal_icon as the extra drawable argument.
 */
package com.obleto.app.android.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.obleto.app.android.R
import com.obleto.app.android.entity.MedalDto
import com.obleto.app.android.util.showImage

class OwnMedalAdapter: BaseQuickAdapter<MedalDto, BaseViewHolder>(R.layout.item_own_medal) {

    override fun convert(helper: BaseViewHolder, item: MedalDto) {
        helper.setText(R.id.descTxt ,item.showDescription)
            .showImage(R.id.medalImage ,item.icon ,R.mipmap.ic_medal_icon)
    }
}
