/*
 * Shows a bottom sheet that lists the comments of one video, with paged loading, expandable reply
 * threads, likes and a reply input. A caller sets currentVideoInfo and shows the popup. onShow
 * copies it into showVideoInfo only when the video id has changed, draws any cached commentList at
 * once and then refetches page 1. Page responses pass through getInfoByIndex into the adapter and
 * back into the video's commentList cache, while reply pages pass through
 * getCommentsByCommentIndex into each comment's floor list. Sending goes through a lazily built
 * VideoCommentInputDialog that calls back onCommentSend, and keyboard height changes reported by
 * XPopup drive onGlobalLayout, which shares keyboard state with InputMethodUtils.
 */
package com.obleto.app.android.dialog

import android.content.Context
import android.util.Log
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.interfaces.SimpleCallback
import com.lxj.xpopup.util.XPopupUtils
import com.lzy.okgo.OkGo
import com.obleto.app.android.R
import com.obleto.app.android.adapter.VideoCommentAdapter
import com.obleto.app.android.base.BaseActivity
import com.obleto.app.android.entity.CommentDto
import com.obleto.app.android.entity.LzyResponse
import com.obleto.app.android.entity.PageDto
import com.obleto.app.android.entity.VideoCommentChange
import com.obleto.app.android.entity.VideoInfo
import com.obleto.app.android.net.SimpleHttpCallback
import com.obleto.app.android.util.Common
import com.obleto.app.android.util.paramEx
import com.obleto.app.android.view.keybord.DisplayUtils
import com.obleto.app.android.view.keybord.InputMethodUtils
import com.obleto.app.android.view.keybord.SoftKeyboardView
import com.obleto.app.android.view.onClick
import com.obleto.app.android.view.status.OnStatusChildClickListener
import com.obleto.app.android.view.status.StatusLayoutManager
import org.greenrobot.eventbus.EventBus

/**
 * Serves as the send and keyboard listener for its own input popup and as the adapter's load-more
 * listener, so both of them call back into this class.
 */
class VideoCommentListDialog(context: Context) : BottomPopupView(context),
    SoftKeyboardView.OnSoftContainerChangeListener,
    BaseQuickAdapter.RequestLoadMoreListener {


    internal lateinit var mAdapter: VideoCommentAdapter

    private lateinit var topTitle: TextView
    private lateinit var closeBtn: ImageView
    internal lateinit var recyclerView: RecyclerView
    private lateinit var bottomInputLayout: View

    /**
     * Built lazily by the first showLoadingView call and wraps recyclerView; until then the hide,
     * empty and error helpers do nothing.
     */
    private var statusLayoutManager: StatusLayoutManager? = null

    /**
     * Set by the caller before showing; onShow compares only its id with the shown video to decide
     * whether to reload.
     */
    var currentVideoInfo: VideoInfo? = null
    /**
     * The video whose comments are on screen. Page responses are checked against this exact
     * object, and reset clears it so the next onShow reloads even for the same video.
     */
    internal var showVideoInfo: VideoInfo? = null
    /**
     * Last comment page loaded successfully. It advances only on success, so a failed load-more
     * asks for the same next page again.
     */
    internal var currentIndex = 1


    override fun onCreate() {
        super.onCreate()
        initViews(this)
        recyclerView.layoutManager = LinearLayoutManager(context)
        mAdapter = VideoCommentAdapter().apply {
            setOnReplyClickListener(object : VideoCommentAdapter.OnReplyClickListener {
                override fun onReplyClick(
                    mainComment: CommentDto,
                    item: CommentDto,
                    currentView: View
                ) {
                    // Records the tapped view's screen position now, before the input popup opens,
                    // so the list can later scroll that view to just above the input.
                    val currentViewCoordinates = currentView?.let {
                        IntArray(2).apply { it.getLocationOnScreen(this) }
                    }
                    showCommentInputDialog(mainComment, item, currentView, currentViewCoordinates)
                }

                override fun onLikeClick(item: CommentDto, view: View) {
                    handleLike(view, item)
                }

                override fun commentExpand(item: CommentDto, index: Int) {
                    getCommentsByCommentIndex(index, item)
                }
            })
        }

        // Registers this dialog for load-more, so reaching the end of the list calls
        // onLoadMoreRequested.
        mAdapter.setOnLoadMoreListener(this, recyclerView)
        recyclerView.adapter = mAdapter
        bottomInputLayout.onClick {
            // Opens the input with no targets, which onCommentSend treats as a new top-level
            // comment.
            showCommentInputDialog(null, null, null, null)
        }
        closeBtn.onClick {
            dismiss()
        }
    }

    /**
     * Clearing showVideoInfo makes the id check in onShow differ on the next show, which forces a
     * fresh load; until then the title falls back to 0 comments.
     */
    fun reset() {
        showVideoInfo = null
        showLoadingView(recyclerView)
        loadTitle()
    }

    override fun onShow() {
        super.onShow()
        // Showing the same video again skips the reload, so the list and its scroll position are
        // kept.
        if (showVideoInfo?.id != currentVideoInfo?.id) {
            showVideoInfo = currentVideoInfo
            showLoadingView(recyclerView)
            // Cached comments from an earlier visit are drawn at once and then replaced when page
            // 1 arrives.
            if (!showVideoInfo?.commentList.isNullOrEmpty()) {
                mAdapter.setNewData(showVideoInfo?.commentList)
                hideLoadingView()
            }
            fetchPageInfo()
        }
        loadTitle()

    }

    internal fun loadTitle() {
        // The title shows the video's comment count, or 0 when there is no video or no count.
        val title = String.format("%d条评论", showVideoInfo?.comments ?: 0)
        topTitle.text = title
    }

    /**
     * Chooses the request from the current myLike value: 1 sends an unlike and any other value
     * sends a like. The model, the view's activated state and its likeNumTxt count change only
     * after the server reports success, so a failed call leaves everything as it was. For example,
     * likes 9 with myLike 1 become 8 with myLike 0.
     */
    private fun handleLike(view: View, item: CommentDto) {
        if (item.myLike == 1) {
            OkGo.get<LzyResponse<Any>>("https://app.comments.example/app-api/product/video/unlike-comment")
                .params(mapOf("commentId" to item.id))
                .tag(context)
                .execute(object : SimpleHttpCallback<LzyResponse<Any>>(activity = context as? BaseActivity) {
                    override fun onCallSuccess(response: LzyResponse<Any>) {
                        item.myLike = 0
                        item.likes -= 1
                        view.isActivated = false
                        view.findViewById<TextView>(R.id.likeNumTxt)?.text =
                            Common.formatBigNum(item.likes, false)
                    }
                })
        } else {
            OkGo.get<LzyResponse<Any>>("https://app.comments.example/app-api/product/video/like-comment")
                .params(mapOf("commentId" to item.id))
                .tag(context)
                .execute(object : SimpleHttpCallback<LzyResponse<Any>>(activity = context as? BaseActivity) {
                    override fun onCallSuccess(response: LzyResponse<Any>) {
                        item.myLike = 1
                        item.likes += 1
                        view.isActivated = true
                        view.findViewById<TextView>(R.id.likeNumTxt)?.text =
                            Common.formatBigNum(item.likes, false)
                    }
                })
        }
    }

    /**
     * Handles three cases for a top-level comment's reply area. Fully loaded and expanded
     * collapses it, fully loaded and collapsed expands it without a request, and any other state
     * fetches the reply page given by currentPage. Every path ends with a COMPLETE payload, so the
     * row always leaves its loading state.
     */
    private fun getCommentsByCommentIndex(index: Int, commentDto: CommentDto) {
        if (commentDto.isExpand && commentDto.isEndComments) {
            commentDto.isExpand = false
            mAdapter.notifyItemChanged(index, VideoCommentAdapter.commentPayLoad_COMPLETE)
            return
        }

        if (commentDto.isEndComments) {
            commentDto.isExpand = true
            mAdapter.notifyItemChanged(index, VideoCommentAdapter.commentPayLoad_COMPLETE)
            return
        }

        val currentPage = commentDto.currentPage()
        // Puts the row into its loading state before the request goes out.
        mAdapter.notifyItemChanged(index, VideoCommentAdapter.commentPayLoad_LOADING)
        OkGo.post<LzyResponse<PageDto<CommentDto>>>("https://app.comments.example/app-api/product/video/subComment/page")
            .paramEx(
                mapOf(
                    "pageNo" to currentPage.toString(),
                    "pageSize" to "10",
                    "parentId" to commentDto.id
                )
            )
            .tag(context)
            .execute(object :
                SimpleHttpCallback<LzyResponse<PageDto<CommentDto>>>(false) {
                override fun onCallSuccess(response: LzyResponse<PageDto<CommentDto>>) {
                    commentDto.isExpand = true
                    // A first page replaces the floor list, reusing the existing list object when
                    // there is one; later pages append to it.
                    if (currentPage == 1) {
                        commentDto.floor = (commentDto.floor ?: arrayListOf<CommentDto>()).apply {
                            clear()
                            addAll(response.data?.list ?: arrayListOf())
                        }
                    } else {
                        response.data?.list?.let { it1 -> commentDto.floor?.addAll(it1) }
                    }
                    mAdapter.notifyItemChanged(index, VideoCommentAdapter.commentPayLoad_COMPLETE)
                }

                override fun onCallError(error: String?) {
                    super.onCallError(error)
                    // Errors still send COMPLETE so the row's loading indicator is cleared.
                    mAdapter.notifyItemChanged(index, VideoCommentAdapter.commentPayLoad_COMPLETE)
                }
            })
    }

    /**
     * Requests the page after the last one loaded; with currentIndex 2 this fetches page 3.
     */
    override fun onLoadMoreRequested() {
        getInfoByIndex(currentIndex + 1)
    }

    private fun fetchPageInfo() {
        getInfoByIndex(1)
    }

    private fun getInfoByIndex(page: Int) {
        // Captured locally so a late response is dropped when showVideoInfo has changed since
        // the request was made.
        val videoInfo = showVideoInfo
        videoInfo ?: return
        OkGo.post<LzyResponse<PageDto<CommentDto>>>("https://app.comments.example/app-api/product/video/page")
            .paramEx(
                mapOf(
                    "pageNo" to page.toString(),
                    "pageSize" to "10",
                    "videoId" to videoInfo.id
                )
            )
            .tag(context)
            .execute(object :
                SimpleHttpCallback<LzyResponse<PageDto<CommentDto>>>(false) {
                override fun onCallSuccess(response: LzyResponse<PageDto<CommentDto>>) {
                    if (showVideoInfo !== videoInfo) return
                    // Page 1 replaces the whole list and switches the status layout to either
                    // empty or content; later pages only append.
                    if (page == 1) {
                        if (response.data?.list.isNullOrEmpty()) {
                            mAdapter.setNewData(null)
                            showEmptyView()
                        } else {
                            mAdapter.setNewData(response.data?.list)
                            hideLoadingView()
                        }
                    } else {
                        if (!response.data?.list.isNullOrEmpty()) {
                            response.data?.list?.let { mAdapter.addData(it) }
                            mAdapter.loadMoreComplete()
                        }
                    }
                    // Stops further load-more when a page comes back empty or the adapter now
                    // holds the reported total. For example, with a total of 23 and pages of 10,
                    // it ends after page 3 brings the count to 23.
                    if (response.data?.list.isNullOrEmpty() ||
                        (!response.data?.list.isNullOrEmpty() && mAdapter.data.size == response.data?.total)
                    ) {
                        mAdapter.loadMoreEnd()
                    }
                    // Caches the adapter's list on the video, so reopening that video shows these
                    // comments before the refetch.
                    videoInfo.commentList = mAdapter.data
                    currentIndex = page
                }

                override fun onCallError(error: String?) {
                    super.onCallError(error)
                    // A first-page failure replaces the list with the error layout, where a click
                    // retries page 1; a later-page failure only marks the load-more footer as
                    // failed.
                    if (page == 1) {
                        showErrorView(error ?: "网络错误")
                    } else {
                        mAdapter.loadMoreFail()
                    }
                }
            })
    }

    /**
     * Called by the input popup. With no target it posts a new top-level comment to one endpoint;
     * with a target it uses the reply endpoint, with parentId set to the thread's main comment.
     * toUserId is sent only when the target is a reply and not the main comment itself, so a
     * direct reply to the thread names no extra user.
     */
    override fun onCommentSend(
        text: String,
        mainComment: CommentDto?,
        target: CommentDto?,
        finish: () -> Unit
    ) {
        showVideoInfo?.let {
            val url = if (target == null)
                "https://app.comments.example/app-api/product/video/comment"
            else
                "https://app.comments.example/app-api/product/video/comment-user"
            OkGo.post<LzyResponse<CommentDto>>(url)
                .paramEx(
                    mapOf(
                        "parentId" to mainComment?.id,
                        "toUserId" to ((if (target?.id != mainComment?.id) target?.userId else null)),
                        "videoId" to it.id,
                        "content" to text
                    )
                )
                .tag(context)
                .execute(object : SimpleHttpCallback<LzyResponse<CommentDto>>(activity = context as? BaseActivity) {
                    override fun onCallSuccess(response: LzyResponse<CommentDto>) {
                        response.data?.let { dto ->
                            if (mainComment == null) {
                                // A new top-level comment goes to the top of the list, the video's
                                // count goes up and the new count is posted on EventBus. The empty
                                // layout is then left, the title refreshed and the list scrolled
                                // to the top.
                                mAdapter.addData(0, dto)
                                showVideoInfo?.apply { comments += 1 }
                                // it is the same object as showVideoInfo, so it.comments already
                                // holds the increased count.
                                EventBus.getDefault().post(
                                    VideoCommentChange(it.id, it.comments)
                                )
                                hideLoadingView()
                                loadTitle()
                                recyclerView.scrollToPosition(0)
                            } else {
                                // A reply goes to the front of its thread's floor list, and each
                                // row with the main comment's id is rebound in full and scrolled
                                // to.
                                mainComment.apply { subComments += 1 }
                                mainComment.floor = mainComment.floor ?: arrayListOf()
                                mainComment.floor?.add(0, dto)
                                mAdapter.data.forEachIndexed { index, commentDto ->
                                    if (commentDto.id == mainComment.id) {
                                        mAdapter.notifyItemChanged(index)
                                        recyclerView.scrollToPosition(index)
                                    }
                                }
                            }
                            // finish lets the input popup end its sending state; the error path
                            // calls it as well.
                            finish.invoke()
                        }
                    }

                    override fun onCallError(error: String?) {
                        super.onCallError(error)
                        finish.invoke()
                    }
                })
        }
    }

    /**
     * Reused buffer: the popup root's screen position is read into it, and then index 1 is
     * overwritten with the scroll distance.
     */
    private val inputViewCoordinatesInScreen = IntArray(2)

    /**
     * When a view was tapped, this builds a callback that runs once the input popup is shown. The
     * callback scrolls the list by the tapped view's bottom edge minus the popup root's top edge.
     * For example, a view at y 800 that is 120 tall, with the popup root at y 700, scrolls the
     * list by 220 pixels so the tapped comment sits right above the input.
     */
    private fun showCommentInputDialog(
        mainComment: CommentDto?,
        item: CommentDto?,
        currentView: View?,
        viewCoordinates: IntArray?
    ) {
        val resultCall = if (currentView != null) {
            { mRootView: View ->
                mRootView.getLocationOnScreen(inputViewCoordinatesInScreen)
                inputViewCoordinatesInScreen[1] =
                    viewCoordinates!![1] + currentView.height - inputViewCoordinatesInScreen[1]
                recyclerView.smoothScrollBy(
                    0,
                    inputViewCoordinatesInScreen[1],
                    LinearInterpolator()
                )
            }
        } else {
            null
        }

        // The input popup is built once through XPopup, which focuses the edit text and opens the
        // keyboard; later calls reuse it and only swap the targets and the scroll callback.
        if (mCommentInputPopup == null) {
            mCommentInputPopup =
                VideoCommentInputDialog(context).apply {
                    mainCommentTarget = mainComment
                    target = item
                    softChangeListener = this@VideoCommentListDialog
                    onShowCallback = resultCall
                }

            XPopup.Builder(context).autoFocusEditText(true)
                .autoOpenSoftInput(true)
                .setPopupCallback(object : SimpleCallback() {
                    // Keyboard height changes reported by XPopup are passed to onGlobalLayout.
                    override fun onKeyBoardStateChanged(popupView: BasePopupView?, height: Int) {
                        onGlobalLayout(height)
                    }
                })
                .asCustom(mCommentInputPopup).show()
        } else {
            mCommentInputPopup?.apply {
                mainCommentTarget = mainComment
                target = item
                onShowCallback = resultCall
                show()
            }
        }
    }

    private var mCommentInputPopup: VideoCommentInputDialog? = null

    /**
     * Treats a height of at least half the last stored keyboard height as the keyboard being
     * shown, and acts only when this differs from the shared InputMethodUtils flag. On show it
     * stores the height minus the status bar height: 900 with a 60 status bar stores 840, and the
     * next threshold becomes 420. On hide it dismisses the input popup.
     */
    private fun onGlobalLayout(heightDiff: Int) {
        val heightThreshold = InputMethodUtils.sKeyBoardHeight / 2
        val keyBordShow = heightDiff >= heightThreshold
        Log.e("comment", "show:" + keyBordShow)
        //键盘显示状态变化
        if (InputMethodUtils.sIsKeyboardShowing xor keyBordShow) {
            InputMethodUtils.sIsKeyboardShowing = keyBordShow
            if (keyBordShow) {
                //减去状态栏高度得到键盘高度
                val realHeight = heightDiff - DisplayUtils.getStatusBarHeight()
                if (realHeight != InputMethodUtils.sKeyBoardHeight) {
                    InputMethodUtils.sKeyBoardHeight = realHeight
                }
                Log.e("comment", "keyBordShow:" + true)
            } else {
                Log.e("comment", "keyBordShow:" + false)
                mCommentInputPopup?.dismiss()
            }
        }
    }

    /**
     * When the keyboard container reports that it is hidden, the input popup is dismissed along
     * with it.
     */
    override fun onShowing(isShowing: Boolean) {
        if (!isShowing) {
            mCommentInputPopup?.dismiss()
        }
    }


    private fun initViews(view: View) {

        topTitle = view.findViewById(R.id.top_title)
        closeBtn = view.findViewById(R.id.close_btn)
        recyclerView = view.findViewById(R.id.recyclerView)
        bottomInputLayout = view.findViewById(R.id.bottomInputLayout)

    }

    /**
     * The maximum height and the fixed height are both 70% of the app height, so 2000 gives 1400.
     */
    override fun getMaxHeight(): Int {
        return (XPopupUtils.getAppHeight(context) * .7f).toInt()
    }

    override fun getPopupHeight(): Int {
        return (XPopupUtils.getAppHeight(context) * .7f).toInt()
    }

    /**
     * The status manager is created on the first call only, so emptyText takes effect only then. A
     * click on any of its empty, error or custom views reloads page 1.
     */
    private fun showLoadingView(wrapperView: View, emptyText: String = "暂无数据") {
        if (statusLayoutManager == null) {

            statusLayoutManager = StatusLayoutManager.Builder(wrapperView)
                .setDefaultEmptyText(emptyText)
                .setDefaultEmptyClickViewVisible(false)
                .setDefaultErrorClickViewVisible(false)
                .setOnStatusChildClickListener(object : OnStatusChildClickListener {

                    override fun onEmptyChildClick(view: View) {
                        fetchPageInfo()
                    }

                    override fun onErrorChildClick(view: View) {
                        fetchPageInfo()
                    }

                    override fun onCustomerChildClick(view: View) {
                        fetchPageInfo()
                    }
                })
                .build()
        }
        statusLayoutManager?.showLoadingLayout()
    }


    /**
     * Switches the status layout back to showing the list content.
     */
    internal fun hideLoadingView() {
        statusLayoutManager?.showSuccessLayout()
    }

    private fun showEmptyView(emptyText: String = "暂无数据") {
        statusLayoutManager?.showEmptyLayout(emptyText)
    }

    internal fun showErrorView(errorText: String = "网络错误") {
        statusLayoutManager?.showErrorLayout(errorText)
    }


    override fun getImplLayoutId(): Int {
        return R.layout.dialog_video_comment
    }
}
