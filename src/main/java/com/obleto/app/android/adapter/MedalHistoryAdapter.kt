/*
 * Groups medal history by year. Each row shows the year and total count and hosts a vertical list
 * of that year's entries through MonthMedalHistoryAdapter.
 */
package com.obleto.app.android.adapter

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.obleto.app.android.R
import com.obleto.app.android.entity.MedalWrapper

class MedalHistoryAdapter : BaseQuickAdapter<MedalWrapper,BaseViewHolder>(R.layout.item_medal_history){
    override fun convert(helper: BaseViewHolder, item: MedalWrapper) {
        val monthRecyclerView = helper.getView<RecyclerView>(R.id.monthRecyclerView)
        // The inner list gets a fresh LinearLayoutManager and adapter on each bind, so it always
        // shows the current item's list.
        monthRecyclerView.layoutManager = LinearLayoutManager(mContext)
        monthRecyclerView.adapter = MonthMedalHistoryAdapter(item.list)
        helper.setText(R.id.currentTitleTxt, String.format("%d年·%d枚",item.year,item.total))
    }
}
