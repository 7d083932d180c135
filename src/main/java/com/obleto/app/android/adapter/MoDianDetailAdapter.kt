/*
 * Fills an ink record row with its type name, its creation time formatted with Common.sdf, and the
 * ink amount prefixed with a plus sign.
 */
package com.obleto.app.android.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.obleto.app.android.R
import com.obleto.app.android.entity.InkRecordDto
import com.obleto.app.android.util.Common
import com.obleto.app.android.util.Common.parseEmpty
import com.obleto.app.android.view.CommonKt.parseMoney

class MoDianDetailAdapter : BaseQuickAdapter<InkRecordDto, BaseViewHolder>(R.layout.item_mo_dian_detail) {

    /**
     * The plus sign is prepended whatever the value of ink, so every record is displayed as an
     * addition.
     */
    override fun convert(helper: BaseViewHolder, item: InkRecordDto) {
        helper.setText(R.id.titleTxt, item.typeName.parseEmpty())
            .setText(R.id.timeTxt, Common.parseFormat(item.createTime, Common.sdf))
            .setText(R.id.valueTxt, String.format("+%s", item.ink.parseMoney()))
    }

}
