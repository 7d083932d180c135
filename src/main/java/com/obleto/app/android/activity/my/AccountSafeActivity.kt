/*
 * Shows the account and security screen, where each row opens a password, bank card or real-name
 * screen, or a popup for log-off or the invite code. initView wires the click handlers and then
 * calls fetchPageInfo, which fills the phone, invite code and pay-password texts from
 * UserManager.userInfo(). The pay-password state is read again on each click and each refill, so
 * the row label and the mode it opens follow the same payPasswordEnabled value.
 */
package com.obleto.app.android.activity.my

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.lxj.xpopup.XPopup
import com.obleto.app.android.R
import com.obleto.app.android.base.BaseActivity
import com.obleto.app.android.dialog.LogoffDialog
import com.obleto.app.android.dialog.MyInviteCodeDialog
import com.obleto.app.android.manager.UserManager
import com.obleto.app.android.util.Common
import com.obleto.app.android.util.messenger.ActivityMessenger
import com.obleto.app.android.view.onClick

class AccountSafeActivity : BaseActivity() {

    override fun getLayoutId() = R.layout.activity_account_safe

    /**
     * These views are looked up lazily on first use, so none may be touched before the layout from
     * getLayoutId is in place.
     */
    private val logoffBtn by lazy { findViewById<TextView>(R.id.logoffBtn) }

    private val payPwdBtn by lazy { findViewById<LinearLayout>(R.id.payPwdBtn) }

    private val payPwdTxt by lazy { findViewById<TextView>(R.id.payPwdTxt) }

    private val alterPwdBtn by lazy { findViewById<LinearLayout>(R.id.alterPwdBtn) }

    private val phoneTxt by lazy { findViewById<TextView>(R.id.phoneTxt) }

    private val myIdTxt by lazy { findViewById<TextView>(R.id.myIdTxt) }

    private val myInviteCodeBtn by lazy { findViewById<View>(R.id.myInviteCodeBtn) }

    private val cardManageBtn by lazy { findViewById<View>(R.id.cardManageBtn) }

    private val realNameBtn by lazy { findViewById<View>(R.id.realNameBtn) }

    override fun initView(savedInstanceState: Bundle?) {
        setActivityTitle("账户与安全")
        alterPwdBtn.onClick {
            AlterPwdActivity.start(this, AlterPwdActivity.type_AlterLoginPwd)
        }

        payPwdBtn.onClick {
            // Only the value 1 counts as an existing pay password; 0 or any other value opens the
            // set mode instead of the change mode.
            if (UserManager.userInfo().payPasswordEnabled == 1) {
                AlterPwdActivity.start(this, AlterPwdActivity.type_AlterPayPwd)
            } else {
                AlterPwdActivity.start(this, AlterPwdActivity.type_SetPayPwd)
            }
        }

        logoffBtn.onClick {
            XPopup.Builder(this)
                .isDestroyOnDismiss(true)
                .asCustom(
                    LogoffDialog(this).apply {
                        // this@AccountSafeActivity is needed because inside apply the bare this is
                        // the LogoffDialog; the log-off screen opens only when the dialog calls
                        // nextCall.
                        nextCall = { AlterPwdActivity.start(this@AccountSafeActivity, AlterPwdActivity.type_Logoff) }
                    }
                ).show()
        }

        myInviteCodeBtn.onClick {
            XPopup.Builder(this).isDestroyOnDismiss(true).asCustom(MyInviteCodeDialog(this)).show()
        }

        cardManageBtn.onClick {

            ActivityMessenger.startActivity(this, MyBankCardActivity::class)

        }

        realNameBtn.onClick {
            ActivityMessenger.startActivity(this, RealNameActivity::class)
        }

        fetchPageInfo()
    }

    private fun loadUserInfo() {
        val userInfo = UserManager.userInfo()
        phoneTxt.text = String.format("+86 %s", Common.settingphone(userInfo.mobile))
        myIdTxt.text = Common.parseEmpty(userInfo.inviteCode)
        // This follows the same rule as the click handler: 1 gives the change label, and anything
        // else gives the set label.
        payPwdTxt.text = if (userInfo.payPasswordEnabled == 1) { "去修改" } else { "去设置" }
    }

    override fun fetchPageInfo() {
        loadUserInfo()
        // The texts are filled at once from the current userInfo(), then filled again whenever
        // saveAndGet runs this callback.
        UserManager.saveAndGet(this, UserManager.userInfo()) {
            loadUserInfo()
        }

    }

}
