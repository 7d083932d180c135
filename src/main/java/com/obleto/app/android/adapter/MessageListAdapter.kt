/*
 * Binds one message row per MessageDto. Time, title and content text go into fixed views, then the
 * item's image URLs become freshly built ImageViews stacked in imageLayout. item.type decides
 * whether the bottom action label and its divider are shown. Clicks on bottomTxt are registered as
 * child clicks, so the hosting screen handles them through the adapter's child-click listener.
 */
package com.obleto.app.android.adapter

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.obleto.app.android.R
import com.obleto.app.android.activity.my.MessageDetailActivity
import com.obleto.app.android.entity.MessageDto
import com.obleto.app.android.util.Common.parseEmpty
import com.obleto.app.android.util.TimeUtils
import com.obleto.app.android.util.showImage
import com.obleto.app.android.view.layout.dp
import com.obleto.app.android.view.layout.match_parent
import com.obleto.app.android.view.layout.scale_center_crop

class MessageListAdapter : BaseQuickAdapter<MessageDto, BaseViewHolder>(R.layout.item_message_list) {

    override fun convert(helper: BaseViewHolder, item: MessageDto) {
        helper
            .setText(R.id.timeTxt, TimeUtils.onlineText2(item.createTime))
            .setText(R.id.nameTxt, item.messageTitle.parseEmpty())
            .setText(R.id.contentTxt, MessageDetailActivity.getMessageContent(item))
            .addOnClickListener(R.id.bottomTxt)

        val imageLayout = helper.getView<LinearLayout>(R.id.imageLayout)
        // Rows are recycled, so images added for an earlier message must be cleared first or they
        // would pile up under the new one.
        imageLayout.removeAllViews()

        item.messageImages?.run {
            if (isNotEmpty()) {
                forEachIndexed { index, value ->
                    val imageView = ImageView(imageLayout.context)
                    // Positive sizes are dp values, negative ones are layout constants
                    var width = match_parent
                    if (width > 0) {
                        width = width.dp
                    }
                    // These params set only the width; the next line replaces them, keeping that
                    // width and fixing the height at 120 dp.
                    imageView.layoutParams = ViewGroup.MarginLayoutParams(width, imageView.layoutParams?.height ?: 0)
                    imageView.layoutParams = ViewGroup.MarginLayoutParams(imageView.layoutParams?.width ?: 0, 120.dp)
                    // After the crop scale type, the top margin is set to 0 for the first image
                    // and 12 dp for each later one, so three images get 0, 12 and 12 dp.
                    imageView.scaleType = scale_center_crop
                    (imageView.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin =
                        (if (index == 0) 0 else 12).dp
                    imageView.showImage(value)
                    imageLayout.addView(imageView)
                }
            }
        }

        // setGone with true makes the view visible, so both are shown by default. Only types other
        // than 1 and 2 hide them with GONE, and the row then collapses with no empty space.
        helper.setGone(R.id.line, true)
        helper.setGone(R.id.bottomTxt, true)
        when (item.type) {
            1 -> {
                helper.setText(R.id.bottomTxt, "查看详情")
            }
            2 -> {
                helper.setText(R.id.bottomTxt, "进入申请")
            }
            else -> {
                helper.setGone(R.id.line, false)
                helper.setGone(R.id.bottomTxt, false)
            }
        }
    }

}
