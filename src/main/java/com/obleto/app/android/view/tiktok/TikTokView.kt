/*
 * Overlays a thumbnail and a play button on a video item and switches their visibility as play
 * states arrive from an attached ControlWrapper. Each constructor inflates item_video_view into
 * this view and then binds the child views, so the lateinit fields are set before any callback.
 * Only onPlayStateChanged acts; the other component callbacks have empty bodies.
 */
package com.obleto.app.android.view.tiktok

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import com.obleto.app.android.R

import xyz.doikki.videoplayer.controller.ControlWrapper
import xyz.doikki.videoplayer.controller.IControlComponent
import xyz.doikki.videoplayer.util.L

class TikTokView : FrameLayout, IControlComponent {
    private var mControlWrapper: ControlWrapper? = null
    private lateinit var ivThumb :ImageView
    private lateinit var playBtn: ImageView
    private lateinit var tvComment : TextView
    private lateinit var tvCollect : TextView
    private lateinit var tvLike : TextView
    private lateinit var audioBtn : ImageView

    /**
     * Must run after the layout is inflated, since it looks the children up by id.
     */
    private fun initViews(view: View){
        ivThumb = view.findViewById(R.id.iv_thumb)
        playBtn = view.findViewById(R.id.play_btn)
        tvComment = view.findViewById(R.id.tv_comment)
        tvCollect = view.findViewById(R.id.tv_collect)
        tvLike = view.findViewById(R.id.tv_like)
        audioBtn = view.findViewById(R.id.audioBtn)

    }
    constructor(context: Context) : super(context) {
        // Inflated with attachToRoot true, so the layout's views become children of this view and
        // initViews can search this.
        LayoutInflater.from(context).inflate(R.layout.item_video_view, this, true)
        initViews(this)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.item_video_view, this, true)
        initViews(this)
    }


    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        LayoutInflater.from(context).inflate(R.layout.item_video_view, this, true)
        initViews(this)
    }


    /**
     * 绑定ControlWrapper
     */
    override fun attach(controlWrapper: ControlWrapper) {
        mControlWrapper = controlWrapper
    }

    override fun getView(): View {
        return this
    }

    override fun onVisibilityChanged(isVisible: Boolean, anim: Animation) {}

    //监听自定义控制器的状态
    override fun onPlayStateChanged(playState: Int) {

        // Each branch logs this view's hashCode to tell instances apart in the log. States not
        // listed change nothing.
        when(playState){
            0 -> {
                L.e("STATE_IDLE ${hashCode()}")
                // Shows the thumbnail again; the play button is left as it was.
                ivThumb.visibility = View.VISIBLE
            }
            2 -> {
                      L.e("STATE_PREPARED ${hashCode()}")
            }
            -1 -> {
                // On -1 the play button is shown and a short Toast reports the error; the
                // thumbnail is left as it was.
                playBtn.visibility = View.VISIBLE
                L.e("STATE_ERROR ${hashCode()}")
                Toast.makeText(context, R.string.dkplayer_error_message, Toast.LENGTH_SHORT).show()
            }
            4 -> {
                L.e("STATE_PAUSED ${hashCode()}")
                // On 4 the thumbnail is hidden and the play button is shown over the video.
                ivThumb.visibility = View.GONE
                playBtn.visibility = View.VISIBLE
            }
            // Both 3 and 7 hide the thumbnail and the play button, leaving the video uncovered.
            3, 7 -> {
                L.e("STATE_PLAYING ${hashCode()}")
                ivThumb.visibility = View.GONE
                playBtn.visibility = View.GONE
            }
            5 -> {
                // On 5 both the play button and the thumbnail come back.
                playBtn.visibility = View.VISIBLE
                ivThumb.visibility = View.VISIBLE

            }
        }

    }

    fun initView() {}

    override fun onLockStateChanged(isLocked: Boolean) {}

    override fun onPlayerStateChanged(playerState: Int) {

    }

    /**
     * 设置播放进度
     */
    override fun setProgress(duration: Int, position: Int) {

    }


}
