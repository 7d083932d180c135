/*
 * Binds one study record row: its picture through showImage, the category name as title and the
 * durationShow text as time, each used as given.
 */
package com.obleto.app.android.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.obleto.app.android.R
import com.obleto.app.android.entity.StudyInfoItem
import com.obleto.app.android.util.showImage

class StudyDetailAdapter: BaseQuickAdapter<StudyInfoItem, BaseViewHolder>(R.layout.item_study_detail) {
    override fun convert(helper: BaseViewHolder, item: StudyInfoItem) {
        helper.showImage(R.id.iconImage ,item.picUrl)
            .setText(R.id.titleTxt ,item.categoryName)
            .setText(R.id.timeTxt ,item.durationShow)
    }
}
