/*
 * Base for ad wrappers that are bound to an activity and a placement ID. Callers chain the setters
 * to register handlers and then call showAd. Subclasses report outcomes through the protected onAd
 * methods, which forward to the registered handler or to a default no-op.
 */
package com.obleto.ads.ad

import androidx.appcompat.app.AppCompatActivity
import com.obleto.base.mmkv.MMKVUserInfo
import com.obleto.base.util.ObleToDeviceId

abstract class AbsAdEvent(protected val context: AppCompatActivity, protected val posId: String) {

    private var adFinishCallback: (tag: String, data: Any?) -> Unit = { _, _ -> }
    private var adErrorCallback: (msg: String) -> Unit = {}
    private var adClickCallback: () -> Unit = {}
    private var adShowCallback: () -> Unit = {}
    /**
     * Stored only together with the finish callback and handed back unchanged as that callback's
     * first argument.
     */
    private var tag: String = ""

    fun setAdFinishCallback(
        tag: String?,
        callback: (tag: String, data: Any?) -> Unit
    ): AbsAdEvent {
        this.tag = tag ?: ""
        this.adFinishCallback = callback
        return this
    }

    fun setErrorCallBack(callback: (msg: String) -> Unit): AbsAdEvent {
        this.adErrorCallback = callback
        return this
    }

    fun setClickCallBack(callback: () -> Unit): AbsAdEvent {
        this.adClickCallback = callback
        return this
    }

    fun setAdShowCallBack(callback: () -> Unit): AbsAdEvent {
        this.adShowCallback = callback
        return this
    }

    protected fun onAdError(msg: String?) {
        adErrorCallback.invoke(msg.orEmpty())
    }

    protected fun onAdClick() {
        adClickCallback.invoke()
    }

    protected fun onAdShow() {
        adShowCallback.invoke()
    }

    /**
     * 广告完成
     */
    protected fun onAdFinish(data: Any? = null) {
        adFinishCallback.invoke(tag, data)
    }

    protected fun getUserId(): String? {
        val userId = if (MMKVUserInfo.isLogin()) MMKVUserInfo.userInfo.userId else null
        // Falls back to the device ID when the user is logged out, or when the stored user ID is
        // null or empty.
        return if (userId.isNullOrEmpty()) ObleToDeviceId.getYJId() else userId
    }

    /**
     * 显示广告
     */
    abstract fun showAd()
}
