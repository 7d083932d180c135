/*
 * Base for ad events: subclasses implement showAd and report completion through onAdFinish, which
 * passes the stored tag and an extra value to the callback set by setAdFinishCallback.
 */
package com.obleto.app.android.ad

import androidx.appcompat.app.AppCompatActivity
import com.obleto.app.android.base.BaseActivity
import com.obleto.app.android.manager.UserManager
import com.obleto.app.android.view.CommonKt

abstract class AbsAdEvent(protected val context: AppCompatActivity, protected val posId: String) {
    abstract fun showAd()

    /**
     * Defaults to a no-op, so onAdFinish does nothing until a callback is set.
     */
    private var adFinishCallback: ((tag: String, extra: Any?) -> Unit) = { _, _ -> }

    private var tag = ""
    /**
     * A null tag is stored as an empty string, and the method returns this so calls can be
     * chained.
     */
    fun setAdFinishCallback(tag: String?, callback: (tag: String, extra: Any?) -> Unit): AbsAdEvent {
        this.tag = tag ?: ""
        this.adFinishCallback = callback
        return this
    }

    protected fun onAdFinish(extra: Any?) {
        adFinishCallback(tag, extra)
    }

    // Logged-in user id, falling back to the Android id
    protected val userId: String
        get() = kotlin.run {
            val user = if (UserManager.isLogin()) UserManager.userInfo().userId else null
            if (user.isNullOrEmpty()) CommonKt.getAndroidId() else user
        }

    /**
     * Does nothing when context is not a BaseActivity.
     */
    fun showLoadingDialog() {
        (context as? BaseActivity)?.showLoadingDialog()
    }

    fun hideLoadingDialog() {
        (context as? BaseActivity)?.hideLoadingDialog()
    }
}
