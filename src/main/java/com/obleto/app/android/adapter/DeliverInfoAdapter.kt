/*
 * Binds delivery tracking entries to timeline rows. The first row's title and dot get the
 * activated flag, and the time, content and action name go through parseEmpty.
 */
package com.obleto.app.android.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.obleto.app.android.R
import com.obleto.app.android.entity.TrackDto
import com.obleto.app.android.util.Common.parseEmpty
import com.obleto.app.android.util.setActivated

class DeliverInfoAdapter :  BaseQuickAdapter<TrackDto, BaseViewHolder>(R.layout.item_deliver_info) {
    override fun convert(helper: BaseViewHolder, item: TrackDto) {
        // BRVAH's setGone shows the view when its flag is true. With three entries, row 0 drops
        // topLine, row 2 drops bottomLine, and row 1 keeps both.
        helper.setGone(R.id.topLine,helper.adapterPosition != 0)
            .setGone(R.id.bottomLine,helper.adapterPosition != data.lastIndex)
            .setText(R.id.timeTxt, item.time.parseEmpty())
            .setText(R.id.descTxt, item.content.parseEmpty())
            .setText(R.id.titleTxt, item.actionName.parseEmpty())
            .setActivated(R.id.titleTxt,helper.adapterPosition == 0)
            .setActivated(R.id.dotView,helper.adapterPosition == 0)
    }
}
