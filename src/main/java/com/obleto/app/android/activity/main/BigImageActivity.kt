/*
 * Shows one remote image full screen with pinch and double-tap zoom, under a title set by the
 * caller. start packs the URL, title and optional jump link into the intent, and setupArguments
 * reads them back into fields. initView uses those fields to either show an error or begin
 * loading. loadRemote registers a download progress listener for the URL, then has Glide fetch the
 * image as a file and hands that file to the scale view, with a different starting state for tall
 * images. When a jump link is present, tapping the image opens it in BrowserActivity.
 */
package com.obleto.app.android.activity.main

import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Point
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.davemorrissey.labs.subscaleview.ImageSource
import com.davemorrissey.labs.subscaleview.ImageViewState
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.obleto.app.android.R
import com.obleto.app.android.base.BaseActivity
import com.obleto.app.android.util.glide.ProgressInterceptor
import com.obleto.app.android.util.glide.ProgressListener
import com.obleto.app.android.view.CircleProgressBar
import com.obleto.app.android.view.onClick
import java.io.File

class BigImageActivity : BaseActivity() {

    companion object {
        /**
         * jumpUrl defaults to null, so callers that only show an image can leave it out; any of
         * the three extras may be null, and setupArguments reads them back under the same keys.
         */
        fun start(context: Context, imageUrl: String?, title: String? ,jumpUrl: String? = null) {
            context.startActivity(
                Intent(context, BigImageActivity::class.java).apply {
                    putExtra("info", imageUrl)
                    putExtra("title", title)
                    putExtra("jumpUrl", jumpUrl)
                }
            )
        }
    }

    override fun getLayoutId() = R.layout.activity_big_image

    private val progressBar by lazy { findViewById<CircleProgressBar>(R.id.progressBar) }
    private val imageView by lazy { findViewById<SubsamplingScaleImageView>(R.id.imageView) }
    private val imageLayout by lazy { findViewById<View>(R.id.imageLayout) }

    private var imageUrl: String? = null
    private var pageTitle: String? = null
    private var jumpUrl: String? = null

    /**
     * Works from the fields stored by setupArguments; a null or empty URL shows the error view and
     * returns before any load starts or click handler is set.
     */
    override fun initView(savedInstanceState: Bundle?) {
        setActivityTitle(pageTitle ?: "")
        if (imageUrl.isNullOrEmpty()) {
            loadError("图片链接错误")
            return
        }
        loadRemote(imageUrl!!)
        
        // 如果有跳转链接，则让大图的点击事件跳转到该页面
        if (!jumpUrl.isNullOrEmpty()) {
            imageView.onClick {
                BrowserActivity.start(this@BigImageActivity, jumpUrl)
            }
        }
    }

    /**
     * Shows the message in place of imageLayout; it is used both for a bad URL and when the
     * progress listener reports a failed download.
     */
    private fun loadError(msg: String) {
        showLoadingView(imageLayout)
        showErrorView(msg)
    }

    private fun loadRemote(url: String) {
        progressBar.setVisibility(View.VISIBLE)
        imageView.setQuickScaleEnabled(true)
        imageView.setMaxScale(15f)
        imageView.setZoomEnabled(true)
        imageView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CUSTOM)
        // The listener is registered under the same url string later passed to Glide, so progress
        // for this request reaches the circle bar; updates are posted with runOnUiThread before
        // they touch views.
        ProgressInterceptor.addListener(url, object : ProgressListener {
            override fun onLoadProgress(isDone: Boolean, progress: Int) {
                runOnUiThread {
                    progressBar.setProgress(progress)
                    if (isDone) progressBar.setVisibility(View.GONE)
                }
            }

            override fun onLoadFailed() {
                loadError("加载失败")
            }
        })
        Glide.with(this)
            .asFile()
            .load(url)
            .into(object : CustomTarget<File>() {
                override fun onResourceReady(resource: File, transition: Transition<in File>?) {
                    progressBar.setVisibility(View.GONE)
                    // The downloaded file is decoded to a bitmap here only to learn its pixel
                    // width and height.
                    val width = BitmapFactory.decodeFile(resource.absolutePath).width
                    val height = BitmapFactory.decodeFile(resource.absolutePath).height
                    // 增加判断，如果图片过长则采用其他展示方式
                    val point = Point()
                    ContextCompat.getSystemService(this@BigImageActivity, WindowManager::class.java)!!.defaultDisplay.getSize(point)
                    // This uses integer division, so 1080x3240 gives 3 and counts as long if it is
                    // also at least the screen height, while 1000x2900 gives 2 and takes the else
                    // branch. Long images start at scale 0.5 with the centre set to source point
                    // (0,0) and orientation 0.
                    if (height >= point.y && height / width >= 3) {
                        imageView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_CROP)
                        imageView.setImage(
                            ImageSource.uri(Uri.fromFile(resource)),
                            ImageViewState(0.5f, PointF(0f, 0f), 0)
                        )
                    } else {
                        imageView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_CROP)
                        imageView.setImage(ImageSource.uri(Uri.fromFile(resource)))
                        imageView.setDoubleTapZoomStyle(SubsamplingScaleImageView.ZOOM_FOCUS_CENTER_IMMEDIATE)
                    }
                }

                override fun onLoadCleared(placeholder: Drawable?) {

                }

            })
    }

    /**
     * A missing extra leaves its field null; initView replaces a null title with an empty string
     * and treats a null URL as an error.
     */
    override fun setupArguments(args: Bundle?) {
        imageUrl = args?.getString("info")
        pageTitle = args?.getString("title")
        jumpUrl = args?.getString("jumpUrl")
    }

}
