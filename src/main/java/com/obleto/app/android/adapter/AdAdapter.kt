/*
 * Shows each SplashDto's picture link as the image of its ad row, loaded through the showImage
 * helper on the view holder.
 */
package com.obleto.app.android.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.obleto.app.android.R
import com.obleto.app.android.entity.SplashDto
import com.obleto.app.android.util.showImage

class AdAdapter : BaseQuickAdapter<SplashDto, BaseViewHolder>(R.layout.item_ad) {

    override fun convert(helper: BaseViewHolder, item: SplashDto) {
        helper.showImage(R.id.adImage, item.picLink)
    }
}
