/*
 * Holds a single app-wide, non-looping VideoView and TikTokController, and moves that player
 * between float containers. startFloatWindow detaches the view from its current parent, attaches
 * the controller, copies the current play and player states into it, and adds the view to the
 * given FrameLayout. stopFloatWindow detaches it again. pause, resume, reset and onBackPress do
 * nothing while AudioFloatView reports a float window.
 */
package com.obleto.app.android.util

import android.widget.FrameLayout
import com.obleto.app.android.ObleToApplication
import com.obleto.app.android.view.AudioFloatView
import com.obleto.app.android.view.CommonKt.removeViewFormParent
import com.obleto.app.android.view.tiktok.TikTokController
import xyz.doikki.videoplayer.player.VideoView

class PIPManager private constructor() {
    val mVideoView: VideoView = VideoView(ObleToApplication.getContext()).apply {
        setLooping(false)
    }
    private val mFloatController = TikTokController(ObleToApplication.getContext())

    fun startFloatWindow(mFloatView: FrameLayout){
        // A container with any child is treated as occupied, so the view is never added twice.
        if (mFloatView.childCount > 0) {
            return
        }
        removeViewFormParent(mVideoView)
        mVideoView.setVideoController(mFloatController)
        // Copying both states lets the controller reflect playback already in progress.
        mFloatController.setPlayState(mVideoView.currentPlayState)
        mFloatController.setPlayerState(mVideoView.currentPlayerState)
        mFloatView.addView(mVideoView)
    }

    fun stopFloatWindow(mFloatView: FrameLayout ){
        if (mFloatView.childCount == 0) {
            return
        }
        removeViewFormParent(mVideoView)
    }
    fun pause() {
        if (AudioFloatView.isFloatWindow()) {
            return
        }
        mVideoView.pause()
    }

    fun resume() {
        if (AudioFloatView.isFloatWindow()) {
            return
        }
        mVideoView.resume()
    }

    fun reset() {
        if (AudioFloatView.isFloatWindow()) {
            return
        }
        removeViewFormParent(mVideoView)
        mVideoView.setTag(null)
        // Clears the tag and releases playback, then drops the controller, so the next
        // startFloatWindow must attach it again.
        mVideoView.release()
        mVideoView.setVideoController(null)
    }

    fun onBackPress(): Boolean {
        return if (AudioFloatView.isFloatWindow()) {
            // Returns false while the float window shows, so the caller treats back as not
            // consumed.
            false
        } else mVideoView.onBackPressed()
    }

    companion object {
        private var instance: PIPManager? = null
        /**
         * Builds the instance lazily on first call and checks again under the class lock so that
         * concurrent callers create only one.
         */
        fun getInstance(): PIPManager {
            if (instance == null) {
                synchronized(PIPManager::class.java) {
                    if (instance == null) {
                        instance = PIPManager()
                    }
                }
            }
            return instance!!
        }
    }
    fun setFloatViewVisible() {
        mVideoView.resume()
    }
}
