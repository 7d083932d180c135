/*
 * Shows a full-screen centred popup that inflates a layout supplied by a subclass into its share
 * container, captures that view as a bitmap, and either saves it to the gallery or passes it to
 * the Umeng share SDK for WeChat, WeChat Moments or Sina. initPopupContent inflates the content
 * before onCreate binds the buttons. The bitmap is taken lazily on the first save or share, and
 * onDestroy recycles it only if it was ever created. After a share result is reported, the
 * platform code and the subclass's shareType are posted to the server and the dialog dismisses.
 */
package com.obleto.app.android.base

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.allen.library.SuperButton
import com.hjq.permissions.XXPermissions
import com.hjq.toast.Toaster
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.lzy.okgo.OkGo
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.obleto.app.android.R
import com.obleto.app.android.entity.LzyResponse
import com.obleto.app.android.net.SimpleHttpCallback
import com.obleto.app.android.util.RxThreadUtils
import com.obleto.app.android.util.paramEx
import com.obleto.app.android.view.onClick
import com.obleto.app.android.view.CommonKt.saveBitmapToGallery
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * 分享dialog
 */
abstract class BaseShareDialog(context: Context,var action: ((Boolean) -> Unit)? = null) : CenterPopupView(context) {

    /**
     * Created on the first addDisposable call and disposed in onDestroy.
     */
    private var compositeDisposable: CompositeDisposable? = null
    /**
     * Set inside shareBitmap's initializer so onDestroy can tell whether the capture has happened.
     */
    private var isInitializeBitmap = false
    /** 需要截图的视图*/
    private lateinit var shareContentLayout : View

    private lateinit var wxShareBtn: TextView
    private lateinit var wxCircleShareBtn: TextView
    private lateinit var sinaShareBtn: TextView
    private lateinit var wxSaveBtn: TextView
    private lateinit var cancleBtn: SuperButton

    /**
     * Captured once, on first access, from whatever the content shows at that moment, so later
     * changes to the layout are not reflected. initPopupContent must have run first.
     */
    internal val shareBitmap by lazy {
        isInitializeBitmap = true
        viewConversionBitmap(shareContentLayout)
    }

    /**
     * Wraps the same captured bitmap and is built on the first platform share.
     */
    private val image by lazy {
        UMImage(context, shareBitmap)
    }

    override fun initPopupContent() {
        super.initPopupContent()
        // With attachToRoot true, inflate returns the container itself, so the captured bitmap
        // covers the whole shareContainerLayout and not only the subclass layout's root.
        shareContentLayout = LayoutInflater.from(context).inflate(getShareLayoutId(),findViewById<ViewGroup>(R.id.shareContainerLayout), true)
    }

    override fun onCreate() {
        super.onCreate()
        // Must run before the listeners below, because the lateinit buttons are unset until then.
        initViews(this)
        //微信
        wxShareBtn.onClick { share(SHARE_MEDIA.WEIXIN) }
        //微信朋友圈
        wxCircleShareBtn.onClick { share(SHARE_MEDIA.WEIXIN_CIRCLE) }
        //新浪
        sinaShareBtn.onClick { share(SHARE_MEDIA.SINA) }
        //保存到相册
        wxSaveBtn.onClick { innerShare(null) }
        cancleBtn.setOnClickListener { dismiss() }
    }

    /** 分享参数，子类实现*/
    abstract val shareType:String

    /**
     * Layout inflated into the share container; its rendered contents become the shared image.
     */
    @LayoutRes
    abstract fun getShareLayoutId(): Int

    /** 分发分享*/
    @SuppressLint("CheckResult")
    private fun share(platform: SHARE_MEDIA) {
        // Storage permissions are checked only for platform shares; the save button calls
        // innerShare directly.
        if (XXPermissions.isGranted(
                context,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        ) {
            innerShare(platform)
        } else {
            // innerShare runs from the request callback without looking at its two arguments.
            XXPermissions.with(context)
                .permission(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ).request { _, _ ->
                    innerShare(
                        platform
                    )
                }
        }
    }

    /** 最终分享*/
    private fun innerShare(platform: SHARE_MEDIA?) {
        // A null platform means save to the gallery instead of sharing.
        if (null == platform) { // 保存到相册
            Observable.create<Boolean> {
                // A non-null result from saveBitmapToGallery counts as success, so the stream
                // emits one Boolean and then completes.
                it.onNext(saveBitmapToGallery(context, shareBitmap) != null)
                it.onComplete()
            }.compose(RxThreadUtils.observableToMain())
                .subscribe(
                    {
                        // Dismisses only on success, so the user can retry after a failure.
                        if (it) {
                            Toaster.show("保存成功")
                            dismiss()
                        } else {
                            Toaster.show("保存失败")
                        }
                    },
                    {
                        // Exceptions thrown while saving, including during the lazy bitmap
                        // capture, end up here.
                        Toaster.show("保存失败")
                    }
                ).apply {
                    (context as? BaseActivity)?.addDisposable(this)
                }
        } else { //分享
            // The text is the app name and the media is the lazily built image.
            ShareAction(activity)
                .setPlatform(platform)
                .withText(context.getString(R.string.app_name))
                .withMedia(image)
                .setCallback(object : UMShareListener {
                    // Only onResult leads to the server report and dismissal; cancel and error
                    // leave the dialog open.
                    override fun onResult(platform: SHARE_MEDIA?) {
                        shareSuccess(platform)
                    }

                    override fun onCancel(platform: SHARE_MEDIA?) {
                    }

                    override fun onError(platform: SHARE_MEDIA?, t: Throwable?) {
                    }

                    override fun onStart(platform: SHARE_MEDIA?) {
                    }
                }).share()
        }
    }

    /**
     * 分享成功回调
     */
    private fun shareSuccess(platform: SHARE_MEDIA?) {
        if (null != platform) {
            // Any platform other than the two WeChat targets maps to "wb", which here can only be
            // SINA.
            val pos = when (platform) {
                SHARE_MEDIA.WEIXIN -> "wx"
                SHARE_MEDIA.WEIXIN_CIRCLE -> "moment"
                else -> "wb"
            }
            // The report is fire-and-forget: it is tagged with the context, and the success body
            // is ignored.
            OkGo.post<LzyResponse<Any>>("https://app.example/app-api/member/task-overview/share-submit")
                .paramEx(
                    mapOf(
                        "platform" to pos,
                        "shareType" to shareType
                    )
                )
                .tag(context)
                .execute(object :SimpleHttpCallback<LzyResponse<Any>>(false){
                    override fun onCallSuccess(response: LzyResponse<Any>) {

                    }
                })
        }
        // Dismisses even when the platform is null and no report was sent.
        dismiss()
    }

    /**
     * 视图转bitmap
     */
    private fun viewConversionBitmap(v: View): Bitmap {
        v.isDrawingCacheEnabled = true
        // createBitmap copies the drawing cache, so turning the cache off afterwards leaves the
        // returned bitmap intact.
        val bitmap = Bitmap.createBitmap(v.drawingCache)
        v.isDrawingCacheEnabled = false
        return bitmap
    }

    /** 主动调用此方法能立即回收图片 */
    override fun onDestroy() {
        super.onDestroy()
        // Checking the flag avoids forcing the lazy capture only to recycle it.
        if (isInitializeBitmap) {
            try {
                shareBitmap.recycle()
            } catch (e: Throwable) {
            }
        }
        // Disposes only this dialog's own composite; the gallery-save stream is registered with
        // the host activity instead.
        destroyDisposable()
    }

    protected fun addDisposable(disposable: Disposable) {
        // Once the composite is disposed, RxJava's CompositeDisposable disposes any disposable
        // added to it right away.
        if (null == compositeDisposable) {
            compositeDisposable = CompositeDisposable()
        }
        compositeDisposable?.add(disposable)
    }

    private fun destroyDisposable() {
        if (null != compositeDisposable) {
            if (!compositeDisposable!!.isDisposed) {
                compositeDisposable?.dispose()
            }
        }
    }

    private fun initViews(dialog: View) {
        wxShareBtn = dialog.findViewById(R.id.wxShareBtn)
        wxCircleShareBtn = dialog.findViewById(R.id.wxCircleShareBtn)
        sinaShareBtn = dialog.findViewById(R.id.sinaShareBtn)
        wxSaveBtn = dialog.findViewById(R.id.wxSaveBtn)
        cancleBtn = dialog.findViewById(R.id.cancleBtn)
    }

    /**
     * Width and height are both the full screen size, so the popup covers the screen.
     */
    override fun getMaxWidth(): Int = XPopupUtils.getScreenWidth(context)
    override fun getPopupWidth(): Int = XPopupUtils.getScreenWidth(context)
    override fun getPopupHeight(): Int = XPopupUtils.getScreenHeight(context)

    /**
     * Outer shell layout that holds the buttons and shareContainerLayout.
     */
    override fun getImplLayoutId(): Int = R.layout.dialog_base_share

}
