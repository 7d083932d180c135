/*
 * Drives the study, task, medal, sign-in, ink and ad screens under Robolectric against the server
 * that TestHost exposes. Most tests start from freshUser, which copies user 1's history to a new
 * user and logs in. Preconditions the screens need, such as a sign-in done today, are set up
 * through api, which calls the server with the app's stored token. The checks then poll with
 * TestHost.settle, reading both screen text and the server's data or request log. The main screen
 * is built by mainOnTab, which keeps its controller in mainScreen so a later intent can be
 * delivered to it.
 */
package com.obleto.app.android.study

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager.widget.ViewPager
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.obleto.ads.AdsListActivityV2
import com.obleto.app.android.ObleToApplication
import com.obleto.app.android.R
import com.obleto.app.android.TestHost
import com.obleto.app.android.TestHost.server
import com.obleto.app.android.activity.book.MoDianDetailActivity
import com.obleto.app.android.activity.book.MyMedalActivity
import com.obleto.app.android.activity.book.MyMedalHistoryActivity
import com.obleto.app.android.activity.book.SignSuccessActivity
import com.obleto.app.android.activity.main.AdListActivity
import com.obleto.app.android.activity.main.BrowserActivity
import com.obleto.app.android.activity.main.MainActivity
import com.obleto.app.android.activity.my.MyMdActivity
import com.obleto.app.android.dialog.GetOneMedalDialog
import com.obleto.app.android.dialog.LookMedalDialog
import com.obleto.app.android.dialog.MessageInfoDialog
import com.obleto.app.android.dialog.ShareMedalDialog
import com.obleto.app.android.fragment.main.MissionFragment
import com.obleto.app.android.manager.UserManager
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import java.math.BigInteger
import java.security.MessageDigest
import java.time.Duration
import java.time.LocalDate
import java.time.ZoneId

/** Jobs: study tab and medal pop-ups, medals, task centre, daily sign-in, ink, reward ad. */
@RunWith(RobolectricTestRunner::class)
class StudyJobsTest {
    private val app get() = ApplicationProvider.getApplicationContext<ObleToApplication>()

    @Before
    fun consent() {
        server
        UserManager.setPopuAgreement(true)
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-study")
        // A settle of zero drains work already queued before the test body runs.
        TestHost.settle(0)
    }

    /** A new user with user 1's history (study time, medals, ink records), logged in. */
    private fun freshUser() {
        val data = server.data()
        val mobile: String
        // The edits are made while holding the server object's monitor, so other code that locks
        // server does not see them half done.
        synchronized(server) {
            val users = data.getAsJsonArray("users")
            // The new id is one past the largest existing one, so it cannot clash with any user.
            val id = users.maxOf { it.asJsonObject["userId"].asLong } + 1
            // The id is padded to four digits after the prefix: id 57 gives 13700000057.
            mobile = "1370000%04d".format(id)
            // The new user starts as a deep copy of the first user, given a fresh id and mobile,
            // and an empty devices array so no device from user 1 carries over.
            users.add(users[0].asJsonObject.deepCopy().apply {
                addProperty("userId", id); addProperty("mobile", mobile); add("devices", JsonArray())
            })
            for (key in listOf("studyRecords", "medalRecords", "inkRecords")) {
                val list = data.getAsJsonArray(key)
                // Numbering continues after the list's largest id; a record without an id counts
                // as 0, and an empty list starts from 0.
                var next = list.maxOfOrNull { it.asJsonObject["id"]?.asLong ?: 0 } ?: 0
                list.map { it.asJsonObject }.filter { it["userId"].asLong == 1L }
                    .map { it.deepCopy().apply { addProperty("userId", id); addProperty("id", ++next) } }.forEach(list::add)
            }
        }
        // Every fresh user shares the same password, taken over from user 1's copied record.
        TestHost.login(mobile, "abc123")
    }

    /** Calls the server as the logged-in user (test set-up only), answering the envelope. */
    private fun api(method: String, path: String, json: String? = null): JsonObject {
        val body = (json ?: "{}").toRequestBody("application/json".toMediaType())
        // Sends the app's stored token, so api calls run as the logged-in user; the non-null
        // assertion fails when nobody is logged in.
        val request = Request.Builder().url(server.baseUrl() + path).header("Authorization", UserManager.userToken()!!)
            .method(method, if (method == "GET") null else body).build()
        // use closes the response after its body has been parsed.
        return OkHttpClient().newCall(request).execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject }
    }

    /** The main screen that [mainOnTab] set up last. */
    private lateinit var mainScreen: ActivityController<MainActivity>

    /** A main screen on the tab labelled [label], tapped as a person would. */
    private fun mainOnTab(label: String): MainActivity {
        mainScreen = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = mainScreen.get()
        // The tab is found by its label and tapped, so the screen's own click handling picks the
        // tab.
        main.findViewById<ViewGroup>(R.id.tabLayout).children.first { (it as TextView).text == label }.performClick()
        TestHost.settle(300)
        return main
    }

    private fun View.all(): Sequence<View> = sequence {
        yield(this@all)
        // Yields the view first and then each child's subtree, in depth-first order.
        if (this@all is ViewGroup) children.forEach { yieldAll(it.all()) }
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    private inline fun <reified T : View> Activity.popup(): T? =
        findViewById<ViewGroup>(android.R.id.content).children.filterIsInstance<T>().lastOrNull()

    private fun <T> waitFor(what: String, find: () -> T?): T {
        var found: T? = null
        // The value found is captured inside the settle condition, so it is not looked up a second
        // time.
        assertTrue(what, TestHost.settle { find().also { found = it } != null })
        return found!!
    }

    /** The list row (under [root]) whose [id] view shows [text]. */
    private fun row(root: View, id: Int, text: String): View = waitFor("row $text") {
        // Only rows a list has already laid out are searched, so a row far down a long list may
        // not be found.
        root.all().filterIsInstance<RecyclerView>().flatMap { it.children }
            .firstOrNull { it.findViewById<TextView>(id)?.text?.toString() == text }
    }

    /**
     * The first MissionFragment is used, and requireView throws if its view is not yet created.
     */
    private fun FragmentActivity.mission() = supportFragmentManager.fragments.filterIsInstance<MissionFragment>().first().requireView()

    /**
     * Consumes the next started intent and gives its class name, or null if none was started.
     */
    private fun started(): String? = shadowOf(app).nextStartedActivity?.component?.className

    @Test
    fun studyTabShowsOverviewOwnedMedalsAndEachNewMedalOnce() {
        freshUser()
        // Signing in through the API first earns the first-sign-in medal that the pop-up must
        // announce.
        api("POST", "/app-api/member/sign-in/record/sign-in")
        val main = mainOnTab("学习")
        val dialog = waitFor("new medal pop-up") { main.popup<GetOneMedalDialog>() }
        assertEquals("恭喜您获得1枚勋章", dialog.text(R.id.medalCountTxt))
        assertEquals("初次签到", dialog.text(R.id.descTxt))
        assertEquals("并且得到0.5墨点奖励", dialog.text(R.id.mdCountTxt))
        assertEquals("2小时40分钟", main.text(R.id.totalStudyDuraTxt))
        assertEquals("4", main.text(R.id.xzCountText))
        val category = row(main.findViewById(R.id.detailRecyclerView), R.id.titleTxt, "人文社科")
        assertEquals("2小时0分钟", category.text(R.id.timeTxt))
        row(main.findViewById(R.id.ownMedalRecyclerView), R.id.descTxt, "初次签到")

        dialog.findViewById<View>(R.id.recBtn).performClick()
        TestHost.settle(300)
        assertNull(main.popup<GetOneMedalDialog>())
        // The count of unread-new requests is recorded, so the reopened tab's new request can be
        // told apart from older ones.
        val asked = server.requests().count { "unread-new" in it }
        val again = mainOnTab("学习")
        // The reopened tab must ask for new medals again, and yet show no pop-up: each medal is
        // announced once.
        assertTrue(TestHost.settle { server.requests().count { "unread-new" in it } > asked })
        TestHost.settle(300)
        assertNull(again.popup<GetOneMedalDialog>())
        // The server confirms that no medal remains unread.
        assertEquals(0, api("GET", "/app-api/product/medal-record/unread-new")["data"].asJsonArray.size())
    }

    @Test
    fun medalsByKindRulesHistoryLookAndShare() {
        freshUser()
        api("POST", "/app-api/member/sign-in/record/sign-in")
        val medals = Robolectric.buildActivity(MyMedalActivity::class.java).setup().get()
        val sign = row(medals.findViewById(R.id.viewPager), R.id.nameTxt, "签到达人")
        // A single dot marks the one medal kind that has a signed-in medal so far.
        assertEquals(1, sign.findViewById<ViewGroup>(R.id.dotLayout).childCount)
        row(sign, R.id.medalDescTxt, "签到7天")
        val kinds = medals.findViewById<ViewPager>(R.id.viewPager)
        kinds.currentItem = 1
        row(kinds, R.id.titleTxt, "文学小说")
        kinds.currentItem = 2
        // This page's rule text is matched on any TextView, since it is not inside a list row.
        waitFor("month medal") { kinds.all().firstOrNull { (it as? TextView)?.text?.toString() == "当月每日学习满1分钟记为阅读1天" } }
        kinds.currentItem = 3
        row(kinds, R.id.titleTxt, "读书月限时勋章")
        medals.findViewById<View>(R.id.tvBarRightBtn).performClick()
        // Waits for the browser launch, so that follow has an intent to consume.
        TestHost.settle { shadowOf(app).peekNextStartedActivity() != null }
        val rules = TestHost.follow(BrowserActivity::class.java)
        assertEquals(server.baseUrl() + "/files/protocol/6.html", shadowOf(rules.webView).lastLoadedUrl)

        val history = Robolectric.buildActivity(MyMedalHistoryActivity::class.java).setup().get()
        val year = LocalDate.now().year
        row(history.findViewById(android.R.id.content), R.id.currentTitleTxt, "${year}年·1枚")
        // Rows of past years list their months, and the months must come newest first.
        val old = row(history.findViewById(android.R.id.content), R.id.currentTitleTxt, "2025年·3枚")
        assertEquals(listOf("11月", "6月"), old.all().filter { it.id == R.id.monthValueTxt }.map { (it as TextView).text.toString() }.toList())
        assertEquals("4", history.text(R.id.medalCountTxt))

        val main = mainOnTab("学习")
        // The new-medal pop-up from the fresh sign-in is dismissed first, so the medal row can be
        // tapped.
        waitFor("pop-up") { main.popup<GetOneMedalDialog>() }.dismiss()
        row(main.findViewById(R.id.ownMedalRecyclerView), R.id.descTxt, "学习1小时").performClick()
        val look = waitFor("look dialog") { main.popup<LookMedalDialog>() }
        assertEquals("学习1小时", look.text(R.id.descTxt))
        // Storage permissions are granted before sharing, since the share flow may save a medal
        // image.
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
        look.findViewById<View>(R.id.shareBtn).performClick()
        val share = waitFor("share dialog") { main.popup<ShareMedalDialog>() }
        assertEquals("学习1小时", share.text(R.id.inputValueTxt))
        share.findViewById<View>(R.id.wxShareBtn).performClick()
        assertTrue(TestHost.settle { server.requests().any { "share-submit" in it } })
        // pageSize -1 fetches all tasks on one page, so the share task is sure to be in the list.
        val tasks = api("GET", "/app-api/member/task-overview/page?pageSize=-1&baseType=1")["data"].asJsonObject["list"].asJsonArray
        assertEquals(1, tasks.map { it.asJsonObject }.first { it["taskName"].asString == "分享一次" }["completeStatus"].asInt)
    }

    @Test
    fun taskCentreClaimsAFinishedTaskAndOpensTheAdAndVideoTasks() {
        freshUser()
        api("POST", "/app-api/member/sign-in/record/sign-in")
        val main = mainOnTab("任务")
        val mission = main.mission()
        val sign = row(mission, R.id.infoTxt, "每日签到")
        // After an API sign-in the daily task is ready to claim: one of one done.
        assertEquals("领取\n1/1次", sign.text(R.id.lookBtn))
        assertEquals("+0.4墨点", sign.text(R.id.valueTxt))
        sign.findViewById<View>(R.id.lookBtn).performClick()
        assertTrue(TestHost.settle { ShadowToast.getTextOfLatestToast() == "领取成功" })
        assertTrue(TestHost.settle { row(mission, R.id.infoTxt, "每日签到").text(R.id.lookBtn) == "已领取\n1/1次" })
        assertFalse(row(mission, R.id.infoTxt, "每日签到").findViewById<View>(R.id.lookBtn).isEnabled)
        // Claiming adds the task's ink to the shown balance, which must read 3.1.
        assertTrue(TestHost.settle { mission.text(R.id.mdValueTxt) == "3.1" })

        row(mission, R.id.infoTxt, "观看一次广告").findViewById<View>(R.id.lookBtn).performClick()
        assertEquals(AdListActivity::class.java.name, started())
        // The study task sends the user back to the main screen.
        row(mission, R.id.infoTxt, "学习10分钟").findViewById<View>(R.id.lookBtn).performClick()
        val home = shadowOf(app).nextStartedActivity
        assertEquals(MainActivity::class.java.name, home.component!!.className)
        // singleTask: the system hands the intent to the main screen already running
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, app.packageManager.getActivityInfo(home.component!!, 0).launchMode)
        // The intent is handed to the existing controller, as the system does for singleTask, and
        // it must switch the pager to page 0.
        mainScreen.newIntent(home)
        assertEquals(0, main.findViewById<ViewPager>(R.id.viewPager).currentItem)
    }

    @Test
    fun signInFromTheMissionTabShowsTheComputedResultAndASecondIsRefused() {
        freshUser()
        val main = mainOnTab("任务")
        val mission = main.mission()
        // Waits until the sign button shows 签到, so the tap goes to a button that is ready.
        waitFor("sign button") { mission.findViewById<TextView>(R.id.signBtn).takeIf { it.text.toString() == "签到" } }.performClick()
        TestHost.settle { shadowOf(app).peekNextStartedActivity() != null }
        val result = TestHost.follow(SignSuccessActivity::class.java)
        assertEquals("恭喜您获得1积分", result.text(R.id.getGradeValueTxt))
        assertTrue(TestHost.settle { result.text(R.id.signDayCountTxt) == "已连续签到1天" })
        assertEquals("明日签到可得1.2墨点", result.text(R.id.nextGetTxt))
        assertEquals("再签到 6天 可额外获得 5个墨点", result.text(R.id.signMdTxt))
        val cells = result.findViewById<RecyclerView>(R.id.signRecyclerView).children.toList()
        // The calendar's first cell is today's, signed; the next is not yet signed.
        assertEquals(listOf("已签", "未签"), cells.take(2).map { it.text(R.id.signTxt) })
        assertEquals("5", cells.last().text(R.id.numberTxt))
        val book = api("GET", "/app-api/product/spu/get-promotion")["data"].asJsonObject
        // The promoted book's name is fetched from the server, so the expected title matches
        // whatever data the server holds.
        assertTrue(TestHost.settle { result.text(R.id.bookNameTxt) == "《${book["name"].asString}》" })
        val month = LocalDate.now().let { "%d/%02d".format(it.year, it.monthValue) }
        row(result.findViewById(R.id.recommendRecyclerView), R.id.currentMonthTxt, month)
        // Counts month-page requests, so a new one can be seen after stepping back a month.
        fun monthPages() = server.requests().count { it.startsWith("POST /app-api/member/sign-in/record/page") }
        val pages = monthPages()
        result.findViewById<View>(R.id.preMonthBtn).performClick()
        // The last three characters hold the month: a text ending in 年3月 gives 年3月, then 3月 once
        // the 年 is trimmed; one ending in 年11月 gives 11月.
        assertEquals("${LocalDate.now().minusMonths(1).monthValue}月", result.text(R.id.monthValueTxt).takeLast(3).trimStart('年'))
        assertTrue(TestHost.settle { monthPages() > pages })

        Robolectric.buildActivity(MainActivity::class.java).setup().get().apply {
            // The tab is tapped by position 3, not by its label.
            findViewById<ViewGroup>(R.id.tabLayout).getChildAt(3).performClick()
            assertTrue(TestHost.settle { mission().findViewById<TextView>(R.id.signBtn)?.let { it.text.toString() == "今日已签到" && !it.isEnabled } == true })
        }
        // Starting the result screen again from the first one shows the answer for a second
        // sign-in on the same day.
        SignSuccessActivity.start(result)
        TestHost.settle { shadowOf(app).peekNextStartedActivity() != null }
        val again = TestHost.follow(SignSuccessActivity::class.java)
        assertEquals("今日已签到", again.text(R.id.getGradeValueTxt))
        assertEquals(View.GONE, again.findViewById<View>(R.id.signSuccessTxt).visibility)
    }

    @Test
    fun signInStreakGrowsDailyAndTheSeventhDayAddsTheWeeklyBonus() {
        freshUser()
        val uid = UserManager.userInfo().userId!!.toLong()
        val today = LocalDate.now(ZoneId.systemDefault())
        synchronized(server) {
            val records = server.data().getAsJsonArray("signRecords")
            // Six records are dated from six days ago up to yesterday with day numbers 1 to 6, so
            // the streak stands at 6 before today.
            for (n in 1..6) records.add(JsonObject().apply {
                // Record ids are offset by user id so they do not clash: for user 57, day 3 gets
                // id 100573.
                addProperty("id", 100000 + uid * 10 + n); addProperty("userId", uid); addProperty("day", n)
                addProperty("date", today.minusDays(7L - n).toString())
                addProperty("createTime", today.minusDays(7L - n).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli())
            })
        }
        val before = api("GET", "/app-api/member/sign-in/record/get-summary")["data"].asJsonObject
        assertEquals(6, before["continuousDay"].asInt)
        assertFalse(before["todaySignIn"].asBoolean)
        val signed = api("POST", "/app-api/member/sign-in/record/sign-in")["data"].asJsonObject
        assertEquals(7, signed["day"].asInt)
        // The seventh day's sign-in must give 720 ink, computed here as 100 + 6 * 20 + 500.
        assertEquals(100 + 6 * 20 + 500, signed["ink"].asInt)
        val summary = api("GET", "/app-api/member/sign-in/record/get-summary")["data"].asJsonObject
        assertEquals(7, summary["continuousDay"].asInt)
        // After the seventh day, tomorrow's reward falls back to 100.
        assertEquals(100, summary["tomorrowRewardInk"].asInt)
    }

    @Test
    fun inkRecordsInTwoTabsTheRuleDialogAndTheInkCalendar() {
        freshUser()
        api("POST", "/app-api/member/sign-in/record/sign-in")
        val detail = Robolectric.buildActivity(MoDianDetailActivity::class.java).setup().get()
        val pager = detail.findViewById<ViewPager>(R.id.viewPager)
        // The sign-in ink shows as +1 in the first tab, and the medal reward follows as its own
        // row.
        assertEquals("+1", row(pager, R.id.titleTxt, "签到奖励").text(R.id.valueTxt))
        row(pager, R.id.titleTxt, "勋章奖励：初次签到")
        pager.currentItem = 1
        assertEquals("+0.3", row(pager, R.id.titleTxt, "好友共建奖励").text(R.id.valueTxt))

        val main = mainOnTab("任务")
        // Tapping the next-reward text opens the sign-in ink rule dialog.
        main.mission().findViewById<View>(R.id.nextGetTxt).performClick()
        val rule = waitFor("rule dialog") { main.popup<MessageInfoDialog>() }
        assertEquals("签到获取墨点规则", rule.text(R.id.titleText))
        assertTrue(rule.text(R.id.agreemnetText).contains("连续签到7天"))

        val md = Robolectric.buildActivity(MyMdActivity::class.java).setup().get()
        assertTrue(TestHost.settle { md.text(R.id.totalSignCountTxt) == "1.5" })
        // The ink calendar list must hold exactly two rows.
        assertTrue(TestHost.settle { md.findViewById<RecyclerView>(R.id.recyclerView)?.childCount == 2 })
        assertTrue(TestHost.settle { md.text(R.id.mdValueTxt) == "2.7" })
    }

    @Test
    fun rewardAdSubmitsASignedViewAndTheAdTaskIsDone() {
        freshUser()
        // With automatic time switched off, the ad must ask for time sync and submit nothing.
        Settings.Global.putInt(app.contentResolver, Settings.Global.AUTO_TIME, 0)
        val ads = Robolectric.buildActivity(AdListActivity::class.java).setup().get()
        // The ad row is looked up again each time, since the list may be rebuilt after the dialog.
        fun ad() = waitFor("ad row") { ads.findViewById<RecyclerView>(R.id.recyclerView)?.getChildAt(0) }
        fun submits() = server.requests().count { "ad-submit" in it }
        val before = submits()
        ad().performClick()
        assertEquals("时间同步", waitFor("time dialog") { ads.popup<MessageInfoDialog>() }.text(R.id.titleText))
        assertEquals(before, submits())

        Settings.Global.putInt(app.contentResolver, Settings.Global.AUTO_TIME, 1)
        ad().performClick()
        // Once automatic time is on, the same tap submits a view.
        assertTrue(TestHost.settle { submits() > before })
        val main = mainOnTab("任务")
        assertEquals("领取\n1/1次", row(main.mission(), R.id.infoTxt, "观看一次广告").text(R.id.lookBtn))
    }

    @Test
    fun otherVersionsAdListShowsTheServedAdsAndBothAdListsLoadMoreTheNextPage() {
        val ads = Robolectric.buildActivity(AdsListActivityV2::class.java, Intent(app, AdsListActivityV2::class.java)).setup().get()
        // The looper is advanced two seconds of simulated time, because the screen's own refresh
        // runs only after a delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)) // the screen's own autoRefresh runs after its delay
        val list = ads.findViewById<RecyclerView>(R.id.recyclerView)
        // The expected ads are the server's splash entries at position 2.
        val served = server.data().getAsJsonArray("splash").map { it.asJsonObject }.filter { it["position"].asInt == 2 }
        assertTrue(TestHost.settle { list.childCount == served.size })
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)) // the refresh header finishes closing
        val row = list.getChildAt(0)
        assertTrue(TestHost.inWindow(row))
        row.performClick()
        // Tapping a row toasts the first served ad's id, type and title joined by --.
        served[0].let { assertEquals("广告数据: ${it["id"].asString}--${it["type"].asInt}--${it["title"].asString}", ShadowToast.getTextOfLatestToast()) }
        // Counts requests for page 2 of the splash list, which is how a load-more shows up.
        fun pageTwoAsked() = server.requests().count { it.startsWith("GET /app-api/member/splash/list?") && "pageNo=2" in it }
        fun loadMore(refresh: SmartRefreshLayout, list: RecyclerView) {
            val asked = pageTwoAsked()
            // autoLoadMore returns true when the layout starts loading more.
            assertTrue(refresh.autoLoadMore())
            // Each poll round also advances the looper, so the load-more's delayed request can go
            // out.
            assertTrue(TestHost.settle { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); pageTwoAsked() > asked })
            TestHost.settle(500)
            assertEquals(served.size, list.adapter!!.itemCount) // the served ads fit on page 1, so page 2 adds no rows
        }
        loadMore(ads.findViewById(R.id.refreshLayout), list)
        val v1 = Robolectric.buildActivity(AdListActivity::class.java).setup().get()
        val v1List = v1.findViewById<RecyclerView>(R.id.recyclerView)
        // The older ad list must show the same served ads before its load-more is tried.
        assertTrue(TestHost.settle { v1List.adapter!!.itemCount == served.size })
        loadMore(v1.findViewById(R.id.smartRefreshLayout), v1List)
    }

    @Test
    fun adSubmissionsNeedTheSignOfTheirIdTimeAndUserAndCountOnce() {
        freshUser()
        val uid = UserManager.userInfo().userId
        val ts = System.currentTimeMillis() / 1000
        // MD5 is printed as 32 lowercase hex digits; the %032x width puts back any leading zeros
        // that BigInteger drops.
        fun md5(s: String) = "%032x".format(BigInteger(1, MessageDigest.getInstance("MD5").digest(s.toByteArray())))
        fun submit(time: Long, sign: String) =
            api("POST", "/app-api/member/task-overview/ad-submit", """{"id":2,"timestamp":$time,"sign":"$sign"}""")["msg"].asString
        // Putting 1 before the user id makes the signed text differ from what the server expects,
        // so the sign is refused.
        assertEquals("签名错误", submit(ts, md5("id=2&jy&timestamp=$ts&sj&userId=1$uid")))
        // A correct sign over a timestamp 600 seconds old is refused because of the time alone.
        assertEquals("时间戳无效，请开启自动时间同步", submit(ts - 600, md5("id=2&jy&timestamp=${ts - 600}&sj&userId=$uid")))
        // A correct sign over the current timestamp is accepted, and its message is empty.
        assertEquals("", submit(ts, md5("id=2&jy&timestamp=$ts&sj&userId=$uid")))
        // The identical submission sent again is refused as a repeat.
        assertEquals("请勿重复提交", submit(ts, md5("id=2&jy&timestamp=$ts&sj&userId=$uid")))
    }
}


