/*
 * Centered popup that asks for an SMS code to confirm a shop wallet payment. The caller sets
 * titleValue, payType, moneyShow and okAction before showing; onCreate binds the views, picks the
 * heading, shows the user's mobile through Common.settingphone and the amount, and wires the close
 * and OK buttons. OK hands the code to okAction only after the input is non-empty and passes
 * isSmsCodeValid.
 */
package com.obleto.app.android.dialog

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.allen.library.SuperButton
import com.hjq.toast.Toaster
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.xw.repo.XEditText
import com.obleto.app.android.Constants
import com.obleto.app.android.R
import com.obleto.app.android.manager.UserManager
import com.obleto.app.android.util.Common
import com.obleto.app.android.util.ex.dp
import com.obleto.app.android.view.CommonKt.isSmsCodeValid
import com.obleto.app.android.view.CountDownTextView
import com.obleto.app.android.view.onClick

import java.util.Locale

/**
 * 给店铺钱包发送验证码
 * 主要用于确认
 */
class ShopWalletSendCodeDialog(context: Context) : CenterPopupView(context) {
    /**
     * A non-empty value here overrides the heading otherwise derived from payType.
     */
    var titleValue: String? = null

    //如果未输入标题，那么使用此字段
    var payType = Constants.PayWay.shopPersonWallet

    //确认后回传输入的验证码
    var okAction: ((code: String) -> Unit)? = null

    //展示的金额
    var moneyShow: String? = null

    private lateinit var closeBtn: ImageView
    private lateinit var codeEt: XEditText
    private lateinit var sendOtpBtn: CountDownTextView
    private lateinit var okBtn: SuperButton
    private lateinit var phoneTxt: TextView
    private lateinit var typeTxt: TextView
    private lateinit var moneyTxt: TextView

    /**
     * Must run before any lateinit view field is used.
     */
    private fun initViews(view: View) {
        with(view) {
            closeBtn = findViewById(R.id.closeBtn)
            codeEt = findViewById(R.id.codeEt)
            sendOtpBtn = findViewById(R.id.sendOtpBtn)
            okBtn = findViewById(R.id.okBtn)
            phoneTxt = findViewById(R.id.phoneTxt)
            typeTxt = findViewById(R.id.typeTxt)
            moneyTxt = findViewById(R.id.moneyTxt)
        }
    }

    override fun onCreate() {
        super.onCreate()
        initViews(this)
        closeBtn.onClick { dismiss() }
        // Heading rule: a non-empty titleValue wins; otherwise shopPersonWallet gives the
        // personal-merchant text and any other payType the enterprise-merchant text, e.g.
        // titleValue "" with another pay type shows the enterprise text.
        typeTxt.text = if (titleValue.isNullOrEmpty()) {
            if (payType == Constants.PayWay.shopPersonWallet) "个人商户进行支付扣款" else "企业商户进行支付扣款"
        } else {
            titleValue
        }

        phoneTxt.text = String.format(
                Locale.getDefault(),
                "*请输入%s接收到的验证码",
                Common.settingphone(UserManager.userInfo().mobile)
        )

        // The amount is prefixed with "￥ "; moneyShow is passed to Common.parseEmpty with "0.00"
        // as its second argument.
        moneyTxt.text = String.format("￥ %s", Common.parseEmpty(moneyShow, "0.00"))

        // Emptiness is checked before format, so each case gets its own toast; the popup closes
        // only on a valid code, even when okAction is null.
        okBtn.onClick {
            if (codeEt.text.isNullOrEmpty()) {
                Toaster.show("请输入验证码")
            } else if (!isSmsCodeValid(codeEt.text.toString())) {
                Toaster.show("请输入正确的验证码")
            } else {
                okAction?.invoke(codeEt.text.toString())
                dismiss()
            }
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_shop_wallect_send_code
    }

    /**
     * Width is the screen width minus 48.dp; if 48.dp comes to 144 px, a 1080 px screen gives 936
     * px.
     */
    override fun getPopupWidth(): Int {
        return XPopupUtils.getScreenWidth(context) - (48.dp)
    }
}
