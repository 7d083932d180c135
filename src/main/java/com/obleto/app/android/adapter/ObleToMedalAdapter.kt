/*
 * Binds one medal category row: its name and description, a three-column grid of its medals run by
 * a nested adapter, and a row of dot views sized by the item's medal count. The grid area is
 * hidden when the medal list is null or empty, and the dot row is rebuilt from nothing on every
 * bind.
 */
package com.obleto.app.android.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.obleto.app.android.R
import com.obleto.app.android.entity.MyMedalDto
import com.obleto.app.android.util.Common.parseEmpty
import com.obleto.app.android.view.layout.getDp
import com.obleto.app.android.view.layout.match_parent

class ObleToMedalAdapter : BaseQuickAdapter<MyMedalDto, BaseViewHolder>(R.layout.item_yun_ji_medal) {

    override fun convert(helper: BaseViewHolder, item: MyMedalDto) {
        helper.setText(R.id.nameTxt, item.mealName.parseEmpty())
                .setText(R.id.descTxt, item.mealDescription.parseEmpty())

        val newMedals = item.medals
        // Null and empty lists take the same path, so the grid area stays hidden for both.
        if (newMedals == null || newMedals.isEmpty()) {
            helper.setVisible(R.id.medalLayout, false)
            helper.setGone(R.id.medalRecyclerView, false)
        } else {
            helper.setVisible(R.id.medalLayout, true)
            helper.setGone(R.id.medalRecyclerView, true)
            val recyclerView: RecyclerView = helper.getView(R.id.medalRecyclerView)
            recyclerView.layoutManager = GridLayoutManager(mContext, 3)
            // A new layout manager and adapter are attached on every bind, and the nested adapter
            // gets both the list and the parent item.
            recyclerView.adapter = MedalHistoryOfMedalAdapter(item.medals, item)
        }

        val dotLayout = helper.getView<LinearLayout>(R.id.dotLayout)

        // Rows are recycled, so without clearing, dots from an earlier item would pile up in this
        // layout.
        dotLayout.removeAllViews()
        var medalNums = item.medalNums
        // The dot count is capped at seven: a medalNums of 10 draws 7 dots, while 0 or a negative
        // value draws none.
        if (medalNums > 7) {
            medalNums = 7
        }

        if (medalNums > 0) {
            for (index in 0 until medalNums) {
                val view = View(dotLayout.context)
                // width 0, keeping the current height
                view.layoutParams = ViewGroup.MarginLayoutParams(0, view.layoutParams?.height ?: 0)
                // height match_parent (positive values are converted to dp), keeping the current width
                var height = match_parent
                val width = view.layoutParams?.width ?: 0
                if (height > 0) {
                    height = getDp(height)
                }
                view.layoutParams = ViewGroup.MarginLayoutParams(width, height)
                val params = LinearLayout.LayoutParams(view.layoutParams.width, view.layoutParams.height)
                // The params set just above are MarginLayoutParams, so this cast gives null and
                // gravity falls back to -1.
                params.gravity = (view.layoutParams as? LinearLayout.LayoutParams)?.gravity
                        ?: -1
                // Zero width plus weight 1 makes the dots split the row evenly, so 4 dots each
                // take a quarter of it.
                params.weight = 1f
                view.layoutParams = params
                view.setBackgroundResource(R.drawable.shape_455cd0_r_3)
                dotLayout.addView(view)
            }
        }
    }
}
