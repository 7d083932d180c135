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
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager.widget.ViewPager
import com.lxj.xpopup.core.BasePopupView
import com.obleto.app.android.R
import com.obleto.app.android.TestHost
import com.obleto.app.android.TestHost.server
import com.obleto.app.android.activity.main.VipCenterActivity
import com.obleto.app.android.activity.my.*
import com.obleto.app.android.manager.UserManager
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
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

/** Issue 13's jobs: VIP card, gift cards, orders, invoices, offline shops. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShopJobsTest.PlaceGeocoder::class])
class ShopJobsTest {
    /** The platform Geocoder of this machine: every point lies in Beijing's Dongcheng district. */
    @Implements(Geocoder::class)
    class PlaceGeocoder {
        @Implementation
        protected fun getFromLocation(lat: Double, lng: Double, max: Int): List<Address> =
            listOf(Address(Locale.CHINA).apply { adminArea = "北京市"; locality = "北京市"; subLocality = "东城区"; latitude = lat; longitude = lng })
    }

    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    /** The stand-in's shop users: 13 has orders and invoices, 14 gift cards, 15 receives them. */
    private fun login(mobile: String) {
        server
        UserManager.setPopuAgreement(true)
        TestHost.login(mobile)
    }

    /** The device stands at Tian'anmen with location on and permitted. */
    private fun locate() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val lm = shadowOf(app.getSystemService(LocationManager::class.java))
        lm.setLocationEnabled(true)
        lm.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        lm.setLastKnownLocation(LocationManager.GPS_PROVIDER, Location(LocationManager.GPS_PROVIDER).apply { latitude = 39.9087; longitude = 116.3975 })
    }

    private fun <T : Activity> open(type: Class<T>): T = Robolectric.buildActivity(type).setup().get()

    private fun click(v: View) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue("not clickable: $v", v.performClick())
        TestHost.settle(200)
    }

    private fun toast(text: String) =
        assertTrue("toast $text, got ${ShadowToast.getTextOfLatestToast()}", TestHost.settle { ShadowToast.getTextOfLatestToast()?.toString() == text })

    /** The popup shown last over the activity. */
    private fun Activity.popup(): View {
        TestHost.settle(300)
        val content = findViewById<ViewGroup>(android.R.id.content)
        return (0 until content.childCount).map { content.getChildAt(it) }.last { it is BasePopupView }
    }

    private fun View.withText(text: String): View =
        ArrayList<View>().also { findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.first()

    private fun View.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

    private fun RecyclerView.rows() = adapter?.itemCount ?: 0

    /** The row of list item [i] (after the adapter's header rows). */
    private fun RecyclerView.row(i: Int, header: Int = 0): View {
        assertTrue(TestHost.settle { findViewHolderForAdapterPosition(i + header) != null })
        return findViewHolderForAdapterPosition(i + header)!!.itemView
    }

    private fun Activity.list(): RecyclerView = findViewById(R.id.recyclerView)

    /** Pull to refresh, as a user does on lists that do not load by themselves. */
    private fun Activity.pull() {
        findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).autoRefresh()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
    }

    private fun user(mobile: String) = server.user(mobile)

    private fun order(id: String) = server.data().getAsJsonArray("orders").map { it.asJsonObject }.first { it["id"].asString == id }


    /** Pays the cashier's order through Alipay: the user pays in the browser, the stand-in hears of it, the user comes back. */
    private fun payByAlipay(screen: org.robolectric.android.controller.ActivityController<*>, payOrderId: () -> Long) {
        val way = screen.get().popup()
        click(way.findViewById(R.id.payAliWay))
        click(way.findViewById(R.id.nextBtn))
        assertTrue(TestHost.settle { shadowOf(app).nextStartedActivity?.component?.className?.endsWith("BrowserActivity") == true })
        server.markPaid(payOrderId())
        screen.pause().resume()
        TestHost.settle(500)
    }

    private fun password(a: Activity, pwd: String) {
        val box = a.popup().findViewById<ViewGroup>(R.id.codeEt)
        (0 until box.childCount).map { box.getChildAt(it) }.first { it is EditText }.let { (it as EditText).setText(pwd) }
        TestHost.settle(300)
    }

    private fun Activity.page(i: Int): View {
        val pager = findViewById<ViewPager>(R.id.viewPager)
        pager.currentItem = i
        TestHost.settle(300)
        return (pager.adapter as androidx.fragment.app.FragmentPagerAdapter).getItem(i).view!!
    }

    @Test
    fun j38_vipCardOrderPaidRaisesTheLevel() {
        login("13800000014")
        locate()
        val controller = Robolectric.buildActivity(VipCenterActivity::class.java).setup()
        val vip = controller.get()
        val level = user("13800000014")["cardLevel"].asInt
        assertTrue(TestHost.settle { vip.productView.currentItem == minOf(level, 2) })
        click(vip.findViewById(R.id.buyBtn))
        toast("开通前阅读并同意《会员协议》")
        vip.findViewById<android.widget.CheckBox>(R.id.agreementCheckBox).isChecked = true
        click(vip.findViewById(R.id.buyBtn))
        val cardOrder = { server.data().getAsJsonArray("orders").map { it.asJsonObject }.lastOrNull { it["userId"].asString == "14" && it["deliveryType"]?.asInt == 2 } }
        assertTrue(TestHost.settle(8000) { cardOrder() != null })
        assertEquals(level + 1, cardOrder()!!["cardType"].asInt)
        assertEquals("北京市", cardOrder()!!["province"].asString)
        payByAlipay(controller) { cardOrder()!!["payOrderId"].asLong }
        assertTrue(TestHost.settle { vip.isFinishing })
        assertEquals(level + 1, user("13800000014")["cardLevel"].asInt)
        assertTrue(TestHost.settle { UserManager.userLevel() == level + 1 })
    }

    @Test
    fun j39_giftCardsBuySendRefuseRedeemAndPick() {
        login("13800000014")
        locate()
        val controller = Robolectric.buildActivity(GiftCardActivity::class.java).setup()
        val screen = controller.get()
        val cards = { server.data().getAsJsonArray("giftCards").map { it.asJsonObject }.filter { it["ownerId"].asString == "14" } }
        val canGive = { cards().count { it["redemptionStatus"].asInt == 1 } }
        val before = canGive()
        val buy = screen.page(0).findViewById<RecyclerView>(R.id.recyclerView)
        assertTrue(TestHost.settle { buy.rows() == 4 })
        click(buy.row(0, header = 1).findViewById(R.id.buyBtn))
        val giftOrder = { server.data().getAsJsonArray("orders").map { it.asJsonObject }.lastOrNull { it["userId"].asString == "14" && it["deliveryType"]?.asInt == 3 } }
        assertTrue(TestHost.settle(8000) { giftOrder() != null })
        payByAlipay(controller) { giftOrder()!!["payOrderId"].asLong }
        assertEquals(before + 1, canGive())

        val page = screen.page(1)
        val mine = page.findViewById<RecyclerView>(R.id.recyclerView)
        val filters = page.findViewById<RecyclerView>(R.id.filterRecyclerView)
        assertTrue(TestHost.settle { mine.rows() == before + 1 })
        assertEquals("可赠送(${before + 1})", filters.row(0).findViewById<TextView>(R.id.nameTxt).text.toString())
        fun send(code: String, to: String) {
            click(mine.row((0 until mine.rows()).first { (mine.adapter as com.obleto.app.android.adapter.GiftCardAdapter).getItem(it)!!.redeemCode == code }).findViewById(R.id.sendBtn))
            screen.popup().type(R.id.nameEt, to)
            click(screen.popup().findViewById(R.id.okBtn))
            click(screen.popup().findViewById(R.id.okBtn))
            password(screen, "123456")
        }
        click(mine.row(0).findViewById(R.id.sendBtn))
        click(screen.popup().findViewById(R.id.okBtn))
        toast("请输入用户id")
        send("GOLD2025C3D4", "100015")
        toast("赠予成功")
        assertEquals(2, user("13800000015")["cardLevel"].asInt)
        assertTrue(TestHost.settle { mine.rows() == before })
        // a VIP card is below the recipient's new level
        send("VIP2025A1B2", "100015")
        toast("该用户已是金卡用户，只能赠送金卡及以上的礼品卡噢~")
        assertEquals(before, canGive())

        click(screen.findViewById(R.id.tvBarRightBtn))
        click(screen.popup().findViewById(R.id.okBtn))
        toast("输入兑换码")
        screen.popup().type(R.id.nameEt, "GOLD2025G7H8")
        click(screen.popup().findViewById(R.id.okBtn))
        toast("兑换成功")
        assertTrue(user("13800000014")["cardLevel"].asInt >= 2)

        val pick = Robolectric.buildActivity(GiftCardActivity::class.java,
            android.content.Intent(app, GiftCardActivity::class.java).putExtra("forReturn", true)).setup().get()
        val left = pick.page(1).findViewById<RecyclerView>(R.id.recyclerView)
        click(left.row(0).findViewById(R.id.sendBtn))
        assertEquals(Activity.RESULT_OK, shadowOf(pick).resultCode)
        assertTrue(pick.isFinishing)
    }

    @Test
    fun j40_ordersByStatusSearchCancelReceiveDeleteCopyAndParcelTrack() {
        login("13800000013")
        val screen = open(MyOrderActivity::class.java)
        val pager = screen.findViewById<ViewPager>(R.id.viewPager)
        fun tab(i: Int): RecyclerView {
            pager.currentItem = i
            TestHost.settle(300)
            return (pager.adapter as androidx.fragment.app.FragmentPagerAdapter).getItem(i).view!!.findViewById(R.id.recyclerView)
        }
        val all = tab(0)
        assertTrue(TestHost.settle { all.rows() == 5 })
        screen.findViewById<EditText>(R.id.editText).setText("长河")
        click(screen.findViewById(R.id.searchBtn))
        assertTrue(TestHost.settle { all.rows() == 4 })
        click(all.row(0).findViewById(R.id.orderNumTxt))
        toast("复制成功")
        assertEquals("1001", app.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text)

        val pending = tab(1)
        assertTrue(TestHost.settle { pending.rows() == 1 })
        assertEquals("取消支付", pending.row(0).findViewById<TextView>(R.id.leftBtn).text.toString())
        click(pending.row(0).findViewById(R.id.leftBtn))
        assertTrue(TestHost.settle { pending.rows() == 0 })
        assertEquals(60, order("1001")["status"].asInt)

        val toReceive = tab(2)
        assertTrue(TestHost.settle { toReceive.rows() == 1 })
        click(toReceive.row(0).findViewById(R.id.leftBtn))
        val track = TestHost.follow(DeliverInfoActivity::class.java)
        assertTrue(TestHost.settle { track.list().rows() == 3 })
        assertEquals("顺丰速运  SF1302245879", track.findViewById<TextView>(R.id.orderNumTxt).text.toString())
        click(track.findViewById(R.id.copyBtn))
        assertEquals("SF1302245879", app.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text)
        click(toReceive.row(0).findViewById(R.id.rightBtn))
        assertTrue(TestHost.settle { toReceive.rows() == 0 })
        assertEquals(50, order("1002")["status"].asInt)

        val cancelled = tab(4)
        assertTrue(TestHost.settle { cancelled.rows() == 2 })
        click(cancelled.row(0).findViewById(R.id.rightBtn))
        assertTrue(TestHost.settle { cancelled.rows() == 1 })
        assertTrue(order("1001").has("deleted"))
    }

    @Test
    fun j42_invoiceForChosenOrdersHeadersAndRecordFiles() {
        login("13800000013")
        val menu = open(OrderReceiptMenuActivity::class.java)
        click(menu.findViewById(R.id.openReceiptBtn))
        val choose = TestHost.follow(OrderReceiptActivity::class.java)
        assertTrue(TestHost.settle { choose.list().rows() == 1 })
        click(choose.findViewById(R.id.nextBtn))
        toast("请选择")
        click(choose.list().row(0))
        assertEquals("79.80", choose.findViewById<TextView>(R.id.totalPriceTxt).text.toString())
        click(choose.findViewById(R.id.nextBtn))
        val form = TestHost.follow(OrderOpenReceiptActivity::class.java)
        click(form.findViewById(R.id.type1Bt))
        form.findViewById<View>(android.R.id.content).type(R.id.companyNameEt, "北京书香科技有限公司")
        click(form.findViewById(R.id.okBtn))
        toast("公司税号不能为空")
        form.findViewById<View>(android.R.id.content).type(R.id.companyTaxEt, "91110108MA00XYZ12K")
        click(form.findViewById(R.id.okBtn))
        val done = TestHost.follow(OrderReceiptSuccessActivity::class.java)
        val rec = server.data().getAsJsonArray("invoiceRecords").last().asJsonObject
        assertEquals("北京书香科技有限公司", rec["name"].asString)
        assertEquals(2, rec["auditStatus"].asInt)

        click(done.findViewById(R.id.recBtn))
        val records = TestHost.follow(OrderReceiptRecordActivity::class.java)
        records.pull()
        assertTrue(TestHost.settle { records.list().rows() == 4 })
        click(records.list().row(0))
        val detail = TestHost.follow(OrderReceiptDetailActivity::class.java)
        assertTrue(TestHost.settle { detail.findViewById<TextView>(R.id.statusTxt).text.toString() == "开票中" })
        // the issued PDF invoice opens in the viewer
        click(records.list().row(2).findViewById(R.id.lookDetailTxt))
        val pdf = TestHost.follow(PdfViewActivity::class.java)
        assertEquals("发票", pdf.findViewById<TextView>(R.id.tv_bar_title).text.toString())
    }

    @Test
    fun j42_invoiceHeadersAddEditDelete() {
        login("13800000013")
        val list = open(CommonInvoiceHeaderActivity::class.java)
        list.pull()
        assertTrue(TestHost.settle { list.list().rows() == 2 })
        click(list.findViewById(R.id.addBtn))
        val add = TestHost.follow(OrderOpenReceiptActivity::class.java)
        click(add.findViewById(R.id.type2Bt))
        click(add.findViewById(R.id.okBtn))
        toast("抬头名称不能为空")
        add.findViewById<View>(android.R.id.content).type(R.id.personNameEt, "李雷")
        click(add.findViewById(R.id.okBtn))
        toast("添加成功")
        assertTrue(TestHost.settle { list.list().rows() == 3 })
        val headers = { server.data().getAsJsonArray("invoiceHeaders").map { it.asJsonObject } }
        assertEquals("李雷", headers().last()["name"].asString)

        click(list.list().row(2))
        val edit = TestHost.follow(OrderOpenReceiptActivity::class.java)
        click(edit.findViewById(R.id.deleteBtn))
        toast("删除成功")
        assertTrue(TestHost.settle { list.list().rows() == 2 })
        assertTrue(headers().none { it["name"].asString == "李雷" })
    }

    @Test
    fun j43_offlineShopsByDistanceDetailNavigationAndJoin() {
        login("13800000013")
        locate()
        val shops = open(OfflineShopActivity::class.java)
        assertTrue(TestHost.settle(8000) { shops.list().rows() == 4 })
        val first = shops.list().row(0)
        assertEquals("云籍馆·王府井店", first.findViewById<TextView>(R.id.nameTxt).text.toString())
        assertEquals("距您1.3km", first.findViewById<TextView>(R.id.distanceTxt).text.toString())

        click(first)
        val detail = TestHost.follow(OfflineShopDetailActivity::class.java)
        assertEquals("北京市东城区王府井大街138号", detail.findViewById<TextView>(R.id.addressTxt).text.toString())
        click(detail.findViewById(R.id.mapImage))
        click(detail.popup().withText("高德地图"))
        toast("未安装高德地图")
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.autonavi.minimap" })
        click(detail.findViewById(R.id.mapImage))
        click(detail.popup().withText("高德地图"))
        val navi = shadowOf(app).nextStartedActivity
        assertEquals("androidamap", navi.data!!.scheme)
        assertTrue(navi.data.toString().contains("lat=39.9149&lon=116.4103"))

        click(shops.findViewById(R.id.joinBtn))
        val join = TestHost.follow(JoinOfflineShopActivity::class.java)
        val root = join.findViewById<View>(android.R.id.content)
        root.type(R.id.nameEt, "韩梅梅")
        root.type(R.id.linkEt, "1380000")
        root.type(R.id.addressEt, "北京市海淀区学院路1号")
        click(join.findViewById(R.id.okBtn))
        toast("请输入正确的联系方式")
        root.type(R.id.linkEt, "13800000009")
        click(join.findViewById(R.id.okBtn))
        toast("申请提交成功")
        val applied = server.data().getAsJsonArray("stores").last().asJsonObject
        assertEquals("韩梅梅", applied["contact"].asString)
        assertEquals("0", applied["status"].asString)
    }
}
