/*
 * Adapts a list of AdModel items to rows inflated from LayoutItemAdV2Binding; binding a row only
 * loads the item's picLink into its adImage through the setUrl extension.
 */
package com.obleto.ads.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import com.obleto.ads.databinding.LayoutItemAdV2Binding
import com.obleto.base.adapter.BaseBindViewHolder
import com.obleto.base.adapter.BaseRecyclerViewAdapter
import com.obleto.common.model.AdModel
import com.obleto.glide.setUrl

class AdAdapterV2 : BaseRecyclerViewAdapter<AdModel, LayoutItemAdV2Binding>() {
    override fun onBindDefViewHolder(
        holder: BaseBindViewHolder<LayoutItemAdV2Binding>,
        item: AdModel?,
        position: Int
    ) {
        // A null item is skipped, leaving the row's image view as it was.
        if (null == item) return
        holder.binding.adImage.setUrl(item.picLink)
    }

    override fun getViewBinding(
        layoutInflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): LayoutItemAdV2Binding {
        // attachToRoot is false because the RecyclerView adds the row to parent itself.
        return LayoutItemAdV2Binding.inflate(layoutInflater, parent, false)
    }
}
