/*
 * Drives the shop screens end to end under Robolectric. Each test logs in one of the server's shop
 * users, builds real activities, taps their views, and checks both what the screens show and what
 * the server exposed by TestHost now holds in its data. The polling helpers advance the main
 * looper's simulated clock while real time passes, so network replies and delayed UI work can land
 * before a check runs. Every screen is built through build, which records its controller so that
 * close can tear it down after the test. Tests that place orders or list shops call locate first,
 * and the Geocoder shadow resolves any fix to one district.
 */
package com.obleto.app.android.shop

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.ClipboardManager
import android.content.pm.PackageInfo
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager.widget.ViewPager
import com.lxj.xpopup.core.BasePopupView
import com.obleto.app.android.ObleToApplication
import com.obleto.app.android.R
import com.obleto.app.android.TestHost
import com.obleto.app.android.my.MyTestKit
import com.obleto.app.android.TestHost.server
import com.obleto.app.android.activity.main.VipCenterActivity
import com.obleto.app.android.activity.my.*
import com.obleto.app.android.manager.UserManager
import com.obleto.app.android.util.TheLocationManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import java.util.Locale

/** Jobs: VIP card, gift cards, orders, invoices, offline shops. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShopJobsTest.PlaceGeocoder::class])
class ShopJobsTest {
    /** The platform Geocoder of this machine: every point lies in Beijing's Dongcheng district. */
    @Implements(Geocoder::class)
    class PlaceGeocoder {
        /**
         * Ignores max and answers with exactly one address at the queried point, so code that
         * reads the first result always gets a province and a district.
         */
        @Implementation
        protected fun getFromLocation(lat: Double, lng: Double, max: Int): List<Address> =
            listOf(Address(Locale.CHINA).apply { adminArea = "北京市"; locality = "北京市"; subLocality = "东城区"; latitude = lat; longitude = lng })
    }

    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    /** The stand-in's shop users: 41 has orders and invoices, 42 gift cards, 43 receives them. */
    private fun login(mobile: String) {
        server
        // A fixed device id is written before the SDKs start, so they see the same id in every
        // test run.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-shop")
        UserManager.setPopuAgreement(true)
        (app as ObleToApplication).initThirdSdk()
        TestHost.login(mobile)
    }

    /** The device stands at Tian'anmen with location on and permitted. */
    private val here = Location(LocationManager.GPS_PROVIDER).apply { latitude = 39.9087; longitude = 116.3975 }

    private fun locate() {
        // Without this release the location singleton would keep a client bound to the previous
        // test's application object.
        TheLocationManager.getInstance().release() // its AMap client belongs to the previous test's application
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // The provider must be enabled and hold a last known fix before a screen asks for
        // location; a screen reading the last fix then gets the Tian'anmen point at once.
        val lm = shadowOf(app.getSystemService(LocationManager::class.java))
        lm.setLocationEnabled(true)
        lm.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        lm.setLastKnownLocation(LocationManager.GPS_PROVIDER, here)
    }

    /** Waits for [done] while the GPS reports the device's place (AMap takes the fix; it has no network for the address). */
    private fun located(done: () -> Boolean) = assertTrue(until {
        // The fix is fed again on every polling round, so a listener that registers late still
        // receives one.
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(Location(here))
        done()
    })

    /** Runs the app (its clock too: AMap and the code's location fallback wait on it) until [done] holds. */
    private fun until(done: () -> Boolean): Boolean {
        // The deadline is wall-clock time, while each round moves the simulated clock 200 ms. Ten
        // seconds of polling therefore lets far more than ten seconds of app time pass.
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            if (done()) return true
            // The short real sleep lets network threads run between rounds; the looper idle alone
            // would not give them time.
            Thread.sleep(20)
        }
        // One last check after the deadline, so a condition that came true during the final sleep
        // still passes.
        return done()
    }

    private val screens = mutableListOf<org.robolectric.android.controller.ActivityController<*>>()

    /** The screens end with the test, so that none is left on the app's activity stack for the next one. */
    @After
    fun close() {
        // Controllers are closed newest first, the reverse of how they were started, and each in
        // its own runCatching so that one screen failing to stop does not leave the others open.
        screens.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun <T : Activity> build(type: Class<T>, intent: android.content.Intent? = null) =
        Robolectric.buildActivity(type, intent).also { screens += it }.setup()

    /** The screen the app started last, created as the system would. */
    private fun <T : Activity> follow(type: Class<T>): T {
        // The next started intent is consumed here, so a second follow expects a second launch.
        val intent = shadowOf(app).nextStartedActivity ?: throw AssertionError("no activity started, expected ${type.simpleName}")
        assertEquals(type.name, intent.component?.className)
        // Building with the captured intent means the new screen reads the same extras the app put
        // in it.
        return build(type, intent).get()
    }

    private fun <T : Activity> open(type: Class<T>): T = build(type).get()

    private fun click(v: View) {
        // The looper is advanced a second before the tap, so delayed work posted by earlier steps
        // runs first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        v.performClick()
        TestHost.settle(200)
    }

    private fun toast(text: String) =
        assertTrue("toast $text, got ${ShadowToast.getTextOfLatestToast()}", until { ShadowToast.getTextOfLatestToast()?.toString() == text })

    /** The popup shown last over the activity. */
    private fun Activity.popup(): View = popup(View.NO_ID)

    /** The popup shown last over the activity (the last one holding view [id]). */
    private fun Activity.popup(id: Int): View {
        val content = findViewById<ViewGroup>(android.R.id.content)
        // Only direct children of the content view are searched, and the last match wins, so a
        // popup opened over another is the one returned. NO_ID accepts any popup.
        val shown = { (0 until content.childCount).map { content.getChildAt(it) }.lastOrNull { it is BasePopupView && (id == View.NO_ID || it.findViewById<View>(id) != null) } }
        // The failure message lists the content's children and the latest toast, which shows what
        // appeared instead of the expected popup.
        assertTrue("no popup with ${if (id == View.NO_ID) "any view" else resources.getResourceEntryName(id)} in ${(0 until content.childCount).map { content.getChildAt(it) }} toast ${ShadowToast.getTextOfLatestToast()}", until { shown() != null })
        return shown()!!
    }

    private fun View.withText(text: String): View =
        ArrayList<View>().also { findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.first()

    private fun View.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

    /**
     * An adapter that is not yet set counts as zero rows.
     */
    private fun RecyclerView.rows() = adapter?.itemCount ?: 0

    /** The row of list item [i] (after the adapter's header rows). */
    private fun RecyclerView.row(i: Int, header: Int = 0): View {
        // Scrolling first makes the list bind the row; with header 1, list item 0 is adapter
        // position 1.
        scrollToPosition(i + header)
        assertTrue(until { findViewHolderForAdapterPosition(i + header) != null })
        return findViewHolderForAdapterPosition(i + header)!!.itemView
    }

    /** The screen's list, once the loading view has given its place back. */
    private fun Activity.list(): RecyclerView {
        // The lookup is repeated because the list view appears only after loading finishes.
        assertTrue(until { findViewById<RecyclerView?>(R.id.recyclerView) != null })
        return findViewById(R.id.recyclerView)
    }

    private fun user(mobile: String) = server.user(mobile)

    /**
     * Reads the order straight from the server's data; first throws if no order has that id.
     */
    private fun order(id: String) = server.data().getAsJsonArray("orders").map { it.asJsonObject }.first { it["id"].asString == id }


    /** Pays the cashier's order through Alipay: the user pays in the browser, the stand-in hears of it, the user comes back. */
    private fun payByAlipay(screen: org.robolectric.android.controller.ActivityController<*>, payOrderId: () -> Long) {
        // The popup is found by the Alipay option it holds, and both taps go through that same
        // popup.
        val way = screen.get().popup(R.id.payAliWay)
        click(way.findViewById(R.id.payAliWay))
        click(way.findViewById(R.id.nextBtn))
        // The browser launch shows the app handed payment off; only after that is the order marked
        // paid on the server.
        assertTrue(until { shadowOf(app).nextStartedActivity?.component?.className?.endsWith("BrowserActivity") == true })
        server.markPaid(payOrderId())
        // Pausing and resuming the screen acts as the user's return from the browser, which the
        // screen answers with a check of the payment.
        screen.pause().resume()
        TestHost.settle(500)
    }

    private fun password(a: Activity, pwd: String) {
        // The code box holds its input field as a direct child, so the password is typed into the
        // first EditText found there.
        val box = a.popup(R.id.codeEt).findViewById<ViewGroup>(R.id.codeEt)
        (0 until box.childCount).map { box.getChildAt(it) }.first { it is EditText }.let { (it as EditText).setText(pwd) }
        TestHost.settle(300)
    }

    private fun Activity.page(i: Int): View {
        val pager = findViewById<ViewPager>(R.id.viewPager)
        // Paging without animation means the page's fragment is in place once the settle below has
        // run.
        pager.setCurrentItem(i, false)
        TestHost.settle(300)
        // getItem is asked for the page's fragment, and its view is expected to exist at this
        // point; the non-null assertion fails otherwise.
        return (pager.adapter as androidx.fragment.app.FragmentPagerAdapter).getItem(i).view!!
    }

    @Test
    fun vipCardOrderPaidRaisesTheLevel() {
        login("13800000042")
        locate()
        val controller = build(VipCenterActivity::class.java)
        val vip = controller.get()
        // The level is read from the server before buying, so the checks below can expect exactly
        // one level higher.
        val level = user("13800000042")["cardLevel"].asInt
        // The product pager opens on the user's level, capped at item 2: level 1 shows item 1,
        // level 3 shows item 2.
        assertTrue(until { vip.productView.currentItem == minOf(level, 2) })
        TestHost.dragUp(vip, vip.findViewById(R.id.scrollView))
        // expanded, the same swipe scrolls the benefits up to the agreement and 立即开通
        TestHost.dragUp(vip, vip.findViewById(R.id.scrollView))
        assertTrue(TestHost.inWindow(vip.findViewById(R.id.buyBtn)) && TestHost.inWindow(vip.findViewById(R.id.agreementCheckBox)))
        // The first tap is made with the agreement unchecked, so it must stop at a toast instead
        // of placing an order.
        click(vip.findViewById(R.id.buyBtn))
        toast("开通前阅读并同意《会员协议》")
        vip.findViewById<android.widget.CheckBox>(R.id.agreementCheckBox).isChecked = true
        click(vip.findViewById(R.id.buyBtn))
        // The card order is found as the user's latest order with deliveryType 2; it is a lambda
        // so that every check reads fresh server data.
        val cardOrder = { server.data().getAsJsonArray("orders").map { it.asJsonObject }.lastOrNull { it["userId"].asString == "42" && it["deliveryType"]?.asInt == 2 } }
        // The order is placed only once a location fix arrives, so the polling keeps feeding the
        // GPS.
        located { cardOrder() != null }
        assertEquals(level + 1, cardOrder()!!["cardType"].asInt)
        // Province and district can come only from the shadow Geocoder, which shows the fix was
        // turned into an address.
        assertTrue(cardOrder()!!.has("province") && cardOrder()!!.has("district"))
        payByAlipay(controller) { cardOrder()!!["payOrderId"].asLong }
        assertTrue(until { vip.isFinishing })
        assertEquals(level + 1, user("13800000042")["cardLevel"].asInt)
        // The server's new level must reach the app's own copy of the user as well.
        assertTrue(until { UserManager.userLevel() == level + 1 })
    }

    @Test
    fun giftCardsBuySendRefuseRedeemAndPick() {
        login("13800000042")
        locate()
        val controller = build(GiftCardActivity::class.java)
        val screen = controller.get()
        val cards = { server.data().getAsJsonArray("giftCards").map { it.asJsonObject }.filter { it["ownerId"].asString == "42" } }
        // Counts the user's cards with redemptionStatus 1, the ones the screen lists as still
        // giftable.
        val canGive = { cards().count { it["redemptionStatus"].asInt == 1 } }
        val before = canGive()
        val buy = screen.page(0).findViewById<RecyclerView>(R.id.recyclerView)
        // The buy list has one header row, so row 0 is at adapter position 1.
        assertTrue(until { buy.rows() == 4 })
        click(buy.row(0, header = 1).findViewById(R.id.buyBtn))
        // Gift card orders are told apart from VIP card orders by deliveryType 3.
        val giftOrder = { server.data().getAsJsonArray("orders").map { it.asJsonObject }.lastOrNull { it["userId"].asString == "42" && it["deliveryType"]?.asInt == 3 } }
        located { giftOrder() != null }
        payByAlipay(controller) { giftOrder()!!["payOrderId"].asLong }
        assertEquals(before + 1, canGive())

        val page = screen.page(1)
        val mine = page.findViewById<RecyclerView>(R.id.recyclerView)
        val filters = page.findViewById<RecyclerView>(R.id.filterRecyclerView)
        assertTrue(until { mine.rows() == before + 1 })
        // The filter label carries the giftable count; with 2 cards before buying it must read
        // 可赠送(3).
        assertEquals("可赠送(${before + 1})", filters.row(0).findViewById<TextView>(R.id.nameTxt).text.toString())
        // Opened with forReturn, the screen is a picker: a tap on send must hand back RESULT_OK
        // and close instead of starting a gift.
        val pick = build(GiftCardActivity::class.java,
            android.content.Intent(app, GiftCardActivity::class.java).putExtra("forReturn", true)).get()
        val left = pick.page(1).findViewById<RecyclerView>(R.id.recyclerView)
        click(left.row(0).findViewById(R.id.sendBtn))
        assertEquals(Activity.RESULT_OK, shadowOf(pick).resultCode)
        assertTrue(pick.isFinishing)
        fun send(code: String, to: String) {
            // The row is found by the card's redeem code in the adapter, not by its position,
            // because each send reorders the list.
            click(mine.row((0 until mine.rows()).first { (mine.adapter as com.obleto.app.android.adapter.GiftCardAdapter).getItem(it)!!.redeemCode == code }).findViewById(R.id.sendBtn))
            screen.popup(R.id.nameEt).type(R.id.nameEt, to)
            click(screen.popup(R.id.nameEt).findViewById(R.id.okBtn))
            // The second confirm popup is the one holding cancleBtn; its OK leads on to the
            // password box.
            click(screen.popup(R.id.cancleBtn).findViewById(R.id.okBtn))
            password(screen, "123456")
        }
        // This first send leaves the recipient empty to check that the form refuses it.
        click(mine.row(0).findViewById(R.id.sendBtn))
        val empty = screen.popup(R.id.nameEt)
        click(empty.findViewById(R.id.okBtn))
        toast("请输入用户id")
        (empty as BasePopupView).dismiss()
        send("GOLD2025C3D4", "100043")
        toast("赠予成功")
        // Giving a gold card to user 43 raises that user's level to 2 on the server.
        assertEquals(2, user("13800000043")["cardLevel"].asInt)
        // The sent card leaves the giftable list, so the count falls back to its value before
        // buying.
        assertTrue(until { mine.rows() == before })
        // a VIP card is below the recipient's new level
        send("VIP2025A1B2", "100043")
        toast("该用户已是金卡用户，只能赠送金卡及以上的礼品卡噢~")
        assertEquals(before, canGive())
        // the last cards go to a user without one: the list empties and 已送出 stays in reach
        for (code in cards().filter { it["redemptionStatus"].asInt == 1 }.map { it["redeemCode"].asString }) send(code, server.user(MyTestKit.newAccount())["userUniqueId"].asString)
        assertTrue(until { canGive() == 0 && mine.rows() == 0 })
        // With the list empty, the second filter must still be on screen to be tapped.
        assertTrue(TestHost.inWindow(filters.row(1)))
        click(filters.row(1))
        // The second filter lists every card the user owns, whatever its state.
        assertTrue(until { mine.rows() == cards().size })

        click(screen.findViewById(R.id.tvBarRightBtn))
        // OK is tapped before any code is typed, to check the empty-code toast.
        click(screen.popup().findViewById(R.id.okBtn))
        toast("输入兑换码")
        screen.popup().type(R.id.nameEt, "GOLD2025G7H8")
        click(screen.popup().findViewById(R.id.okBtn))
        toast("兑换成功")
        // Checked with >= because the level may already be 2 or more from earlier steps.
        assertTrue(user("13800000042")["cardLevel"].asInt >= 2)

    }

    @Test
    fun ordersByStatusSearchCancelPayReceiveDeleteCopyAndParcelTrack() {
        login("13800000041")
        val controller = build(MyOrderActivity::class.java)
        val screen = controller.get()
        val pager = screen.findViewById<ViewPager>(R.id.viewPager)
        // Switches the pager and returns that page fragment's list; the settle gives the fragment
        // time to create its view.
        fun tab(i: Int): RecyclerView {
            pager.currentItem = i
            TestHost.settle(300)
            return (pager.adapter as androidx.fragment.app.FragmentPagerAdapter).getItem(i).view!!.findViewById(R.id.recyclerView)
        }
        // Finds a row by order id in the adapter's data, because list positions shift as orders
        // change state.
        fun RecyclerView.order(id: String) = row((adapter as com.obleto.app.android.adapter.MyOrderAdapter).data.indexOfFirst { it.id == id })
        val all = tab(0)
        // User 41 has six orders in all; the search below narrows them to four.
        assertTrue(until { all.rows() == 6 })
        screen.findViewById<EditText>(R.id.editText).setText("长河")
        click(screen.findViewById(R.id.searchBtn))
        assertTrue(until { all.rows() == 4 })
        // Tapping the order number copies it, which the clipboard check confirms.
        click(all.order("1001").findViewById(R.id.orderNumTxt))
        toast("复制成功")
        assertEquals("1001", app.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text)
        // The search is cleared so that the other tabs load unfiltered.
        screen.findViewById<EditText>(R.id.editText).setText("")
        click(screen.findViewById(R.id.searchBtn))

        val pending = tab(1)
        assertTrue(until { pending.rows() == 2 })
        assertEquals("取消支付", pending.order("1001").findViewById<TextView>(R.id.leftBtn).text.toString())
        click(pending.order("1001").findViewById(R.id.leftBtn))
        assertTrue(until { pending.rows() == 1 })
        // After cancelling, the server's order must hold status 60, and the pending list must drop
        // it.
        assertEquals(60, order("1001")["status"].asInt)
        click(pending.order("1006").findViewById(R.id.rightBtn))
        payByAlipay(controller) { order("1006")["payOrderId"].asLong }
        assertTrue(until { pending.rows() == 0 })
        // A paid order moves to status 20 and leaves the pending tab.
        assertEquals(20, order("1006")["status"].asInt)
        // the already loaded 全部 list shows the paid order's new status too
        tab(0)
        // The 全部 tab is not reloaded here, so it must update the loaded row itself.
        assertTrue(until { all.order("1006").findViewById<TextView>(R.id.orderStatusTxt).text.toString() == "待发货" })

        val toReceive = tab(2)
        assertTrue(until { toReceive.rows() == 1 })
        // The left button of the order awaiting receipt opens parcel tracking.
        click(toReceive.row(0).findViewById(R.id.leftBtn))
        val track = follow(DeliverInfoActivity::class.java)
        assertTrue(until { track.list().rows() == 3 })
        assertTrue(until { track.findViewById<TextView>(R.id.orderNumTxt).text.toString() == "顺丰速运  SF1302245879" })
        click(track.findViewById(R.id.copyBtn))
        assertEquals("SF1302245879", app.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text)
        // The right button confirms receipt, which sets order 1002 to status 50.
        click(toReceive.row(0).findViewById(R.id.rightBtn))
        assertTrue(until { toReceive.rows() == 0 })
        assertEquals(50, order("1002")["status"].asInt)

        val cancelled = tab(4)
        assertTrue(until { cancelled.rows() == 2 })
        // In the cancelled tab the right button deletes the order; the server marks it with a
        // deleted field instead of removing it.
        click(cancelled.order("1001").findViewById(R.id.rightBtn))
        assertTrue(until { cancelled.rows() == 1 })
        assertTrue(order("1001").has("deleted"))
    }

    @Test
    fun invoiceForChosenOrdersHeadersAndRecordFiles() {
        login("13800000041")
        val menu = open(OrderReceiptMenuActivity::class.java)
        click(menu.findViewById(R.id.openReceiptBtn))
        val choose = follow(OrderReceiptActivity::class.java)
        assertTrue(until { choose.list().rows() > 0 })
        // Tapping next with nothing chosen must be refused.
        click(choose.findViewById(R.id.nextBtn))
        toast("请选择")
        // Order 1002 is chosen by its id in the adapter data; it alone makes the 79.80 total.
        click(choose.list().row((choose.list().adapter as com.obleto.app.android.adapter.OrderReceiptAdapter).data.indexOfFirst { it.id == "1002" }))
        assertEquals("79.80", choose.findViewById<TextView>(R.id.totalPriceTxt).text.toString())
        click(choose.findViewById(R.id.nextBtn))
        val form = follow(OrderOpenReceiptActivity::class.java)
        // A new header form hides the delete button; it shows only when an existing header is
        // edited.
        assertFalse(form.findViewById<View>(R.id.deleteBtn).isShown)
        click(form.findViewById(R.id.type1Bt))
        form.findViewById<View>(android.R.id.content).type(R.id.companyNameEt, "北京书香科技有限公司")
        // The first submit is made without a tax number, to check that the company header needs
        // one.
        click(form.findViewById(R.id.okBtn))
        toast("公司税号不能为空")
        form.findViewById<View>(android.R.id.content).type(R.id.companyTaxEt, "91110108MA00XYZ12K")
        click(form.findViewById(R.id.okBtn))
        val done = follow(OrderReceiptSuccessActivity::class.java)
        // The newest invoice record on the server is the one just submitted.
        val rec = server.data().getAsJsonArray("invoiceRecords").last().asJsonObject
        assertEquals("北京书香科技有限公司", rec["name"].asString)
        assertEquals(2, rec["auditStatus"].asInt)

        click(done.findViewById(R.id.recBtn))
        val records = follow(OrderReceiptRecordActivity::class.java)
        assertTrue(until { records.list().rows() == 4 })
        click(records.list().row(0))
        val detail = follow(OrderReceiptDetailActivity::class.java)
        assertTrue(until { detail.findViewById<TextView?>(R.id.statusTxt)?.text?.toString() == "开票中" })
        // the issued PDF invoice opens in the viewer, which downloads it to the device's storage
        org.robolectric.shadows.ShadowEnvironment.addExternalDir("sdcard")
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        click(records.list().row(2).findViewById(R.id.lookDetailTxt))
        val pdf = follow(PdfViewActivity::class.java)
        assertEquals("发票", pdf.findViewById<TextView>(R.id.tv_bar_title).text.toString())
        // The pager view is added to pdfLayout only once the PDF has loaded.
        assertTrue(until { pdf.findViewById<ViewGroup?>(R.id.pdfLayout)?.getChildAt(0) is es.voghdev.pdfviewpager.library.VerticalPdfViewPager })
        // The request log shows the file was fetched from the server.
        assertTrue(server.requests().contains("GET /files/invoice/2.pdf"))
    }

    @Test
    fun invoiceHeadersAddEditDelete() {
        login("13800000041")
        val list = open(CommonInvoiceHeaderActivity::class.java)
        // User 41 starts with two saved headers.
        assertTrue(until { list.list().rows() == 2 })
        click(list.findViewById(R.id.addBtn))
        val add = follow(OrderOpenReceiptActivity::class.java)
        // Personal type is chosen and submitted empty first, to check that a name is required.
        click(add.findViewById(R.id.type2Bt))
        click(add.findViewById(R.id.okBtn))
        toast("抬头名称不能为空")
        add.findViewById<View>(android.R.id.content).type(R.id.personNameEt, "李雷")
        click(add.findViewById(R.id.okBtn))
        toast("添加成功")
        assertTrue(until { list.list().rows() == 3 })
        val headers = { server.data().getAsJsonArray("invoiceHeaders").map { it.asJsonObject } }
        assertEquals("李雷", headers().last()["name"].asString)

        // Tapping the new third row opens the same form in edit mode, where delete is available.
        click(list.list().row(2))
        val edit = follow(OrderOpenReceiptActivity::class.java)
        click(edit.findViewById(R.id.deleteBtn))
        toast("删除成功")
        assertTrue(until { list.list().rows() == 2 })
        assertTrue(headers().none { it["name"].asString == "李雷" })
    }

    @Test
    fun offlineShopsByDistanceDetailNavigationAndJoin() {
        login("13800000041")
        locate()
        val shops = open(OfflineShopActivity::class.java)
        // The shops arrive once a location fix exists, so the polling keeps feeding the GPS.
        located { shops.list().rows() == 4 }
        val first = shops.list().row(0)
        assertEquals("云籍馆·王府井店", first.findViewById<TextView>(R.id.nameTxt).text.toString())
        // Each distance text is stripped of its prefix and km suffix: 距您1.2km becomes 1.2.
        val km = (0 until 4).map { shops.list().row(it).findViewById<TextView>(R.id.distanceTxt).text.toString().removePrefix("距您").removeSuffix("km").toDouble() }
        assertEquals(km.sorted(), km)
        // The nearest shop lies within 2 km of Tian'anmen and the farthest over 1000 km away, so
        // the sort uses real distance.
        assertTrue(km[0] < 2 && km[3] > 1000)

        click(first)
        val detail = follow(OfflineShopDetailActivity::class.java)
        assertEquals("地址：北京市东城区王府井大街138号", detail.findViewById<TextView>(R.id.addressTxt).text.toString())
        click(detail.findViewById(R.id.mapImage))
        // Without the map app installed, choosing it must only show a toast.
        click(detail.popup().withText("高德地图"))
        toast("未安装高德地图")
        // Registering the package makes the app treat the map app as installed.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.autonavi.minimap" })
        click(detail.findViewById(R.id.mapImage))
        click(detail.popup().withText("高德地图"))
        val navi = shadowOf(app).nextStartedActivity
        assertEquals("androidamap", navi.data!!.scheme)
        // The navigation link carries the shop's coordinates, not the device's.
        assertTrue(navi.data.toString().contains("lat=39.9149&lon=116.4103"))

        click(shops.findViewById(R.id.joinBtn))
        val join = follow(JoinOfflineShopActivity::class.java)
        val root = join.findViewById<View>(android.R.id.content)
        root.type(R.id.nameEt, "韩梅梅")
        // A seven-digit contact number is entered first, to check that it is refused.
        root.type(R.id.linkEt, "1380000")
        root.type(R.id.addressEt, "北京市海淀区学院路1号")
        click(join.findViewById(R.id.okBtn))
        toast("请输入正确的联系方式")
        root.type(R.id.linkEt, "13800000009")
        click(join.findViewById(R.id.okBtn))
        toast("申请提交成功")
        val applied = server.data().getAsJsonArray("stores").last().asJsonObject
        assertEquals("韩梅梅", applied["contact"].asString)
        // A new application is stored with status 0.
        assertEquals("0", applied["status"].asString)
    }
}
