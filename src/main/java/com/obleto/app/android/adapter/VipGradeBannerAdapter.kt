/*
 * Binds VIP grade rows, each with a grade image from a resource id and an indicator activated when
 * the grade's comed flag is true.
 */
package com.obleto.app.android.adapter

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.obleto.app.android.R
import com.obleto.app.android.entity.LocalGradeInfo

class VipGradeBannerAdapter(data: MutableList<LocalGradeInfo>) : BaseQuickAdapter<LocalGradeInfo, BaseViewHolder>(R.layout.item_vip_grade, data) {
    override fun convert(holder: BaseViewHolder, item: LocalGradeInfo) {
        holder.getView<ImageView>(R.id.vipTypeImage).setImageResource(item.resId)
        holder.getView<View>(R.id.comeImage).isActivated = item.comed
    }
}
