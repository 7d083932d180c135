/*
 * Lists a book's videos, one row each. A row shows a zero-padded sequence number, the name, the
 * comment count with duration, and a card badge for the level the video requires. Rows at the
 * normal level hide the badge.
 */
package com.obleto.app.android.adapter

import android.view.View
import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.obleto.app.android.Constants
import com.obleto.app.android.R
import com.obleto.app.android.entity.VideoInfo
import com.obleto.app.android.util.Common.parseEmpty

import xyz.doikki.videoplayer.util.PlayerUtils

class BookDetailAdapter : BaseQuickAdapter<VideoInfo, BaseViewHolder>(R.layout.item_book_detail) {

    override fun convert(helper: BaseViewHolder, item: VideoInfo) {
        // Numbers start at 1 from the adapter position; the duration is in seconds and is
        // multiplied by 1000 for PlayerUtils.stringForTime.
        helper.setText(R.id.numberTxt, parseStr(helper.adapterPosition + 1))
            .setText(R.id.nameTxt, item.name.parseEmpty())
            .setText(
                R.id.descTxt, "评价 ${item.comments} 时长 ${PlayerUtils.stringForTime(
                    item.second * 1000
                )}"
            )


        val mVideoTypeIv = helper.getView<ImageView>(R.id.cardTypeImage)
        // vip and gold each have their own badge, and any other non-normal level falls back to the
        // diamond badge.
        if (item.requireLevel != Constants.UserLevel.normal) {
            mVideoTypeIv.setImageResource(
                if (item.requireLevel == Constants.UserLevel.vip) {
                    R.mipmap.ic_book_detail_vip_card_icon
                } else if (item.requireLevel == Constants.UserLevel.gold) {
                    R.mipmap.ic_book_detail_gold_card_icon
                } else {
                    R.mipmap.ic_book_detail_diamand_card_icon
                }
            )
            mVideoTypeIv.visibility = View.VISIBLE
        } else {
            mVideoTypeIv.visibility = View.GONE
        }
    }

    /**
     * Pads to three digits: 7 gives "007", 42 gives "042", and 100 or more is printed unchanged.
     */
    private fun parseStr(n: Int): String {
        return when {
            n < 10 -> {
                "00$n"
            }
            n < 100 -> {
                "0$n"
            }
            else -> {
                "" + n
            }
        }
    }

}
