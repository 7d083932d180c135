/*
 * Shows one month of medal history. Each row hosts its own RecyclerView laid out as a three-column
 * grid of that month's medals, under a label built from the month number.
 */
package com.obleto.app.android.adapter

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.obleto.app.android.R
import com.obleto.app.android.entity.MedalWrapper

class MonthMedalHistoryAdapter(list: List<MedalWrapper.MedalMonth>?) :
    BaseQuickAdapter<MedalWrapper.MedalMonth, BaseViewHolder>(R.layout.item_month_medal_history, list) {

    override fun convert(helper: BaseViewHolder, item: MedalWrapper.MedalMonth) {
        helper.getView<RecyclerView>(R.id.medalRecyclerView)
            .apply {
                // A new grid manager and inner adapter are created on every bind, so a recycled
                // row never keeps the previous month's medals.
                layoutManager = GridLayoutManager(mContext, 3)
                adapter = MedalHistoryOfMedalAdapter(item.list, null)
            }

        // %d requires month to be an integral type; any other type makes String.format throw.
        helper.setText(R.id.monthValueTxt, String.format("%d月", item.month))
    }

}
