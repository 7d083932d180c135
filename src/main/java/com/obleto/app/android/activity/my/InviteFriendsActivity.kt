/*
 * Builds the invite screen from the user info read once from UserManager. The avatar, nickname and
 * invite code go straight into their views. promotionUrl is encoded into a QR bitmap inside an
 * Observable, and its subscriber sets the bitmap on qrCodeImage. The copy button and the post
 * button act on what is already on screen.
 */
package com.obleto.app.android.activity.my

import android.graphics.Bitmap
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import com.allen.library.SuperButton
import com.hjq.toast.Toaster
import com.king.zxing.util.CodeUtils
import com.lxj.xpopup.XPopup
import com.obleto.app.android.R
import com.obleto.app.android.base.BaseActivity
import com.obleto.app.android.dialog.InviteFriendsDialog
import com.obleto.app.android.manager.UserManager
import com.obleto.app.android.util.Common
import com.obleto.app.android.util.RxThreadUtils
import com.obleto.app.android.util.ex.dp
import com.obleto.app.android.util.showImage
import com.obleto.app.android.view.onClick
import io.reactivex.Observable

class InviteFriendsActivity : BaseActivity(){
    override fun getLayoutId() = R.layout.activity_invite_friends

    private val postBtn by lazy { findViewById<SuperButton>(R.id.postBtn) }
    private val ropyBtn by lazy { findViewById<SuperButton>(R.id.ropyBtn) }
    private val avatarImage by lazy { findViewById<ImageView>(R.id.avatarImage) }
    private val codeTxt by lazy { findViewById<TextView>(R.id.codeTxt) }
    private val qrCodeImage by lazy { findViewById<ImageView>(R.id.qrCodeImage) }
    private val descTxt by lazy { findViewById<TextView>(R.id.descTxt) }
    private val userNameTxt by lazy { findViewById<TextView>(R.id.userNameTxt) }

    override fun initView(savedInstanceState: Bundle?) {
        setActivityTitle("邀请好友")
        postBtn.onClick {
            showInviteFirendsDialog()
        }
        ropyBtn.setOnClickListener {
            // Copies the displayed text, so it is the Common.parseEmpty result rather than the raw
            // inviteCode.
            Common.copy(codeTxt.text.toString())
            Toaster.show("复制成功")
        }

        val userInfo = UserManager.userInfo()
        avatarImage.showImage(userInfo.avatar, R.mipmap.ic_user_default_icon)
        userNameTxt.text = Common.parseEmpty(userInfo.nickname)
        codeTxt.text = Common.parseEmpty(userInfo.inviteCode)
        // The QR encoding runs inside the Observable and is composed with
        // RxThreadUtils.observableToMain before subscribing, because the subscriber touches a
        // view. 68.dp supplies the bitmap size in pixels.
        val disposable = Observable.create<Bitmap> {
            it.onNext(CodeUtils.createQRCode(userInfo.promotionUrl, 68.dp))
            it.onComplete()
        }.compose(RxThreadUtils.observableToMain()).subscribe{
            qrCodeImage.setImageBitmap(it)
        }
        // The subscription is handed to addDisposable so the base activity holds it rather than
        // leaving it unreferenced.
        addDisposable(disposable)

    }


    /**
     * 显示邀请好友
     */
    private fun showInviteFirendsDialog() {
        // A new InviteFriendsDialog is created on every call, and isDestroyOnDismiss(true) asks
        // XPopup to destroy it once dismissed.
        XPopup.Builder(this).isDestroyOnDismiss(true)
            .asCustom(InviteFriendsDialog(this)).show()

    }
}
