/*
 * Lists cache entries with title, description and a size made readable by FileUtil. The clean
 * button shows for every type except CacheType.other, and its taps reach the adapter's child-click
 * listener.
 */
package com.obleto.app.android.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.obleto.app.android.Constants
import com.obleto.app.android.R
import com.obleto.app.android.entity.CacheInfo
import com.obleto.app.android.util.FileUtil

class CacheListAdapter(list: List<CacheInfo>) : BaseQuickAdapter<CacheInfo, BaseViewHolder>(R.layout.item_cache_list, list) {

    override fun convert(helper: BaseViewHolder, item: CacheInfo) {
        helper.setText(R.id.titleTxt, item.title)
            .setGone(R.id.cleanBtn, item.type != Constants.CacheType.other)
            .addOnClickListener(R.id.cleanBtn)
            .setText(R.id.sizeTxt, FileUtil.getReadableFileSize(item.size))
            .setText(R.id.descTxt, item.desc)
    }
}
