/*
 * Shows one sign-in day per SignInfo, numbering days by adapter position and switching the label
 * and background to their activated state once the day is signed.
 */
package com.obleto.app.android.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.obleto.app.android.R
import com.obleto.app.android.entity.SignInfo
import com.obleto.app.android.util.setActivated
import com.obleto.app.android.view.CommonKt.parseMoney

class MissionSignInfoAdapter(list: List<SignInfo>) :
    BaseQuickAdapter<SignInfo, BaseViewHolder>(R.layout.item_mission_sign_info, list) {

    override fun convert(helper: BaseViewHolder, item: SignInfo) {
        // A positive extra reveals the amount and its badge. Otherwise both become INVISIBLE, so
        // they keep their space and the row layout does not shift.
        if (item.extra > 0) {
            helper.setText(R.id.numberTxt, item.extra.parseMoney())
            helper.setVisible(R.id.numberTxt, true)
            helper.setVisible(R.id.redTriIcon, true)
        } else {
            helper.setVisible(R.id.numberTxt, false)
            helper.setVisible(R.id.redTriIcon, false)
        }
        // The day number is the holder position plus one, so the third item reads 3.
        helper.setText(R.id.signDayTxt, "${helper.adapterPosition + 1}")
            .setActivated(R.id.signDayTxt, item.isSigned)
            .setActivated(R.id.txtBg, item.isSigned)
            .setActivated(R.id.signTxt, item.isSigned)
            .setText(R.id.signTxt, if (item.isSigned) "已签" else "未签")
    }

}
