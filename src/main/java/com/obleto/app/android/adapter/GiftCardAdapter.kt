/*
 * Binds gift cards. cardLevel picks the background image, and redemptionStatus picks which group
 * shows: sendGroup for cards that can be given, or userGroup with the recipient's avatar, nickname
 * and mobile for cards already sent.
 */
package com.obleto.app.android.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.obleto.app.android.Constants
import com.obleto.app.android.R
import com.obleto.app.android.entity.GiftCardDto
import com.obleto.app.android.util.Common
import com.obleto.app.android.util.Common.parseEmpty
import com.obleto.app.android.util.setActivated
import com.obleto.app.android.util.showImage

class GiftCardAdapter : BaseQuickAdapter<GiftCardDto, BaseViewHolder>(R.layout.item_gift_card) {
    override fun convert(helper: BaseViewHolder, item: GiftCardDto) {
        // Registering sendBtn lets the host's item child click listener receive its taps.
        helper.addOnClickListener(R.id.sendBtn)
            .setImageResource(
                R.id.bgImage, when(item.cardLevel) {
                    Constants.UserLevel.gold -> {
                        R.mipmap.ic_vip_gold_image
                    }
                    Constants.UserLevel.diamond -> {
                        R.mipmap.ic_vip_diamand_image
                    }
                    else -> {
                        R.mipmap.ic_vip_first_card_image
                    }
                }
            )
            .setActivated(R.id.canSendImage,item.redemptionStatus != Constants.RedemptionStatus.canGive)
            .setText(R.id.getTimeTxt,String.format("获得时间：%s",Common.parseFormat(item.createTime,Common.yymmdd2)))
            .setText(R.id.codeTxt,item.redeemCode.parseEmpty())
            .setGone(R.id.sendGroup, item.redemptionStatus == Constants.RedemptionStatus.canGive)
            .setGone(R.id.userGroup, item.redemptionStatus == Constants.RedemptionStatus.sended)
            .showImage(R.id.avatarImage,item.avatar)
            .setText(R.id.userNameTxt,item.nickname.parseEmpty())
            .setText(R.id.userPhoneTxt,Common.settingphone(item.mobile))
    }
}
