/*
 * Fills a shareable invite card for the current user with nickname, avatar, invite code and a QR
 * code of the promotion link. All of these come from UserManager when the popup is created. The
 * sharing itself is left to BaseShareDialog, which this class supplies with the card layout and a
 * share type.
 */
package com.obleto.app.android.dialog

import android.content.Context
import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.king.zxing.util.CodeUtils
import com.obleto.app.android.R
import com.obleto.app.android.base.BaseShareDialog
import com.obleto.app.android.manager.UserManager
import com.obleto.app.android.util.RxThreadUtils
import com.obleto.app.android.util.Common.parseEmpty
import com.obleto.app.android.util.showImage
import com.obleto.app.android.util.ex.getDp
import io.reactivex.Observable

class InviteFriendsDialog(context: Context) : BaseShareDialog(context) {

    override fun getShareLayoutId() = R.layout.view_invite_friends
    /**
     * Fixed type value handed to the base share dialog for this card.
     */
    override val shareType = "1"

    private lateinit var userNameTxt: TextView
    private lateinit var descTxt: TextView
    private lateinit var qrCodeImage: ImageView
    private lateinit var codeTxt: TextView
    private lateinit var avatarImage: ImageView

    private fun initViews(view: View) {
        userNameTxt = view.findViewById(R.id.userNameTxt)
        descTxt = view.findViewById(R.id.descTxt)
        qrCodeImage = view.findViewById(R.id.qrCodeImage)
        codeTxt = view.findViewById(R.id.codeTxt)
        avatarImage = view.findViewById(R.id.avatarImage)
    }

    override fun onCreate() {
        super.onCreate()
        initViews(this)
        val info=UserManager.userInfo()
        // parseEmpty is applied to the nickname, while the invite code is shown as is.
        userNameTxt.text=info.nickname.parseEmpty()
        avatarImage.showImage(info.avatar,R.mipmap.ic_user_default_icon)
        codeTxt.text=info.inviteCode
        // Build the promotion QR code off the main thread
        val qrCodeObservable= Observable.create<Bitmap> {

            // The QR bitmap encodes promotionUrl with a size of getDp(68).
            it.onNext(CodeUtils.createQRCode(info.promotionUrl, getDp(68)))
            it.onComplete()
        }.compose(RxThreadUtils.observableToMain())
        // The subscription goes to addDisposable from the base class, and the QR image is set only
        // once a bitmap arrives.
        addDisposable(qrCodeObservable.subscribe {
            qrCodeImage.setImageBitmap(it)
        })

    }
}
