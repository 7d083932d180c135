/*
 * Binds a classmate card with the avatar (or a default icon), the nickname, and a badge and
 * gift-button label chosen by card level. It also shows today's sign-in status in highlight or
 * grey, the phone through Common.settingphone, the ink amount, and classmate, total and
 * consecutive sign-in counts formatted by Common.formatBigNum.
 */
package com.obleto.app.android.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.obleto.app.android.Constants
import com.obleto.app.android.R
import com.obleto.app.android.entity.StudentDto
import com.obleto.app.android.util.Common
import com.obleto.app.android.util.Common.parseEmpty
import com.obleto.app.android.util.showImage
import com.obleto.app.android.view.CommonKt.parseMoney

class ClassmateAdapter : BaseQuickAdapter<StudentDto, BaseViewHolder>(R.layout.item_classmate) {

    @SuppressLint("SetTextI18n")
    override fun convert(helper: BaseViewHolder, item: StudentDto) {
        helper.showImage(R.id.avatarImage, item.avatar, R.mipmap.ic_user_default_icon)
        helper.setText(R.id.nameTxt, item.nickname.parseEmpty())

        val vipIv = helper.getView<ImageView>(R.id.vipTypeImage)
        val sendBtn = helper.getView<TextView>(R.id.sendBtn)
        // Each level's button offers the next tier up: normal offers VIP, vip offers the gold
        // card, and gold offers the diamond card.
        when (item.cardLevel) {
            Constants.UserLevel.normal -> {
                vipIv.setImageResource(R.mipmap.ic_mine_open_vip_icon)
                sendBtn.text = "赠送VIP"
            }
            Constants.UserLevel.vip -> {
                vipIv.setImageResource(R.mipmap.ic_mine_vip_icon)
                sendBtn.text = "赠送金卡"
            }
            Constants.UserLevel.gold -> {
                vipIv.setImageResource(R.mipmap.ic_mine_vip_gold_icon)
                sendBtn.text = "赠送钻卡"
            }
            // Diamond only sets the badge; its button text is left as it is because the button is
            // hidden below for diamond.
            Constants.UserLevel.diamond -> {
                vipIv.setImageResource(R.mipmap.ic_mine_vip_diamand_icon)
            }
        }

        // A null signIn counts as not signed in today, and its totals below fall back to 0.
        var isToday = item.signIn?.isTodaySignIn == true
        helper.setText(R.id.signStatusTxt, if (isToday) "今日已签到" else "今日未签到")
            .setTextColor(R.id.signStatusTxt, Color.parseColor(if (isToday) "#FD5D4A" else "#999999"))
            .setText(R.id.phoneTxt, Common.settingphone(item.mobile))
            .setText(R.id.mdValueTxt, item.ink.parseMoney())
            .setText(R.id.classmateCountTxt, Common.formatBigNum(item.classmate))
            .setText(R.id.signCountCountTxt, Common.formatBigNum(item.signIn?.totalDay ?: 0))
            .setText(R.id.continuitySignCountTxt, Common.formatBigNum(item.signIn?.continuousDay ?: 0))
            .setGone(R.id.sendBtn, item.cardLevel < Constants.UserLevel.diamond)
            .addOnClickListener(R.id.sendBtn)
    }
}
