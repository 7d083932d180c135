package com.obleto.app.android.entity

import com.sunfusheng.marqueeview.IMarqueeItem

/** A system notice: the marquee shows its title, a tap opens its HTML content. */
class NoticeDto : IMarqueeItem {
    var id: Long = 0
    var title: String? = null
    var content: String? = null

    override fun marqueeMessage(): CharSequence = title ?: ""
}
