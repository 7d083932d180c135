/*
 * Builds a task row from TaskDto. The reward shown depends on the current user's grade, and the
 * button's enabled state and two-line caption depend on completestatus. Button clicks go out as
 * child clicks for the host to handle.
 */
package com.obleto.app.android.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.obleto.app.android.Constants
import com.obleto.app.android.R
import com.obleto.app.android.entity.TaskDto
import com.obleto.app.android.manager.UserManager
import com.obleto.app.android.util.Common.parseEmpty
import com.obleto.app.android.view.CommonKt.parseMoney

class MissionTaskAdapter : BaseQuickAdapter<TaskDto, BaseViewHolder>(R.layout.item_mission_task) {

    override fun convert(helper: BaseViewHolder, item: TaskDto) {
        helper.setText(R.id.infoTxt, item.taskName.parseEmpty())
            .setText(
                R.id.valueTxt, String.format(
                    "+%s墨点", when (UserManager.userGrade()) {
                        // The reward field is picked by UserManager.userGrade(). Any grade outside
                        // the four listed yields 0, which is still formatted and shown with a plus
                        // sign.
                        Constants.UserGrade.normal -> item.normal
                        Constants.UserGrade.vip -> item.vip
                        Constants.UserGrade.reader -> item.walkReader
                        Constants.UserGrade.mentor -> item.smartMentor
                        else -> 0
                    }.parseMoney()
                )
            )
            .setEnabled(R.id.lookBtn, item.completestatus != Constants.TaskStatus.received_reward)
            .setText(
                R.id.lookBtn, String.format(
                    "%s\n%s", when (item.completestatus) {
                        // The button stays enabled for every status except received_reward. Its
                        // first line is the status label, with unknown statuses taking the else
                        // label, and its second line is completeInfo or its empty substitute.
                        Constants.TaskStatus.pending_task -> "待完成"
                        Constants.TaskStatus.completed_task -> "领取"
                        Constants.TaskStatus.received_reward -> "已领取"
                        else -> "已完成"
                    }, item.completeInfo.parseEmpty()
                )
            )
            .addOnClickListener(R.id.lookBtn)
    }

}
