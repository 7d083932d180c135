/*
 * Runs an SMS-code check for a new device as a centered XPopup, then logs the user in. A caller
 * may set `phone` before the popup is created to prefill the number and move the keyboard to the
 * code field. The send button checks the number, posts to captchaSmsApp with the smsLogin scene,
 * and starts its countdown only when that call succeeds. The OK button checks phone and code,
 * posts both to smsLoginApp, and on success stores the returned UserInfo. It then starts
 * MainActivity through GlobalActivityStack.startAndFinishOthers and dismisses itself.
 */
package com.obleto.app.android.dialog

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import com.allen.library.SuperButton
import com.hjq.toast.Toaster
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.lzy.okgo.OkGo
import com.xw.repo.XEditText
import com.obleto.app.android.Constants
import com.obleto.app.android.R
import com.obleto.app.android.activity.main.MainActivity
import com.obleto.app.android.base.BaseActivity
import com.obleto.app.android.entity.LzyResponse
import com.obleto.app.android.entity.UserInfo
import com.obleto.app.android.manager.UserManager
import com.obleto.app.android.net.SimpleHttpCallback
import com.obleto.app.android.util.GlobalActivityStack
import com.obleto.app.android.util.ex.dp
import com.obleto.app.android.util.ex.hideInputMethod
import com.obleto.app.android.util.ex.showInputMethod
import com.obleto.app.android.util.paramEx
import com.obleto.app.android.view.CountDownTextView
import com.obleto.app.android.view.CommonKt.isPhoneValid
import com.obleto.app.android.view.CommonKt.isSmsCodeValid
import com.obleto.app.android.view.onClick

class NewDeviceCheckDialog(context: Context) : CenterPopupView(context) {

    /**
     * The width is the screen width less 48.dp. For example, if 48.dp is 144 px on a 1080 px
     * screen, the popup is 936 px wide.
     */
    override fun getPopupWidth(): Int {
        return XPopupUtils.getScreenWidth(getContext())
                .minus(48.dp)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_new_device_check
    }

    /**
     * This is read only in onCreate, so it must be set before the popup is built. A null or empty
     * value leaves the phone field blank and opens no keyboard.
     */
    var phone: String? = null

    override fun onCreate() {
        super.onCreate()
        initViews(this)
        closeBtn.onClick {
            dismiss()
        }
        if (!phone.isNullOrEmpty()) {
            phoneEt.setText(phone)
            // With the number already known, input goes straight to the code field.
            codeEt.showInputMethod()
        }

        sendOtpBtn.onClick {
            // The empty check comes before the format check so each case gets its own toast.
            if (phoneEt.text.toString().isEmpty()) {
                Toaster.show("请输入手机号")
                return@onClick
            }
            if (!isPhoneValid(phoneEt.text.toString())) {
                Toaster.show("请输入正确的手机号")
                return@onClick
            }
            // The request is tagged with the context, which lets OkGo cancel it by that tag.
            OkGo.post<LzyResponse<String>>(Constants.captchaSmsApp)
                    .paramEx(mapOf(
                            "mobile" to phoneEt.textEx,
                            "scene" to Constants.codeScene.smsLogin
                    )).tag(getContext())
                    .execute(object :
                            SimpleHttpCallback<LzyResponse<String>>(
                                    activity = getContext() as? BaseActivity
                            ) {
                        override fun onCallSuccess(response: LzyResponse<String>) {
                            // The countdown starts only after a successful response, so a failed
                            // send leaves the button ready to try again.
                            sendOtpBtn.startCountDown()
                        }
                    })
        }

        // Checks run in order: phone empty, phone format, code empty, code format. The first one
        // that fails shows its toast and stops the login.
        okBtn.onClick {
            if (phoneEt.text.toString().isEmpty()) {
                Toaster.show("请输入手机号")
                return@onClick
            }

            if (!isPhoneValid(phoneEt.text.toString())) {
                Toaster.show("请输入正确的手机号")
                return@onClick
            }

            if (codeEt.text.isNullOrEmpty()) {
                Toaster.show("请输入验证码")
                return@onClick
            }

            if (!isSmsCodeValid(codeEt.text.toString())) {
                Toaster.show("请输入正确的验证码")
                return@onClick
            }

            OkGo.post<LzyResponse<UserInfo>>(Constants.smsLoginApp)
                    .paramEx(mapOf(
                            "mobile" to phoneEt.textEx,
                            "code" to codeEt.textEx
                    ))
                    .tag(context)
                    .execute(object :
                            SimpleHttpCallback<LzyResponse<UserInfo>>(
                                    true,
                                    context as? BaseActivity
                            ) {
                        override fun onCallSuccess(response: LzyResponse<UserInfo>) {
                            codeEt.hideInputMethod()
                            val userInfo = response.data
                            // The number typed here overwrites whatever mobile the response
                            // carried, so the saved user holds the entered phone.
                            userInfo.mobile = phoneEt.textEx
                            UserManager.save(userInfo)
                            // The user must be saved before MainActivity starts; the popup
                            // dismisses only after the activity stack has been reset.
                            GlobalActivityStack.startAndFinishOthers(
                                    Intent(context, MainActivity::class.java)
                            )
                            dismiss()
                        }

                        override fun onCallError(error: LzyResponse<*>) {
                            super.onCallError(error)
                        }
                    })
        }
    }

    private lateinit var closeBtn : ImageView

    /**
     * This is public but assigned only in onCreate; reading it earlier throws.
     */
    lateinit var phoneEt : XEditText

    lateinit var codeEt : XEditText

    lateinit var sendOtpBtn : CountDownTextView

    private lateinit var okBtn : SuperButton

    /**
     * Binds views by id on the popup itself; onCreate calls this before attaching any listener.
     */
    private fun initViews(view: View) {
        closeBtn = view.findViewById(R.id.closeBtn)
        phoneEt = view.findViewById(R.id.phoneEt)
        codeEt = view.findViewById(R.id.codeEt)
        sendOtpBtn = view.findViewById(R.id.sendOtpBtn)
        okBtn = view.findViewById(R.id.okBtn)
    }
}
