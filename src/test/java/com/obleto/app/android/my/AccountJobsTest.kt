/*
 * Drives the login, registration, password and logout or log-off screens under Robolectric, and
 * checks each step against UserManager's login state and the records in TestHost's server. Each
 * test either builds an activity with open or takes the one the previous tap started through
 * TestHost.follow. Taps go through MyTestKit.tap so the click guard's interval passes first, and
 * one-time codes are read back from the server with sms. The @Before hook must run first so the
 * server is up and consent is given before any screen sends a request. UserManager is reached
 * statically, so each test sets up the login state it relies on itself.
 */
package com.obleto.app.android.my

import android.app.Activity
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import com.obleto.app.android.ObleToApplication
import com.obleto.app.android.R
import com.obleto.app.android.TestHost
import com.obleto.app.android.TestHost.server
import com.obleto.app.android.activity.book.SetInterestPrefActivity
import com.obleto.app.android.activity.main.BrowserActivity
import com.obleto.app.android.activity.main.MainActivity
import com.obleto.app.android.activity.main.ScanActivity
import com.obleto.app.android.activity.my.AccountSafeActivity
import com.obleto.app.android.activity.my.AlterPwdActivity
import com.obleto.app.android.activity.my.LoginActivity
import com.obleto.app.android.activity.my.RegisterActivity
import com.obleto.app.android.dialog.LogoffDialog
import com.obleto.app.android.dialog.MessageInfoDialog
import com.obleto.app.android.dialog.NewDeviceCheckDialog
import com.obleto.app.android.manager.UserManager
import com.obleto.app.android.my.MyTestKit.call
import com.obleto.app.android.my.MyTestKit.expectToast
import com.obleto.app.android.my.MyTestKit.loginCode
import com.obleto.app.android.my.MyTestKit.newAccount
import com.obleto.app.android.my.MyTestKit.newMobile
import com.obleto.app.android.my.MyTestKit.popup
import com.obleto.app.android.my.MyTestKit.sms
import com.obleto.app.android.my.MyTestKit.tap
import com.obleto.app.android.my.MyTestKit.type
import com.obleto.app.android.my.MyTestKit.v
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Jobs: log in, register, passwords, log out and log off, through the screens against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class AccountJobsTest {
    /**
     * The getter runs at each use rather than capturing the application once when the class is
     * constructed.
     */
    private val app get() = ApplicationProvider.getApplicationContext<ObleToApplication>()

    /**
     * Runs before every test, so the server exists and the consent flag is set before any screen
     * makes a request.
     */
    @Before
    fun consent() = MyTestKit.consent()

    /**
     * setup() takes the activity through create, start and resume until it is visible, so its
     * views are laid out before the test reads or taps them.
     */
    private fun <T : Activity> open(type: Class<T>): T = Robolectric.buildActivity(type).setup().get()

    /** The password steps of AlterPwdActivity; [scene] names the SMS step when the type has one. */
    private fun alter(a: AlterPwdActivity, mobile: String, scene: String?, pwd: String) {
        // With a scene, the code for that scene is entered and submitted first. The password
        // fields sit in secondaryLayout, which shows only after the code step passes, so the wait
        // must finish before any typing.
        if (scene != null) {
            a.v<TextView>(R.id.codeEt).type(sms(mobile, scene) { tap(a.v(R.id.sendOtpBtn)) })
            tap(a.v(R.id.nextBtn))
            assertTrue(TestHost.settle { a.v<View>(R.id.secondaryLayout).isShown })
        }
        // Both fields get the same value so the match check passes. On success okBtn closes the
        // screen, which the final wait confirms.
        a.v<TextView>(R.id.firstPwdEt).type(pwd)
        a.v<TextView>(R.id.secondaryPwdEt).type(pwd)
        tap(a.v(R.id.okBtn))
        assertTrue(TestHost.settle { a.isFinishing })
    }

    /**
     * Covers an SMS login, a password login that triggers the new-device check, and leaving the
     * login screen through the bar's right button without logging in. It then ends on the
     * agreement link.
     */
    @Test
    fun logInBySmsByPasswordOnANewDeviceAndBrowseWithout() {
        var login = open(LoginActivity::class.java)
        login.v<TextView>(R.id.phoneEt).type("13800000003")
        // Shows the validation order: with no code, login is refused first, and sending a code is
        // refused until the agreement box is ticked.
        tap(login.v(R.id.loginBtn))
        expectToast("请输入验证码")
        tap(login.v(R.id.sendOtpBtn))
        expectToast("请阅读并同意相关协议")
        login.v<CheckBox>(R.id.agreementCheckBox).isChecked = true
        // sms taps send and returns the new code the server recorded for scene smsLogin.
        login.v<TextView>(R.id.smsCodeEt).type(sms("13800000003", "smsLogin") { tap(login.v(R.id.sendOtpBtn)) })
        tap(login.v(R.id.loginBtn))
        TestHost.follow(MainActivity::class.java)
        assertEquals("书友阿强", UserManager.userInfo().nickname)
        // The stored token must be accepted on the profile endpoint (code 0), unlike the 401 the
        // logout test expects for a discarded token.
        assertEquals(0, call("GET", "/app-api/member/user/get", token = UserManager.userInfo().userToken)["code"].asInt)

        // password login from a device the account does not know: the SMS check, then in
        UserManager.realLogout()
        login = open(LoginActivity::class.java)
        // loginTypeTxt switches the screen to password mode, which brings up passwordEt.
        tap(login.v(R.id.loginTypeTxt))
        login.v<TextView>(R.id.phoneEt).type("13800000002")
        login.v<TextView>(R.id.passwordEt).type("abc123")
        login.v<CheckBox>(R.id.agreementCheckBox).isChecked = true
        tap(login.v(R.id.loginBtn))
        // For this account the password login does not finish at once. A NewDeviceCheckDialog
        // appears, and the user stays logged out until its SMS step passes.
        val check = login.popup(NewDeviceCheckDialog::class.java)
        assertFalse(UserManager.isLogin())
        // The dialog is prefilled with the mobile typed on the login screen.
        assertEquals("13800000002", check.findViewById<TextView>(R.id.phoneEt).text.toString())
        check.findViewById<TextView>(R.id.codeEt).type(sms("13800000002", "smsLogin") { tap(check.findViewById(R.id.sendOtpBtn)) })
        tap(check.findViewById(R.id.okBtn))
        TestHost.follow(MainActivity::class.java)
        assertEquals("13800000002", UserManager.userInfo().mobile)
        assertTrue(UserManager.isLogin())

        UserManager.realLogout()
        login = open(LoginActivity::class.java)
        // The bar's right button goes to MainActivity without logging in.
        tap(login.v(R.id.tvBarRightBtn))
        TestHost.follow(MainActivity::class.java)
        assertFalse(UserManager.isLogin())

        // 《用户手册》 opens the agreement's page
        val terms = login.v<TextView>(R.id.agreementCheckBox)
        (terms.text as Spanned).let { it.getSpans(0, it.length, ClickableSpan::class.java) }[0].onClick(terms)
        // Clicking the first ClickableSpan in the checkbox text avoids simply toggling the box.
        // The BrowserActivity it starts must have loaded protocol page 2 from the server.
        assertEquals(server.baseUrl() + "/files/protocol/2.html", shadowOf(TestHost.follow(BrowserActivity::class.java).webView).lastLoadedUrl)
    }

    @Test
    fun registerWithAScannedInviteCodeThenChooseInterests() {
        val login = open(LoginActivity::class.java)
        // newMobile builds the number from System.nanoTime, so each run gets a number with no
        // existing account.
        val m = newMobile()
        login.v<TextView>(R.id.phoneEt).type(m)
        tap(login.v(R.id.goRegisterTxt))
        // goRegisterTxt carries the typed mobile over, and RegisterActivity must show it
        // prefilled.
        val reg = TestHost.follow(RegisterActivity::class.java)
        assertEquals(m, reg.v<TextView>(R.id.phoneEt).text.toString())
        reg.v<CheckBox>(R.id.agreementCheckBox).isChecked = true
        reg.v<TextView>(R.id.smsCodeEt).type(sms(m, "register") { tap(reg.v(R.id.sendOtpBtn)) })
        reg.v<TextView>(R.id.passwordEt).type("reg123")
        reg.v<TextView>(R.id.rePasswordEt).type("reg124")
        // Mismatched passwords are refused with a toast, and the second field is then corrected.
        tap(reg.v(R.id.okBtn))
        expectToast("两次密码不一致")
        reg.v<TextView>(R.id.rePasswordEt).type("reg123")

        // the scan screen reads the invite link's code and hands it back
        tap(reg.v(R.id.scanBtn))
        // The scan tap starts ScanActivity for a result. The intent is taken from the shadow
        // application and the activity is built by hand with create() only, so the test can
        // deliver the result itself.
        assertTrue(TestHost.settle { shadowOf(app).peekNextStartedActivity() != null })
        val scanIntent = shadowOf(app).nextStartedActivity
        val scan = Robolectric.buildActivity(ScanActivity::class.java, scanIntent).create().get()
        // the scan screen asks for the camera (no camera here: the decoder's callback is called as a scan would)
        assertTrue(TestHost.settle { shadowOf(app).peekNextStartedActivity()?.action == "android.content.pm.action.REQUEST_PERMISSIONS" })
        // Takes the permission request out of the started queue so it does not block the next
        // check of started activities.
        shadowOf(app).nextStartedActivity
        // The callback gets a QR result holding the register link. The screen must finish, and the
        // code it returns appears in inviteEt.
        scan.onScanResultCallback(Result(server.baseUrl() + "/files/page/register.html?code=OB1001", null, null, BarcodeFormat.QR_CODE))
        assertTrue(scan.isFinishing)
        // receiveResult sends ScanActivity's result intent back to RegisterActivity as the answer
        // to scanIntent.
        shadowOf(reg).receiveResult(scanIntent, Activity.RESULT_OK, shadowOf(scan).resultIntent)
        assertEquals("OB1001", reg.v<TextView>(R.id.inviteEt).text.toString())

        tap(reg.v(R.id.okBtn))
        val pref = TestHost.follow(SetInterestPrefActivity::class.java)
        // Registration logs the user in and opens the interest picker. The server must link the
        // inviter of code OB1001 as user id 1.
        assertEquals(1L, server.user(m)["inviterId"].asLong)
        assertTrue(UserManager.isLogin())
        // The picker lists ten tags. With none chosen, the button shows the range prompt and stays
        // disabled.
        assertTrue(TestHost.settle { pref.findViewById<RecyclerView>(R.id.recyclerView)?.childCount == 10 })
        val tags = pref.v<RecyclerView>(R.id.recyclerView)
        assertEquals("请选择1~5个兴趣", pref.v<TextView>(R.id.okBtn).text.toString())
        assertFalse(pref.v<View>(R.id.okBtn).isEnabled)
        // Selecting rows 0 and 2 enables the button. After saving, the server must hold tag ids
        // [1,3] for the user.
        tap(tags.getChildAt(0))
        tap(tags.getChildAt(2))
        assertEquals("选好了", pref.v<TextView>(R.id.okBtn).text.toString())
        tap(pref.v(R.id.okBtn))
        TestHost.follow(MainActivity::class.java)
        assertTrue(pref.isFinishing)
        assertEquals("[1,3]", server.user(m)["tagIds"].toString())
    }

    @Test
    fun resetChangeAndSetPasswordsTheStandInThenChecks() {
        val m = newAccount("old111")
        val login = open(LoginActivity::class.java)
        tap(login.v(R.id.loginTypeTxt))
        tap(login.v(R.id.forgetPwdBtn))
        var a = TestHost.follow(AlterPwdActivity::class.java)
        a.v<TextView>(R.id.phoneEt).type(m)
        // On the forgot-password path the mobile is typed on the first step, so the code step is
        // done inline rather than through alter.
        a.v<TextView>(R.id.codeEt).type(sms(m, "resetPwd") { tap(a.v(R.id.sendOtpBtn)) })
        tap(a.v(R.id.nextBtn))
        assertTrue(TestHost.settle { a.v<View>(R.id.secondaryLayout).isShown })
        a.v<TextView>(R.id.firstPwdEt).type("new222")
        a.v<TextView>(R.id.secondaryPwdEt).type("new223")
        tap(a.v(R.id.okBtn))
        // A mismatch shows an inline error rather than a toast, and the screen stays on the
        // password step. That is why alter is then called with no scene.
        assertEquals("*两次密码不一致，请重新确认", a.v<TextView>(R.id.errorPwdTxt).text.toString())
        alter(a, m, null, "new222")
        expectToast("设置密码成功")
        // loginCode returns the server's code for a password login: 0 for the new password, and
        // not 0 for the old one.
        assertEquals(0, loginCode(m, "new222"))
        assertNotEquals(0, loginCode(m, "old111"))

        TestHost.login(m, "new222")
        val safe = open(AccountSafeActivity::class.java)
        tap(safe.v(R.id.alterPwdBtn))
        alter(TestHost.follow(AlterPwdActivity::class.java), m, "updatePwd", "chg333")
        expectToast("修改密码成功")
        assertEquals(0, loginCode(m, "chg333"))
        // With no pay password yet, the row offers to set one, and setting it skips the SMS step.
        assertEquals("去设置", safe.v<TextView>(R.id.payPwdTxt).text.toString())
        tap(safe.v(R.id.payPwdBtn))
        alter(TestHost.follow(AlterPwdActivity::class.java), m, null, "123456")
        expectToast("设置支付密码成功")
        assertEquals("123456", server.user(m)["payPassword"].asString)

        val safe2 = open(AccountSafeActivity::class.java)
        // A new AccountSafeActivity must load the label that offers a change, and the change path
        // asks for an updatePayPwd code.
        assertTrue(TestHost.settle { safe2.v<TextView>(R.id.payPwdTxt).text.toString() == "去修改" })
        tap(safe2.v(R.id.payPwdBtn))
        a = TestHost.follow(AlterPwdActivity::class.java)
        alter(a, m, "updatePayPwd", "654321")
        expectToast("修改支付密码成功")
        assertEquals("654321", server.user(m)["payPassword"].asString)
    }

    @Test
    fun logOutFromTheDrawerAndLogOffTheAccount() {
        TestHost.login()
        val token = UserManager.userInfo().userToken
        val main = open(MainActivity::class.java)
        // Logout is confirmed through the MessageInfoDialog's cancleBtn. The app returns to
        // LoginActivity, and the old token gets 401.
        tap(main.v(R.id.logoutBtn))
        tap(main.popup(MessageInfoDialog::class.java).findViewById(R.id.cancleBtn))
        TestHost.follow(LoginActivity::class.java)
        assertFalse(UserManager.isLogin())
        assertEquals(401, call("GET", "/app-api/member/user/get", token = token)["code"].asInt)

        val m = newAccount("off123")
        TestHost.login(m, "off123")
        val safe = open(AccountSafeActivity::class.java)
        tap(safe.v(R.id.logoffBtn))
        // Log-off goes from LogoffDialog to AlterPwdActivity, which is prefilled with the
        // account's mobile.
        tap(safe.popup(LogoffDialog::class.java).findViewById(R.id.nextBtn))
        val a = TestHost.follow(AlterPwdActivity::class.java)
        assertEquals(m, a.v<TextView>(R.id.phoneEt).text.toString())
        // A wrong code is refused with a toast before the real log-off code is sent and entered.
        a.v<TextView>(R.id.codeEt).type("12345")
        tap(a.v(R.id.nextBtn))
        expectToast("验证码不正确")
        a.v<TextView>(R.id.codeEt).type(sms(m, "logoff") { tap(a.v(R.id.sendOtpBtn)) })
        tap(a.v(R.id.nextBtn))
        expectToast("注销成功")
        TestHost.follow(LoginActivity::class.java)
        assertFalse(UserManager.isLogin())
        // After log-off the server keeps no user for the mobile, and a password login fails.
        assertNull(server.user(m))
        assertNotEquals(0, loginCode(m, "off123"))
    }
}
