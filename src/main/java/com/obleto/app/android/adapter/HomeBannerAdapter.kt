/*
 * Supplies banner pages from a BannerDto list, each page an image loaded from bannerPic through
 * showImage.
 */
package com.obleto.app.android.adapter

import android.widget.ImageView
import com.obleto.app.android.R
import com.obleto.app.android.entity.BannerDto
import com.obleto.app.android.util.showImage
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder

class HomeBannerAdapter : BaseBannerAdapter<BannerDto>(){
    /**
     * Returning the position gives every page its own view type, while getLayoutId still returns
     * the same layout for all of them.
     */
    override fun getViewType(position: Int): Int {
        return position
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_home_banner_image
    }

    override fun bindData(holder: BaseViewHolder<BannerDto>, data: BannerDto, position: Int, pageSize: Int) {
        holder.findViewById<ImageView>(R.id.banner_image).showImage(data.bannerPic)
    }

}
