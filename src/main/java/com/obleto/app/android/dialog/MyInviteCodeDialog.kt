/*
 * Shows the current user's invite card inside a BaseShareDialog and lets the user copy the invite
 * code. The layout comes from getShareLayoutId, and onCreate binds its views through initViews. It
 * then fills them from UserManager.userInfo(): avatar, nickname, phone as formatted by
 * Common.settingphone, and invite code. The QR code for promotionUrl is built inside an Rx
 * Observable, passed through RxThreadUtils.observableToMain(), and set on the image when it emits.
 * That subscription is handed to addDisposable.
 */
package com.obleto.app.android.dialog

import android.content.Context
import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.hjq.toast.Toaster
import com.king.zxing.util.CodeUtils
import com.obleto.app.android.R
import com.obleto.app.android.base.BaseShareDialog
import com.obleto.app.android.manager.UserManager
import com.obleto.app.android.util.Common
import com.obleto.app.android.util.RxThreadUtils
import com.obleto.app.android.util.ex.dp
import com.obleto.app.android.util.showImage
import io.reactivex.Observable

class MyInviteCodeDialog(context: Context)
    : BaseShareDialog(context) {

    /**
     * The returned layout must contain every id that initViews looks up.
     */
    override fun getShareLayoutId(): Int {
        return R.layout.view_my_invite_code
    }

    override val shareType = "0"

    override fun onCreate() {
        super.onCreate()
        // This must run first: every later statement reads a lateinit view, and touching one
        // before it is assigned throws UninitializedPropertyAccessException.
        initViews(this)
        copyBtn.setOnClickListener {
            // Copies what codeTxt currently shows, which is the inviteCode after
            // Common.parseEmpty, not the raw field.
            Common.copy(codeTxt.text.toString())
            Toaster.show("复制成功")
        }
        val userInfo = UserManager.userInfo()

        avatarImage.showImage(userInfo.avatar, R.mipmap.ic_user_default_icon)
        nameTxt.text = Common.parseEmpty(userInfo.nickname)
        phoneTxt.text = Common.settingphone(userInfo.mobile)
        codeTxt.text = Common.parseEmpty(userInfo.inviteCode)
        // The QR encoding lives inside Observable.create, so it runs under the schedulers the
        // composer applies. It emits exactly one bitmap and then completes.
        val disposable = Observable.create<Bitmap> {
            it.onNext(CodeUtils.createQRCode(userInfo.promotionUrl, 130.dp))
            it.onComplete()
        }.compose(
                RxThreadUtils.observableToMain()
        ).subscribe {
            // Runs once, for the single bitmap, and sizes nothing itself; the size was fixed at
            // 130.dp when encoding.
            qrCodeImage.setImageBitmap(it)
        }
        // Registering the subscription with the base dialog keeps it from being a loose reference
        // held only in this method.
        addDisposable(disposable)
    }

    private lateinit var titleTxt: TextView

    private lateinit var qrCodeImage: ImageView

    private lateinit var nameTxt: TextView

    private lateinit var phoneTxt: TextView

    private lateinit var codeTxt: TextView

    private lateinit var copyTxt: TextView

    private lateinit var copyBtn: LinearLayout

    private lateinit var avatarImage: ImageView

    /**
     * Views are looked up on the dialog itself, which onCreate passes as `this`.
     */
    private fun initViews(view: View) {
        titleTxt = view.findViewById(R.id.titleTxt)
        qrCodeImage = view.findViewById(R.id.qrCodeImage)
        nameTxt = view.findViewById(R.id.nameTxt)
        phoneTxt = view.findViewById(R.id.phoneTxt)
        codeTxt = view.findViewById(R.id.codeTxt)
        copyTxt = view.findViewById(R.id.copyTxt)
        copyBtn = view.findViewById(R.id.copyBtn)
        avatarImage = view.findViewById(R.id.avatarImage)
    }
}
