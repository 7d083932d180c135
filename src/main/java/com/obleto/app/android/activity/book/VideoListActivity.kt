/*
 * Shows a vertically paged list of videos passed in through the intent, plays the selected one in
 * a single shared player taken from PIPManager, and lets the user like, favorite, comment, share,
 * open the VIP screen or switch to an audio float. When a page is selected, startPlay moves that
 * one player into the page's container, first fetching the video detail if the item has no url and
 * the user level meets requireLevel. A server countdown runs as a one-second Rx interval only
 * while the player is playing, driven by playStateChangeListener; each tick increments timerCount,
 * whose observer updates the progress ring and, once sec is reached, stops the timer and shows the
 * reward text. Start, stop and per-minute timing logs are sent for the video at mCurPos, so a stop
 * log must go out before mCurPos changes and a start log after.
 */
package com.obleto.app.android.activity.book

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.lxj.xpopup.XPopup
import com.lzy.okgo.OkGo
import com.obleto.app.android.Constants
import com.obleto.app.android.R
import com.obleto.app.android.activity.main.VipCenterActivity
import com.obleto.app.android.adapter.VideoListAdapter
import com.obleto.app.android.base.BaseActivity
import com.obleto.app.android.dialog.ShareBookDialog
import com.obleto.app.android.dialog.ShareInputTextDialog
import com.obleto.app.android.dialog.VideoCommentListDialog
import com.obleto.app.android.entity.BookIntentInfo
import com.obleto.app.android.entity.CoundownDto
import com.obleto.app.android.entity.LzyResponse
import com.obleto.app.android.entity.VideoAttributeChangeEvent
import com.obleto.app.android.entity.VideoCommentChange
import com.obleto.app.android.entity.VideoInfo
import com.obleto.app.android.manager.UserManager
import com.obleto.app.android.net.SimpleHttpCallback
import com.obleto.app.android.util.Common
import com.obleto.app.android.util.PIPManager
import com.obleto.app.android.util.RxThreadUtils
import com.obleto.app.android.util.SimpleAnimationListener
import com.obleto.app.android.util.cache.PreloadManager
import com.obleto.app.android.util.messenger.ActivityMessenger
import com.obleto.app.android.view.AudioFloatView
import com.obleto.app.android.view.CircleProgressBar
import com.obleto.app.android.view.onClick
import com.obleto.app.android.view.CommonKt.parseMoney
import com.obleto.app.android.view.CommonKt.removeViewFormParent
import com.obleto.app.android.view.layout.getDp
import com.obleto.app.android.view.tiktok.TikTokControlView
import com.obleto.app.android.view.tiktok.TikTokController
import com.obleto.app.android.view.tiktok.TikTokRenderViewFactory

import io.reactivex.Observable
import io.reactivex.disposables.Disposable

import java.util.Locale
import java.util.concurrent.TimeUnit

import kotlin.properties.Delegates

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import xyz.doikki.videoplayer.player.BaseVideoView
import xyz.doikki.videoplayer.player.VideoView

class VideoListActivity : BaseActivity() {
    override fun getLayoutId() = R.layout.activity_video_list

    /**
     * The ViewPager2 uses the id recyclerView; its inner RecyclerView is kept in mViewPagerImpl
     * once initViewPager has run.
     */
    private val mViewPager by lazy {
        findViewById<ViewPager2>(R.id.recyclerView)
    }
    private val ivBarRightBtn by lazy {
        findViewById<ImageView>(R.id.ivBarRightBtn)
    }
    private val ivBackText by lazy {
        findViewById<TextView>(R.id.iv_back_text)
    }
    private val ivBarBack by lazy {
        findViewById<AppCompatImageView>(R.id.iv_bar_back)
    }
    private val toolbar by lazy {
        findViewById<Toolbar>(R.id.toolbar)
    }

    /**
     * mdCountDownLayout holds mdProgressBar, which shows the seconds left; getMdTxt shows the
     * reward message; mdRewardLayout's bottom margin is set from each page's handleLayout height.
     */
    internal val mdCountDownLayout by lazy { findViewById<FrameLayout>(R.id.mdCountDownLayout) }
    internal val mdProgressBar by lazy { findViewById<CircleProgressBar>(R.id.mdProgressBar) }
    internal val getMdTxt by lazy { findViewById<TextView>(R.id.getMdTxt) }
    internal val mdRewardLayout by lazy { findViewById<View>(R.id.mdRewardLayout) }

    private lateinit var mAdapter: VideoListAdapter
    /**
     * Inner RecyclerView of mViewPager, searched child by child for the ViewHolder at a given
     * adapter position; null until initViewPager runs.
     */
    private var mViewPagerImpl: RecyclerView? = null

    /**
     * Filled by setupArguments and handed to VideoListAdapter as its data; initView reads
     * targetIndex and bookIntentInfo, so setupArguments must have run first.
     */
    private val videoList = arrayListOf<VideoInfo>()
    lateinit var bookIntentInfo: BookIntentInfo
    /**
     * sec is the target number of played seconds and ink the reward; after the reward, sec is
     * overwritten with timerEnd, which blocks checkTimer until getCountDown replaces this object.
     */
    internal var countDownInfo: CoundownDto? = null

    /**
     * Stays 0 unless the passed index lies inside videoList.
     */
    private var targetIndex = 0
    /**
     * When true, the shared player may already be playing the same url, and startPlay reuses it
     * instead of releasing and restarting it.
     */
    private var isFromFloat = false

    private lateinit var mPreloadManager: PreloadManager
    private lateinit var mVideoView: VideoView //播放普通视频使用
    private lateinit var mController: TikTokController
    /**
     * -1 until the first startPlay; startPlay treats -1 as having no previous video, so no stop
     * log is sent for it.
     */
    internal var mCurPos = -1 //当前播放的视频索引

    override fun initView(savedInstanceState: Bundle?) {
        toolbar.setBackgroundColor(Color.TRANSPARENT)
        ivBarBack.setColorFilter(Color.WHITE)
        ivBackText.setTextColor(Color.WHITE)
        ivBarRightBtn.apply {
            visibility = View.VISIBLE
            setImageResource(R.mipmap.ic_video_share_icon)
            onClick {
                toShare()
            }
        }
        // The ring's text is the raw remaining value with an S suffix, e.g. 15 shows as 15S.
        mdProgressBar.setProgressFormatter { progress, max ->
            "${progress}S"
        }
        initViewPager() //初始化ViewPage

        // Page 0 needs no jump, since the pager starts there; the jump is not animated.
        if (targetIndex != 0) mViewPager.setCurrentItem(targetIndex, false) //初始化默认选择的视频

        // startPlay is posted from onPageSelected, so it runs after this call has set up
        // mVideoView and mController.
        initVideoView() //初始化播放器

        mPreloadManager = PreloadManager.getInstance(this) //初始化预缓冲
        // i is the adapter position of the tapped page; a null item ends the handler without doing
        // anything.
        mAdapter.setOnItemChildClickListener { adapter, view, i ->
            val item = mAdapter.getItem(i) ?: return@setOnItemChildClickListener
            when (view.id) {
                R.id.tv_collect -> handleCollect(view as TextView, item)
                R.id.tv_like -> handleLike(view as TextView, item)
                R.id.tv_comment -> {
                    // The comment dialog is built lazily on first use and is pointed at the tapped
                    // item before it shows.
                    commentDialog.currentVideoInfo = item
                    commentDialog.show()
                }

                R.id.openVipBtn -> {
                    ActivityMessenger.startActivity(this, VipCenterActivity::class)
                }

                // The audio float gets the whole list and the tapped index; its callback closes
                // this screen.
                R.id.audioBtn -> {
                    AudioFloatView.showAudioFloat(
                        this,
                        mAdapter.data,
                        i,
                        bookIntentInfo
                    ) {
                        finish()
                    }
                }
            }
        }

        setPositionTxt()

        getCountDown()
    }

    /**
     * Title is the book name plus the one-based index of the current video, e.g. mCurPos 2 shows
     * (3); before the first play mCurPos is -1, which shows (0).
     */
    private fun setPositionTxt() {
        ivBackText.text = String.format(
            Locale.getDefault(),
            "%s（%d）",
            bookIntentInfo.name,
            mCurPos + 1
        )
    }

    /**
     * Sharing has two steps: a text input dialog whose okCall passes the entered text to
     * toNextShare.
     */
    private fun toShare() {
        XPopup.Builder(this)
            .isDestroyOnDismiss(true)
            .autoFocusEditText(true)
            .autoOpenSoftInput(true).asCustom(ShareInputTextDialog(this).apply {
                okCall = {
                    toNextShare(it)
                }
            }).show()
    }

    /**
     * The share dialog gets the video at mCurPos, the book info and the text from the input
     * dialog.
     */
    private fun toNextShare(text: String?) {
        XPopup.Builder(this).isDestroyOnDismiss(true)
            .shadowBgColor(Color.parseColor("#99000000"))
            .asCustom(
                ShareBookDialog(this).apply {
                    videoInfo = mAdapter.getItem(mCurPos)
                    bookDesc = bookIntentInfo
                    inputText = text
                })
            .show()
    }

    /**
     * myFavorite 1 means already favorited, so the cancel endpoint is called; otherwise the
     * favorite endpoint is. The flag, count and button change only in the success callback, so a
     * failed request leaves them as they were; e.g. favorite 10 with myFavorite 1 becomes 9 and 0.
     */
    private fun handleCollect(view: TextView, item: VideoInfo) {
        if (item.myFavorite == 1) {
            OkGo.get<LzyResponse<Any>>("https://app.example/app-api/product/video/favorite-cancel")
                .tag(this)
                .params(
                    mapOf(
                        "videoId" to item.id
                    )
                )
                .execute(object :
                    SimpleHttpCallback<LzyResponse<Any>>(false, this@VideoListActivity) {
                    override fun onCallSuccess(response: LzyResponse<Any>) {
                        item.apply {
                            myFavorite = 0
                            favorite -= 1
                        }
                        view.isActivated = false
                        view.text = Common.formatBigNum(item.favorite, false)
                    }
                })
        } else {
            OkGo.get<LzyResponse<Any>>("https://app.example/app-api/product/video/favorite")
                .tag(this)
                .params(
                    mapOf(
                        "videoId" to item.id
                    )
                )
                .execute(object :
                    SimpleHttpCallback<LzyResponse<Any>>(false, this@VideoListActivity) {
                    override fun onCallSuccess(response: LzyResponse<Any>) {
                        item.apply {
                            myFavorite = 1
                            favorite += 1
                        }
                        view.isActivated = true
                        view.text = Common.formatBigNum(item.favorite, false)
                    }
                })
        }
    }

    /**
     * Same toggle as handleCollect, on myLikes and likes: myLikes 1 calls unlike, any other value
     * calls like, and the state changes only on success, e.g. likes 4 with myLikes 0 becomes 5 and
     * 1.
     */
    private fun handleLike(view: TextView, item: VideoInfo) {
        if (item.myLikes == 1) {
            OkGo.get<LzyResponse<Any>>("https://app.example/app-api/product/video/unlike")
                .tag(this)
                .params(
                    mapOf(
                        "videoId" to item.id
                    )
                )
                .execute(object :
                    SimpleHttpCallback<LzyResponse<Any>>(false, this@VideoListActivity) {
                    override fun onCallSuccess(response: LzyResponse<Any>) {
                        item.apply {
                            myLikes = 0
                            likes -= 1
                        }
                        view.isActivated = false
                        view.text = Common.formatBigNum(item.likes, false)
                    }
                })
        } else {
            OkGo.get<LzyResponse<Any>>("https://app.example/app-api/product/video/like")
                .tag(this)
                .params(
                    mapOf(
                        "videoId" to item.id
                    )
                )
                .execute(object :
                    SimpleHttpCallback<LzyResponse<Any>>(false, this@VideoListActivity) {
                    override fun onCallSuccess(response: LzyResponse<Any>) {
                        item.apply {
                            myLikes = 1
                            likes += 1
                        }
                        view.isActivated = true
                        view.text = Common.formatBigNum(item.likes, false)
                    }
                })
        }
    }

    /**
     * Only items with no url whose requireLevel the user level meets are fetched; other items are
     * skipped, so a video above the user's level keeps no url and startPlay returns early for it.
     */
    private fun getVideoDetail(index: Int) {
        val item = mAdapter.getItem(index) ?: return
        if (item.url.isNullOrEmpty() && item.requireLevel <= UserManager.userLevel()) {
            OkGo.get<LzyResponse<VideoInfo>>("https://app.example/app-api/product/video/get")
                .tag(this)
                .params("id", item.id)
                .execute(object : SimpleHttpCallback<LzyResponse<VideoInfo>>(false) {
                    override fun onCallSuccess(response: LzyResponse<VideoInfo>) {
                        // Broadcasts the fresh browse and comment counts for this book's video,
                        // then merges the response into the same list item with refresh.
                        response.data?.let { data ->
                            EventBus.getDefault().post(
                                VideoAttributeChangeEvent(
                                    bookIntentInfo.id,
                                    data.id,
                                    data.browseCount,
                                    data.comments
                                )
                            )
                            item.refresh(data)
                        }
                        // Plays only if the user is still on this page; needRequest false keeps
                        // startPlay from requesting the detail again.
                        if (index == mCurPos) startPlay(index, false)
                    }
                })
        }
    }

    /**
     * 初始化VideoView
     */
    private fun initVideoView() {
        // An open audio float is closed before this screen takes over the shared player.
        if (AudioFloatView.isFloatWindow()) AudioFloatView.closeFloatWindow()

        // The player is owned by PIPManager rather than this activity, so lifecycle calls and
        // finish go through PIPManager.
        mVideoView = PIPManager.getInstance().mVideoView

        mVideoView.setLooping(true)

        mVideoView.setRenderViewFactory(TikTokRenderViewFactory.create())
        mController = TikTokController(this)
        mController.setGestureEnabled(true)
        mController.setCanChangePosition(true)
        mController.addControlComponent(TikTokControlView(this))
        mVideoView.setVideoController(mController)
        // onResume calls attach again; the isAttach guard makes that repeat a no-op.
        playStateChangeListener.attach()

        // From the float the player is already running, so the new controller is synced to its
        // current player and play state instead of waiting for a change event.
        if (isFromFloat) {
            mController.setPlayerState(mVideoView.currentPlayerState)
            mController.setPlayState(mVideoView.currentPlayState)
        }
    }

    /**
     * Building the dialog sets isInitializerCommentDialog, which lets onPageSelected reset the
     * dialog without forcing it to be created. The builder result is not kept; asCustom applies
     * the builder's options to the dialog itself.
     */
    private val commentDialog by lazy {
        isInitializerCommentDialog = true
        val dialog = VideoCommentListDialog(this)
        XPopup.Builder(this)
            .moveUpToKeyboard(false) //如果不加这个，评论弹窗会移动到软键盘上面
            .asCustom(dialog)

        dialog
    }
    private var isInitializerCommentDialog = false

    private fun initViewPager() {
        // Four pages on each side stay laid out, so nearby holders stay among the inner
        // RecyclerView's children that startPlay searches.
        mViewPager.offscreenPageLimit = 4
        mAdapter = VideoListAdapter(videoList).apply {
            // Each attached page measures its handleLayout once before drawing and sets
            // mdRewardLayout's bottom margin to that height plus 16dp; the listener removes
            // itself, so it runs only on the first pre-draw.
            onViewAttachedListener = {
                it.getView<View>(R.id.handleLayout)?.let { view ->
                    view.getViewTreeObserver().addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
                        override fun onPreDraw(): Boolean {
                            try {
                                (mdRewardLayout.getLayoutParams() as? ViewGroup.MarginLayoutParams)?.bottomMargin =
                                    (view.getHeight() + 16.getDp())
                                view.getViewTreeObserver().removeOnPreDrawListener(this)
                                return true
                            } catch (e: Exception) {
                                e.printStackTrace()
                                return true
                            }
                        }
                    })
                }
            }
        }
        mViewPager.adapter = mAdapter
        mViewPager.overScrollMode = View.OVER_SCROLL_NEVER //设置ViewPager2为不能过滑
        mViewPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            //position: 当前页面， 及你点击滑动的页面
            //positionOffsetPixels： 当前页面偏移的像素位置
            var mCurItem = 0 //当前正在播放的位置
            // True when a drag moves toward a lower index; passed to the preload manager as the
            // direction.
            var mIsReverseScroll = false
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                // Direction is judged against the page where the drag began, e.g. a drag from 5
                // that reports position 4 is reverse.
                if (position == mCurItem) return
                mIsReverseScroll = position < mCurItem
            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Selecting the page that is already playing does nothing.
                if (position == mCurPos) return
                // The dialog is reset only if it already exists, so switching pages never builds
                // it.
                if (isInitializerCommentDialog) commentDialog.reset()
                // Posting defers startPlay to a later main-thread message, after the current
                // page-change dispatch.
                mViewPager.post {
                    startPlay(position)
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                // mCurItem is captured only as a drag starts, so onPageScrolled compares against
                // the starting page.
                if (state == ViewPager2.SCROLL_STATE_DRAGGING) {
                    mCurItem = mViewPager.currentItem
                }
                // Preloading around mCurPos runs only while the pager is idle and is paused during
                // any drag or settle.
                if (state == ViewPager2.SCROLL_STATE_IDLE) {
                    mPreloadManager.resumePreload(mCurPos, mIsReverseScroll)
                } else {
                    mPreloadManager.pausePreload(mCurPos, mIsReverseScroll)
                }
            }
        })
        // ViewPager2's first child is its internal RecyclerView.
        mViewPagerImpl = mViewPager.getChildAt(0) as RecyclerView
    }

    /**
     * Forwards the comment count as a VideoAttributeChangeEvent for this book, then rebinds only
     * the holder at mCurPos, found through each child's tag, so its counter updates.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: VideoCommentChange) {
        EventBus.getDefault().post(
            VideoAttributeChangeEvent(
                bookIntentInfo.id,
                event.videoId,
                event.count
            )
        )
        mViewPagerImpl?.apply {
            for (i in 0 until childCount) {
                val view = getChildAt(i)
                val holder = view.tag as VideoListAdapter.ViewHolder
                if (holder.adapterPosition == mCurPos) {
                    val item = mAdapter.getItem(mCurPos) ?: break
                    mAdapter.initItem(holder, item)
                    break
                }
            }
        }
    }

    /**
     * 开始播放
     * @param position 列表位置
     */
    internal fun startPlay(position: Int, needRequest: Boolean = true) {
        // A switch means moving to another page after a first play: from -1 to 0 is not a switch,
        // from 0 to 1 is.
        val isSwitchPosition = mCurPos != position && mCurPos != -1
        // The stop log must go out while mCurPos still names the old video, because
        // uploadTimeLogToServer reads mCurPos.
        if (isSwitchPosition) uploadTimeLogToServer(Constants.UpLogType.stop)

        mCurPos = position

        // A timer that is already running gets a start log for the new video, so time is logged
        // per video without restarting the countdown.
        if (isSwitchPosition && isTimerTiming()) uploadTimeLogToServer(Constants.UpLogType.start)

        setPositionTxt()

        //获取视频后台地址
        if (needRequest) getVideoDetail(position)

        // With no url yet, playback waits for getVideoDetail, whose callback calls startPlay
        // again.
        val url = mAdapter.getItem(position)?.url
        if (url.isNullOrEmpty()) return
        //获得滚动的视图
        mViewPagerImpl?.apply {
            for (i in 0 until childCount) {
                val view = getChildAt(i)
                val holder = view.tag as VideoListAdapter.ViewHolder
                if (holder.adapterPosition == position) {
                    val item = mAdapter.getItem(position) ?: break
                    val url = item.url
                    if (url.isNullOrEmpty()) break

                    // The preload manager supplies the url to play, and the same value is stored
                    // as the player's tag so a later call can recognise it.
                    val playUrl: String = mPreloadManager.getPlayUrl(item.url)

                    // The running player is reused only when the screen came from the float and
                    // the player's tag matches; otherwise it is released and removed from its old
                    // parent, since a view can have only one parent.
                    val sameUrl = isFromFloat && mVideoView.tag == playUrl

                    if (!sameUrl) {
                        mVideoView.release()
                        removeViewFormParent(mVideoView)
                    }

                    mAdapter.initItem(holder, item)
                    //将controller添加到视图上
                    mController.addControlComponent(holder.mTikTokView, true)
                    //将mVideoView添加到item的容器中
                    holder.mPlayerContainer.addView(mVideoView, 0)

                    if (sameUrl) {
                        // A reused player keeps playing; only the page's overlay is told the
                        // current play state.
                        holder.mTikTokView.onPlayStateChanged(mVideoView.currentPlayState)
                    } else {
                        mVideoView.setUrl(playUrl)
                        mVideoView.tag = playUrl
                        mVideoView.start()
                    }
                    break
                }
            }
        }
    }

    /**
     * The reward text stays fully in place for 2000 ms before sliding out; anDurantion is the
     * length of each slide in ms.
     */
    private val getMdRemainDuration = 2000L
    internal val anDurantion = 600L

    /**
     * Slides the reward text out to the right by its own width, then hides it and requests a new
     * countdown, which starts the next reward cycle.
     */
    private val delayGetMd = Runnable {
        // 00  10
        val animation = TranslateAnimation(
            Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, 1f,
            Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, 0f
        )
        animation.setDuration(anDurantion)
        animation.setAnimationListener(object : SimpleAnimationListener() {
            override fun onAnimationEnd(animation: Animation) {
                getMdTxt.visibility = View.GONE
                getCountDown()
            }
        })
        getMdTxt.startAnimation(animation)
    }

    /**
     * Slides the reward text in from the right by its own width with the amount formatted by
     * parseMoney; when the slide ends, delayGetMd is scheduled after getMdRemainDuration, and
     * onDestroy removes that callback.
     */
    internal fun showGetMdView(ink: Int) {
        getMdTxt.text = String.format(
            Locale.getDefault(), "恭喜您获得%s墨点！",
            parseMoney(ink, false)
        )
        getMdTxt.visibility = View.VISIBLE
        // 10  00
        val animation = TranslateAnimation(
            Animation.RELATIVE_TO_SELF, 1f,
            Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, 0f
        )
        animation.setDuration(anDurantion)
        animation.setAnimationListener(object : SimpleAnimationListener() {
            override fun onAnimationEnd(animation: Animation) {
                getMdTxt.postDelayed(delayGetMd, getMdRemainDuration)
            }
        })
        getMdTxt.startAnimation(animation)
    }

    /**
     * The ring's max changes only for a positive sec. The timer is checked here only if the player
     * is already playing; otherwise the play-state listener starts it once playback begins.
     */
    internal fun getCountDown() {
        OkGo.get<LzyResponse<CoundownDto>>("https://app.example/app-api/product/video/countdown")
            .tag(this)
            .execute(object : SimpleHttpCallback<LzyResponse<CoundownDto>>() {
                override fun onCallSuccess(response: LzyResponse<CoundownDto>) {
                    countDownInfo = response.data

                    countDownInfo?.let { if (it.sec > 0) mdProgressBar.max = it.sec }
                    if (mVideoView.currentPlayState == VideoView.STATE_PLAYING) {
                        checkTimer()
                    }
                }
            })
    }

    /**
     * Emits once a second after a one-second delay, delivered on the main thread. On subscribe the
     * ring is shown at sec minus the seconds already counted, e.g. sec 30 after 12 counted shows
     * 18; every 60th tick sends a timing log.
     */
    private fun startTimer() {
        Observable.interval(1, 1, TimeUnit.SECONDS)//每秒发送一个事件，即一秒执行一次
            .compose(RxThreadUtils.observableToMain())
            .doOnSubscribe {
                countDownInfo?.apply {
                    if (sec > 0 && mdCountDownLayout.visibility == View.GONE) {
                        mdCountDownLayout.visibility = View.VISIBLE
                        mdProgressBar.progress = sec - timerCount
                    }
                }
            }
            .subscribe {
                Log.e("VideoTimer", "定时中。。。")
                // Each increment runs the timerCount observer, which updates or ends the
                // countdown.
                timerCount++

                if (timerCount % 60 == 0 && timerCount > 0) { //1分钟的日志上传
                    uploadTimeLogToServer(Constants.UpLogType.timing)
                }
            }
            .let { timerDisposable = it }
    }

    /**
     * Value written into countDownInfo.sec after the reward, so neither the timerCount observer
     * nor checkTimer treats the countdown as active.
     */
    internal val timerEnd = -9999
    private var timerDisposable: Disposable? = null
    /**
     * Seconds counted while playing; kept across pauses and set back to 0 only by stopTimer(true).
     * Once count reaches sec, sec becomes timerEnd before stopTimer runs, so the reset to 0 fires
     * this observer without re-entering either branch. Below sec, the ring shows sec minus count,
     * e.g. sec 60 and count 45 show 15.
     */
    private var timerCount: Int by Delegates.observable(0) { _, _, count ->
        countDownInfo?.let { countDownInfo ->
            if (countDownInfo.sec > 0) {
                if (count >= countDownInfo.sec) { //结束
                    val rewardInk = countDownInfo.ink
                    countDownInfo.sec = timerEnd
                    stopTimer(true)
                    mdCountDownLayout.visibility = View.GONE

                    if (getMdTxt.visibility == View.GONE) showGetMdView(rewardInk)
                } else if (count >= 0) {
                    // The ring slides in from the right only when it goes from hidden to visible.
                    if (mdCountDownLayout.visibility == View.GONE) {
                        mdCountDownLayout.visibility = View.VISIBLE
                        val animation =
                            TranslateAnimation(
                                Animation.RELATIVE_TO_SELF, 1f,
                                Animation.RELATIVE_TO_SELF, 0f,
                                Animation.RELATIVE_TO_SELF, 0f,
                                Animation.RELATIVE_TO_SELF, 0f
                            )
                        animation.setDuration(anDurantion)
                        mdCountDownLayout.startAnimation(animation)
                    }
                    getMdTxt.visibility = View.GONE

                    mdProgressBar.progress = countDownInfo.sec - count
                }
            }
        }
    }

    /**
     * Logs against the video at mCurPos; startFlag is "true" only for the start type, so stop and
     * timing both send "false". The response is ignored, and nothing is sent when no item sits at
     * mCurPos.
     */
    private fun uploadTimeLogToServer(@Constants.UpLogType type: Int) {
        mAdapter.getItem(mCurPos)?.let { bean ->
            OkGo.get<LzyResponse<Any>>("https://app.example/app-api/product/video/submit")
                .tag(this)
                .params(mapOf(
                    "videoId" to bean.id,
                    "startFlag" to (type == Constants.UpLogType.start).toString()
                ))
                .execute(object : SimpleHttpCallback<LzyResponse<Any>>(false) {
                    override fun onCallSuccess(response: LzyResponse<Any>) {}

                })
        }
    }

    /**
     * A start log and a new timer follow unless this countdown's reward was already reached or a
     * timer is running; a null countDownInfo does not block the start.
     */
    private fun checkTimer() {
        countDownInfo?.let {
            if (it.sec == timerEnd) return
        }
        if (!isTimerTiming()) {
            uploadTimeLogToServer(Constants.UpLogType.start)
            startTimer()
        }
    }

    /**
     * Running means a subscription exists that is not yet disposed.
     */
    private fun isTimerTiming() = timerDisposable != null && !timerDisposable!!.isDisposed

    /**
     * The stop log is sent only when a running timer is disposed, so repeated calls add no logs;
     * with isReset false, timerCount is kept so counting resumes where it stopped.
     */
    internal fun stopTimer(isReset: Boolean) {
        if (timerDisposable != null && !timerDisposable!!.isDisposed) {
            timerDisposable!!.dispose()
            uploadTimeLogToServer(Constants.UpLogType.stop)
        }
        if (isReset) timerCount = 0
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Playback resumes through PIPManager; attaching the listener restarts the timer if the player
     * is already playing.
     */
    override fun onResume() {
        super.onResume()
        PIPManager.getInstance().resume()

        playStateChangeListener.attach()
    }

    /**
     * Detaching the listener stops the timer without resetting its count.
     */
    override fun onPause() {
        super.onPause()
        PIPManager.getInstance().pause()

        playStateChangeListener.detach()
    }

    /**
     * stopTimer(true) sends a final stop log if a timer is running and clears the count, after the
     * pending reward slide and the animations are cancelled.
     */
    override fun onDestroy() {
        super.onDestroy()
        getMdTxt.removeCallbacks(delayGetMd)
        getMdTxt.clearAnimation()
        mdCountDownLayout.clearAnimation()
        mPreloadManager.removeAllPreloadTask()
        stopTimer(true)
    }

    /**
     * The shared player is reset in PIPManager only when the screen actually finishes.
     */
    override fun finish() {
        super.finish()
        PIPManager.getInstance().reset()
    }

    override fun onBackPressed() {
        // When PIPManager returns true, it has handled the back press and the screen stays open.
        if (PIPManager.getInstance().onBackPress()) return
        super.onBackPressed()
    }

    /**
     * Keeps the countdown in step with the shared player's state; isAttach makes attach and detach
     * safe to repeat, as initVideoView and onResume both attach.
     */
    private val playStateChangeListener = object : BaseVideoView.SimpleOnStateChangeListener() {
        private var isAttach = false

        fun attach() {
            if (isAttach) return

            mVideoView.addOnStateChangeListener(this)
            isAttach = true

            // Attaching to a player that is already playing brings no state change event, so the
            // timer is checked here.
            if (mVideoView.currentPlayState == VideoView.STATE_PLAYING) {
                checkTimer()
            }
        }

        fun detach() {
            if (!isAttach) return

            mVideoView.removeOnStateChangeListener(this)
            isAttach = false

            stopTimer(false)
        }

        override fun onPlayStateChanged(playState: Int) {
            when (playState) {
                VideoView.STATE_PLAYING -> checkTimer()
                VideoView.STATE_PAUSED, VideoView.STATE_PLAYBACK_COMPLETED -> stopTimer(false)
            }
        }
    }

    /**
     * Reads the extras written by start: the list under info, the index, the book and the float
     * flag. A missing book falls back to an empty BookIntentInfo.
     */
    override fun setupArguments(bundle: Bundle?) {
        val list = bundle?.getSerializable("info")
        if (list != null && list is ArrayList<*>) videoList.addAll(list as ArrayList<VideoInfo>)

        // getInt gives 0 when the key is absent; any index outside the list leaves targetIndex at
        // 0.
        bundle?.getInt("index")?.let {
            if (it in 0 until videoList.size)
                targetIndex = it
        }
        bookIntentInfo =
            (bundle?.getSerializable("book") as? BookIntentInfo) ?: BookIntentInfo()
        isFromFloat = bundle?.getBoolean("isFromFloat", false) == true
    }

    override fun isFullscreenStatus() = true

    override fun isStatusWhiteModel() = true
    override fun isHaveEventBus(): Boolean = true

    companion object {
        /**
         * A null or empty list starts nothing; the videos are copied into an ArrayList so they
         * travel as one Serializable extra under info.
         */
        fun start(context: Context, videos: List<VideoInfo>?, index: Int, bookInfo: BookIntentInfo, isFromFloat: Boolean) {
            if (videos.isNullOrEmpty()) return
            val intent = Intent(context, VideoListActivity::class.java)

            intent.putExtra("info", ArrayList<VideoInfo>().apply { addAll(videos) })
            intent.putExtra("book", bookInfo)
            intent.putExtra("index", index)
            intent.putExtra("isFromFloat", isFromFloat)
            context.startActivity(intent)
        }
    }
}
