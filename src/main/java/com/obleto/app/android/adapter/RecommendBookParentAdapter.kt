/*
 * Lists recommendation groups, each a pair of header text and the books under it; binding a group
 * fills the header and attaches a fresh three-column RecommendBookAdapter to the row's nested
 * RecyclerView. Taps on a book cell are passed up to the single listener stored here.
 */
package com.obleto.app.android.adapter

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.obleto.app.android.R
import com.obleto.app.android.entity.RecentRecommendDto
import com.obleto.app.android.util.Common

class RecommendBookParentAdapter() :
    BaseQuickAdapter<Pair<String, List<RecentRecommendDto>>, BaseViewHolder>(R.layout.item_recomment_book_header) {

    private var mOnInnerItemClickListener: ((RecentRecommendDto) -> Unit)? = null

    fun setOnInnerItemClickListener(onItemClickListener:(RecentRecommendDto) ->Unit){
        this.mOnInnerItemClickListener=onItemClickListener
    }

    override fun convert(helper: BaseViewHolder, item: kotlin.Pair<String, List<RecentRecommendDto>>) {
        helper.setText(R.id.currentMonthTxt, Common.parseEmpty(item.first))

        val recyclerView = helper.getView<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = GridLayoutManager(mContext, 3)
        recyclerView.isNestedScrollingEnabled = false
        val mAdapter = RecommendBookAdapter(item.second)
        // The listener field is read at tap time, so a listener set after binding still gets
        // clicks; a null item or an unset listener drops the tap.
        mAdapter.setOnItemClickListener { _, _, position ->
            val recentItem = mAdapter.getItem(position) ?: return@setOnItemClickListener

            mOnInnerItemClickListener?.invoke(recentItem)
        }
        recyclerView.adapter = mAdapter
    }

}
