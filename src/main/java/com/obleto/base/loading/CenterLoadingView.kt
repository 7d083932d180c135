/*
 * Shows a modal loading dialog with a message and a spinning image. The constructor inflates the
 * layout and builds the rotation once; show starts it on the image and dismiss clears it, so it
 * spins only while the dialog is up.
 */
package com.obleto.base.loading

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.Window
import android.view.animation.Animation
import android.view.animation.RotateAnimation

import com.obleto.base.R
import com.obleto.base.databinding.DialogLoadingBinding

/**
 * 自定义加载中基础
 */
class CenterLoadingView(context: Context, theme: Int) : Dialog(context,
    R.style.loading_dialog) {

    private lateinit var mBinding: DialogLoadingBinding
    private var animation: Animation? = null

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        mBinding = DialogLoadingBinding.inflate(LayoutInflater.from(context))
        setContentView(mBinding.root)
        initAnim()
    }

    /**
     * 初始化动画
     */
    private fun initAnim() {
        // Pivots at half the view's own width and height, so the image turns about its centre.
        animation = RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f)
        with(animation) {
            this?.duration = 2000
            // 40 repeats of a 2000 ms turn give 41 turns, about 82 seconds, before the spin stops.
            this?.repeatCount = 40
            this?.fillAfter = true
        }
    }

    override fun show() {
        super.show()
        mBinding.ivImage.startAnimation(animation)
    }

    override fun dismiss() {
        super.dismiss()
        mBinding.ivImage.clearAnimation()
    }

    //设置加载msg
    override fun setTitle(title: CharSequence?) {
        if (title != null && title.isNotEmpty()) {
            mBinding.tvMsg.text = title
        }
    }
}
