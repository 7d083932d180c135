/*
 * Builds a shareable book card whose content comes from the fields the caller sets before the
 * dialog is created. onCreate shows or hides the share note, then fills the title, author, cover
 * and quote from the video, the book or both. It adds the current user's avatar, nickname and
 * invitation line, and renders a QR code of the user's promotion URL through an Rx stream whose
 * subscription goes to the base class's addDisposable. The two overrides give the base class the
 * share layout and the share type.
 */
package com.obleto.app.android.dialog

import android.content.Context
import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat

import com.king.zxing.util.CodeUtils
import com.obleto.app.android.R
import com.obleto.app.android.base.BaseShareDialog
import com.obleto.app.android.entity.BookDetailDto
import com.obleto.app.android.entity.BookIntentInfo
import com.obleto.app.android.entity.VideoInfo
import com.obleto.app.android.manager.UserManager
import com.obleto.app.android.util.Common
import com.obleto.app.android.util.ComplexSpannableStringUtils
import com.obleto.app.android.util.RxThreadUtils
import com.obleto.app.android.util.showImage
import com.obleto.app.android.util.ex.dp

import io.reactivex.Observable

/**
 * 分享图书的dialog
 */
class ShareBookDialog(context: Context) : BaseShareDialog(context) {

    //书籍详情
    var bookDetailDto: BookDetailDto? = null

    //书籍描述信息
    var bookDesc: BookIntentInfo? = null

    //短视频信息
    var videoInfo: VideoInfo? = null

    //分享心得
    var inputText: String? = null


    /**
     * Label and body of the user's share note; both are shown or hidden together, depending on
     * inputText.
     */
    private lateinit var inputLableTxt: TextView
    private lateinit var inputValueTxt: TextView

    /**
     * Card content views, written by loadVideoInfo and/or loadBookInfo.
     */
    private lateinit var contentBg: ImageView
    private lateinit var targetImage: ImageView
    private lateinit var nameTxt: TextView
    private lateinit var authorNameTxt: TextView
    private lateinit var yuTxt: TextView
    private lateinit var qrCodeImage: ImageView

    /**
     * Sharer section, always filled from UserManager.userInfo() whether a book or a video is
     * shared.
     */
    private lateinit var avatarImage: ImageView
    private lateinit var avatarImageLayout: CardView
    private lateinit var userNameTxt: TextView
    private lateinit var userDescTxt: TextView

    override fun getShareLayoutId(): Int {
        return R.layout.view_share_book
    }

    /**
     * Recomputed on each read: "3" whenever videoInfo is set, even if bookDetailDto is also set,
     * otherwise "2".
     */
    override val shareType: String get() {
        return if (videoInfo != null) {
            "3"
        } else {
            "2"
        }
    }

    /**
     * Must run before any lateinit view is used; reading one earlier throws
     * UninitializedPropertyAccessException.
     */
    private fun initViews(view: View) {
        inputLableTxt = view.findViewById(R.id.inputLableTxt)
        inputValueTxt = view.findViewById(R.id.inputValueTxt)

        contentBg = view.findViewById(R.id.contentBg)
        targetImage = view.findViewById(R.id.targetImage)
        nameTxt = view.findViewById(R.id.nameTxt)
        authorNameTxt = view.findViewById(R.id.authorNameTxt)
        yuTxt = view.findViewById(R.id.yuTxt)
        qrCodeImage = view.findViewById(R.id.qrCodeImage)

        avatarImage = view.findViewById(R.id.avatarImage)
        avatarImageLayout = view.findViewById(R.id.avatarImageLayout)
        userNameTxt = view.findViewById(R.id.userNameTxt)
        userDescTxt = view.findViewById(R.id.userDescTxt)
    }

    override fun onCreate() {
        super.onCreate()
        initViews(this)

        // Null and "" both hide the note; any other text, even only spaces, is shown as it is.
        if (inputText.isNullOrEmpty()) {
            inputValueTxt.visibility = View.GONE
            inputLableTxt.visibility = View.GONE
        } else {
            inputValueTxt.text = inputText
            inputValueTxt.visibility = View.VISIBLE
            inputLableTxt.visibility = View.VISIBLE
        }
        // The fields are read only here, so they must be assigned before the dialog is created,
        // and later changes are not shown. When both videoInfo and bookDetailDto are set,
        // loadBookInfo runs second and overwrites the name, author, cover and quote that the video
        // wrote.
        videoInfo?.let {
            loadVideoInfo(it, bookDesc)
        }
        bookDetailDto?.let {
            loadBookInfo(it)
        }
        val userInfo = UserManager.userInfo()

        avatarImage.showImage(userInfo.avatar, R.mipmap.ic_user_default_icon)

        userNameTxt.setText(Common.parseEmpty(userInfo.nickname))
        // Produces "我是 <nickname> ..." with only the nickname bold and in color c_ff7033.
        userDescTxt.setText(
            ComplexSpannableStringUtils.getBuilder("我是 ").append(Common.parseEmpty(userInfo.nickname))
                .setForegroundColor(ContextCompat.getColor(context, R.color.c_ff7033)).setBold()
                .append(" 在云籍发现一本好书 长按扫码 一起看好书").create()
        )

        // 生成用户推广链接的二维码
        val disposable = Observable.create<Bitmap> {
            // One QR bitmap, 68dp converted to pixels, is emitted, and then the stream completes.
            it.onNext(CodeUtils.createQRCode(userInfo.promotionUrl, (68).dp))
            it.onComplete()
        }.compose(RxThreadUtils.observableToMain()).subscribe {
            qrCodeImage.setImageBitmap(it)
        }

        // The subscription is handed to the base class rather than kept in this dialog; nothing
        // here disposes it directly.
        addDisposable(disposable)
    }

    private fun loadBookInfo(book: BookDetailDto) {
        nameTxt.setText(Common.parseEmpty(book.name))
        authorNameTxt.setText(String.format("作者：%s", Common.parseEmpty(book.author)))

        targetImage.showImage(book.picUrl)

        yuTxt.setText(Common.parseEmpty(book.quotes))
    }

    /**
     * Title, cover and quote come from the video, but the author comes from the book description,
     * so a null book passes null to Common.parseEmpty.
     */
    private fun loadVideoInfo(video: VideoInfo, book: BookIntentInfo?) {
        nameTxt.setText(Common.parseEmpty(video.name))
        authorNameTxt.setText(String.format("作者：%s", Common.parseEmpty(book?.author)))

        targetImage.showImage(video.picUrl)

        yuTxt.setText(Common.parseEmpty(video.quotes))
    }
}
