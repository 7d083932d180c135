/*
 * Binds limited-time medal rows: title, a description built from the start and end dates, and a
 * status image activated while the current time lies within that window. Each row also holds a
 * nested three-column grid of its medals, bound by MedalHistoryOfMedalAdapter.
 */
package com.obleto.app.android.adapter

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.obleto.app.android.R
import com.obleto.app.android.entity.MyMedalDto
import com.obleto.app.android.util.Common
import com.obleto.app.android.util.Common.parseEmpty
import com.obleto.app.android.util.setActivated
import java.text.SimpleDateFormat
import java.util.Locale

class LimitMedalAdapter : BaseQuickAdapter<MyMedalDto, BaseViewHolder>(R.layout.item_limit_medal) {
    /**
     * One formatter per adapter, reused by every bind to format both dates.
     */
    private var sdf = SimpleDateFormat("yyyy年MM月dd日", Locale.getDefault())
    override fun convert(helper: BaseViewHolder, item: MyMedalDto) {
        helper.setText(R.id.titleTxt, item.mealName.parseEmpty())
            .setText(
                R.id.descTxt,
                String.format(
                    "在%s-%s 每日阅读50分钟",
                    Common.parseFormat(item.startTime, sdf),
                    Common.parseFormat(item.endTime, sdf)
                )
            )
            .setActivated(
                R.id.statusImage,
                item.startTime <= System.currentTimeMillis() && item.endTime >= System.currentTimeMillis()
            )
        val recyclerView = helper.getView<RecyclerView>(R.id.medalRecyclerView)
        // A new layout manager and child adapter are created on every bind, and the parent item is
        // passed so each medal can be wrapped with it.
        recyclerView.layoutManager = GridLayoutManager(mContext, 3)
        recyclerView.adapter =
            MedalHistoryOfMedalAdapter(item.medals, item)
    }
}
