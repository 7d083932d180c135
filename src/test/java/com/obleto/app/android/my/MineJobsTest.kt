/*
 * Runs the mine tab and the screens it leads to under Robolectric: profile edits, account and
 * invite screens, classmates and gift sending, real-name submission, messages, and the drawer's
 * cache, about, rating, service and font entries. Each test logs in through TestHost and opens
 * screens with open, or follows the one a tap started. It then checks both the views and the
 * server's stored data. Screens the app starts for a result are built from the intent taken off
 * the shadow application, and their result is handed back by hand with receiveResult. The helpers
 * pick and qr stand in for the image picker and for reading a QR code.
 */
package com.obleto.app.android.my

import android.Manifest
import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentPagerAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import androidx.test.core.app.ApplicationProvider
import com.bumptech.glide.Glide
import com.google.gson.JsonParser
import com.google.zxing.BinaryBitmap
import com.google.zxing.MultiFormatReader
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.obleto.app.android.ObleToApplication
import com.obleto.app.android.R
import com.obleto.app.android.TestHost
import com.obleto.app.android.TestHost.server
import com.obleto.app.android.activity.main.BrowserActivity
import com.obleto.app.android.adapter.CacheListAdapter
import com.obleto.app.android.adapter.ClassmateAdapter
import com.obleto.app.android.adapter.MessageListAdapter
import com.obleto.app.android.util.FileUtil
import com.obleto.app.android.activity.main.MainActivity
import com.obleto.app.android.activity.my.AboutUsActivity
import com.obleto.app.android.activity.my.AccountSafeActivity
import com.obleto.app.android.activity.my.AgentDetailActivity
import com.obleto.app.android.activity.my.ApplyAgentActivity
import com.obleto.app.android.activity.my.CacheListActivity
import com.obleto.app.android.activity.my.EditBriefIntroActivity
import com.obleto.app.android.activity.my.EditNicknameActivity
import com.obleto.app.android.activity.my.GiftCardActivity
import com.obleto.app.android.activity.my.InviteFriendsActivity
import com.obleto.app.android.activity.my.MessageDetailActivity
import com.obleto.app.android.activity.my.MessageListActivity
import com.obleto.app.android.activity.my.MyClassmateActivity
import com.obleto.app.android.activity.my.MyInfoActivity
import com.obleto.app.android.activity.my.RealNameActivity
import com.obleto.app.android.dialog.AdujstFontScaleDialog
import com.obleto.app.android.dialog.MessageInfoDialog
import com.obleto.app.android.dialog.MyInviteCodeDialog
import com.obleto.app.android.dialog.PayPasswordDialog
import com.obleto.app.android.fragment.main.MineFragment
import com.obleto.app.android.manager.UserManager
import com.obleto.app.android.my.MyTestKit.call
import com.obleto.app.android.my.MyTestKit.expectToast
import com.obleto.app.android.my.MyTestKit.newAccount
import com.obleto.app.android.my.MyTestKit.popup
import com.obleto.app.android.my.MyTestKit.row
import com.obleto.app.android.my.MyTestKit.tap
import com.obleto.app.android.my.MyTestKit.type
import com.obleto.app.android.my.MyTestKit.v
import com.obleto.app.android.util.cache.ProxyVideoCacheManager
import com.obleto.app.android.view.CommonKt
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.yanzhenjie.album.AlbumFile
import com.yanzhenjie.album.app.album.AlbumActivity
import com.yanzhenjie.album.app.album.NullActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/** Jobs: mine tab, profile, account and invitations, real name, messages, settings drawer. */
@RunWith(RobolectricTestRunner::class)
class MineJobsTest {
    /**
     * The getter runs at each use rather than capturing the application when the class is
     * constructed.
     */
    private val app get() = ApplicationProvider.getApplicationContext<ObleToApplication>()

    /**
     * Runs before every test so the server is up and consent is given before any request.
     */
    @Before
    fun consent() = MyTestKit.consent()

    /**
     * setup() takes the activity through create, start and resume until it is visible, so its
     * views exist before they are read.
     */
    private fun <T : Activity> open(type: Class<T>): T = Robolectric.buildActivity(type).setup().get()

    /** The class of the activity the app started last (without creating it). */
    private fun started(): String? {
        // The result of settle is ignored. If nothing starts in time, this returns null and the
        // caller's assertEquals reports the mismatch.
        TestHost.settle { shadowOf(app).peekNextStartedActivity() != null }
        // nextStartedActivity takes the intent off the queue, so each call consumes exactly one
        // start.
        return shadowOf(app).nextStartedActivity?.component?.className
    }

    /** Waits until the view [id] is in the window (screens swap in a loading view first) and shows [text]. */
    private fun Activity.shows(id: Int, text: String) =
        assertTrue("'$text', got '${findViewById<TextView>(id)?.text}'", TestHost.settle { findViewById<TextView>(id)?.text?.toString() == text })

    /** Album's picker answers with a picture taken into [name] (the camera path: no media store here). */
    private fun pick(name: String): File {
        // Writes a 16x16 PNG into the app's external files directory. The same bytes are later
        // compared with what the server stored.
        val f = File(app.getExternalFilesDir(null), name)
        f.outputStream().use { Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // The tap before the call has started AlbumActivity, and it is taken here.
        val album = TestHost.follow(AlbumActivity::class.java)
        // the media scan finds nothing here, so Album offers its "no media" screen; the picture comes from the camera path
        assertTrue(TestHost.settle { shadowOf(app).peekNextStartedActivity()?.component?.className == NullActivity::class.java.name })
        // Takes NullActivity off the start queue so later started-activity checks see only what
        // comes after.
        shadowOf(app).nextStartedActivity
        // Hands the picker an AlbumFile for the written PNG through onConvertCallback. The picker
        // then answers its caller and finishes.
        album.onConvertCallback(AlbumFile().apply { path = f.path; mediaType = AlbumFile.TYPE_IMAGE; mimeType = "image/png" })
        assertTrue(TestHost.settle { album.isFinishing })
        return f
    }

    /**
     * Waits until the ImageView holds a bitmap and copies its ARGB pixels. It then decodes them
     * with ZXing's MultiFormatReader and returns the encoded text. decode throws NotFoundException
     * when no code is found, which fails the test.
     */
    private fun qr(image: ImageView): String {
        assertTrue(TestHost.settle { image.drawable is BitmapDrawable })
        val b: Bitmap = (image.drawable as BitmapDrawable).bitmap
        val px = IntArray(b.width * b.height).also { b.getPixels(it, 0, b.width, 0, 0, b.width, b.height) }
        return MultiFormatReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(b.width, b.height, px)))).text
    }

    @Test
    fun mineTabShowsTheUserAndOpensItsEntries() {
        // The returned user info supplies the token used for the direct wallet request below.
        val dealer = TestHost.login("13800000011")
        val main = open(MainActivity::class.java)
        // Child 4 of tabLayout selects the mine tab. Its view is then taken from the MineFragment
        // held by the fragment manager.
        tap(main.v<ViewGroup>(R.id.tabLayout).getChildAt(4))
        val tab = main.supportFragmentManager.fragments.first { it is MineFragment }.requireView()
        fun text(id: Int) = tab.findViewById<TextView>(id).text.toString()
        assertTrue(TestHost.settle { tab.findViewById<TextView>(R.id.nameTxt)?.text?.toString() == "书友老周" })
        assertEquals("ID:100011", text(R.id.userIdTxt))
        assertEquals("以书会友", text(R.id.introTxt))
        assertEquals("8.6", text(R.id.moDianValueTxt))
        // The balance is read straight from the server's wallet endpoint and formatted with
        // CommonKt.parseMoney, so the expected text follows whatever the server holds.
        val balance = call("GET", "/app-api/pay/wallet/get?walletType=1", token = dealer.userToken)["data"].asJsonObject["balance"].asInt
        assertTrue(TestHost.settle { text(R.id.balanceValueTxt) == CommonKt.parseMoney(balance, true) })
        // This account shows the agent entry rather than the apply-agent entry.
        assertTrue(tab.findViewById<View>(R.id.myAgentBtn).isShown)
        assertFalse(tab.findViewById<View>(R.id.applyAgentBtn).isShown)
        tap(tab.findViewById(R.id.userIdTxt))
        expectToast("复制成功")
        // Tapping the ID copies only the number, without the "ID:" prefix shown in the view.
        assertEquals("100011", (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!.getItemAt(0).text)
        // Each entry must start its own screen. started() consumes one start per tap, so every tap
        // is checked against the very next activity started.
        for ((id, screen) in listOf(R.id.alarmBtn to MessageListActivity::class, R.id.inviteBtn to InviteFriendsActivity::class,
                R.id.myHomieBtn to MyClassmateActivity::class, R.id.topMineLayout to MyInfoActivity::class,
                R.id.myGiftBtn to GiftCardActivity::class, R.id.myAgentBtn to AgentDetailActivity::class)) {
            tap(tab.findViewById(id))
            assertEquals(screen.java.name, started())
        }
    }

    @Test
    fun profileAvatarNicknameAndSignatureSave() {
        val m = newAccount()
        TestHost.login(m, "abc123")
        // Storage permissions are granted before the avatar tap, so the picker opens without a
        // permission prompt in between.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val info = open(MyInfoActivity::class.java)
        tap(info.v(R.id.avatarView))
        val f = pick("face.png")
        expectToast("修改成功")
        val avatar = server.user(m)["avatar"].asString
        // The stored avatar must be a path under /files/upload/, and the bytes the server keeps
        // there must equal the picked PNG.
        assertTrue(avatar, avatar.startsWith("/files/upload/"))
        assertTrue(f.readBytes().contentEquals(server.uploaded(avatar)))

        tap(info.v(R.id.nickNameBtn))
        val nick = TestHost.follow(EditNicknameActivity::class.java)
        // An empty nickname is refused with a toast before any save.
        nick.v<TextView>(R.id.nameEt).type("")
        tap(nick.v(R.id.tvBarRightBtn))
        expectToast("请输入内容")
        nick.v<TextView>(R.id.nameEt).type("新昵称")
        tap(nick.v(R.id.tvBarRightBtn))
        expectToast("修改成功")
        assertEquals("新昵称", server.user(m)["nickname"].asString)

        tap(info.v(R.id.briefBtn))
        val brief = TestHost.follow(EditBriefIntroActivity::class.java)
        brief.v<TextView>(R.id.nameEt).type("每天读一点")
        tap(brief.v(R.id.tvBarRightBtn))
        // The intro screen finishes once saved, and the server stores the text under mark.
        assertTrue(TestHost.settle { brief.isFinishing })
        assertEquals("每天读一点", server.user(m)["mark"].asString)
        // A new MyInfoActivity must load the changed nickname from the server.
        val again = open(MyInfoActivity::class.java)
        again.shows(R.id.nickNameTxt, "新昵称")
    }

    @Test
    fun accountScreenInviteCardAndClassmates() {
        TestHost.login()
        val safe = open(AccountSafeActivity::class.java)
        // The mobile is shown masked, with a country code in front.
        assertEquals("+86 138****0001", safe.v<TextView>(R.id.phoneTxt).text.toString())
        assertEquals("OB1001", safe.v<TextView>(R.id.myIdTxt).text.toString())
        safe.shows(R.id.payPwdTxt, "去修改")
        tap(safe.v(R.id.myInviteCodeBtn))
        val card = safe.popup(MyInviteCodeDialog::class.java)
        assertEquals("OB1001", card.findViewById<TextView>(R.id.codeTxt).text.toString())
        // The invite dialog's QR image must decode to the register link with this user's code.
        // That is the same link the scan test in AccountJobsTest feeds to registration.
        assertEquals(server.baseUrl() + "/files/page/register.html?code=OB1001", qr(card.findViewById(R.id.qrCodeImage)))

        val invite = open(InviteFriendsActivity::class.java)
        assertEquals("OB1001", invite.v<TextView>(R.id.codeTxt).text.toString())
        assertEquals(server.baseUrl() + "/files/page/register.html?code=OB1001", qr(invite.v(R.id.qrCodeImage)))

        // A second account registered with OB1001 must show up among this user's classmates.
        newAccount(invite = "OB1001")
        val mates = open(MyClassmateActivity::class.java)
        val list = mates.v<RecyclerView>(R.id.recyclerView)
        val mine = list.adapter as ClassmateAdapter
        assertTrue(TestHost.settle { mine.data.size >= 2 })
        assertTrue(mine.data.map { it.nickname }.toString(), mine.data.any { it.nickname == "书友小红" })
        // The header's count equals the adapter's item count.
        assertEquals("全部同学(${list.adapter!!.itemCount})", mates.v<TextView>(R.id.classMateTxt).text.toString())
        // a gift card of this user's own (the server's shop part keeps them) goes to the classmate of row 0
        synchronized(server) {
            server.data().getAsJsonArray("giftCards").add(JsonParser.parseString(
                """{"id":"901","ownerId":"1","cardLevel":1,"redeemCode":"VIPMATE0901","createTime":0,"redemptionStatus":1}"""))
        }
        val mate = mine.data[0]
        // Send on row 0 starts GiftCardActivity for a result. It is built from that intent so its
        // result can be returned by hand.
        tap(row(list, 0).findViewById(R.id.sendBtn))
        TestHost.settle { shadowOf(app).peekNextStartedActivity() != null }
        val pickIntent = shadowOf(app).nextStartedActivity
        assertEquals(GiftCardActivity::class.java.name, pickIntent.component?.className)
        val pick = Robolectric.buildActivity(GiftCardActivity::class.java, pickIntent).setup().get()
        val pager = pick.v<ViewPager>(R.id.viewPager)
        // Page 1 of the pager holds the card list. settle(300) gives the page's fragment time to
        // create its view before getItem(1).requireView() reads it.
        pager.currentItem = 1
        TestHost.settle(300)
        val cards = (pager.adapter as FragmentPagerAdapter).getItem(1).requireView().findViewById<RecyclerView>(R.id.recyclerView)
        assertTrue(TestHost.settle { (cards.adapter?.itemCount ?: 0) > 0 })
        tap(row(cards, 0).findViewById(R.id.sendBtn))
        // Sending a card must finish the picker at once. Its result intent is then delivered to
        // MyClassmateActivity.
        assertTrue(pick.isFinishing)
        shadowOf(mates).receiveResult(pickIntent, Activity.RESULT_OK, shadowOf(pick).resultIntent)
        tap(mates.popup(MessageInfoDialog::class.java).findViewById(R.id.okBtn))
        val box = mates.popup(PayPasswordDialog::class.java).findViewById<ViewGroup>(R.id.codeEt)
        (0 until box.childCount).map { box.getChildAt(it) }.first { it is EditText }.let { (it as EditText).setText("123456") }
        expectToast("赠予成功")
        // The recipient is found in the server's users by the classmate's userUniqueId and must
        // now hold card level 1.
        val recipient = server.data().getAsJsonArray("users").map { it.asJsonObject }.first { it["userUniqueId"].asString == mate.userUniqueId }
        assertEquals(1, recipient["cardLevel"].asInt)
    }

    @Test
    fun realNameSubmissionIsRecordedAndShownAsReviewing() {
        val m = newAccount()
        TestHost.login(m, "abc123")
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val real = open(RealNameActivity::class.java)
        // The order of checks is the agreement first, then the name once both ID images are
        // picked, then the ID number's format.
        tap(real.v(R.id.okBtn))
        expectToast("请阅读并同意《服务协议及隐私条款》")
        real.v<CheckBox>(R.id.agreementCheckBox).isChecked = true
        tap(real.v(R.id.topImage))
        pick("front.png")
        tap(real.v(R.id.bottomImage))
        pick("back.png")
        tap(real.v(R.id.okBtn))
        expectToast("请输入真实姓名")
        real.v<TextView>(R.id.nameEt).type("张三")
        real.v<TextView>(R.id.codeEt).type("110105194912310021")
        tap(real.v(R.id.okBtn))
        // The first number is refused by the format check, and the number ending in X is accepted.
        expectToast("身份证号码格式不正确")
        real.v<TextView>(R.id.codeEt).type("11010519491231002X")
        tap(real.v(R.id.okBtn))
        expectToast("提交成功")
        assertTrue(real.isFinishing)

        // Opening real name again from the account screen must show the submission under review,
        // with the button disabled and the name filled in.
        val safe = open(AccountSafeActivity::class.java)
        tap(safe.v(R.id.realNameBtn))
        val again = TestHost.follow(RealNameActivity::class.java)
        again.shows(R.id.okBtn, "审核中")
        assertFalse(again.v<View>(R.id.okBtn).isEnabled)
        assertEquals("张三", again.v<TextView>(R.id.nameEt).text.toString())
    }

    @Test
    fun messagesPageAndOpenTheirDetail() {
        TestHost.login()
        val list = open(MessageListActivity::class.java)
        val rv = list.v<RecyclerView>(R.id.recyclerView)
        val messages = rv.adapter as MessageListAdapter
        // The first page holds 10 messages, and autoLoadMore loads the next page, bringing the
        // total to 12.
        assertTrue(TestHost.settle { messages.data.size == 10 })
        list.v<SmartRefreshLayout>(R.id.smartRefreshLayout).autoLoadMore()
        assertTrue(TestHost.settle { messages.data.size == 12 })
        val first = row(rv, 0)
        assertEquals("欢迎加入云籍", first.findViewById<TextView>(R.id.nameTxt).text.toString())
        assertEquals("查看详情", first.findViewById<TextView>(R.id.bottomTxt).text.toString())
        // The bottom text of row 0 opens its detail, which must load the same title and content
        // with the asserted phrase.
        tap(first.findViewById(R.id.bottomTxt))
        val detail = TestHost.follow(MessageDetailActivity::class.java)
        detail.shows(R.id.nameTxt, "欢迎加入云籍")
        assertTrue(detail.v<TextView>(R.id.contentTxt).text.contains("祝您阅读愉快"))
        // The first message of type 2 carries the apply action, which starts ApplyAgentActivity.
        val apply = row(rv, messages.data.indexOfFirst { it.type == 2 }).findViewById<TextView>(R.id.bottomTxt)
        assertEquals("进入申请", apply.text.toString())
        tap(apply)
        assertEquals(ApplyAgentActivity::class.java.name, started())
    }

    @Test
    fun drawerFontCacheAboutRateAndOnlineService() {
        TestHost.login()
        // clear cache: the image cache folder is measured, then emptied
        val images = Glide.getPhotoCacheDir(app)!!.apply { mkdirs(); File(this, "a.bin").writeBytes(ByteArray(2048)) }
        ProxyVideoCacheManager.getCacheFaile(app).apply { mkdirs(); File(this, "v.bin").writeBytes(ByteArray(4096)) }
        val cache = open(CacheListActivity::class.java)
        val rows = cache.v<RecyclerView>(R.id.recyclerView)
        val kinds = rows.adapter as CacheListAdapter
        assertTrue(TestHost.settle { kinds.data[2].size >= 2048 && kinds.data[0].size >= 4096 })
        val imageRow = row(rows, 2)
        // The row's text is its size formatted by FileUtil.getReadableFileSize.
        assertEquals(FileUtil.getReadableFileSize(kinds.data[2].size), imageRow.findViewById<TextView>(R.id.sizeTxt).text.toString())
        tap(imageRow.findViewById(R.id.cleanBtn))
        // The confirm button here is cancleBtn as well. After it, the image cache directory must
        // be empty.
        tap(cache.popup(MessageInfoDialog::class.java).findViewById(R.id.cancleBtn))
        expectToast("清除成功")
        assertEquals(0, images.listFiles()?.size ?: 0)

        // about: the agreement pages the stand-in serves
        val about = open(AboutUsActivity::class.java)
        tap(about.v(R.id.userAgBtn))
        val page = TestHost.follow(BrowserActivity::class.java)
        // The user agreement opens BrowserActivity with protocol page 2 passed in the url extra.
        assertEquals(server.baseUrl() + "/files/protocol/2.html", page.intent.getStringExtra("url"))

        val main = open(MainActivity::class.java)
        tap(main.v(R.id.rateAppBtn))
        // The first tap starts a market intent for the app's package. checkActivities(true) then
        // makes Robolectric throw ActivityNotFoundException when no activity resolves an intent,
        // so the second tap must fall back to a toast. The setting is switched back off
        // afterwards.
        assertEquals("market://details?id=com.obleto.app.android", shadowOf(app).nextStartedActivity.dataString)
        shadowOf(app).checkActivities(true)
        tap(main.v(R.id.rateAppBtn))
        expectToast("请去应用市场给个好评噢")
        shadowOf(app).checkActivities(false)

        tap(main.v(R.id.onlineServerBtn))
        val service = TestHost.follow(BrowserActivity::class.java)
        // Online service opens BrowserActivity with the service page in url and its title in the
        // title extra.
        assertEquals(server.baseUrl() + "/files/page/service.html", service.intent.getStringExtra("url"))
        assertEquals("在线客服", service.intent.getStringExtra("title"))

        // font size: the largest step, saved, restarts the main screen at that scale
        tap(main.v(R.id.fontBtn))
        val font = main.popup(AdujstFontScaleDialog::class.java)
        val slider = font.fontSliderBar
        val t = SystemClock.uptimeMillis()
        // A down and up touch at the slider's right edge selects its last step, which must be
        // index 3.
        for (a in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
            slider.dispatchTouchEvent(MotionEvent.obtain(t, t, a, slider.width - 1f, slider.height / 2f, 0))
        assertEquals(3, slider.currentIndex)
        tap(font.findViewById(R.id.saveBtn))
        // Saving asks for confirmation in a MessageInfoDialog, looked up in the window directly
        // rather than through popup.
        val confirm = TestHost.settle { MyTestKit.find(main.window.decorView, MessageInfoDialog::class.java) != null }
        assertTrue(confirm)
        tap(MyTestKit.find(main.window.decorView, MessageInfoDialog::class.java)!!.findViewById(R.id.okBtn))
        assertEquals(3, UserManager.getCurrentFontIndex())
        // After confirming, index 3 is stored, MainActivity finishes, and the new instance runs at
        // font scale 1.2.
        assertTrue(main.isFinishing)
        val restarted = TestHost.follow(MainActivity::class.java)
        assertEquals(1.2f, restarted.resources.configuration.fontScale, 0.001f)
        // Sets the stored font index back to 1 after the assertions.
        UserManager.setCurrentFontIndex(1)
    }
}
