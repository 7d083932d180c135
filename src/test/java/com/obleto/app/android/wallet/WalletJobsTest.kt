/*
 * Robolectric tests drive the wallet screens end to end against the TestHost server. Each test
 * logs in a mobile number, opens an activity, then clicks and types through its views. It checks
 * both the text on screen and the records the server holds. Helpers poll with TestHost.settle
 * rather than assert once, so a view, popup or toast may appear some time after the step that
 * causes it. The LianLian browser steps are finished by posting that page's form straight to the
 * server, using the token read from the URL the WebView loaded.
 */
package com.obleto.app.android.wallet

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.RadioGroup
import android.widget.TextView
import androidx.fragment.app.FragmentPagerAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager.widget.ViewPager
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.lxj.xpopup.core.BasePopupView
import com.obleto.app.android.R
import com.obleto.app.android.TestHost
import com.obleto.app.android.TestHost.server
import com.obleto.app.android.activity.main.BrowserActivity
import com.obleto.app.android.activity.my.*
import com.obleto.app.android.adapter.AgentDetailAdapter
import com.obleto.app.android.manager.UserManager
import com.obleto.server.WalletApi
import com.zerobranch.layout.SwipeLayout
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Jobs: wallets, withdrawals, transfer, bank cards, dealers and grades. */
@RunWith(RobolectricTestRunner::class)
class WalletJobsTest {
    /**
     * Read from ApplicationProvider on each use, so each test sees the application Robolectric set
     * up for it.
     */
    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    /**
     * Every test calls this first. The device id and the agreement flag are set before
     * TestHost.login, and the bare read of server runs its getter before any of them.
     */
    private fun login(mobile: String) {
        server
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "wallet-device")
        UserManager.setPopuAgreement(true)
        TestHost.login(mobile)
    }

    /** The personal wallet as the mine tab opens it (MyAccountActivity.start(ctx, true)). */
    private fun personalWallet(): MyAccountActivity = Robolectric.buildActivity(MyAccountActivity::class.java,
        Intent(app, MyAccountActivity::class.java).putExtra("isNormalAccount", true)).setup().get()

    /**
     * Runs one second of main-looper time first, so work posted by the previous step is done. The
     * assertion fails when performClick finds no click listener. The last 300 ms let settle
     * whatever the click starts.
     */
    private fun click(v: View) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue("not clickable: $v", v.performClick())
        TestHost.settle(300)
    }

    /**
     * Only peeks, so the started intent is still queued for the next step to read.
     */
    private fun started() = assertTrue("nothing started", TestHost.settle { shadowOf(app).peekNextStartedActivity() != null })

    /**
     * Waits for the view to be shown, which needs it and every parent visible and attached, not
     * just found. The failure message names the id's resource entry, such as numberEt.
     */
    private fun <T : View> View.shown(id: Int): T {
        assertTrue("${resources.getResourceEntryName(id)} not shown", TestHost.settle { findViewById<View>(id)?.isShown == true })
        return findViewById(id)
    }

    private fun <T : View> Activity.shown(id: Int): T = window.decorView.shown(id)

    /**
     * Polls until the text matches exactly, so a screen that first shows a placeholder and later
     * the loaded value still passes.
     */
    private fun View.hasText(id: Int, text: String) {
        val v = shown<TextView>(id)
        assertTrue("${resources.getResourceEntryName(id)}: '${v.text}', expected '$text'", TestHost.settle { v.text.toString() == text })
    }

    private fun Activity.hasText(id: Int, text: String) = window.decorView.hasText(id, text)

    /**
     * A toast shown in this test, plain or in a custom layout. Wallet screens left open by earlier
     * tests stay subscribed to wallet events and may toast after it.
     */
    private fun toast(text: String) = assertTrue("toast '$text', got '${lastToast()}'", TestHost.settle {
        // Covers both ways a toast can carry its text: the text ShadowToast recorded, or the
        // message TextView inside a toast built with a custom view.
        ShadowToast.showedToast(text) || shadowOf(app).shownToasts.any { it.view?.findViewById<TextView>(android.R.id.message)?.text?.toString() == text }
    })

    /**
     * Text of the newest toast, used only in failure messages. It takes the custom view's message
     * first and falls back to the plain toast text; it is null when no toast was shown.
     */
    private fun lastToast(): String? = ShadowToast.getLatestToast()?.let { t ->
        t.view?.findViewById<TextView>(android.R.id.message)?.text?.toString() ?: ShadowToast.getTextOfLatestToast()
    }

    /**
     * The popups are the BasePopupView children of the activity's content frame. It waits for one,
     * allows 300 ms more, then returns the last one added. So with a code popup and then a
     * password popup open, it returns the password one.
     */
    private fun Activity.popup(): View {
        val content = findViewById<ViewGroup>(android.R.id.content)
        val popups = { (0 until content.childCount).map { content.getChildAt(it) }.filter { it is BasePopupView } }
        assertTrue("no popup", TestHost.settle { popups().isNotEmpty() })
        TestHost.settle(300)
        return popups().last()
    }

    private fun View.type(id: Int, text: String) = shown<EditText>(id).setText(text)

    /**
     * Types into the first EditText inside the newest popup's codeEt box. In these tests 123456 is
     * the password that succeeds, and 654321 is the one the company withdrawal expects to be
     * refused.
     */
    private fun password(a: Activity, pwd: String = "123456") {
        val box = a.popup().findViewById<ViewGroup>(R.id.codeEt)
        (0 until box.childCount).map { box.getChildAt(it) }.first { it is EditText }.let { (it as EditText).setText(pwd) }
        TestHost.settle(500)
    }

    /** Row [i] of a list once it is laid out. */
    /** Row [i] of a list once it is laid out with its [child] view (not the empty or loading view). */
    private fun RecyclerView.row(i: Int, child: Int): View {
        // The !! below holds once this wait passes; if the row never appears, the assertion names
        // its index instead.
        assertTrue("row $i", TestHost.settle { findViewHolderForAdapterPosition(i)?.itemView?.findViewById<View>(child) != null })
        return findViewHolderForAdapterPosition(i)!!.itemView
    }

    /** The view of page [i] of a pager of fragments, once it is inflated. */
    private fun ViewPager.page(i: Int): View {
        // Selecting the page first lets the pager build that fragment's view. The wait accepts
        // either a list page (recyclerView) or a balance page (usefulBalanceTxt).
        currentItem = i
        val f = (adapter as FragmentPagerAdapter).getItem(i)
        assertTrue("page $i", TestHost.settle { f.view?.findViewById<View>(R.id.recyclerView) != null || f.view?.findViewById<View>(R.id.usefulBalanceTxt) != null })
        return f.view!!
    }

    /**
     * Rows of one server collection that belong to this mobile's user, matched by the userId the
     * server stores for it. The lock on server covers both the user lookup and the list read.
     */
    private fun data(key: String, mobile: String) = synchronized(server) {
        val id = server.user(mobile)["userId"].asString
        server.data().getAsJsonArray(key).map { it.asJsonObject }.filter { it["userId"].asString == id }
    }

    /**
     * Stored balance of the user's wallet with this walletType, for money to format. first throws
     * when the user has no wallet of that type.
     */
    private fun balance(mobile: String, type: Int) = data("wallets", mobile).first { it["walletType"].asInt == type }["balance"].asLong

    /**
     * The user's merchant account with this accountType; first throws when none exists.
     */
    private fun account(mobile: String, type: Int) = data("merchantAccounts", mobile).first { it["accountType"].asInt == type }

    /**
     * Formats stored amounts as the screens print them: scale 2, trailing zeros dropped, no
     * exponent. So 80800 gives 808, 12050 gives 120.5 and 12345 gives 123.45.
     */
    private fun money(fen: Long) = java.math.BigDecimal.valueOf(fen, 2).stripTrailingZeros().toPlainString()

    /** Fills in and sends the form of the LianLian page the app opened, as its user does there. */
    private fun lianlian(vararg fields: Pair<String, String>): JsonObject {
        // The token is the word between ll- and .html in the URL the WebView loaded last, so a URL
        // ending ll-ab12.html gives ab12. A URL without that part fails on the !!.
        val url = shadowOf(TestHost.follow(BrowserActivity::class.java).webView).lastLoadedUrl
        val token = Regex("ll-(\\w+)\\.html").find(url)!!.groupValues[1]
        val form = FormBody.Builder().add("token", token).apply { fields.forEach { add(it.first, it.second) } }.build()
        // Sent with OkHttp as the page's form would be: the token first, then the given fields in
        // order. Callers read the reply's code (0 on success in these tests) or its msg.
        val request = Request.Builder().url(server.baseUrl() + "/app-api/pay/lianlian/submit").post(form).build()
        return OkHttpClient().newCall(request).execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject }
    }

    /**
     * Pausing and then resuming reruns the screen's onResume, as coming back from the LianLian
     * page would. The 500 ms after it cover what the screen reloads.
     */
    private fun resume(c: ActivityController<*>) {
        c.pause().resume()
        TestHost.settle(500)
    }

    @Test
    fun walletBalancesHistoryAndDealerAccountsAfterSigningTheWithholdingAgreement() {
        val mobile = "13800000011"
        login(mobile)
        val wallet = personalWallet()
        // The available balance mirrors the type 1 wallet in the server's records, in money's
        // format. The two totals below are fixed figures of this user.
        wallet.hasText(R.id.usefulBalanceTxt, money(balance(mobile, 1)))
        wallet.hasText(R.id.totalMoneyTxt, "808")
        wallet.hasText(R.id.highUseMoneyTxt, "2000")
        wallet.hasText(R.id.skipBtn, "前往复购")
        // The first outer page holds its own pager of detail lists. Its pages 0 and 2 carry the
        // income row +120.00 and the spending row -120.00.
        val details = (wallet.findViewById<ViewPager>(R.id.viewPager).page(0)).findViewById<ViewPager>(R.id.viewPager)
        details.page(0).findViewById<RecyclerView>(R.id.recyclerView).row(0, R.id.titleTxt).apply {
            hasText(R.id.titleTxt, "推广收益"); hasText(R.id.valueTxt, "+120.00")
        }
        details.page(2).findViewById<RecyclerView>(R.id.recyclerView).row(0, R.id.valueTxt).hasText(R.id.valueTxt, "-120.00")

        // the dealer accounts: the company account first signs the withholding agreement on LianLian's page
        val agent = Robolectric.buildActivity(AgentDetailActivity::class.java).setup().get()
        // First click, before any agreement is signed: it opens the LianLian page, not the
        // accounts.
        click(agent.shown(R.id.agentAccountBtn))
        started()
        assertEquals(0, lianlian()["code"].asInt)
        // Success is also checked on the server: the type 2 merchant account now holds an
        // agreement number starting with HA.
        assertTrue(account(mobile, 2)["holdAgrtno"].asString.startsWith("HA"))
        // After signing, the same button opens the merchant accounts screen. That screen has two
        // pages, whose buttons read 划转 and 提现.
        click(agent.shown(R.id.agentAccountBtn))
        started()
        val shops = TestHost.follow(MyAccountActivity::class.java)
        val pager = shops.findViewById<ViewPager>(R.id.viewPager)
        assertEquals(2, pager.adapter!!.count)
        pager.page(0).hasText(R.id.withdrawBtn, "划转")
        pager.page(1).apply { hasText(R.id.withdrawBtn, "提现"); hasText(R.id.usefulBalanceTxt, money(balance(mobile, 3))) }
    }

    @Test
    fun personalWithdrawalToAPastBankCardThenItsResult() {
        val mobile = "13800000015"
        login(mobile)
        val before = balance(mobile, 1)
        val wallet = personalWallet()
        click(wallet.shown(R.id.withdrawBtn))
        started()
        val form = TestHost.follow(WithdrawActivity::class.java)
        // The balance text is before/100 with two decimals, so a stored 123450 would read 1234.50.
        form.hasText(R.id.balanceTxt, "当前账户余额${"%.2f".format(before / 100.0)}元，")
        form.hasText(R.id.limitTxt, "(单笔提现金额最低10元起提，最高为5000元)")
        // 2000 is more than this user's balance, which the toast below relies on; the 200 typed
        // next fits.
        form.window.decorView.type(R.id.numberEt, "2000")
        click(form.shown(R.id.withdrawBtn))
        toast("申请提现金额已超过账户余额")

        form.window.decorView.type(R.id.numberEt, "200")
        form.findViewById<RadioGroup>(R.id.withdrawWayGroup).check(R.id.bankWithdraw)
        click(form.shown(R.id.chooseBankBtn))
        started()
        // Kept before the card list is followed, because receiveResult needs the very intent the
        // form started to match the result to its request.
        val pick = shadowOf(app).peekNextStartedActivity()
        val cards = TestHost.follow(HistoryBankCardActivity::class.java)
        assertTrue(TestHost.settle { (cards.findViewById<RecyclerView>(R.id.recyclerView)?.childCount ?: 0) > 0 })
        // Clicking a card's drag_item picks it and finishes the list with a result. Robolectric
        // does not deliver that result by itself, hence the receiveResult below.
        click(cards.findViewById<RecyclerView>(R.id.recyclerView).row(0, R.id.drag_item).findViewById(R.id.drag_item))
        assertTrue(cards.isFinishing)
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK, shadowOf(cards).resultIntent)
        form.hasText(R.id.bankNumEt, "6217000010002003004")
        form.window.decorView.type(R.id.bankNameEt, "吴小华")
        click(form.shown(R.id.sendOtpBtn))
        // The code the server recorded for this mobile under the withdraw purpose.
        form.window.decorView.type(R.id.smsCodeEt, server.lastSmsCode(mobile, "withdraw"))
        click(form.shown(R.id.withdrawBtn))
        password(form)
        toast("申请提现成功")
        // The 200 on screen is 20000 stored, as money's scale of 2 implies.
        assertEquals(before - 20000, balance(mobile, 1))
        data("withdrawals", mobile).last().let { assertEquals(2, it["auditStatus"].asInt); assertEquals(300, it["fee"].asLong) }

        // under review the next withdrawal shows the result page; once passed, it shows the amount and continues to the form
        WalletApi.reviewWithdrawal(server, mobile, true, null)
        click(wallet.shown(R.id.withdrawBtn))
        started()
        val result = TestHost.follow(WithdrawResultActivity::class.java)
        result.hasText(R.id.statusTxt, "200.00元，转出成功！")
        click(result.shown(R.id.continueBtn))
        started()
        TestHost.follow(WithdrawActivity::class.java)
    }

    @Test
    fun companyWithdrawalToTheBoundCardWithItsReceiptInfo() {
        val mobile = "13800000015"
        login(mobile)
        val before = balance(mobile, 3)
        // This user has already signed, so the button opens the accounts screen directly, and its
        // first page leads to the shop withdrawal form.
        click(Robolectric.buildActivity(AgentDetailActivity::class.java).setup().get().shown(R.id.agentAccountBtn))
        started()
        val shops = TestHost.follow(MyAccountActivity::class.java)
        click(shops.findViewById<ViewPager>(R.id.viewPager).page(0).shown(R.id.withdrawBtn))
        started()
        val form = TestHost.follow(WithdrawForShopActivity::class.java)
        form.hasText(R.id.bankAccountTxt, "中国工商银行(3445)")
        click(form.shown(R.id.lookTicketView))
        TestHost.follow(LookReceiptActivity::class.java).hasText(R.id.companyNameTxt, "云籍文化科技有限公司")

        // The checks come in this order: empty amount, then missing SMS code, then pay password.
        // Each one stops the request with its own toast.
        click(form.shown(R.id.withdrawBtn))
        toast("请输入申请提现金额")
        form.window.decorView.type(R.id.numberEt, "1000")
        click(form.shown(R.id.withdrawBtn))
        toast("未获取验证码")
        click(form.shown(R.id.sendOtpBtn))
        form.window.decorView.type(R.id.smsCodeEt, server.lastSmsCode(mobile, "shopWithdraw"))
        click(form.shown(R.id.withdrawBtn))
        // The wrong password is refused and leaves the type 3 balance unchanged; the retry with
        // the default password goes through.
        password(form, "654321")
        toast("申请提现失败,原因:支付密码错误")
        assertEquals(before, balance(mobile, 3))
        click(form.shown(R.id.withdrawBtn))
        password(form)
        toast("申请提现成功")
        // 1000 on screen is 100000 stored. The expected fee of 1200 reads 12 by money's scale.
        assertEquals(before - 100000, balance(mobile, 3))
        assertEquals(1000 + 200, data("withdrawals", mobile).last()["fee"].asLong)
    }

    @Test
    fun transferFromThePersonalToTheCompanyMerchantWalletWithinTheDailyCap() {
        val mobile = "13800000011"
        login(mobile)
        val from = balance(mobile, 2)
        val to = balance(mobile, 3)
        val transfer = Robolectric.buildActivity(TransferActivity::class.java).setup().get()
        transfer.hasText(R.id.limitTxt, "（每日划转金额上限为2000元）")
        assertTrue(TestHost.settle { transfer.findViewById<TextView>(R.id.balanceTxt)?.text?.startsWith("当前账户余额") == true })
        transfer.window.decorView.type(R.id.numberEt, "1500")
        // Confirming opens an SMS code popup first. After its OK comes the password popup, which
        // password() finds as the newest popup.
        click(transfer.shown(R.id.okBtn))
        val code = transfer.popup()
        code.type(R.id.codeEt, server.lastSmsCode(mobile, "transfer"))
        click(code.findViewById(R.id.okBtn))
        password(transfer)
        toast("划转成功")
        // 1500 moves 150000 out of the type 2 wallet and into the type 3 wallet.
        assertEquals(from - 150000, balance(mobile, 2))
        assertEquals(to + 150000, balance(mobile, 3))

        // the stand-in counts today's transfers against the cap
        val again = Robolectric.buildActivity(TransferActivity::class.java).setup().get()
        again.hasText(R.id.limitTxt, "（每日划转金额上限为2000元）")
        assertTrue(TestHost.settle { again.findViewById<TextView>(R.id.balanceTxt)?.text?.startsWith("当前账户余额") == true })
        // 600 more would make 2100 for the day, over the 2000 cap. So the request is refused and
        // nothing moves.
        again.window.decorView.type(R.id.numberEt, "600")
        click(again.shown(R.id.okBtn))
        toast("划转金额已超出每日划转金额上限")
        assertEquals(from - 150000, balance(mobile, 2))
    }

    @Test
    fun bankCardsListBindOnThePageAndUnbind() {
        val mobile = "13800000015"
        login(mobile)
        val controller = Robolectric.buildActivity(MyBankCardActivity::class.java).setup()
        val screen = controller.get()
        assertTrue(TestHost.settle { screen.findViewById<RecyclerView>(R.id.recyclerView) != null })
        val list = screen.findViewById<RecyclerView>(R.id.recyclerView)
        assertTrue(TestHost.settle { list.row(0, R.id.bankNameTxt).findViewById<TextView>(R.id.bankNameTxt).text.startsWith("中国工商银行（") })
        click(screen.shown(R.id.addCardBtn))
        started()
        // A five-digit card number comes back as an error message and no card is bound. The add
        // button is then clicked again to open the page anew.
        assertEquals("银行卡号格式不正确", lianlian("bankCode" to "CMB", "linkedAcctno" to "12345", "linkedPhone" to mobile)["msg"].asString)
        click(screen.shown(R.id.addCardBtn))
        started()
        assertEquals(0, lianlian("bankCode" to "CMB", "linkedAcctno" to "6225880011223344", "linkedPhone" to mobile)["code"].asInt)
        resume(controller)
        // At the end the list has two rows while the server keeps one card, so the list shows one
        // row beyond the cards it holds.
        assertTrue(TestHost.settle { list.adapter!!.itemCount == 3 })
        val row = list.row(1, R.id.moreBtn)
        assertTrue(row.findViewById<TextView>(R.id.bankNameTxt).text.startsWith("招商银行（"))
        // moreBtn swipes the row open to the right, which reveals deleteBtn; that button unbinds
        // the card on the server.
        click(row.findViewById(R.id.moreBtn))
        assertTrue(row.findViewById<SwipeLayout>(R.id.swipe_layout).isRightOpen)
        click(row.findViewById(R.id.deleteBtn))
        assertTrue(TestHost.settle { list.adapter!!.itemCount == 2 })
        assertEquals(listOf("6222020200112233445"), data("bankCards", mobile).map { it["linkedAcctno"].asString })
    }

    @Test
    fun applyingAsDealerPaysTheFeeOpensTheAccountAndAwaitsReview() {
        val mobile = "13800000012"
        login(mobile)
        val before = balance(mobile, 1)
        val controller = Robolectric.buildActivity(ApplyAgentActivity::class.java).setup()
        val apply = controller.get()
        // The fee is paid from the wallet: choose the wallet way, confirm, then enter the
        // password. After that the LianLian page opens for the account details.
        click(apply.shown(R.id.applyPersonShopBtn))
        val way = apply.popup()
        click(way.findViewById(R.id.payWalletWay))
        click(way.findViewById(R.id.nextBtn))
        password(apply)
        started()
        // The fee is 9900 stored, which is 99 on screen.
        assertEquals(before - 9900, balance(mobile, 1))
        assertEquals("证件号码格式不正确", lianlian("userName" to "林小东", "idNo" to "12345", "regPhone" to mobile)["msg"].asString)
        // No payment popup this time: the fee is already paid, so the button opens the LianLian
        // page at once.
        click(apply.shown(R.id.applyPersonShopBtn))
        started()
        assertEquals(0, lianlian("userName" to "林小东", "idNo" to "110101199003030037", "regPhone" to mobile)["code"].asInt)
        resume(controller)
        apply.hasText(R.id.statusText, "申请中")
        assertFalse(apply.findViewById<View>(R.id.applyPersonShopBtn).isEnabled)
        // Passes the review on the server. The resume below makes the screen reload its status,
        // and the new type 2 wallet starts at 0.
        WalletApi.reviewAccount(server, mobile, 1, true)
        resume(controller)
        apply.hasText(R.id.statusText, "申请成功")
        assertEquals(0, balance(mobile, 2))
    }

    @Test
    fun dealerDashboardAndGrades() {
        login("13800000011")
        val agent = Robolectric.buildActivity(AgentDetailActivity::class.java).setup().get()
        // Fixed figures of this user: 200.00 income today, one dealer joined today and two in all.
        // The members' mobiles arrive masked in the middle.
        agent.hasText(R.id.todayIncomeTxt, "200.00")
        agent.hasText(R.id.todayJoinTxt, "1")
        agent.hasText(R.id.totalJoinTxt, "2")
        // Reads the adapter's data rather than the rows on screen, so the order of both members is
        // checked without scrolling.
        assertTrue(TestHost.settle {
            (agent.findViewById<RecyclerView>(R.id.recyclerView)?.adapter as? AgentDetailAdapter)?.data?.map { it.mobile } == listOf("138****0013", "138****0014")
        })
        agent.hasText(R.id.onlineShopTxt, "区域书谷")
        agent.hasText(R.id.xjyjtTxt, "县级云籍堂")
        // Each grade label opens its own grade screen; the labels are checked in turn from the
        // same dashboard.
        click(agent.shown(R.id.onlineShopTxt))
        val grades = TestHost.follow(AgentGradeActivity::class.java)
        grades.hasText(R.id.currentGradeTxt, "区域书谷")
        assertTrue(TestHost.settle { grades.findViewById<TextView>(R.id.condiction52Txt)?.text?.contains("50") == true })
        click(agent.shown(R.id.vipTxt))
        val vip = TestHost.follow(VipGradeActivity::class.java)
        // The VIP screen marks the levels reached: dot 3 is activated and dot 4 is not.
        assertTrue(TestHost.settle { vip.findViewById<View>(R.id.dot3Image)?.isActivated == true && vip.findViewById<View>(R.id.dot4Image)?.isActivated == false })
        click(agent.shown(R.id.xjyjtTxt))
        TestHost.follow(AreaGradeActivity::class.java)
        agent.hasText(R.id.hhrTxt, "特约经销商")
        click(agent.shown(R.id.hhrTxt))
        TestHost.follow(HhrGradeActivity::class.java)
    }
}
