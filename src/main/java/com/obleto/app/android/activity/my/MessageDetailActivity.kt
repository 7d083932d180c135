/*
 * Shows one message, fetched by its id, with a title, a time, its body text with one part
 * coloured, and a column of images. start launches the page only with a non-empty id,
 * setupArguments stores that id in messageId, and initView covers the scroll view with a loading
 * view and calls fetchPageInfo. fetchPageInfo inserts messageId into the request path. On success
 * it fills the text views, passes the body through getMessageContent and rebuilds the image
 * column. getMessageContent is in the companion object, so it can be called without an activity
 * instance; it colours only the first occurrence of highlightContent.
 */
package com.obleto.app.android.activity.my

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.lzy.okgo.OkGo
import com.obleto.app.android.ObleToApplication
import com.obleto.app.android.R
import com.obleto.app.android.base.BaseActivity
import com.obleto.app.android.entity.LzyResponse
import com.obleto.app.android.entity.MessageDto
import com.obleto.app.android.net.SimpleHttpCallback
import com.obleto.app.android.util.ComplexSpannableStringUtils
import com.obleto.app.android.util.Common
import com.obleto.app.android.util.TimeUtils
import com.obleto.app.android.util.showImage
import com.obleto.app.android.view.layout.getDp
import com.obleto.app.android.view.layout.match_parent
import com.obleto.app.android.view.layout.scale_center_crop

/**
 * 消息中心->消息详情
 */
class MessageDetailActivity : BaseActivity() {
    companion object {
        /**
         * 打开消息详情，id 为空时不跳转
         *
         * @param context
         * @param id
         */
        fun start(context: Context, id: String?) {
            // A null or empty id does not open the page.
            if (!id.isNullOrEmpty()) {
                context.startActivity(Intent(context, MessageDetailActivity::class.java)
                    .apply {
                        putExtra("id", id)
                    }
                )
            }
        }

        /**
         * 将消息内容中的高亮部分着色
         * @param info
         * @return
         */
        fun getMessageContent(info: MessageDto): CharSequence {
            // Cases in order: empty body gives an empty string, no highlight gives the plain body,
            // a found highlight gives a spanned text, and a highlight that is not found gives the
            // plain body.
            return if (info.messageContent.isNullOrEmpty()) {
                ""
            } else if (info.highlightContent.isNullOrEmpty()) {
                info.messageContent
            } else if (info.messageContent.indexOf(info.highlightContent) in 0 until info.messageContent.length) {
                // With the highlight at index 0 the builder starts with the coloured highlight,
                // and the rest of the body is appended uncoloured.
                if (info.messageContent.indexOf(info.highlightContent) == 0) {
                    //起始位置拼接
                    ComplexSpannableStringUtils.getBuilder(info.highlightContent)
                        .setForegroundColor(
                            ContextCompat.getColor(
                                ObleToApplication.getContext(),
                                R.color.c_ff7e00
                            )
                        ).append(info.messageContent.substring(info.highlightContent.length))
                        .create()
                } else {
                    // Middle or tail case: the text before the highlight goes first, and the
                    // colour is set immediately after the highlight is appended. In the example
                    // the prefix is "Order ".
                    ComplexSpannableStringUtils.getBuilder(
                        info.messageContent.substring(
                            0,
                            info.messageContent.indexOf(info.highlightContent)
                        )
                    )
                        .append(
                            info.highlightContent
                        )
                        .setForegroundColor(
                            ContextCompat.getColor(
                                ObleToApplication.getContext(),
                                R.color.c_ff7e00
                            )
                        ).apply {
                            // Only append a tail when text remains after the highlight. In the
                            // example 6 + 3 = 9 < 17, so " shipped" is appended. A highlight at
                            // the very end skips this, so no empty piece is added.
                            if (info.messageContent.indexOf(
                                    info.highlightContent
                                ) + info.highlightContent.length
                                < info.messageContent.length
                            ) {
                                append(
                                    info.messageContent.substring(
                                        info.messageContent.indexOf(
                                            info.highlightContent
                                        ) + info.highlightContent.length
                                    )
                                )
                            }
                        }.create()
                }
            } else {
                info.messageContent
            }
        }
    }


    override fun getLayoutId(): Int =
        R.layout.activity_message_detail

    private val contentTxt by lazy { findViewById<TextView>(R.id.contentTxt) }
    private val imageLayout by lazy { findViewById<LinearLayout>(R.id.imageLayout) }
    private val timeTxt by lazy { findViewById<TextView>(R.id.timeTxt) }
    private val nameTxt by lazy { findViewById<TextView>(R.id.nameTxt) }
    private val scollView by lazy { findViewById<View>(R.id.scollView) }
    /**
     * Read by fetchPageInfo, so it must be assigned by setupArguments before any fetch; otherwise
     * lateinit access throws.
     */
    private lateinit var messageId: String

    override fun initView(savedInstanceState: Bundle?) {
        setActivityTitle("消息详情")
        // The loading view covers the scroll view until success hides it or an error view replaces
        // it.
        showLoadingView(scollView)
        fetchPageInfo()
    }

    override fun fetchPageInfo() {
        OkGo.get<LzyResponse<MessageDto>>(String.format("https://api.shop.example/app-api/system/message/message/%s", messageId))
            .tag(this)
            .execute(object : SimpleHttpCallback<LzyResponse<MessageDto>>(false) {
                override fun onCallSuccess(data: LzyResponse<MessageDto>) {
                    val message = data.data
                    // A response without a payload is shown as an error, and hideLoadingView is
                    // not called.
                    if (message == null) {
                        showErrorView("获取失败")
                        return
                    }
                    hideLoadingView()
                    nameTxt.text = Common.parseEmpty(message.messageTitle)
                    timeTxt.text = TimeUtils.onlineText2(message.createTime)
                    contentTxt.text = getMessageContent(message)

                    //图片集合
                    imageLayout.removeAllViews()
                    message.messageImages?.let {
                        // Because let is inline, this return exits onCallSuccess. An empty image
                        // list simply leaves the column empty.
                        if (it.isEmpty()) return
                        // One ImageView is added per image entry, in list order.
                        it.forEachIndexed { index, s ->
                            imageLayout.addView(ImageView(imageLayout.context).apply {
                                // The first assignment sets the width and takes the height from
                                // any existing params. The second keeps that width and sets the
                                // height to 120dp.
                                layoutParams = ViewGroup.MarginLayoutParams(
                                    if (match_parent > 0) match_parent.getDp() else match_parent,
                                    layoutParams?.height ?: 0
                                )
                                layoutParams = ViewGroup.MarginLayoutParams(
                                    layoutParams?.width ?: 0,
                                    120.getDp()
                                )
                                scaleType = scale_center_crop
                                // Only the first image has no top margin, and each later image is
                                // spaced 12dp from the one above it.
                                val marginTop = if (index == 0) {
                                    0
                                } else {
                                    12
                                }
                                (layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin = marginTop.getDp()

                                // s is the entry from messageImages for this index.
                                showImage(s)
                            })
                        }
                    }
                }

                override fun onCallError(message: String?) {
                    super.onCallError(message)
                    // Replaces the loading view with the error message.
                    showErrorView(message)
                }
            })
    }

    //----- - parse arguments
    override fun setupArguments(bundle: Bundle?) {
        // A missing bundle or id leaves an empty string, which is then inserted into the request
        // path as is.
        messageId = bundle?.getString("id") ?: ""
    }
}
