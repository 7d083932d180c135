/*
 * Runs an SMS-verified flow for five cases chosen by pwdType: set or change the login password,
 * set or change the payment password, or delete the account. Most types open on firstLayout, where
 * the user enters a phone number and code. nextBtn checks them locally, then either calls the
 * logoff endpoint or has the server validate the code and, on success, switches to
 * secondaryLayout. There okBtn checks the two password fields and submit sends the new password,
 * usually with the phone and code from the first step, to the endpoint for the type.
 * type_SetPayPwd starts directly on the password step.
 */
package com.obleto.app.android.activity.my

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.InputFilter
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.allen.library.SuperButton
import com.hjq.toast.Toaster
import com.lzy.okgo.OkGo
import com.xw.repo.XEditText
import com.obleto.app.android.Constants
import com.obleto.app.android.R
import com.obleto.app.android.base.BaseActivity
import com.obleto.app.android.entity.LzyResponse
import com.obleto.app.android.manager.UserManager
import com.obleto.app.android.net.SimpleHttpCallback
import com.obleto.app.android.util.Common
import com.obleto.app.android.util.paramEx
import com.obleto.app.android.util.ex.hideInputMethod
import com.obleto.app.android.util.ex.showInputMethod
import com.obleto.app.android.util.ex.textChange
import com.obleto.app.android.view.CountDownTextView
import com.obleto.app.android.view.CommonKt.isPasswordValid
import com.obleto.app.android.view.CommonKt.isPhoneValid
import com.obleto.app.android.view.CommonKt.isSmsCodeValid
import com.obleto.app.android.view.onClick

/**
 * Screen for the password and account-deletion flows; the Intent extra "type" selects the flow and
 * initView reads it through pwdType.
 */
class AlterPwdActivity : BaseActivity() {
    /**
     * The default applies until setupArguments replaces it with the "type" extra. Values are the
     * type_ constants in the companion.
     */
    private var pwdType = type_AlterLoginPwd

    private val layoutId = R.layout.activity_alter_pwd
    override fun getLayoutId(): Int = layoutId

    /**
     * Each view is looked up on first access and then cached, so it has to be touched only after
     * the content view exists.
     */
    private val secondaryLayout by lazy { findViewById<LinearLayout>(R.id.secondaryLayout) }
    private val okBtn by lazy { findViewById<SuperButton>(R.id.okBtn) }
    private val secondaryPwdEt by lazy { findViewById<XEditText>(R.id.secondaryPwdEt) }
    private val firstPwdEt by lazy { findViewById<XEditText>(R.id.firstPwdEt) }
    private val firstLayout by lazy { findViewById<LinearLayout>(R.id.firstLayout) }
    private val nextBtn by lazy { findViewById<SuperButton>(R.id.nextBtn) }
    private val sendOtpBtn by lazy { findViewById<CountDownTextView>(R.id.sendOtpBtn) }
    private val codeEt by lazy { findViewById<XEditText>(R.id.codeEt) }
    private val phoneEt by lazy { findViewById<XEditText>(R.id.phoneEt) }
    private val errorPwdTxt by lazy { findViewById<TextView>(R.id.errorPwdTxt) }
    private val firstTitleTxt by lazy { findViewById<TextView>(R.id.firstTitleTxt) }
    private val secondaryTitleTxt by lazy { findViewById<TextView>(R.id.secondaryTitleTxt) }
    private val iv_back_text by lazy { findViewById<TextView>(R.id.iv_back_text) }

    private val contentLayout by lazy { findViewById<View>(R.id.contentLayout) }
    private val toolbar by lazy { findViewById<Toolbar>(R.id.toolbar) }
    private val titleBottomLine by lazy { findViewById<View>(R.id.titleBottomLine) }
    private val passwordHintTxt by lazy { findViewById<TextView>(R.id.passwordHintTxt) }
    override fun initView(savedInstanceState: Bundle?) {
        // Prefills the phone field from the stored user info for every type, so the user usually
        // only has to request and enter a code.
        phoneEt.setText(Common.parseEmpty(UserManager.userInfo().mobile))
        // Any value outside the five type constants matches no branch, leaving the layout as
        // inflated and the title unset.
        when (pwdType) {
            // Setting the login password reuses the login screen look: login background,
            // transparent toolbar, hidden divider and empty title.
            type_SetLoginPwd -> {
                firstTitleTxt.setVisibility(View.VISIBLE)
                secondaryTitleTxt.setVisibility(View.VISIBLE)
                iv_back_text.setText("登录")
                setActivityTitle("")
                // Login passwords are capped at 20 characters, while both payment-password flows
                // cap at 6.
                firstPwdEt.setFilters(arrayOf(InputFilter.LengthFilter(20)))
                secondaryPwdEt.setFilters(arrayOf(InputFilter.LengthFilter(20)))
                showFirstLayout()
                contentLayout.setBackgroundResource(R.mipmap.ic_login_bg)
                toolbar.setBackgroundColor(Color.TRANSPARENT)
                titleBottomLine.setVisibility(View.GONE)
            }
            type_AlterLoginPwd -> {
                setActivityTitle("修改密码")
                firstPwdEt.setFilters(arrayOf(InputFilter.LengthFilter(20)))
                secondaryPwdEt.setFilters(arrayOf(InputFilter.LengthFilter(20)))
                showFirstLayout()
            }
            // Setting a payment password skips the phone and code step entirely; submit for this
            // type sends only the password.
            type_SetPayPwd -> {
                setActivityTitle("设置支付密码")
                passwordHintTxt.setText("*6位数字")
                firstPwdEt.setFilters(arrayOf(InputFilter.LengthFilter(6)))
                secondaryPwdEt.setFilters(arrayOf(InputFilter.LengthFilter(6)))
                showNextLayout()
            }
            type_AlterPayPwd -> {
                setActivityTitle("修改支付密码")
                passwordHintTxt.setText("*6位数字和字母组合")
                firstPwdEt.setFilters(arrayOf(InputFilter.LengthFilter(6)))
                secondaryPwdEt.setFilters(arrayOf(InputFilter.LengthFilter(6)))
                showFirstLayout()
            }

            // Account deletion never reaches the password step, since its nextBtn path ends in the
            // logoff call, so no length filters are set.
            type_Logoff -> {
                setActivityTitle("注销账户")
                nextBtn.setText("确认注销")
                showFirstLayout()
            }
        }

        // nextBtn is enabled only while both the code and the phone are non-empty; each watcher
        // re-checks both fields, because either can change last.
        codeEt.textChange { nextBtn.isEnabled = codeEt.textEx.isNotEmpty() && phoneEt.textEx.isNotEmpty() }
        phoneEt.textChange { nextBtn.isEnabled = codeEt.textEx.isNotEmpty() && phoneEt.textEx.isNotEmpty() }
        firstPwdEt.textChange { okBtn.isEnabled = firstPwdEt.textEx.isNotEmpty() && secondaryPwdEt.textEx.isNotEmpty() }
        secondaryPwdEt.textChange { okBtn.isEnabled = firstPwdEt.textEx.isNotEmpty() && secondaryPwdEt.textEx.isNotEmpty() }
        // The checks run in order, and each failure shows one toast and stops: empty phone, bad
        // phone format, empty code, bad code format.
        nextBtn.onClick {
            if (phoneEt.text.toString().isEmpty()) {
                Toaster.show("请输入手机号")
                return@onClick
            }
            if (!isPhoneValid(phoneEt.textEx)) {
                Toaster.show("手机格式不正确")
                return@onClick
            }
            if (codeEt.text.toString().isEmpty()) {
                Toaster.show("请输入验证码")
                return@onClick
            }
            if (!isSmsCodeValid(codeEt.textEx)) {
                Toaster.show("验证码不正确")
                return@onClick
            }
            // Deletion goes straight to the server with the code alone and no separate validation
            // step.
            if (pwdType == type_Logoff) {
                OkGo.put<LzyResponse<Any?>>(Constants.logoff)
                    .paramEx(
                        mapOf(
                            Pair("code", codeEt.textEx),
                        )
                    )
                    .tag(this@AlterPwdActivity)
                    .execute(object : SimpleHttpCallback<LzyResponse<Any?>>(activity = this@AlterPwdActivity) {
                        override fun onCallSuccess(response: LzyResponse<Any?>) {
                            // Clears local login state before moving to the login screen, so
                            // nothing signed-in carries over.
                            UserManager.realLogout()
                            Toaster.show("注销成功")
                            LoginActivity.startFinshAll()
                        }
                    })
            } else {
                // Only checks the code on the server; the same code stays in codeEt and is sent
                // again by submit. Scene example: type_AlterPayPwd (3) fails the first two tests
                // and maps to codeScene.updatePayPwd.
                OkGo.post<LzyResponse<String>>(Constants.validateSmsCode)
                    .paramEx(
                        mapOf(
                            Pair("mobile", phoneEt.textEx),
                            Pair("scene", if (pwdType == type_SetLoginPwd) Constants.codeScene.resetPwd else if (pwdType == type_AlterLoginPwd) Constants.codeScene.updatePwd else if (pwdType == type_AlterPayPwd) Constants.codeScene.updatePayPwd else if (pwdType == type_Logoff) Constants.codeScene.logoff else -1),
                            Pair("code", codeEt.textEx),
                        )
                    )
                    .tag(this@AlterPwdActivity)
                    .execute(object : SimpleHttpCallback<LzyResponse<String>>(activity = this@AlterPwdActivity) {
                        override fun onCallSuccess(response: LzyResponse<String>) {
                            // Moves to the password step only after the server accepts the code; a
                            // failed check leaves the user on the code step.
                            showNextLayout()
                        }
                    })
            }
        }

        // Requests an SMS code for the scene that matches pwdType, using the same phone checks as
        // nextBtn.
        sendOtpBtn.onClick {
            if (phoneEt.text.toString().isEmpty()) {
                Toaster.show("请输入手机号")
                return@onClick
            }
            if (!isPhoneValid(phoneEt.text.toString())) {
                Toaster.show("请输入正确的手机号")
                return@onClick
            }
            // The scene chain matches the one in the validation call, so the code is requested and
            // checked under the same scene.
            OkGo.post<LzyResponse<String>>(Constants.captchaSmsApp)
                .paramEx(
                    mapOf(
                        Pair("mobile", phoneEt.textEx),
                        Pair("scene", if (pwdType == type_SetLoginPwd) Constants.codeScene.resetPwd else if (pwdType == type_AlterLoginPwd) Constants.codeScene.updatePwd else if (pwdType == type_AlterPayPwd) Constants.codeScene.updatePayPwd else if (pwdType == type_Logoff) Constants.codeScene.logoff else -1),
                    )
                )
                .tag(this@AlterPwdActivity)
                .execute(object : SimpleHttpCallback<LzyResponse<String>>(activity = this@AlterPwdActivity) {
                    override fun onCallSuccess(response: LzyResponse<String>) {
                        // The countdown starts only after the server accepts the request, so a
                        // failed request leaves the button ready to tap again.
                        sendOtpBtn.startCountDown()
                    }
                })
        }

        // Both password fields share errorPwdTxt, so the format check on the first field clears or
        // sets the message before the match check can replace it.
        okBtn.onClick {
            if (!isPasswordValid(firstPwdEt.textEx)) {
                firstPwdEt.inputError(true, errorPwdTxt, "密码格式不正确")
                return@onClick
            } else {
                firstPwdEt.inputError(false, errorPwdTxt)
            }

            // Compares the two entries exactly; for example "abc123" and "abc12" fail here even
            // when the first passed the format check.
            if (firstPwdEt.textEx != secondaryPwdEt.textEx) {
                Toaster.show("密码格式不正确")
                secondaryPwdEt.inputError(true, errorPwdTxt, "*两次密码不一致，请重新确认")
                return@onClick
            } else {
                secondaryPwdEt.inputError(false, errorPwdTxt)
            }
            // Reached only when the first password is well-formed and both entries match.
            submit()
        }
    }

    /**
     * Sends the new password to the endpoint for the current type; deletion has no branch here
     * because its flow ends before this point.
     */
    fun submit() {
        when (pwdType) {
            // Resetting the login password sends the phone, the password and the code already
            // validated on the first step.
            type_SetLoginPwd -> {
                OkGo.put<LzyResponse<String>>(Constants.resetLoginPwd)
                    .paramEx(
                        mapOf(
                            Pair("mobile", phoneEt.textEx),
                            Pair("password", firstPwdEt.textEx),
                            Pair("code", codeEt.textEx),
                        )
                    )
                    .tag(this@AlterPwdActivity)
                    .execute(object : SimpleHttpCallback<LzyResponse<String>>(activity = this@AlterPwdActivity) {
                        // Closing the screen also hides the keyboard through the finish override.
                        override fun onCallSuccess(response: LzyResponse<String>) {
                            finish()
                            Toaster.show("设置密码成功")
                        }
                    })
            }
            // Only the password is sent, since this type never collected a phone number or code.
            type_SetPayPwd -> {
                OkGo.put<LzyResponse<String>>(Constants.setPayPwd)
                    .paramEx(
                        mapOf(
                            Pair("password", firstPwdEt.textEx),
                        )
                    )
                    .tag(this@AlterPwdActivity)
                    .execute(object : SimpleHttpCallback<LzyResponse<String>>(activity = this@AlterPwdActivity) {
                        override fun onCallSuccess(response: LzyResponse<String>) {
                            finish()
                            Toaster.show("设置支付密码成功")
                        }
                    })
            }
            // Changing the payment password needs the verified phone and code, like the
            // login-password change below.
            type_AlterPayPwd -> {
                OkGo.put<LzyResponse<String>>(Constants.alterPayPwd)
                    .paramEx(
                        mapOf(
                            Pair("mobile", phoneEt.textEx),
                            Pair("password", firstPwdEt.textEx),
                            Pair("code", codeEt.textEx),
                        )
                    )
                    .tag(this@AlterPwdActivity)
                    .execute(object : SimpleHttpCallback<LzyResponse<String>>(activity = this@AlterPwdActivity) {
                        override fun onCallSuccess(response: LzyResponse<String>) {
                            finish()
                            Toaster.show("修改支付密码成功")
                        }
                    })
            }
            type_AlterLoginPwd -> {
                OkGo.put<LzyResponse<String>>(Constants.alterLoginPwd)
                    .paramEx(
                        mapOf(
                            Pair("mobile", phoneEt.textEx),
                            Pair("password", firstPwdEt.textEx),
                            Pair("code", codeEt.textEx),
                        )
                    )
                    .tag(this@AlterPwdActivity)
                    .execute(object : SimpleHttpCallback<LzyResponse<String>>(activity = this@AlterPwdActivity) {
                        override fun onCallSuccess(response: LzyResponse<String>) {
                            finish()
                            Toaster.show("修改密码成功")
                        }
                    })
            }
        }
    }


    /**
     * Returns to the code step and focuses the code field; the phone and code entered earlier stay
     * in place.
     */
    private fun showFirstLayout() {
        codeEt.showInputMethod()
        secondaryLayout.visibility = View.GONE
        firstLayout.visibility = View.VISIBLE
    }

    /**
     * Switches to the password step with both fields emptied and the error styling cleared, so
     * returning here after going back starts fresh.
     */
    fun showNextLayout() {
        firstPwdEt.showInputMethod()
        secondaryLayout.visibility = View.VISIBLE
        firstLayout.visibility = View.GONE
        firstPwdEt.setText("")
        secondaryPwdEt.setText("")
        firstPwdEt.inputError(false, errorPwdTxt)
        secondaryPwdEt.inputError(false, errorPwdTxt)
    }


    /**
     * Marks or unmarks a field by swapping its parent's background and showing or hiding the
     * shared hint text; a parent that is not a View keeps its background.
     */
    fun EditText.inputError(isError: Boolean, hintTextView: TextView, errorText: String? = null) {
        if (isError) {
            (this.parent as? View)?.setBackgroundResource(R.drawable.shape_edit_error_bg)
            // A null errorText is passed through Common.parseEmpty before it is shown.
            hintTextView.setText(Common.parseEmpty(errorText))
            hintTextView.setVisibility(View.VISIBLE)
        } else {
            (this.parent as? View)?.setBackgroundResource(R.drawable.shape_f2f2f2_r_8)
            hintTextView.setVisibility(View.GONE)
        }
    }

    /**
     * For both change flows, back on the password step returns to the code step instead of
     * closing; every other case leaves the screen.
     */
    override fun onBackPressed() {
        if (pwdType == type_AlterLoginPwd || pwdType == type_AlterPayPwd) {
            if (secondaryLayout.visibility == View.VISIBLE) {
                showFirstLayout()
            } else {
                super.onBackPressed()
            }
        } else {
            super.onBackPressed()
        }
    }

    override fun setupArguments(args: Bundle?) {
        // A missing bundle or missing extra falls back to changing the login password.
        pwdType = args?.getInt("type", type_AlterLoginPwd) ?: type_AlterLoginPwd
    }

    override fun finish() {
        super.finish()
        // Hides the keyboard opened by showFirstLayout or showNextLayout as the screen closes.
        phoneEt.hideInputMethod()
    }

    companion object {
        /**
         * Plain Int codes passed through the "type" extra; pwdType, the scene chains and submit
         * all branch on these exact values.
         */
        val type_SetLoginPwd = 0 //设置密码
        val type_AlterLoginPwd = 1 //修改密码
        val type_SetPayPwd = 2 //设置支付密码
        val type_AlterPayPwd = 3 //修改支付密码
        val type_Logoff = 4 //注销账户
        /**
         * Puts the type in the "type" extra that setupArguments reads back, then starts the screen
         * from the given context.
         */
        fun start(context: Context, type: Int) {
            Intent(context, AlterPwdActivity::class.java).apply {
                putExtra("type", type)
                context.startActivity(this)
            }
        }
    }
}
