/*
 * Shows one card per medal category with its name and description, plus a nested three-column grid
 * of that category's medals driven by MedalHistoryOfMedalAdapter.
 */
package com.obleto.app.android.adapter

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.obleto.app.android.R
import com.obleto.app.android.entity.MyMedalDto
import com.obleto.app.android.util.Common.parseEmpty

class CategoryMedalAdapter : BaseQuickAdapter<MyMedalDto, BaseViewHolder>(R.layout.item_category_medal) {

    override fun convert(helper: BaseViewHolder, item: MyMedalDto) {
        helper.setText(R.id.titleTxt, item.mealName.parseEmpty())
            .setText(
                R.id.descTxt, item.mealDescription.parseEmpty()
            )

        val medalRecyclerView = helper.getView<RecyclerView>(R.id.medalRecyclerView)
        // A new layout manager and inner adapter are made on every bind, so a recycled row always
        // shows the current item's medals.
        medalRecyclerView.layoutManager = GridLayoutManager(mContext, 3)
        medalRecyclerView.adapter = MedalHistoryOfMedalAdapter(item.medals,item)
    }
}
