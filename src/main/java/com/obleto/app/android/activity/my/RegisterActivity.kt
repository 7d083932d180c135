/*
 * Runs the sign-up screen. The user enters a phone number, an SMS code, a password typed twice and
 * an optional invite code, and must tick the agreement box. Each input is checked locally before
 * any network call is made. The send-code button posts the phone number to the captcha endpoint
 * and starts a countdown when that call succeeds. The confirm button posts the registration, saves
 * the returned user through UserManager and replaces the whole activity stack with the
 * interest-preference screen. The phone number and invite code can be prefilled from intent extras
 * that setupArguments stores for initView.
 */
package com.obleto.app.android.activity.my

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import com.allen.library.SuperButton
import com.hjq.toast.Toaster
import com.lzy.okgo.OkGo
import com.xw.repo.XEditText
import com.obleto.app.android.Constants
import com.obleto.app.android.R
import com.obleto.app.android.activity.main.BrowserActivity
import com.obleto.app.android.activity.main.ScanActivity
import com.obleto.app.android.base.BaseActivity
import com.obleto.app.android.entity.LzyResponse
import com.obleto.app.android.entity.UserInfo
import com.obleto.app.android.activity.book.SetInterestPrefActivity
import com.obleto.app.android.manager.UserManager
import com.obleto.app.android.net.SimpleHttpCallback
import com.obleto.app.android.statistic.Protocol
import com.obleto.app.android.util.ComplexSpannableStringUtils
import com.obleto.app.android.util.GlobalActivityStack
import com.obleto.app.android.util.NoRefCopySpan
import com.obleto.app.android.util.paramEx
import com.obleto.app.android.view.CountDownTextView
import com.obleto.app.android.view.CommonKt
import com.obleto.app.android.view.CommonKt.isPasswordValid
import com.obleto.app.android.view.CommonKt.isPhoneValid
import com.obleto.app.android.view.CommonKt.isSmsCodeValid
import com.obleto.app.android.view.onClick

class RegisterActivity : BaseActivity() {
    companion object {
        /**
         * @param inviteCode 邀请码,可不传
         */
        fun start(context: Context, phone: String? = null, inviteCode: String? = null) {
            // The phone extra is always written, even when it is null, but the invite code is
            // written only when it is non-empty. Reading either missing value with getString still
            // gives null, which setupArguments and initView treat as "no prefill".
            val intent = Intent(context, RegisterActivity::class.java)
            intent.putExtra("phone", phone)
            if (!inviteCode.isNullOrEmpty()) {
                intent.putExtra("inviteCode", inviteCode)
            }
            context.startActivity(intent)
        }
    }

    private val layoutId: Int = R.layout.activity_register

    /**
     * Filled from the "phone" extra. initView copies it into phoneEt only when it is non-empty, so
     * an empty string leaves the field untouched.
     */
    private var handlePhone: String? = null
    private var inviteCode: String? = null

    /**
     * These views are looked up lazily on first access, so that first access must come after the
     * layout from getLayoutId has been inflated, or findViewById finds nothing.
     */
    private val okBtn: SuperButton  by lazy { findViewById(R.id.okBtn) }
    private val agreementCheckBox: CheckBox  by lazy { findViewById(R.id.agreementCheckBox) }
    private val scanBtn: ImageView  by lazy { findViewById(R.id.scanBtn) }
    private val inviteEt: XEditText  by lazy { findViewById(R.id.inviteEt) }
    private val rePasswordEt: XEditText  by lazy { findViewById(R.id.rePasswordEt) }
    private val passwordEt: XEditText  by lazy { findViewById(R.id.passwordEt) }
    private val sendOtpBtn: CountDownTextView  by lazy { findViewById(R.id.sendOtpBtn) }
    private val smsCodeEt: XEditText  by lazy { findViewById(R.id.smsCodeEt) }
    private val phoneEt: XEditText  by lazy { findViewById(R.id.phoneEt) }
    private val ivBackText: TextView by lazy { findViewById(R.id.iv_back_text) }
    private val toolbar: Toolbar by lazy { findViewById(R.id.toolbar) }

    override fun getLayoutId(): Int = layoutId

    /**
     * The keys here must match the ones start writes. A renamed key would silently give null and
     * drop the prefill.
     */
    override fun setupArguments(args: Bundle?) {
        handlePhone = args?.getString("phone")
        inviteCode = args?.getString("inviteCode")
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The back label reads as login, which matches onBackBtnClick sending the user to the
        // login screen.
        ivBackText.text = "登录"
        toolbar.setBackgroundColor(Color.TRANSPARENT)
        sendOtpBtn.isEnabled = true
        if (!handlePhone.isNullOrEmpty()) {
            phoneEt.setText(handlePhone)
        }
        if (!inviteCode.isNullOrEmpty()) {
            inviteEt.setText(inviteCode)
        }

        // Without a LinkMovementMethod the click spans inside the checkbox text would not receive
        // taps, and a tap would only toggle the box.
        agreementCheckBox.movementMethod = LinkMovementMethod()
        agreementCheckBox.setText(
            ComplexSpannableStringUtils.getBuilder("我已阅读并同意")
                .append("《用户手册》")
                .setForegroundColor(ContextCompat.getColor(this, R.color.c_666666))
                .setClickSpan(NoRefCopySpan {
                    // The agreement URL is fetched through the Protocol callback and only then
                    // opened in BrowserActivity. A tap therefore does nothing visible until that
                    // callback fires.
                    Protocol.userAgreement.getProtocol {
                        BrowserActivity.start(this, title = "用户手册", url = it)
                    }
                })
                .append("及")
                .append("《隐私政策》")
                .setForegroundColor(ContextCompat.getColor(this, R.color.c_666666))
                .setClickSpan(NoRefCopySpan {
                    Protocol.privacyPolicy.getProtocol {
                        BrowserActivity.start(this, title = "隐私政策", url = it)
                    }
                })
                .create()
        )

        // The checks run in order, and only the first failure shows a toast: empty phone, then bad
        // format, then the unticked agreement. The agreement is required even just to request a
        // code.
        sendOtpBtn.onClick {
            val phone = phoneEt.text.toString()
            when {
                phone.isEmpty() -> Toaster.show("请输入手机号")
                !isPhoneValid(phone) -> Toaster.show("请输入正确的手机号")
                !agreementCheckBox.isChecked -> Toaster.show("请阅读并同意相关协议")
                else -> OkGo
                    .post<LzyResponse<String>>(Constants.captchaSmsApp)
                    .paramEx(
                        mapOf(
                            "mobile" to phoneEt.textEx,
                            "scene" to Constants.codeScene.register
                        )
                    )
                    .tag(this@RegisterActivity)
                    .execute(object : SimpleHttpCallback<LzyResponse<String>>(activity = this@RegisterActivity) {
                        override fun onCallSuccess(response: LzyResponse<String>) {
                            // The countdown starts only on success, so a failed send leaves the
                            // button usable for a retry.
                            sendOtpBtn.startCountDown()
                        }
                    })
            }
        }

        scanBtn.onClick {
            // The scanned result goes straight into the invite field and overwrites any text
            // already there.
            ScanActivity.start(this) {
                inviteEt.setText(it)
            }
        }

        // Only the first failing check shows a toast. For example, if "abc12345" and "abc1234"
        // both pass isPasswordValid, the mismatch toast appears. If either fails the validity
        // check, its own toast appears before the mismatch is tested.
        okBtn.onClick {
            val phone = phoneEt.text.toString()
            when {
                phone.isEmpty() -> Toaster.show("请输入手机号")
                !isPhoneValid(phone) -> Toaster.show("请输入正确的手机号")
                smsCodeEt.text.isNullOrEmpty() -> Toaster.show("请输入验证码")
                !isSmsCodeValid(smsCodeEt.text.toString()) -> Toaster.show("请输入正确的验证码")
                passwordEt.text.toString().isEmpty() -> Toaster.show("请输入密码")
                rePasswordEt.text.toString().isEmpty() -> Toaster.show("请再次输入密码")
                !isPasswordValid(passwordEt.text.toString()) -> Toaster.show("请输入正确的密码")
                !isPasswordValid(rePasswordEt.text.toString()) -> Toaster.show("请再次输入正确的密码")
                rePasswordEt.text.toString() != passwordEt.text.toString() -> Toaster.show("两次密码不一致")
                !agreementCheckBox.isChecked -> Toaster.show("请阅读并同意相关协议")
                else -> {
                    // The loading dialog shown here is hidden only by onCallError below. On
                    // success the activity finishes instead.
                    showLoadingDialog()
                    OkGo
                        .post<LzyResponse<UserInfo>>(Constants.userRegister)
                        .paramEx(
                            mutableMapOf(
                                "mobile" to phoneEt.textEx,
                                "password" to passwordEt.textEx,
                                "deviceId" to CommonKt.getAndroidId(),
                                "code" to smsCodeEt.textEx,
                                "inviteCode" to inviteEt.textEx
                            )
                        )
                        .tag(this@RegisterActivity)
                        .execute(object : SimpleHttpCallback<LzyResponse<UserInfo>>() {
                            override fun onCallSuccess(response: LzyResponse<UserInfo>) {
                                // The user is saved first, and only inside its callback does
                                // navigation happen. GlobalActivityStack starts
                                // SetInterestPrefActivity and clears the other activities, then
                                // this one finishes.
                                UserManager.saveAndGet(this@RegisterActivity, response.data) {
                                    GlobalActivityStack.startAndFinishOthers(
                                        Intent(this@RegisterActivity, SetInterestPrefActivity::class.java)
                                    )
                                    finish()
                                }
                            }

                            override fun onCallError(error: String?) {
                                // The base error handling runs first, then the dialog is hidden so
                                // the user can edit and submit again.
                                super.onCallError(error)
                                hideLoadingDialog()
                            }
                        })
                }
            }

        }
    }

    override fun onBackBtnClick() {
        // When the activity that GlobalActivityStack reports last is not a LoginActivity, a login
        // screen is started and this screen is not finished. Otherwise the base back behaviour
        // runs.
        if (GlobalActivityStack.getLastActivity() !is LoginActivity) {
            LoginActivity.start(this)
        } else {
            super.onBackBtnClick()
        }
    }
}
