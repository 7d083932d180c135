/*
 * Wraps one lazily created CenterLoadingView dialog for each instance. showLoading creates it on
 * first use, dismisses it if it is already showing, sets a non-empty title, and shows it unless
 * the Activity context is finishing. dismissLoading closes it only while it is showing.
 */
package com.obleto.base.util

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import com.obleto.base.R
import com.obleto.base.loading.CenterLoadingView

/**
 * 全局加载动画
 */
class LoadingUtils(private val mContext: Context) {
    private var loadView: CenterLoadingView? = null
    /**
     * Show loading.
     */
    fun showLoading(txt: String?) {

        if (loadView == null) {
            loadView = CenterLoadingView(mContext, R.style.dialog)
        }
        // A dialog that is already showing is dismissed first, so that show below runs on a closed
        // dialog.
        if (loadView != null && loadView!!.isShowing) {
            if (loadView != null) {
                loadView!!.dismiss()
            }
        }

        if (!TextUtils.isEmpty(txt)) {
            if (loadView != null) {
                loadView!!.setTitle(txt as CharSequence)
            }
        }

        // A finishing Activity skips the show, while a non-Activity context always shows.
        if (mContext !is Activity || !mContext.isFinishing()) {
            if (loadView != null) {
                loadView!!.show()
            }
        } else {
            return
        }
    }

    /**
     * Dismiss loading.
     */
    fun dismissLoading() {
        if (loadView != null && loadView!!.isShowing) {
            loadView!!.dismiss()
        }
    }
}
