/*
 * Shows interest preferences as text chips whose activated state mirrors each item's isSelected
 * flag.
 */
package com.obleto.app.android.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.obleto.app.android.R
import com.obleto.app.android.entity.InterestPrefDto

class InterestPrefAdapter : BaseQuickAdapter<InterestPrefDto, BaseViewHolder>(R.layout.item_interest_pref){

    override fun convert(helper: BaseViewHolder, item: InterestPrefDto) {
        val textView = helper.getView<TextView>(R.id.textView)
        // Set on every bind, so a recycled view does not keep the previous item's selection look.
        textView.isActivated = item.isSelected
        textView.text = item.name
    }
}
