/*
 * Drives a login screen that signs a user in by phone number with either an SMS code or a
 * password, and a text toggle switches between the two. Each tap on the login button checks the
 * phone, then the active credential, then the agreement checkbox, and posts to one of two
 * endpoints through OkGo. On success it saves the user through UserManager and moves to
 * MainActivity through GlobalActivityStack. One specific error code opens a new-device
 * verification popup in place of the usual error handling. A separate button requests an SMS code
 * and starts its countdown only after the request succeeds.
 */
package com.obleto.app.android.activity.my

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat

import com.allen.library.SuperButton
import com.hjq.toast.Toaster
import com.lxj.xpopup.XPopup
import com.lzy.okgo.OkGo
import com.xw.repo.XEditText
import com.obleto.app.android.Constants
import com.obleto.app.android.R
import com.obleto.app.android.activity.main.BrowserActivity
import com.obleto.app.android.activity.main.MainActivity
import com.obleto.app.android.base.BaseActivity
import com.obleto.app.android.dialog.NewDeviceCheckDialog
import com.obleto.app.android.entity.LzyResponse
import com.obleto.app.android.entity.UserInfo
import com.obleto.app.android.manager.UserManager
import com.obleto.app.android.net.SimpleHttpCallback
import com.obleto.app.android.statistic.Protocol
import com.obleto.app.android.util.ComplexSpannableStringUtils
import com.obleto.app.android.util.GlobalActivityStack
import com.obleto.app.android.util.NoRefCopySpan
import com.obleto.app.android.util.paramEx
import com.obleto.app.android.view.CountDownTextView
import com.obleto.app.android.view.CommonKt.isPasswordValid
import com.obleto.app.android.view.CommonKt.isPhoneValid
import com.obleto.app.android.view.CommonKt.isSmsCodeValid
import com.obleto.app.android.view.onClick

import kotlin.properties.Delegates

class LoginActivity : BaseActivity() {

    override fun getLayoutId() = R.layout.activity_login

    /**
     * The view fields below resolve on first access through findViewById, so none of them may be
     * read before the layout from getLayoutId is set.
     */
    private val agreementCheckBox by lazy { findViewById<CheckBox>(R.id.agreementCheckBox) }
    private val goRegisterTxt by lazy { findViewById<TextView>(R.id.goRegisterTxt) }
    private val loginBtn by lazy { findViewById<SuperButton>(R.id.loginBtn) }
    val loginTypeTxt by lazy { findViewById<TextView>(R.id.loginTypeTxt) }
    val passwordInputView by lazy { findViewById<LinearLayout>(R.id.passwordInputView) }
    private val passwordEt by lazy { findViewById<XEditText>(R.id.passwordEt) }
    val smsCodeInputView by lazy { findViewById<LinearLayout>(R.id.smsCodeInputView) }
    val sendOtpBtn by lazy { findViewById<CountDownTextView>(R.id.sendOtpBtn) }
    private val smsCodeEt by lazy { findViewById<XEditText>(R.id.smsCodeEt) }
    private val phoneInputView by lazy { findViewById<LinearLayout>(R.id.phoneInputView) }
    private val phoneEt by lazy { findViewById<XEditText>(R.id.phoneEt) }

    private val toolbar by lazy { findViewById<Toolbar>(R.id.toolbar) }
    private val ivBarBack by lazy { findViewById<AppCompatImageView>(R.id.iv_bar_back) }


    /**
     * This is true only when the start arguments carry isFinish, as startFinshAll supplies, and it
     * makes back navigation go to MainActivity.
     */
    private var isFinishType = false
        private set

    override fun setupArguments(args: Bundle?) {
        // A null bundle or a missing key leaves the flag false.
        isFinishType = args?.getBoolean("isFinish") ?: false
    }

    /**
     * The observable callback runs on each assignment, even when the value does not change, but
     * not for the initial value, so the layout is only switched once something assigns the field.
     */
    private var loginBySms: Boolean by Delegates.observable(true) { _, _, newValue ->
        if (newValue) {
            smsCodeInputView.visibility = View.VISIBLE
            passwordInputView.visibility = View.GONE
            forgetPwdBtn.visibility = View.GONE
            loginTypeTxt.text = "密码登录 >"
        } else {
            smsCodeInputView.visibility = View.GONE
            passwordInputView.visibility = View.VISIBLE
            forgetPwdBtn.visibility = View.VISIBLE
            loginTypeTxt.text = "验证码登录 >"
        }
    }

    override fun initView(savedInstanceState: Bundle?) {

        ivBarBack.setImageResource(R.mipmap.ic_login_close_icon)
        toolbar.setBackgroundColor(Color.TRANSPARENT)
        // This explicit assignment fires the observer so the SMS layout is shown on first display;
        // the delegate's initial value alone would not apply it.
        loginBySms = true
        sendOtpBtn.setEnabled(true)

        // LinkMovementMethod is required for the click spans in the checkbox text to receive taps.
        agreementCheckBox.setMovementMethod(LinkMovementMethod())
        agreementCheckBox.setText(
            ComplexSpannableStringUtils.getBuilder("我已阅读并同意")
                .append("《用户手册》")
                .setForegroundColor(ContextCompat.getColor(this, R.color.c_666666))
                .setClickSpan(NoRefCopySpan {
                    // Each span fetches its protocol address through Protocol and opens it in
                    // BrowserActivity under the matching title.
                    Protocol.userAgreement.getProtocol {
                        BrowserActivity.start(
                            this@LoginActivity,
                            null,
                            "用户手册",
                            it
                        )
                    }
                })
                .append("及")
                .append("《隐私政策》")
                .setForegroundColor(ContextCompat.getColor(this, R.color.c_666666))
                .setClickSpan(NoRefCopySpan {
                    Protocol.privacyPolicy.getProtocol {
                        BrowserActivity.start(
                            this@LoginActivity,
                            null,
                            "隐私政策",
                            it
                        )
                    }
                })
                .create()
        )


        // Toggling only swaps which input is visible; text already typed into the hidden field is
        // kept.
        loginTypeTxt.setOnClickListener {
            loginBySms = !loginBySms
        }
        goRegisterTxt.onClick {
            // The current phone text is passed along to RegisterActivity.
            RegisterActivity.start(this@LoginActivity, phoneEt.textEx)
        }
        forgetPwdBtn.onClick {
            AlterPwdActivity.start(this@LoginActivity, AlterPwdActivity.type_SetLoginPwd)
        }

        loginBtn.onClick {

            // The checks run in order and the first failure shows a toast and returns, so one tap
            // produces at most one message; the phone is always checked before the credential of
            // the active mode.
            when {
                phoneEt.text.toString().isNullOrEmpty() -> {
                    Toaster.show("请输入手机号")
                    return@onClick
                }
                !isPhoneValid(phoneEt.text.toString()) -> {
                    Toaster.show("请输入正确的手机号")
                    return@onClick
                }
                loginBySms -> {
                    when {
                        smsCodeEt.text.isNullOrEmpty() -> {
                            Toaster.show("请输入验证码")
                            return@onClick
                        }
                        !isSmsCodeValid(smsCodeEt.text.toString()) -> {
                            Toaster.show("请输入正确的验证码")
                            return@onClick
                        }
                    }
                }
                else -> {
                    when {
                        passwordEt.text.toString().isNullOrEmpty() -> {
                            Toaster.show("请输入密码")
                            return@onClick
                        }
                        !isPasswordValid(passwordEt.text.toString()) -> {
                            Toaster.show("请输入正确的密码")
                            return@onClick
                        }
                    }
                }
            }
            when {
                !agreementCheckBox.isChecked -> {
                    Toaster.show("请阅读并同意相关协议")
                    return@onClick
                }
            }

            // Both modes send mobile; SMS mode adds code and password mode adds password, each
            // posted to its own endpoint.
            val params: Map<String, Any>
            val url: String
            if (loginBySms) {
                url = "https://app.example/app-api/member/auth/sms-login"
                params = mutableMapOf("mobile" to phoneEt.textEx, "code" to smsCodeEt.textEx)
            } else {
                url = "https://app.example/app-api/member/auth/login"
                params = mutableMapOf("mobile" to phoneEt.textEx, "password" to passwordEt.textEx)
            }

            // The loading dialog shown here is hidden on every callback path below.
            showLoadingDialog()
            OkGo.post<LzyResponse<UserInfo>>(url)
                .paramEx(params)
                .tag(this@LoginActivity)
                .execute(object : SimpleHttpCallback<LzyResponse<UserInfo>>(true) {
                    override fun onCallSuccess(response: LzyResponse<UserInfo>) {
                        // The dialog stays up until UserManager has saved the user and calls back,
                        // and only then is MainActivity started.
                        UserManager.saveAndGet(this@LoginActivity, response.data) {
                            hideLoadingDialog()
                            GlobalActivityStack.startAndFinishOthers(
                                Intent(
                                    this@LoginActivity,
                                    MainActivity::class.java
                                )
                            )
                        }
                    }

                    override fun onCallError(error: LzyResponse<*>) {
                        hideLoadingDialog()
                        // An error with exactly this code skips the default error handling and
                        // opens the new-device check; any other code goes to the parent handler.
                        if (error.code == 1004001004) {
                            showNewDeviceCheck()
                        } else {
                            super.onCallError(error)
                        }
                    }

                    // This overload handles failures that arrive as a plain message rather than a
                    // parsed response, and it also hides the dialog.
                    override fun onCallError(error: String?) {
                        super.onCallError(error)
                        hideLoadingDialog()
                    }
                })

        }

        // The same phone and agreement checks as for login apply, but no credential is needed to
        // request a code.
        sendOtpBtn.onClick {
            when {
                phoneEt.text.toString().isNullOrEmpty() -> {
                    Toaster.show("请输入手机号")
                    return@onClick
                }
                !isPhoneValid(phoneEt.text.toString()) -> {
                    Toaster.show("请输入正确的手机号")
                    return@onClick
                }
            }
            when {
                !agreementCheckBox.isChecked -> {
                    Toaster.show("请阅读并同意相关协议")
                    return@onClick
                }
            }

            // The request names the SMS-login scene from Constants and is tagged with this
            // activity, like the login request.
            OkGo.post<LzyResponse<String>>(Constants.captchaSmsApp)
                .paramEx(
                    mapOf(
                        "mobile" to phoneEt.textEx,
                        "scene" to Constants.codeScene.smsLogin
                    )
                )
                .tag(this@LoginActivity)
                .execute(object : SimpleHttpCallback<LzyResponse<String>>(false, this@LoginActivity) {
                    override fun onCallSuccess(response: LzyResponse<String>) {
                        // The countdown starts only on success, so a failed send leaves the button
                        // ready for another try.
                        sendOtpBtn.startCountDown()
                    }
                })

        }

    }

    /**
     * Declared after the loginBySms observer that uses it, which is fine because lazy resolution
     * waits until first access.
     */
    val forgetPwdBtn by lazy { findViewById<View>(R.id.forgetPwdBtn) }

    /**
     * The popup is destroyed when dismissed, and the phone is copied in when it opens, so later
     * edits to the field do not reach it.
     */
    fun showNewDeviceCheck() {
        XPopup.Builder(this@LoginActivity)
            .isDestroyOnDismiss(true)
            .asCustom(
                NewDeviceCheckDialog(this@LoginActivity).apply {
                    phone = this@LoginActivity.phoneEt.textEx
                }
            )
            .show()
    }

    override fun onBackPressed() {
        // Back goes to MainActivity when this screen was opened with isFinish or when no more than
        // one activity is running; otherwise it behaves as a normal back press.
        if (isFinishType || GlobalActivityStack.runningActivityCount <= 1) {
            GlobalActivityStack.startAndFinishOthers(Intent(this, MainActivity::class.java))
        } else {
            super.onBackPressed()
        }
    }

    /**
     * The title bar's right button is shown with its own text and colour and lets the user skip
     * login and go straight to MainActivity.
     */
    override fun wrapperTitleRightBtn(rightBtn: TextView) {
        rightBtn.visibility = View.VISIBLE
        rightBtn.text = "随便逛逛"
        rightBtn.textSize = 14F
        rightBtn.setTextColor(Color.parseColor("#989899"))
        rightBtn.onClick {
            GlobalActivityStack.startAndFinishOthers(Intent(this@LoginActivity, MainActivity::class.java))
        }

    }

    companion object {

        /**
         * Starts this screen through GlobalActivityStack with the isFinish flag that
         * setupArguments reads.
         */
        fun startFinshAll() {
            GlobalActivityStack.startAndFinishOthers(
                LoginActivity::class.java,
                mapOf("isFinish" to true)
            )
        }

        /**
         * Starts this screen with no arguments, so isFinishType stays false and back behaves
         * normally unless this is the only running activity.
         */
        fun start(context: Context) {
            Intent(context, LoginActivity::class.java).apply {
                context.startActivity(this)
            }
        }
    }

}
