/*
 * Shows a bottom popup whose text holds two tappable links, to the user agreement and the privacy
 * policy, each opening BrowserActivity with the URL that Protocol passes to its callback. The
 * confirm button dismisses the popup, stores the privacy grant in MMKVLoginInfo and then calls the
 * optional action with true.
 */
package com.obleto.app.android.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.text.method.LinkMovementMethod
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.lxj.xpopup.core.BottomPopupView
import com.obleto.app.android.R
import com.obleto.app.android.activity.main.BrowserActivity
import com.obleto.app.android.statistic.Protocol
import com.obleto.app.android.util.ComplexSpannableStringUtils
import com.obleto.app.android.util.NoRefCopySpan
import com.obleto.base.mmkv.MMKVLoginInfo

/**
 * 隐私弹窗
 */
@SuppressLint("ViewConstructor","SetTextI18n")
class LoginPrivacyDialog(context: Context, var action: ((Boolean) -> Unit)? = null) : BottomPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.dialog_login_privacy

    override fun onCreate() {
        super.onCreate()

        val contentTxt = findViewById<TextView>(R.id.contentTxt)
        // Without LinkMovementMethod the click spans would be drawn, but taps on them would not
        // reach their handlers.
        contentTxt.movementMethod =LinkMovementMethod.getInstance()
        contentTxt.text= ComplexSpannableStringUtils.getBuilder("")
            .append("《用户协议》")
            .setForegroundColor(ContextCompat.getColor(context, R.color.colorPrimary))
            .setClickSpan(NoRefCopySpan {
                // The browser starts from inside the callback, using the URL handed to it.
                Protocol.userAgreement.getProtocol {
                    BrowserActivity.start(context,title="用户协议",url = it)
                }
            })
            .append(",")
            .append("《隐私政策》")
            .setForegroundColor(ContextCompat.getColor(context, R.color.colorPrimary))
            .setClickSpan(NoRefCopySpan {
                Protocol.privacyPolicy.getProtocol {
                    BrowserActivity.start(context,title="隐私政策",url = it)
                }
            })
            .create()

        val okBtn = findViewById<TextView>(R.id.okBtn)
        okBtn.setOnClickListener {
            dismiss()
            // The flag is saved before action runs, so the callback already sees the grant
            // recorded.
            MMKVLoginInfo.isPrivacyGranted = true
            action?.invoke(true)
        }
    }
}
