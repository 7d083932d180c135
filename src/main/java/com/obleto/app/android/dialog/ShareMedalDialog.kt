/*
 * Builds a shareable medal card: onCreate binds the layout views, fills the medal text and icon
 * from shareMedalDto, fills the avatar, nickname and a highlighted sentence from
 * UserManager.userInfo(), then renders a QR code of the user's promotionUrl in an Observable.
 * shareMedalDto is read only in onCreate, so it must be set before the dialog is created. The QR
 * subscription is registered with addDisposable rather than kept in a field.
 */
package com.obleto.app.android.dialog

import android.content.Context
import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.king.zxing.util.CodeUtils
import com.obleto.app.android.R
import com.obleto.app.android.base.BaseShareDialog
import com.obleto.app.android.entity.MedalDto
import com.obleto.app.android.manager.UserManager
import com.obleto.app.android.util.showImage
import com.obleto.app.android.util.Common
import com.obleto.app.android.util.ComplexSpannableStringUtils
import com.obleto.app.android.util.RxThreadUtils
import com.obleto.app.android.util.ex.dp

import io.reactivex.Observable

/**
 * 分享勋章内容
 */
class ShareMedalDialog(context: Context) : BaseShareDialog(context) {
    /**
     * Layout of the shared card; its view ids must match those looked up in initViews, or
     * findViewById returns null into a non-null lateinit field.
     */
    override fun getShareLayoutId(): Int {
        return R.layout.view_share_medal
    }

    override val shareType: String
        get() = "4"

    /**
     * Medal shown on the card; assigning it after onCreate has run changes nothing on screen.
     */
    var shareMedalDto: MedalDto? = null

    private lateinit var contentBg: ImageView

    private lateinit var medalImage: ImageView
    private lateinit var nameTxt: TextView
    private lateinit var inputValueTxt: TextView

    private lateinit var qrCodeImage: ImageView
    private lateinit var avatarImage: ImageView
    private lateinit var userNameTxt: TextView
    private lateinit var userDescTxt: TextView
    /**
     * Assigns every lateinit view below, so it has to run before any of them is read; otherwise an
     * UninitializedPropertyAccessException is thrown.
     */
    private fun initViews(view: View) {
        with(view) {
            contentBg = findViewById(R.id.contentBg)
            medalImage = findViewById(R.id.medalImage)
            nameTxt = findViewById(R.id.nameTxt)
            inputValueTxt = findViewById(R.id.inputValueTxt)
            qrCodeImage = findViewById(R.id.qrCodeImage)
            avatarImage = findViewById(R.id.avatarImage)
            userNameTxt = findViewById(R.id.userNameTxt)
            userDescTxt = findViewById(R.id.userDescTxt)
        }
    }

    override fun onCreate() {
        super.onCreate()
        initViews(this)
        inputValueTxt.text = Common.parseEmpty(shareMedalDto?.showDescription)
        nameTxt.text = Common.parseEmpty(shareMedalDto?.quote)
        medalImage.showImage(shareMedalDto?.icon, R.mipmap.ic_medal_icon)
        val userInfo = UserManager.userInfo()
        avatarImage.showImage(userInfo.avatar, R.mipmap.ic_user_default_icon)
        userNameTxt.text = Common.parseEmpty(userInfo.nickname)

        // Only the nickname segment gets color c_ff7033 and bold; the fixed text before and after
        // it stays unstyled.
        userDescTxt.text =
                ComplexSpannableStringUtils.getBuilder("我是 ")
                        .append(Common.parseEmpty(userInfo.nickname))
                        .setForegroundColor(ContextCompat.getColor(context, R.color.c_ff7033))
                        .setBold()
                        .append(" 在云籍获得一枚勋章 长按扫码 一起看好书")
                        .create()

        //静默执行二维码计算
        val qrCodeBmSubscribe = Observable.create<Bitmap> {
            // The bitmap is built inside the emitter, so the threading applied by observableToMain
            // covers createQRCode, while the subscriber only sets the result on qrCodeImage; the
            // code is 68.dp pixels square.
            it.onNext(
                    CodeUtils.createQRCode(
                            userInfo.promotionUrl,
                            (68).dp
                    )
            )
            it.onComplete()
        }.compose(RxThreadUtils.observableToMain())
                .subscribe {
                    qrCodeImage.setImageBitmap(it)
                }
        // Handing the subscription to addDisposable lets it be released with the dialog instead of
        // outliving it.
        addDisposable(qrCodeBmSubscribe)
    }
}
