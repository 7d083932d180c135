/*
 * Shows video comments as a list whose rows can each expand into a nested list of floor replies.
 * convert binds the top-level row and calls loadComments, which picks the reply-button text and
 * whether the nested list shows; setFloor then builds that nested list. Clicks from both levels go
 * to one OnReplyClickListener, so the owner must call setOnReplyClickListener before clicks do
 * anything. The owner can also send a partial update with a commentPayLoad_* value, handled in
 * convertPayloads, to show a loading view while replies are fetched and then rebind the reply
 * area.
 */
package com.obleto.app.android.adapter

import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.obleto.app.android.R
import com.obleto.app.android.entity.CommentDto
import com.obleto.app.android.util.Common
import com.obleto.app.android.util.ComplexSpannableStringUtils
import com.obleto.app.android.util.safeGet
import com.obleto.app.android.util.setActivated
import com.obleto.app.android.util.showImage
import java.text.SimpleDateFormat

class VideoCommentAdapter : BaseQuickAdapter<CommentDto, BaseViewHolder>(R.layout.item_video_comment) {

    init {
        // Each tap resolves the row's CommentDto by position and drops it if none is found. For a
        // top-level reply, the same comment is passed as both the main comment and the target.
        setOnItemChildClickListener { _, view, i ->
            val item = getItem(i) ?: return@setOnItemChildClickListener
            when (view.id) {
                R.id.tvComments -> onReplyClickListener?.onReplyClick(item, item, view)// 楼主
                R.id.moreCommentBtn -> onReplyClickListener?.commentExpand(item, i)// 展开更多
                R.id.likeLayout -> onReplyClickListener?.onLikeClick(item, view)
            }
        }
    }

    override fun convert(helper: BaseViewHolder, item: CommentDto) {
        // Every field is rebound because rows are recycled; the loading view is hidden here so a
        // reused row does not keep a spinner from another comment.
        helper.showImage(R.id.ivUser, item.avatar, R.mipmap.ic_user_default_icon)
            .setGone(R.id.topTag, item.sort == 0)
            .setText(R.id.tvName, Common.parseEmpty(item.nickName))
            .setText(R.id.commentTxt, Common.parseEmpty(item.content))
            .setText(R.id.tvDate, Common.parseFormat(item.createTime, dateFormat))
            .setText(R.id.areaNameTxt, Common.parseEmpty(item.region, "未知"))
            .setText(R.id.likeNumTxt, Common.formatBigNum(item.likes))
            .setActivated(R.id.likeImage, item.myLike == 1)
            .setGone(R.id.loadingCommentsView, false)
            .addOnClickListener(R.id.tvComments, R.id.moreCommentBtn, R.id.likeLayout)
        // Reply-area binding is kept apart so convertPayloads can redo just this part.
        loadComments(helper, item)
    }

    /**
     * Picks one of three states when subComments > 0. Collapsed with 5 replies gives "展开5条回复"
     * ("expand 5 replies") and hides the nested list. Expanded but not at the end gives "展开更多回复"
     * ("expand more replies"). Expanded at the end gives "收起5条回复" ("collapse 5 replies"). The
     * reply button is hidden when there are no replies.
     */
    private fun loadComments(helper: BaseViewHolder, item: CommentDto) {
        // The arrow is activated only in the expanded-and-finished state, when the button
        // collapses the replies.
        helper.setActivated(R.id.arrowImage, item.isExpand && item.isEndComments)
        val moreCommentBtn = helper.getView<View>(R.id.moreCommentBtn)
        val rvFloor = helper.getView<RecyclerView>(R.id.rvFloor)
        if (item.subComments > 0) {
            if (item.isExpand) {
                rvFloor.visibility = View.VISIBLE
                if (item.isEndComments) {
                    helper.setText(R.id.commentNumTxt, String.format("收起%d条回复", item.subComments))
                } else {
                    helper.setText(R.id.commentNumTxt, "展开更多回复")
                }
                // setFloor may hide the nested list again if no floor replies have been loaded
                // yet.
                setFloor(rvFloor, item)
            } else {
                rvFloor.visibility = View.GONE
                helper.setText(R.id.commentNumTxt, String.format("展开%d条回复", item.subComments))
            }
            moreCommentBtn.visibility = View.VISIBLE
        } else {
            rvFloor.visibility = View.GONE
            moreCommentBtn.visibility = View.GONE
        }
    }

    /**
     * Runs on partial updates and reads only the first payload as an Int. A payload that is
     * missing or not an Int changes nothing.
     */
    override fun convertPayloads(helper: BaseViewHolder, item: CommentDto, payloads: MutableList<Any>) {
        val commentPayLoad = payloads.safeGet(0) as? Int
        when (commentPayLoad) {
            commentPayLoad_LOADING -> {
                // 加载中布局
                helper.setGone(R.id.loadingCommentsView, true)
            }
            commentPayLoad_COMPLETE -> {
                //完成
                helper.setGone(R.id.loadingCommentsView, false)
                loadComments(helper, item)
            }
        }
    }


    /**
     * Builds a new layout manager and inner adapter on every bind, so the nested list always
     * reflects the parent's current floor list.
     */
    private fun setFloor(rvFloor: RecyclerView, parentItem: CommentDto) {
        val floors = parentItem.floor
        if (floors.isNullOrEmpty()) {
            rvFloor.visibility = View.GONE
            return
        }
        rvFloor.visibility = View.VISIBLE
        rvFloor.layoutManager = LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
        //楼中楼评论
        val floorAdapter = object : BaseQuickAdapter<CommentDto, BaseViewHolder>(R.layout.item_video_comment_inner, floors) {
            override fun convert(helper: BaseViewHolder, item: CommentDto) {
                helper.showImage(R.id.ivUser, item.avatar, R.mipmap.ic_user_default_icon)
                    .setText(R.id.tvName, if (item.toNickName.isNullOrEmpty()) {
                        Common.parseEmpty(item.nickName)
                    } else {
                        ComplexSpannableStringUtils
                            .getBuilder(Common.parseEmpty(item.nickName))
                            .append(String.format(" 回复 %s", item.toNickName))
                            .setForegroundColor(Color.parseColor("#B7B9C2"))
                            .create()
                    })
                    .setText(R.id.commentTxt, Common.parseEmpty(item.content))
                    .setText(R.id.tvDate, Common.parseFormat(item.createTime, dateFormat))
                    .setText(R.id.areaNameTxt, Common.parseEmpty(item.region, "未知"))
                    .setText(R.id.likeNumTxt, Common.formatBigNum(item.likes))
                    .setActivated(R.id.likeImage, item.myLike == 1)
                    .addOnClickListener(R.id.tvComments, R.id.likeLayout)
            }
        }
        // Nested taps pass the parent comment as the main comment and the tapped reply as the
        // target. Nested rows have no expand button.
        floorAdapter.setOnItemChildClickListener { _, view, i ->
            val item = floorAdapter.getItem(i) ?: return@setOnItemChildClickListener
            when (view.id) {
                R.id.tvComments -> onReplyClickListener?.onReplyClick(parentItem, item, view)//回复
                R.id.likeLayout -> onReplyClickListener?.onLikeClick(item, view)// 点赞
            }
        }
        rvFloor.adapter = floorAdapter
    }


    /**
     * Created once on first use and shared by top-level and nested rows.
     */
    private val dateFormat by lazy { SimpleDateFormat("yy/MM/dd HH:mm") }

    /**
     * Stays null until setOnReplyClickListener is called; until then, clicks are ignored through
     * the safe calls.
     */
    private var onReplyClickListener: OnReplyClickListener? = null

    interface OnReplyClickListener {
        fun onReplyClick(mainComment: CommentDto, item: CommentDto, currentView: View)
        fun onLikeClick(item: CommentDto, view: View)
        fun commentExpand(item: CommentDto, index: Int)
    }

    fun setOnReplyClickListener(onReplyClickListener: OnReplyClickListener) {
        this.onReplyClickListener = onReplyClickListener
    }

    companion object {
        /**
         * Payload values compared in convertPayloads.
         */
        val commentPayLoad_LOADING = 0
        val commentPayLoad_COMPLETE = 1
    }
}
