/*
 * Shows the medals of one optional MyMedalDto, each cell with its description text and icon.
 */
package com.obleto.app.android.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.obleto.app.android.R
import com.obleto.app.android.entity.MedalDto
import com.obleto.app.android.entity.MyMedalDto
import com.obleto.app.android.util.showImage

class MedalHistoryOfMedalAdapter(list: List<MedalDto>?,private val myMedal: MyMedalDto?) : BaseQuickAdapter<MedalDto, BaseViewHolder>(R.layout.item_medal_history_of_medal,list) {
    override fun convert(helper: BaseViewHolder, item: MedalDto) {
        // Runs on every bind, before showDescription is read; myMedal may be null.
        item.wrapper(myMedal)
        // showImage receives ic_medal_icon as its third argument.
        helper.setText(R.id.medalDescTxt,item.showDescription)
            .showImage(R.id.medalImage,item.icon,R.mipmap.ic_medal_icon)
    }
}
