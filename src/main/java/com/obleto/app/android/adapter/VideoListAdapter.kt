/*
 * Binds full-screen video pages, each holding a TikTokView and a player container. For each bind,
 * initItem queues the video URL for preloading, resets the TikTokView, and fills the counters,
 * like and favourite states, and a membership gate. onViewAttachedListener fires once, for the
 * first holder attached to the window, so the owner can start playback there.
 */
package com.obleto.app.android.adapter

import android.view.View
import android.widget.FrameLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.obleto.app.android.Constants
import com.obleto.app.android.R
import com.obleto.app.android.entity.VideoInfo
import com.obleto.app.android.manager.UserManager
import com.obleto.app.android.util.Common
import com.obleto.app.android.util.cache.PreloadManager
import com.obleto.app.android.util.setActivated
import com.obleto.app.android.util.showImage
import com.obleto.app.android.view.tiktok.TikTokView

/**
 * 介绍：视频列表
 */
class VideoListAdapter(videos: List<VideoInfo>) : BaseQuickAdapter<VideoInfo, VideoListAdapter.ViewHolder>(R.layout.item_video_list, videos) {
    /**
     * Cleared after the first attach, so the listener fires at most once per adapter instance.
     */
    private var isInvokeAttached = true
    /**
     * 第一个item首次attach时回调一次
     */
    var onViewAttachedListener: (ViewHolder) -> Unit = {}

    override fun convert(helper: ViewHolder, item: VideoInfo) {
        initItem(helper, item)
        helper.addOnClickListener(R.id.tv_comment, R.id.audioBtn, R.id.tv_collect, R.id.tv_like, R.id.openVipBtn)
    }

    /**
     * 视图view
     * 对应的视频数据实体
     */
    fun initItem(helper: ViewHolder, item: VideoInfo) {
        // Preloading is keyed by adapter position and skipped when there is no URL.
        if (!item.url.isNullOrEmpty()) {
            PreloadManager.getInstance(mContext).addPreloadTask(item.url, helper.adapterPosition)
        }

        helper.mTikTokView.initView()
        helper.showImage(R.id.iv_thumb, item.picUrl)
            .setText(R.id.tv_comment, Common.formatBigNum(item.comments, false))
            .setText(R.id.tv_collect, Common.formatBigNum(item.favorite, false))
            .setText(R.id.tv_like, Common.formatBigNum(item.likes, false))
            .setActivated(R.id.tv_collect, item.myFavorite == 1)
            .setActivated(R.id.tv_like, item.myLikes == 1)
            .setGone(R.id.openVipLayout, item.requireLevel > UserManager.userLevel())
            .setText(R.id.vipDescTxt, String.format(
                "此章节需要开通%s\n才可以观看",
                when (item.requireLevel) {
                    Constants.UserLevel.vip -> "VIP"
                    Constants.UserLevel.gold -> "金卡"
                    Constants.UserLevel.diamond -> "钻石卡"
                    else -> ""
                }
            ))
    }

    override fun onViewAttachedToWindow(holder: ViewHolder) {
        super.onViewAttachedToWindow(holder)
        if (isInvokeAttached) {
            onViewAttachedListener(holder)
            isInvokeAttached = false
        }

    }

    class ViewHolder(view: View) : BaseViewHolder(view) {
        val mTikTokView: TikTokView = view.findViewById(R.id.tiktok_View)
        val mPlayerContainer: FrameLayout = view.findViewById(R.id.container)

        init {
            // Stores the holder on its root view, so code that only has the view can get the
            // holder back.
            view.tag = this
        }
    }
}
