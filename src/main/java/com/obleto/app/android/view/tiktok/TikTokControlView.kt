/*
 * Draws a bottom bar with a seek bar, a thin progress bar and the current and total time for a
 * video player, and drives it from the callbacks of the ControlWrapper it is attached to. The
 * player pushes play states into onPlayStateChanged, which records the state, shows or hides the
 * view, and starts or stops the wrapper's progress updates. Those updates arrive as setProgress
 * calls that move both bars and the time labels. Dragging the seek bar sets mIsDragging so
 * setProgress stops overwriting the thumb, and releasing it seeks the wrapper to the chosen
 * fraction of the duration. Until attach is called, every wrapper call is skipped through a safe
 * call or a null check.
 */
package com.obleto.app.android.view.tiktok

import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.SeekBar
import android.widget.TextView

import com.obleto.app.android.R

import com.obleto.app.android.view.layout.wrap_content
import xyz.doikki.videoplayer.controller.ControlWrapper
import xyz.doikki.videoplayer.controller.IControlComponent
import xyz.doikki.videoplayer.util.PlayerUtils

/**
 * 底部控制条，展示播放进度和时间
 */
class TikTokControlView : FrameLayout, View.OnClickListener, IControlComponent, SeekBar.OnSeekBarChangeListener {


    /**
     * Set by attach and null before that, so each use goes through a safe call or a null check.
     */
    protected var mControlWrapper: ControlWrapper? = null

    private lateinit var mBottomContainer: LinearLayout

    private lateinit var mVideoProgress: SeekBar

    private var mTotalTime: TextView? = null

    private var mCurrTime: TextView? = null
    private lateinit var mBottomProgress: ProgressBar


    /**
     * 是否需要显示底部进度条
     */
    private var mIsShowBottomProgress = true


    protected val layoutId: Int
        get() = R.layout.view_tiktok_control

    /**
     * 是否显示底部进度条，默认显示
     */
    fun showBottomProgress(isShow: Boolean) {
        // Read only when onPlayStateChanged receives 3 or 7, so a change takes effect at the next
        // such state.
        mIsShowBottomProgress = isShow
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(
        context,
        attrs
    )


    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
            context, attrs, defStyleAttr
    )

    /**
     * 绑定ControlWrapper
     */
    override fun attach(controlWrapper: ControlWrapper) {
        mControlWrapper = controlWrapper
    }

    override fun getView(): View {
        return this
    }

    /**
     * 显示或隐藏控制条时会调用此方法
     *
     * @param isVisible 是否显示
     * @param anim      动画
     */
    override fun onVisibilityChanged(isVisible: Boolean, anim: Animation?) {
        mBottomContainer.visibility = View.VISIBLE
    }


    override fun onClick(v: View) {

    }

    /**
     * Last value passed to onPlayStateChanged. setProgress and the click listener compare it with
     * 5: in that state progress updates are ignored, and a click replays instead of toggling.
     */
    private var currentPlayState: Int = 0

    /**
     * 播放状态改变时会调用此方法
     *
     * @param playState 播放状态
     */
    override fun onPlayStateChanged(playState: Int) {
        currentPlayState = playState
        // States not listed below, such as 4, change nothing but the recorded state.
        when (playState) {
            -1, 1, 2, 8 -> visibility =
                GONE

            0, 5 -> {
                // 状态为 0 时重置进度和当前时间
                if (playState == 0) {
                    // Zeroes both bars and the current-time label so nothing from the previous
                    // playback stays on screen; state 5 keeps the last values.
                    mBottomProgress.progress = 0
                    mBottomProgress.secondaryProgress = 0
                    mVideoProgress.progress = 0
                    mVideoProgress.secondaryProgress = 0
                    mCurrTime?.text = PlayerUtils.stringForTime(0)
                }
            }

            3, 7 -> {
                // When true, the thin bar is hidden while the container shows. When false, only
                // the container is set, and the thin bar keeps whatever visibility it had.
                if (mIsShowBottomProgress) {
                    mBottomProgress.setVisibility(View.GONE)
                    mBottomContainer.setVisibility(View.VISIBLE)
                } else {
                    mBottomContainer.setVisibility(View.VISIBLE)
                }
                // The view starts GONE in init, and only these two states make it visible.
                visibility = VISIBLE
                // 开始刷新进度
                mControlWrapper?.startProgress()
            }

            // Halts the periodic setProgress calls without hiding the bar.
            6 -> mControlWrapper?.stopProgress()
        }
    }

    /**
     * 播放器状态改变时会调用此方法，按屏幕方向为刘海屏设置内边距
     *
     * @param playerState 播放器状态
     */
    override fun onPlayerStateChanged(playerState: Int) {
        val activity: Activity? = PlayerUtils.scanForActivity(context)
        //刘海屏按方向留出刘海高度
        if (activity != null && mControlWrapper != null && mControlWrapper!!.hasCutout()) {
            // Uses the orientation the activity requested. Orientations other than the three below
            // leave the padding unchanged.
            val orientation = activity.requestedOrientation
            val cutoutHeight: Int = mControlWrapper!!.cutoutHeight
            when (orientation) {
                ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE -> {
                    // Pads by the cutout height on the left in landscape and on the right in
                    // reverse landscape, applied to both bars so they stay aligned; portrait
                    // clears it.
                    mBottomContainer.setPadding(cutoutHeight, 0, 0, 0)
                    mBottomProgress.setPadding(cutoutHeight, 0, 0, 0)

                }

                ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE -> {
                    mBottomContainer.setPadding(0, 0, cutoutHeight, 0)
                    mBottomProgress.setPadding(0, 0, cutoutHeight, 0)
                }

                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT -> {
                    mBottomContainer.setPadding(0, 0, 0, 0)
                    mBottomProgress.setPadding(0, 0, 0, 0)
                }
            }
        }
    }

    override fun onLockStateChanged(isLocked: Boolean) {
        // Locking maps to hiding and unlocking to showing, through the same method the controller
        // calls.
        onVisibilityChanged(!isLocked, null)
    }

    /**
     * 设置进度，在此方法中你可以更新进度条和时间
     *
     * @param duration      视频总时长
     * @param position      视频当前时长
     */
    override fun setProgress(duration: Int, position: Int) {
        // In state 5 nothing is updated, not even the time labels.
        if (currentPlayState == 5) {
            return
        }
        // While the user drags, updates are dropped so they do not overwrite the thumb or the
        // label that onProgressChanged sets.
        if (mIsDragging) {
            return
        }
        if (mControlWrapper != null) {
            if (duration > 0) {
                mVideoProgress.isEnabled = true
                // Scales position to the seek bar's range. With duration 200000, position 50000
                // and a max of 1000, pos is 0.25 and progress is 250; the thin bar receives the
                // same number.
                val pos = 1.0 * position / duration
                val progress = (pos * mVideoProgress.max).toInt()
                mVideoProgress.progress = progress
                mBottomProgress.progress = progress
            } else {
                // A zero or negative duration disables dragging, since there is nothing to divide
                // by.
                mVideoProgress.isEnabled = false
            }
            // 更新缓冲进度
            val percent = mControlWrapper!!.getBufferedPercentage()
            // Below 95 the buffered percent is multiplied by ten, so 40 becomes 400. At 95 or
            // more, each bar is filled to its own max.
            if (percent >= 95) { //缓冲到 95% 以上时直接显示满
                mVideoProgress.secondaryProgress = mVideoProgress.max
                mBottomProgress.secondaryProgress = mBottomProgress.max
            } else {
                mVideoProgress.secondaryProgress = percent * 10
                mBottomProgress.secondaryProgress = percent * 10
            }
        }

        // The labels are written even when no wrapper is attached.
        if (mTotalTime != null) mTotalTime?.text = PlayerUtils.stringForTime(duration)
        mCurrTime?.text = PlayerUtils.stringForTime(position)
    }


    private var mIsDragging = false

    override fun onStartTrackingTouch(seekBar: SeekBar) {
        // Stops the periodic updates and the auto fade-out while the finger is down.
        mIsDragging = true
        mControlWrapper?.stopProgress()
        mControlWrapper?.stopFadeOut()
    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {
        val duration: Long = mControlWrapper?.duration ?:0
        // Duration is a Long, so the product is computed in Long. With duration 60000, progress
        // 500 and max 1000, the seek target is 30000. Clearing the flag and restarting updates
        // only after the seek resumes normal tracking.
        val newPosition = (duration * seekBar.progress) / mVideoProgress.max
        mControlWrapper?.seekTo(newPosition)
        mIsDragging = false
        mControlWrapper?.startProgress()
        mControlWrapper?.startFadeOut()
    }

    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        // Changes made by setProgress are ignored. Only a user's drag previews the target time in
        // the current-time label, using the same scaling as onStopTrackingTouch.
        if (!fromUser) {
            return
        }
        val duration: Long = mControlWrapper?.duration ?: 0
        val newPosition = (duration * progress) / mVideoProgress.max
        mCurrTime?.text = PlayerUtils.stringForTime(newPosition.toInt())
    }

    init {
        // Hidden until onPlayStateChanged reports 3 or 7.
        visibility = GONE
        LayoutInflater.from(context).inflate(layoutId, this, true)

        mBottomContainer = findViewById(R.id.bottom_container)
        mVideoProgress = findViewById(R.id.seekBar)
        // Registers this view for the three SeekBar callbacks that implement dragging.
        mVideoProgress.setOnSeekBarChangeListener(this)
        mTotalTime = findViewById(R.id.total_time)
        mCurrTime = findViewById(R.id.curr_time)
        mBottomProgress = findViewById(R.id.bottom_progress)

        // 播放完成后点击重新播放，否则切换播放/暂停
        setOnClickListener {
            // replay and togglePlay go through the wrapper, so clicks before attach do nothing.
            if (currentPlayState == 5) {
                mControlWrapper?.replay(true)
            } else {
                mControlWrapper?.togglePlay()
            }
        }

        //低版本上进度条高度改为自适应
        if (Build.VERSION.SDK_INT <= 22) {
            // On API 22 and below, the seek bar's height is set to wrap_content in its existing
            // layout params before the view is laid out.
            val progressLayoutParams = mVideoProgress.getLayoutParams()
            progressLayoutParams.height = wrap_content
        }
    }


}
