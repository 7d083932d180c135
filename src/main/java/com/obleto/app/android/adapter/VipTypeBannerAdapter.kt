/*
 * Binds VIP type banner pages whose data are drawable resource ids, all using one page layout.
 */
package com.obleto.app.android.adapter

import android.widget.ImageView
import com.obleto.app.android.R
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder

class VipTypeBannerAdapter : BaseBannerAdapter<Int>() {
    override fun bindData(holder: BaseViewHolder<Int>, data: Int?, position: Int, realPosition: Int, pageSize: Int) {
        val vipTypeImage: ImageView = holder.findViewById(R.id.vipTypeImage)
        // A null entry leaves the page's current image unchanged.
        data?.let { vipTypeImage.setImageResource(it) }
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_vip_type
    }
}
