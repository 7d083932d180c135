package com.obleto.app.android.book

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import java.io.File
import android.os.Looper
import java.time.Duration
import android.provider.Settings
import android.content.DialogInterface
import android.graphics.Rect
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Switch
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonObject
import com.obleto.app.android.R
import com.obleto.app.android.TestHost
import com.obleto.app.android.TestHost.server
import com.obleto.app.android.TestHost.settle
import com.obleto.app.android.activity.book.BookDetailActivity
import com.obleto.app.android.activity.book.BuyBookDetailActivity
import com.obleto.app.android.activity.book.PayOrderActivity
import com.obleto.app.android.activity.main.MainActivity
import com.obleto.app.android.activity.my.AddressListActivity
import com.obleto.app.android.activity.my.AlterPwdActivity
import com.obleto.app.android.activity.my.CreateAddressActivity
import com.obleto.app.android.activity.my.LoginActivity
import com.obleto.app.android.activity.my.MyCollectActivity
import com.obleto.app.android.entity.AddressDto
import com.obleto.app.android.entity.BookDto
import com.obleto.app.android.manager.UserManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.lxj.xpopup.core.BasePopupView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

/** Jobs: book detail and favourites, buying a book, addresses, sharing. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BuyJobsTest {
    /** A click a second after the last one (the app's onClick ignores taps closer than 800 ms on its clock). */
    private fun View.tap() {
        // idleFor moves the paused main looper's clock forward and runs whatever falls due in that
        // second, so pending posts also run before the click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        performClick()
    }

    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    /**
     * JUnit makes a new instance for each test, so each test builds its own MainActivity on first
     * use of host.
     */
    private var main: MainActivity? = null

    /** The app's main screen, from which the screens under test are started. */
    private val host: MainActivity get() = main ?: Robolectric.buildActivity(MainActivity::class.java).setup().get().also {
        main = it
        settle(300)
        // Drains the intents that MainActivity fired at start-up, so the next started activity a
        // test reads is the one the test caused.
        while (shadowOf(app).nextStartedActivity != null) Unit
    }

    private fun user(mobile: String?) {
        server
        // Overwrites any ID that TestHost set, so this class's device always has the same ID.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "book-device")
        UserManager.setPopuAgreement(true)
        // null leaves the device logged out. 13800000003 logs in with pass888, and every other
        // number logs in with abc123.
        if (mobile != null) TestHost.login(mobile, if (mobile == "13800000003") "pass888" else "abc123")
    }

    /**
     * Starts the detail screen from host, follows it, waits for the name to load, then drags the
     * chapter panel up and checks that the collect, play and buy buttons are in the window.
     */
    private fun detail(id: String): BookDetailActivity {
        BookDetailActivity.start(host, id)
        return TestHost.follow(BookDetailActivity::class.java).also { d ->
            assertTrue(settle { d.findViewById<TextView>(R.id.nameTxt)?.text?.isNotEmpty() == true })
            // the chapter panel shows below the header; dragged up, its bar is in the window
            TestHost.dragUp(d, d.findViewById(R.id.dragView))
            for (id in listOf(R.id.collectBtn, R.id.playBtn, R.id.buyBtn)) assertTrue(TestHost.inWindow(d.findViewById(id)))
        }
    }

    /**
     * Gives an empty string when the view is missing or not yet in the tree, so settle conditions
     * can poll without null checks.
     */
    private fun <T : Activity> T.text(id: Int) = findViewById<TextView?>(id)?.text?.toString() ?: ""

    /** The popup laid over the activity last (XPopup stand-in). */
    private fun Activity.popup(): ViewGroup {
        settle(300)
        val content = findViewById<ViewGroup>(android.R.id.content)
        // Popups are added as children of the content frame, and the last BasePopupView among them
        // is the one on top; throws if none is shown.
        return (0 until content.childCount).map { content.getChildAt(it) }.filterIsInstance<BasePopupView>().last()
    }

    private fun View.type(text: String) {
        // Uses this view if it is an EditText, otherwise its first direct EditText child, which is
        // where VerificationCodeView keeps its input.
        val edit = if (this is EditText) this else (this as ViewGroup).let { g -> (0 until g.childCount).map { g.getChildAt(it) }.first { it is EditText } as EditText }
        // setText runs the text watchers, so a six-digit code fires the completion listener just
        // as typing would.
        edit.setText(text)
        settle(300)
    }

    private fun toast(): String? = ShadowToast.getLatestToast()?.let {
        // When the shadow gives no text, falls back to the message TextView inside the toast's own
        // view.
        ShadowToast.getTextOfLatestToast() ?: it.view?.findViewById<TextView>(android.R.id.message)?.text?.toString()
    }

    /**
     * Reads the BaseQuickAdapter's backing list directly; the cast fails if the list uses another
     * adapter.
     */
    private fun <T> RecyclerView.items(): List<T> {
        @Suppress("UNCHECKED_CAST")
        return (adapter as BaseQuickAdapter<T, *>).data
    }

    private fun RecyclerView.child(position: Int, id: Int = 0): View {
        settle(300)
        // Throws if the row is not laid out yet, which is why it settles first; id 0 means the row
        // itself.
        val row = findViewHolderForAdapterPosition(position)!!.itemView
        return if (id == 0) row else row.findViewById(id)
    }

    private fun wallet(userId: String, type: Int): Long = synchronized(server) {
        server.data().getAsJsonArray("wallets").map { it as JsonObject }
            .first { it["userId"].asString == userId && it["walletType"].asInt == type }["balance"].asLong
    }

    private fun lastOrder(): JsonObject = synchronized(server) {
        // Taken as the order that the latest purchase in the test created.
        server.data().getAsJsonArray("orders").last() as JsonObject
    }

    /** PayOrderActivity for a book, its settlement shown, the order submitted and a pay way chosen. */
    private fun payWith(book: String, way: Int): ActivityController<PayOrderActivity> {
        PayOrderActivity.start(host, book, book)
        val intent = shadowOf(app).nextStartedActivity
        // Built directly from the started intent rather than through follow, keeping the
        // controller so tests can pause and resume the screen.
        val controller = Robolectric.buildActivity(PayOrderActivity::class.java, intent).setup()
        val pay = controller.get()
        assertTrue(settle { pay.text(R.id.userNameTxt).isNotEmpty() && pay.text(R.id.bookNameTxt).isNotEmpty() })
        pay.findViewById<View>(R.id.submitBtn).tap()
        // Submitting opens the pay-way popup, and its next button shows that the popup has
        // appeared.
        assertTrue(settle { pay.popup().findViewById<View>(R.id.nextBtn) != null })
        // way is the id of a pay-way row in that popup, for example R.id.payWxWay.
        pay.popup().findViewById<View>(way).tap()
        pay.popup().findViewById<View>(R.id.nextBtn).tap()
        return controller
    }

    @Test
    fun detailCollectsAndMyFavouritesListsSearchesAndUncollects() {
        user(null)
        // Logged out, collecting opens the login screen instead.
        detail("5").findViewById<View>(R.id.collectBtn).tap()
        TestHost.follow(LoginActivity::class.java)

        user("13800000001")
        val book = detail("5")
        // Book 5 starts uncollected for this user, and the label flips once the server answers the
        // tap.
        assertEquals("立即收藏", book.text(R.id.collectTxt))
        book.findViewById<View>(R.id.collectBtn).tap()
        assertTrue(settle { book.text(R.id.collectTxt) == "已收藏" })

        // Built directly rather than started by the app, to read the favourites.
        val mine = Robolectric.buildActivity(MyCollectActivity::class.java).setup().get()
        // while the first page loads the status layout stands in for the list
        assertTrue(settle { mine.findViewById<RecyclerView>(R.id.recyclerView)?.items<BookDto>()?.map { it.name } == listOf("思想的旅程", "两千年的中国", "远方的灯塔") })
        val list = mine.findViewById<RecyclerView>(R.id.recyclerView)
        // The search keeps only the matching name, and an empty query brings all three back.
        mine.findViewById<TextView>(R.id.editText).text = "远方"
        mine.findViewById<View>(R.id.searchBtn).tap()
        assertTrue(settle { list.items<BookDto>().map { it.name } == listOf("远方的灯塔") })
        mine.findViewById<TextView>(R.id.editText).text = ""
        mine.findViewById<View>(R.id.searchBtn).tap()
        assertTrue(settle { list.items<BookDto>().size == 3 })

        // Opens the first favourite, whose detail already shows it as collected; uncollecting
        // there later also drops it from the favourites list that is still open.
        list.child(0).tap()
        val again = TestHost.follow(BookDetailActivity::class.java)
        assertTrue(settle { again.text(R.id.collectTxt) == "已收藏" })
        // 讲书人介绍 lies in the header above the collapsed chapter panel; a finger tap there shows the speaker's text
        val tab = ArrayList<View>().also { again.findViewById<View>(R.id.magicIndicator).findViewsWithText(it, "讲书人介绍", View.FIND_VIEWS_WITH_TEXT) }.first()
        val at = Rect().also { assertTrue(tab.getGlobalVisibleRect(it) && !it.isEmpty) }
        // The tab's bottom lies above the panel's top, so a tap at the tab's centre cannot land on
        // the panel.
        assertTrue(at.bottom <= IntArray(2).also { again.findViewById<View>(R.id.dragView).getLocationInWindow(it) }[1])
        val t = SystemClock.uptimeMillis()
        // A raw DOWN and UP at the tab's centre go through the window, so the tap reaches
        // whichever view is on top there.
        for (a in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
            again.window.decorView.dispatchTouchEvent(MotionEvent.obtain(t, t, a, at.exactCenterX(), at.exactCenterY(), 0))
        // The speaker's text replaces the book's description.
        assertTrue(settle { again.findViewById<View>(R.id.speakerDescTxt).isShown && !again.findViewById<View>(R.id.bookDescTxt).isShown })
        again.findViewById<View>(R.id.collectBtn).tap()
        assertTrue(settle { again.text(R.id.collectTxt) == "立即收藏" })
        assertTrue(settle { list.items<BookDto>().map { it.name } == listOf("两千年的中国", "远方的灯塔") })
    }

    @Test
    fun buyFromTheBookPageWithTheWalletAndItsPayPassword() {
        user("13800000001")
        detail("2").findViewById<View>(R.id.buyBtn).tap()
        val shop = TestHost.follow(BuyBookDetailActivity::class.java)
        assertTrue(settle { shop.text(R.id.titleTxt) == "长河落日" })
        assertTrue(shop.text(R.id.detailText).contains("大漠边关的长篇历史小说"))
        assertTrue(shop.text(R.id.priceTxt).contains("29.9"))
        shop.findViewById<View>(R.id.buyBtn).tap()
        val pay = TestHost.follow(PayOrderActivity::class.java)
        // The 29.9 price shows as ￥29.90 on the pay screen, next to the address's name.
        assertTrue(settle { pay.text(R.id.userNameTxt) == "张明" && pay.text(R.id.realPayTxt) == "￥29.90" })
        // Balance before paying, compared after a wrong and then a right password.
        val before = wallet("1", 1)

        pay.findViewById<View>(R.id.submitBtn).tap()
        assertTrue(settle { pay.popup().findViewById<View>(R.id.payWalletWay)?.isShown == true })
        pay.popup().findViewById<View>(R.id.payWalletWay).tap()
        pay.popup().findViewById<View>(R.id.nextBtn).tap()
        assertTrue(settle { pay.popup().findViewById<View>(R.id.codeEt) != null })
        // the six boxes of the pay password are wide enough to show the dot of an entered digit
        val boxes = pay.popup().findViewById<ViewGroup>(R.id.codeEt).getChildAt(0) as ViewGroup
        assertTrue((0 until boxes.childCount).all { (boxes.getChildAt(it) as TextView).let { b -> b.width >= b.paint.measureText("●") } })
        pay.popup().findViewById<View>(R.id.codeEt).type("111111")
        // A wrong code is refused with a toast and leaves the balance unchanged.
        assertTrue(settle { toast() == "支付密码错误" })
        assertEquals(before, wallet("1", 1))
        pay.popup().findViewById<View>(R.id.codeEt).type("123456")
        assertTrue(settle { pay.isFinishing })
        assertEquals("支付成功", toast())
        // The right code closes the screen, takes 2990 from the wallet and moves the order's
        // status to 20.
        assertEquals(before - 2990, wallet("1", 1))
        assertEquals(20, lastOrder()["status"].asInt)
    }

    @Test
    fun merchantWalletWithSmsCodeAndWeChatPaidOnlyWhenReported() {
        user("13800000001")
        // Merchant wallet: the pay password first, then a code sent by SMS.
        val merchant = payWith("5", R.id.payShopPersonWalletWay).get()
        assertTrue(settle { merchant.popup().findViewById<View>(R.id.codeEt) != null })
        merchant.popup().findViewById<View>(R.id.codeEt).type("123456")
        // Waits for the SMS step to replace the password step.
        assertTrue(settle { merchant.popup().findViewById<View>(R.id.sendOtpBtn) != null })
        val okBtn = merchant.popup().findViewById<View>(R.id.okBtn)
        // Confirming with the code field still empty is refused with a toast.
        okBtn.tap()
        assertEquals("请输入验证码", toast())
        merchant.popup().findViewById<View>(R.id.codeEt).type(server.lastSmsCode("13800000001", "payOrder"))
        val before = wallet("1", 2)
        okBtn.tap()
        assertTrue(settle { merchant.isFinishing })
        assertEquals(before - 2990, wallet("1", 2))

        // WeChat pay. Returning to the screen without a reported payment counts as failed: the
        // order stays at status 10 and the screen stays open.
        val wx = payWith("5", R.id.payWxWay)
        settle(500)
        // Pausing and resuming act as leaving for WeChat and coming back, and the screen then
        // reports the result.
        wx.pause().resume()
        assertTrue(settle { toast() == "支付失败" })
        assertEquals(10, lastOrder()["status"].asInt)
        assertFalse(wx.get().isFinishing)
        wx.get().findViewById<View>(R.id.submitBtn).tap()
        assertTrue(settle { wx.get().popup().findViewById<View>(R.id.payWxWay)?.isShown == true })
        wx.get().popup().findViewById<View>(R.id.payWxWay).tap()
        wx.get().popup().findViewById<View>(R.id.nextBtn).tap()
        settle(500)
        server.markPaid(lastOrder()["payOrderId"].asLong)
        wx.pause().resume()
        assertTrue(settle { wx.get().isFinishing })
        assertEquals(20, lastOrder()["status"].asInt)
    }

    @Test
    fun withoutAPayPasswordTheWalletAsksToSetOne() {
        // This user has no pay password, so the wallet way offers to set one, and that opens
        // AlterPwdActivity.
        user("13800000002")
        val pay = payWith("5", R.id.payWalletWay).get()
        assertTrue(settle { pay.popup().findViewById<View>(R.id.setPwdBtn) != null })
        pay.popup().findViewById<View>(R.id.setPwdBtn).tap()
        assertEquals(AlterPwdActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
    }

    @Test
    fun addEditDeleteSetDefaultAndPickAnAddress() {
        // Logs in the pass888 user, who has no address yet, as the first toast shows.
        user("13800000003")
        PayOrderActivity.start(host, "5", "5")
        val pay = Robolectric.buildActivity(PayOrderActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        assertTrue(settle { pay.text(R.id.bookNameTxt) == "思想的旅程" })
        pay.findViewById<View>(R.id.submitBtn).tap()
        assertEquals("请填写地址信息", toast())
        pay.findViewById<View>(R.id.fillAddressBtn).tap()
        settle(300)
        // Picks the AddressListActivity out of the activities started for a result.
        val pick = generateSequence { shadowOf(pay).nextStartedActivityForResult }
            .first { it.intent.component?.className == AddressListActivity::class.java.name }
        val list = Robolectric.buildActivity(AddressListActivity::class.java, pick.intent).setup().get()
        // The list is out of the view tree while the loading or empty view stands in for it.
        fun names() = list.findViewById<RecyclerView?>(R.id.recyclerView)?.items<AddressDto>()?.map { it.name }
        fun rows() = list.findViewById<RecyclerView>(R.id.recyclerView)

        // Adds an address through the form. An empty submit is refused, the fields are filled, the
        // area dialog's OK sets the area, and saving closes the form.
        fun create(name: String, default: Boolean) {
            list.findViewById<View>(R.id.okBtn).tap()
            val form = TestHost.follow(CreateAddressActivity::class.java)
            form.findViewById<View>(R.id.okBtn).tap()
            assertEquals("请输入收货人姓名", toast())
            form.findViewById<TextView>(R.id.nameEt).text = name
            form.findViewById<TextView>(R.id.phoneEt).text = "13912345678"
            form.findViewById<TextView>(R.id.detailAdressEt).text = "长安街1号"
            form.findViewById<Switch>(R.id.defaultSwitch).isChecked = default
            form.findViewById<View>(R.id.areaTxt).tap()
            (ShadowAlertDialog.getLatestAlertDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).tap()
            settle(300)
            assertEquals("北京市 北京市 东城区", form.text(R.id.areaTxt))
            form.findViewById<View>(R.id.okBtn).tap()
            assertTrue(settle { form.isFinishing })
        }
        create("韩梅梅", false)
        assertTrue(settle { names() == listOf("韩梅梅") })
        // The first address becomes the default even with the switch off.
        assertTrue(rows().items<AddressDto>()[0].isDefaultStatus)
        create("李雷", true)
        // A new default address goes to the top of the list.
        assertTrue(settle { names() == listOf("李雷", "韩梅梅") })
        assertEquals("北京市 北京市 东城区", rows().items<AddressDto>()[0].areaName)

        // Editing the second row changes only its street.
        rows().child(1, R.id.editBtn).tap()
        val edit = TestHost.follow(CreateAddressActivity::class.java)
        edit.findViewById<TextView>(R.id.detailAdressEt).text = "长安街2号"
        edit.findViewById<View>(R.id.okBtn).tap()
        assertTrue(settle { list.findViewById<RecyclerView?>(R.id.recyclerView)?.items<AddressDto>()?.getOrNull(1)?.detailAddress == "长安街2号" })
        rows().child(0, R.id.editBtn).tap()
        // Deleting the default leaves 韩梅梅, who becomes the default again.
        TestHost.follow(CreateAddressActivity::class.java).findViewById<View>(R.id.deleteBtn).tap()
        assertTrue(settle { names() == listOf("韩梅梅") })
        assertTrue(rows().items<AddressDto>()[0].isDefaultStatus)

        // Tapping a row picks it and finishes the list with a result.
        rows().child(0).tap()
        assertTrue(list.isFinishing)
        // Hands the list's result back to the pay screen, as the system would.
        shadowOf(pay).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(list).resultIntent)
        assertEquals("韩梅梅", pay.text(R.id.userNameTxt))
        assertTrue(pay.text(R.id.detailAddressTxt).contains("长安街2号"))
    }

    @Test
    fun shareABookPosterToWeChatAndSaveIt() {
        user("13800000001")
        // Storage permissions are granted up front, so saving the poster does not stop at a
        // permission request.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val book = detail("3")
        fun poster(): ViewGroup {
            // The top bar's right button opens the note popup, and an empty note is refused.
            book.findViewById<View>(R.id.ivBarRightBtn).tap()
            val note = book.popup()
            note.findViewById<View>(R.id.okBtn).tap()
            assertEquals("请输入此刻的分享心得", toast())
            note.findViewById<TextView>(R.id.nameEt).text = "好书推荐"
            note.findViewById<View>(R.id.okBtn).tap()
            assertTrue(settle { book.popup().findViewById<View>(R.id.wxShareBtn) != null })
            return book.popup()
        }
        val sheet = poster()
        assertEquals("好书推荐", sheet.findViewById<TextView>(R.id.inputValueTxt).text.toString())
        sheet.findViewById<View>(R.id.wxShareBtn).tap()
        assertTrue(settle { server.requests().any { it.startsWith("POST /app-api/member/task-overview/share-submit") } })
        // Registers Gallery under the MediaStore authority, so the insert made when saving reaches
        // it.
        val gallery = Robolectric.setupContentProvider(Gallery::class.java, MediaStore.AUTHORITY)
        poster().findViewById<View>(R.id.wxSaveBtn).tap()
        assertTrue(settle { toast() == "保存成功" })
        // Exactly one image was inserted, and its file is not empty.
        assertTrue(gallery.files.values.single().length() > 0)
    }
}

/** The device's gallery (MediaStore) for the save-to-gallery step: each inserted image is kept as a file. */
class Gallery : ContentProvider() {
    /**
     * Maps each inserted uri to its temp file, with one entry per insert.
     */
    val files = mutableMapOf<Uri, File>()
    override fun onCreate() = true
    /**
     * New uris count up from 1, so the first insert returns the given uri with 1 appended.
     */
    override fun insert(uri: Uri, values: ContentValues?): Uri =
        Uri.withAppendedPath(uri, "${files.size + 1}").also { files[it] = File.createTempFile("gallery", ".png") }
    /**
     * Opens the file in the mode the caller asks for, so the app writes the PNG straight into the
     * temp file; an unknown uri throws.
     */
    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
        ParcelFileDescriptor.open(files.getValue(uri), ParcelFileDescriptor.parseMode(mode))
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = if (uri in files) 1 else 0
    override fun delete(uri: Uri, selection: String?, args: Array<String>?) = if (files.remove(uri) != null) 1 else 0
    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?): Cursor? = null
    override fun getType(uri: Uri) = "image/png"
}
