/*
 * Banner pages for the book screen: each BannerData's imageUrl is loaded into the page's
 * banner_image view.
 */
package com.obleto.app.android.adapter

import android.widget.ImageView

import com.obleto.app.android.R
import com.obleto.app.android.entity.BannerData
import com.obleto.app.android.util.showImage
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder

class BookBannerAdapter : BaseBannerAdapter<BannerData>() {

    override fun bindData(holder: BaseViewHolder<BannerData>, data: BannerData, position: Int, pageSize: Int) {
        holder.findViewById<ImageView>(R.id.banner_image).showImage(data.imageUrl)
    }

    /**
     * Every position reports its own view type, yet getLayoutId ignores it and inflates the same
     * layout for all.
     */
    override fun getViewType(position: Int): Int {
        return position
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_home_banner_image
    }
}
