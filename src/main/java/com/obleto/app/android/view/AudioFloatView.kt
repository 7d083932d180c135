/*
 * Runs a floating audio player over other apps, backed by a single shared video view and a
 * playlist kept in the companion object. showAudioFloat checks the overlay permission, replaces
 * the playlist and index, sets the float flag and shows the one lazily built view. show updates
 * the labels and, while the flag is set, opens the window and calls startVideo. startVideo skips
 * items above the user's level, fetches a missing URL, and then plays the item. Completion, errors
 * and the prev/next buttons go through changeAudio, which wraps the index and calls show again.
 * closeFloatWindow clears the flag and cancels the window.
 */
package com.obleto.app.android.view

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.hjq.window.EasyWindow
import com.hjq.window.draggable.SpringBackDraggable
import com.lxj.xpopup.util.XPopupUtils
import com.lzy.okgo.OkGo
import com.obleto.app.android.ObleToApplication
import com.obleto.app.android.R
import com.obleto.app.android.activity.book.VideoListActivity
import com.obleto.app.android.dialog.MessageInfoDialog
import com.obleto.app.android.entity.BookIntentInfo
import com.obleto.app.android.entity.LzyResponse
import com.obleto.app.android.entity.VideoInfo
import com.obleto.app.android.manager.UserManager
import com.obleto.app.android.net.SimpleHttpCallback
import com.obleto.app.android.util.Common
import com.obleto.app.android.util.GlobalActivityStack
import com.obleto.app.android.util.PIPManager
import com.obleto.app.android.util.cache.PreloadManager
import com.obleto.app.android.util.ex.dp
import com.obleto.app.android.util.showImage
import xyz.doikki.videoplayer.player.BaseVideoView
import xyz.doikki.videoplayer.player.VideoView

class AudioFloatView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) , EasyWindow.OnClickListener<View>, GlobalActivityStack.OnAppStatusListener {

    private lateinit var audio: VideoInfo
    private lateinit var mPreloadManager: PreloadManager
    private lateinit var mVideoView: VideoView
    /**
     * Built once in init around this view, so every show and cancel acts on the same window.
     */
    private val mFloatWindow: EasyWindow<*>

    private lateinit var playContanerView: FrameLayout
    private lateinit var closeBtn: ImageView
    private lateinit var avatarImage: ImageView
    private lateinit var nameTxt: TextView
    private lateinit var preBtn: ImageView
    private lateinit var playBtn: ImageView
    private lateinit var nextBtn: ImageView

    /**
     * initViews must follow the inflate, because its findViewById calls look up children of the
     * inflated layout.
     */
    init {
        GlobalActivityStack.registerCallback(ObleToApplication.getContext(), this)
        LayoutInflater.from(context).inflate(R.layout.layout_float_view, this, true)
        initViews(this)
        // The click targets only exist after the layout is inflated
        mFloatWindow = EasyWindow.with(ObleToApplication.getContext())
            .setContentView(this)
            .setGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)
            .setYOffset(200)
            .setWidth(XPopupUtils.getScreenWidth(context) - 24.dp)
            .setOnClickListener(R.id.closeBtn, this)
            .setOnClickListener(R.id.preBtn, this)
            .setOnClickListener(R.id.playBtn, this)
            .setOnClickListener(R.id.nextBtn, this)
            .setOnClickListener(R.id.contentLayout, this)
            .setDraggable(SpringBackDraggable())
    }
    val isShowing: Boolean
        get() = mFloatWindow.isShowing

    /**
     * The labels are updated on every call, but the window opens and playback starts only while
     * the float flag is set. After closeFloatWindow, a later changeAudio only changes the text.
     */
    fun show(audio: VideoInfo) {
        this.audio = audio

        loadVideoInfo(audio)

        if (getIsFloatWindow()) {
            mFloatWindow.show()
            startVideo()
        }
    }

    private fun loadVideoInfo(info: VideoInfo) {
        avatarImage.showImage(info.picUrl, R.mipmap.ic_user_default_icon)
        nameTxt.text = Common.parseEmpty(info.name)
    }

    private fun startVideo() {
        val user_level: Int = UserManager.userLevel()
        val requireLevel: Int = audio.requireLevel
        // An item whose requiredLevel is above the user's level is skipped. For example, with user
        // level 1 and items at levels [2, 0], index 0 moves on to index 1 and plays it.
        if (requireLevel > user_level) {
            //试听，下一个
            if (playAudios.none { it.requireLevel <= user_level }) return
            changeAudio(true)
            return
        }
        val url: String? = audio.url
        // With no URL, it fetches the item's details and refreshes audio in place. It then retries
        // startVideo, or skips to the next item if the URL is still empty.
        if (url.isNullOrEmpty()) {
            //请求详情
            OkGo.get<LzyResponse<VideoInfo?>>("https://app.reader.example/app-api/product/video/get")
                .tag(this)
                .params("id", audio.id)
                .execute(object : SimpleHttpCallback<LzyResponse<VideoInfo?>>(false) {

                    override fun onCallSuccess(response: LzyResponse<VideoInfo?>) {
                        response.data?.also {
                            audio.refresh(it)
                        }

                        if (!audio.url.isNullOrEmpty()) {
                            startVideo()
                        } else {
                            changeAudio(true)
                        }
                    }
                })
            return
        }
        // Moves the shared player into this window's container before the URL is set.
        PIPManager.getInstance().startFloatWindow(playContanerView)
        Log.e("audioFloat", audio.url)
        val playUrl = mPreloadManager.getPlayUrl(audio.url)
        // The tag holds the URL last given to the player. Showing the same item again returns
        // here, so playback is not restarted.
        if (mVideoView.tag == playUrl) return
        // The previous source is released before the new URL is set and started.
        mVideoView.release()
        mVideoView.setUrl(playUrl)
        mVideoView.tag = playUrl
        mVideoView.start()
    }

    /**
     * Detaches the player, closes the window and empties the playlist. Only isReset = true also
     * resets the PIP manager.
     */
    fun cancel(isReset: Boolean) {
        PIPManager.getInstance().stopFloatWindow(playContanerView)
        mFloatWindow.cancel()
        destory(isReset)
    }

    private fun destory(isReset: Boolean) {
        if (isReset) PIPManager.getInstance().reset()
        // playAudios and playIndex live in the companion, so this empties the state that
        // showAudioFloat filled.
        playAudios.clear()
        playIndex = 0
    }

    private fun initViews(view: View) {
        mPreloadManager = PreloadManager.getInstance(ObleToApplication.getContext())
        // The video view comes from PIPManager and is shared. Its listener fires for playback
        // started anywhere, which is why the callback below checks the float flag first.
        mVideoView = PIPManager.getInstance().mVideoView
        playContanerView = view.findViewById(R.id.playContanerView)
        closeBtn = view.findViewById(R.id.closeBtn)
        avatarImage = view.findViewById(R.id.avatarImage)
        nameTxt = view.findViewById(R.id.nameTxt)
        preBtn = view.findViewById(R.id.preBtn)
        playBtn = view.findViewById(R.id.playBtn)
        nextBtn = view.findViewById(R.id.nextBtn)

        mVideoView.addOnStateChangeListener(object : BaseVideoView.SimpleOnStateChangeListener() {
            override fun onPlayStateChanged(playState: Int) {
                if(!isFloatWindow) return
                // Shows the play icon while paused and the pause icon in every other state.
                playBtn.setImageResource(if (playState == BaseVideoView.STATE_PAUSED) R.mipmap.ic_window_play_icon else R.mipmap.ic_window_pause_icon)
                // An error or a finished track moves on to the next item automatically.
                if (playState == BaseVideoView.STATE_ERROR || playState == BaseVideoView.STATE_PLAYBACK_COMPLETED) {
                    changeAudio(true)
                }
            }
        })
    }

    private fun changeAudio(isNext: Boolean) {
        playIndex = if (isNext) playIndex+1 else playIndex-1
        // The index wraps around. With 3 items, next from 2 gives 3, which wraps to 0; prev from 0
        // gives -1, which wraps to 2. With an empty list the index becomes -1, and the indices
        // check skips show.
        if (playIndex < 0) playIndex = playAudios.size -1 else if(playIndex >= playAudios.size) playIndex = 0
        if (playIndex in playAudios.indices) show(playAudios[playIndex])
    }

    //onClick
    override fun onClick(window: EasyWindow<*>, view: View?) {
        when(view?.id) {
            R.id.closeBtn -> {
                // closeFloatWindow already cancels a showing window without a reset; cancel(true)
                // then also resets the PIP manager.
                closeFloatWindow()
                cancel(true)
            }
            R.id.playBtn -> {
                if (mVideoView.isPlaying) mVideoView.pause() else mVideoView.start()
            }
            R.id.preBtn -> {
                changeAudio(false)
            }
            R.id.nextBtn -> {
                changeAudio(true)
            }
            R.id.contentLayout -> {
                GlobalActivityStack.currentActivity?.also {
                    // Hands the current playlist, index and book info to the list page. It then
                    // closes the window, which cancels without resetting the PIP manager.
                    VideoListActivity.start(it, playAudios, playIndex, bookIntentInfo, true)
                    closeFloatWindow()
                }
            }
        }
    }

    override fun onBack() {

    }

    override fun onFront() {

    }

    companion object {
        /**
         * Gates whether show opens the window, whether the state listener reacts, and what
         * handleFloatWindow does.
         */
        private var isFloatWindow = false
        fun isFloatWindow() = isFloatWindow
        fun setFloatWindow(float: Boolean) {
            isFloatWindow = float
        }
        private fun getIsFloatWindow() = isFloatWindow()

        /**
         * Creates the single view on first access and records that it now exists. This lets
         * handleFloatWindow close the window without building a view just to cancel it.
         */
        private val floatWindow: AudioFloatView by lazy {
            initFloatWindow = true
            AudioFloatView(ObleToApplication.getContext())
        }

        private var initFloatWindow = false

        private var playIndex: Int = 0
        private val playAudios = ArrayList<VideoInfo>()
        private var bookIntentInfo: BookIntentInfo = BookIntentInfo()

        /**
         * Stores the book info, then shows at once if overlay permission is granted, or else asks
         * through a dialog. The request callback proceeds whatever the outcome, because
         * handleFloatWindow checks the permission again.
         */
        fun showAudioFloat(
            context: Context, audios: List<VideoInfo>, index: Int,
            bookIntentInfo: BookIntentInfo, success: (()->Unit)? = null
        ) {
            this.bookIntentInfo = bookIntentInfo
            if (XXPermissions.isGranted(context, Permission.SYSTEM_ALERT_WINDOW)) {
                showAudioFloat(audios, index, success)
            } else {
                MessageInfoDialog.Builder(context)
                    .title("提示")
                    .content("播放音频，需要申请悬浮窗权限")
                    .cancleText("取消")
                    .okText("确认")
                    .okClick {
                        XXPermissions.with(context)
                            .permission(Permission.SYSTEM_ALERT_WINDOW)
                            .request { list, b ->
                                showAudioFloat(audios, index, success)
                            }
                    }
                    .build()
                    .show()
            }
        }

        /**
         * The playlist is replaced before the index is checked. An out-of-range index, such as 2
         * for two items, returns without setting the flag.
         */
        private fun showAudioFloat(audios: List<VideoInfo>, index: Int, success: (()->Unit)? = null) {
            playAudios.clear()
            if (audios.isNotEmpty()) playAudios.addAll(audios)
            playIndex = index
            if (index < 0 || index >= playAudios.size) return

            setFloatWindow(true)

            // With a success callback, the callback runs first and the window appears 400 ms
            // later. getOrNull is used because the playlist or index may change during that delay.
            if (success == null) {
                handleFloatWindow(playAudios[playIndex])
            } else {
                success.invoke()
                // Give the caller's page time to settle before the window shows
                PIPManager.getInstance().mVideoView.postDelayed({
                    handleFloatWindow(playAudios.getOrNull(playIndex))
                }, 400L)
            }
        }

        fun closeFloatWindow() {
            setFloatWindow(false)
            handleFloatWindow(null)
        }

        private fun handleFloatWindow(audio: VideoInfo?) {
            val context = ObleToApplication.getContext()

            // With the flag cleared, a showing window is cancelled without a reset, and only if
            // the view has already been created.
            if (!isFloatWindow) {
                if(AudioFloatView.initFloatWindow) {
                    val view = floatWindow
                    if (view.isShowing) view.cancel(isReset = false)
                }
                return
            }

            // A null item or a missing overlay permission leaves the window as it is.
            audio?:return

            if (!XXPermissions.isGranted(context, Permission.SYSTEM_ALERT_WINDOW)) return



            floatWindow.show(audio)
        }
    }
}
