/*
 * Drives the app's video screens end to end under Robolectric against the TestHost server, signed
 * in as the user with phone 13800000003: book detail, the paging video list, the comment dialog
 * and the floating audio window. Each test starts with openChapters, which taps a chapter in
 * BookDetailActivity and builds the VideoListActivity that tap started. Every controller built
 * here is recorded in opened so that closeScreens can tear it down afterwards. Waits go through
 * run, which advances the main looper's clock and also sleeps in real time so the player's thread
 * and the HTTP replies can land. Changes to the server's shared JSON data are made inside
 * synchronized(server).
 */
package com.obleto.app.android.video

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.Context
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager2.widget.ViewPager2
import com.obleto.app.android.R
import com.obleto.app.android.TestHost
import com.obleto.app.android.TestHost.server
import com.obleto.app.android.activity.book.BookDetailActivity
import com.obleto.app.android.activity.book.VideoListActivity
import com.obleto.app.android.activity.main.VipCenterActivity
import com.obleto.app.android.adapter.VideoCommentAdapter
import com.obleto.app.android.dialog.MessageInfoDialog
import com.obleto.app.android.dialog.VideoCommentListDialog
import com.obleto.app.android.manager.UserManager
import com.obleto.app.android.util.PIPManager
import com.obleto.app.android.view.AudioFloatView
import com.obleto.app.android.view.keybord.SoftKeyboardView
import com.obleto.app.android.view.tiktok.TikTokControlView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowWindowManagerImpl
import xyz.doikki.videoplayer.player.VideoView
import java.time.Duration

/** Jobs: chapter videos with likes, favourites and ink for watch time; comments; the floating audio window. */
@RunWith(RobolectricTestRunner::class)
class VideoJobsTest {
    /**
     * A getter, so each read asks ApplicationProvider again and gets the application of the test
     * that is running.
     */
    private val app get() = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Also a getter: every play-state assertion re-reads PIPManager's current mVideoView rather
     * than holding one instance.
     */
    private val player get() = PIPManager.getInstance().mVideoView

    /** Runs the main looper and its clock while the player's thread and the app's requests work. */
    private fun run(timeoutMs: Long = 20_000, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            // idleFor moves the looper's clock 40 ms forward and runs the tasks that come due in
            // that span; without this, delayed UI work such as countdowns would not fire.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(40))
            if (done()) return true
            // A real sleep lets other threads make progress, which idling the looper alone does
            // not give them.
            Thread.sleep(20)
        }
        return done()
    }

    /**
     * Takes the intent the last click started, checks that it targets VideoListActivity and builds
     * the activity from that same intent so its extras carry over. nextStartedActivity removes the
     * intent it returns, so call this once per start.
     */
    private fun follow(): ActivityController<VideoListActivity> {
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(VideoListActivity::class.java.name, intent?.component?.className)
        return Robolectric.buildActivity(VideoListActivity::class.java, intent).setup().kept()
    }

    /**
     * Controllers in the order they were built; closeScreens walks them backwards.
     */
    private val opened = mutableListOf<ActivityController<*>>()

    /** Leaves the screens as the back key does (finish, then the lifecycle down to destroy). */
    @After
    fun closeScreens() = opened.reversed().forEach { if (!it.get().isDestroyed) it.apply { get().finish() }.pause().stop().destroy() }

    /**
     * Records the controller for teardown and returns it unchanged, so it chains inside builder
     * calls.
     */
    private fun <T : Activity> ActivityController<T>.kept() = also { opened += it }

    /** User 3 (card level 0) opens book 1's detail, taps chapter [index] and it plays. */
    private fun openChapters(index: Int): ActivityController<VideoListActivity> {
        // Evaluated only for its side effect; the value is unused.
        server
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-video")
        UserManager.setPopuAgreement(true)
        TestHost.login("13800000003", "pass888")
        // Kept in a field so a later check in the comments test can read the detail screen's
        // chapter list.
        detail = Robolectric.buildActivity(BookDetailActivity::class.java, Intent(app, BookDetailActivity::class.java).putExtra("id", "1"))
            .setup().kept().get()
        // A lambda, so each call looks the holder up again; it stays null until the list has been
        // bound and laid out, which the next line waits for.
        val chapter = { detail.findViewById<RecyclerView>(R.id.recyclerView)?.findViewHolderForAdapterPosition(index) }
        assertTrue("chapters", run { chapter() != null })
        chapter()!!.itemView.performClick()
        // The returned list screen is already playing, so callers can assert on likes, comments or
        // the audio button straight away.
        return follow().also { assertTrue("chapter plays", run { player.currentPlayState == VideoView.STATE_PLAYING }) }
    }

    /**
     * Set only by openChapters; reading it before that throws, as with any lateinit.
     */
    private lateinit var detail: BookDetailActivity

    /**
     * ViewPager2 hosts its pages in an internal RecyclerView, its first child. Pages not yet laid
     * out give null, which is why callers wrap page lookups in run.
     */
    private fun VideoListActivity.page(i: Int): View? =
        (findViewById<ViewPager2>(R.id.recyclerView).getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(i)?.itemView

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    private inline fun <reified T : View> View.find(): T? = find(T::class.java)

    /**
     * Depth-first search in child order, checking a view before its children, that returns the
     * first match. The isShown test skips hidden views of the type, so a dismissed dialog left in
     * the tree is not picked.
     */
    private fun <T : View> View.find(type: Class<T>): T? {
        if (type.isInstance(this) && isShown) return type.cast(this)
        if (this is ViewGroup) for (i in 0 until childCount) getChildAt(i).find(type)?.let { return it }
        return null
    }

    /**
     * Looked up on each call, so ink checks see the server's latest value.
     */
    private fun user3() = server.user("13800000003")

    @Test
    fun chaptersPlayEarnInkLikeFavouriteAndLockAboveTheLevel() {
        val rule = server.data().getAsJsonObject("inkRule")
        // Locked because the server's threads read the same rule while the app is making requests.
        synchronized(server) { rule.addProperty("seconds", 3) }
        val inkBefore = user3()["ink"].asInt
        val list = openChapters(0).get()
        assertTrue(server.requests().any { it.startsWith("GET /app-api/product/video/get?id=101") })
        assertEquals("山海之间（1）", list.findViewById<TextView>(R.id.iv_back_text).text.toString())

        // three seconds of watching end the round: the banner shows the ink that the stand-in credits
        val banner = list.findViewById<TextView>(R.id.getMdTxt)
        assertTrue("ink banner", run { banner.visibility == View.VISIBLE })
        assertEquals("恭喜您获得5墨点！", banner.text.toString())
        // The server stores ink at a hundredfold of the banner's figure: 500 stored shows as 5 in
        // the banner text above.
        assertTrue(run { user3()["ink"].asInt == inkBefore + 500 })
        assertTrue(server.data().getAsJsonArray("inkRecords").map { it.asJsonObject }
            .any { it["userId"].asInt == 3 && it["ink"].asInt == 500 && it["typeName"].asString == "观看视频奖励" })
        // Set back to 30 here because the rule lives in the shared server data.
        synchronized(server) { rule.addProperty("seconds", 30) }

        val page = list.page(0)!!
        val like = page.findViewById<TextView>(R.id.tv_like)
        // The count of 2 includes user 3. After the tap the count is 1, and likedBy keeps only
        // user 2, as checked below.
        assertEquals("2", like.text.toString())
        like.performClick()
        assertTrue(run { like.text.toString() == "1" && !like.isActivated })
        val collect = page.findViewById<TextView>(R.id.tv_collect)
        // Starts favourited by user 3: the first tap goes from 1 to 0 and the second back to 1,
        // leaving favoredBy as just [3].
        collect.performClick()
        assertTrue(run { collect.text.toString() == "0" })
        collect.performClick()
        assertTrue(run { collect.text.toString() == "1" && collect.isActivated })
        val video = server.data().getAsJsonArray("videos")[0].asJsonObject
        assertEquals(listOf(2), video.getAsJsonArray("likedBy").map { it.asInt })
        assertEquals(listOf(3), video.getAsJsonArray("favoredBy").map { it.asInt })

        // chapter 3 needs VIP: the open-VIP layout, no detail request, and its button opens the VIP centre
        list.findViewById<ViewPager2>(R.id.recyclerView).setCurrentItem(2, false)
        assertTrue(run { list.page(2)?.findViewById<View>(R.id.openVipLayout)?.isShown == true })
        assertEquals("此章节需要开通VIP\n才可以观看", list.page(2)!!.text(R.id.vipDescTxt))
        // A locked chapter makes no detail request for its video id.
        assertTrue(server.requests().none { it.startsWith("GET /app-api/product/video/get?id=103") })
        list.page(2)!!.findViewById<View>(R.id.openVipBtn).performClick()
        assertEquals(VipCenterActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
    }

    @Test
    fun watchTimePaysOnlyWhilePlayingAndNoMoreRoundsThanTheDay() {
        val rule = server.data().getAsJsonObject("inkRule")
        // Removing videoWatch clears earlier watch time, so only this test's playing counts toward
        // the 5-second target, with one round allowed.
        synchronized(server) { user3()?.remove("videoWatch"); rule.addProperty("seconds", 5); rule.addProperty("rounds", 1) }
        try {
            val inkBefore = user3()["ink"].asInt
            val list = openChapters(0).get()
            // About a second of playing, so the 5-second target is not yet reached.
            run(1000) { false }
            list.page(0)!!.find<TikTokControlView>()!!.performClick()
            assertTrue(run { player.currentPlayState == VideoView.STATE_PAUSED })
            // Four more seconds while paused; watch time adds up to 5 only if paused time counted,
            // and the ink must stay unchanged.
            run(4000) { false }
            assertEquals("paused time pays nothing", inkBefore, user3()["ink"].asInt)

            list.page(0)!!.find<TikTokControlView>()!!.performClick()
            val banner = list.findViewById<TextView>(R.id.getMdTxt)
            assertTrue(run { banner.visibility == View.VISIBLE })
            assertTrue(run { user3()["ink"].asInt == inkBefore + 500 })
            // the day's only round is paid: the next countdown shows no ring and more watching pays nothing
            assertTrue(run { banner.visibility == View.GONE })
            run(6000) { false }
            assertEquals(View.GONE, list.findViewById<View>(R.id.mdCountDownLayout).visibility)
            assertEquals(inkBefore + 500, user3()["ink"].asInt)
        } finally {
            // In finally, so the shared rule returns to 30 seconds and 3 rounds even when an
            // assertion fails.
            synchronized(server) { rule.addProperty("seconds", 30); rule.addProperty("rounds", 3) }
        }
    }

    @Test
    fun commentsPageExpandLikeWriteAndReply() {
        val list = openChapters(0).get()
        val page = list.page(0)!!
        assertTrue(run { page.text(R.id.tv_comment) == "14" })
        page.findViewById<View>(R.id.tv_comment).performClick()
        var found: VideoCommentListDialog? = null
        // Waits for a shown dialog that already holds its list, and keeps the match in found for
        // use after the wait.
        assertTrue(run { list.window.decorView.find<VideoCommentListDialog>()?.takeIf { it.findViewById<View>(R.id.recyclerView) != null }.also { found = it } != null })
        val dialog = found!!
        val rv = dialog.findViewById<RecyclerView>(R.id.recyclerView)
        val adapter = rv.adapter as VideoCommentAdapter
        assertTrue(run { adapter.data.size == 10 })
        assertEquals("14条评论", dialog.text(R.id.top_title))
        rv.scrollToPosition(adapter.itemCount - 1)
        // Scrolling to the last row loads the next page: the first 10 rows grow to 12.
        assertTrue("second page", run { adapter.data.size == 12 })
        rv.scrollToPosition(0)
        // Waits briefly, then re-reads the holder, because rebinding can replace the row's view
        // after each change.
        val row = { run(200) { false }; rv.findViewHolderForAdapterPosition(0)!!.itemView }
        assertEquals("讲得真好，受益匪浅", row().text(R.id.commentTxt))

        // the pinned comment: expand its two replies, then take back user 3's like
        assertEquals("展开2条回复", row().text(R.id.commentNumTxt))
        row().findViewById<View>(R.id.moreCommentBtn).performClick()
        assertTrue(run { row().text(R.id.commentNumTxt) == "收起2条回复" })
        row().findViewById<View>(R.id.likeLayout).performClick()
        // The count drops to 0, so user 3's like was the only one on this comment.
        assertTrue(run { row().text(R.id.likeNumTxt) == "0" })

        // a new comment: empty is refused with the code's message, then it goes on top and the count reaches the video page
        dialog.findViewById<View>(R.id.bottomInputLayout).performClick()
        var bar: SoftKeyboardView? = null
        assertTrue(run { list.window.decorView.find<SoftKeyboardView>().also { bar = it } != null })
        // Send with empty input is refused with a toast, and nothing is posted.
        bar!!.findViewById<View>(R.id.tvSend).performClick()
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast())
        bar!!.etInput.setText("第一次在这里留言")
        bar!!.findViewById<View>(R.id.tvSend).performClick()
        assertTrue(run { row().text(R.id.commentTxt) == "第一次在这里留言" })
        assertEquals("15条评论", dialog.text(R.id.top_title))
        // The new count of 15 reaches the video page's counter as well as the dialog title.
        assertTrue(run { list.page(0)!!.text(R.id.tv_comment) == "15" })
        val chapters = detail.findViewById<RecyclerView>(R.id.recyclerView)
        // The detail screen's chapter row also shows 15, so the count is updated outside the list
        // screen too.
        assertTrue(run { chapters.findViewHolderForAdapterPosition(0)!!.itemView.text(R.id.descTxt).startsWith("评价 15 ") })

        // a reply inside the pinned comment's thread
        rv.scrollToPosition(1)
        val pinned = { run(200) { false }; rv.findViewHolderForAdapterPosition(1)!!.itemView }
        val reply = pinned().findViewById<TextView>(R.id.tvComments)
        assertEquals("回复", reply.text.toString())
        assertTrue(TestHost.inWindow(reply))
        reply.performClick()
        assertTrue(run { list.window.decorView.find<SoftKeyboardView>().also { bar = it } != null })
        bar!!.etInput.setText("同意楼主")
        bar!!.findViewById<View>(R.id.tvSend).performClick()
        // The pinned thread stays expanded and goes from 2 replies to 3, with the new reply at the
        // top of rvFloor.
        assertTrue(run { pinned().text(R.id.commentNumTxt) == "收起3条回复" })
        val floor = pinned().findViewById<RecyclerView>(R.id.rvFloor)
        assertEquals("同意楼主", floor.findViewHolderForAdapterPosition(0)!!.itemView.text(R.id.commentTxt))
        // The reply is the last stored comment; parentId 1 ties it to the pinned thread and userId
        // 3 to the user who is signed in.
        val saved = server.data().getAsJsonArray("videoComments").map { it.asJsonObject }.last()
        assertEquals("1", saved["parentId"].asString)
        assertEquals("3", saved["userId"].asString)
    }

    @Test
    fun audioWindowAsksForOverlayPlaysSwitchesReturnsAndCloses() {
        val controller = openChapters(0)
        val list = controller.get()
        // Reads the shadow window manager's attached views anew on each call, so the float window
        // is seen after it is added or removed.
        val windows = { Shadow.extract<ShadowWindowManagerImpl>(app.getSystemService(Context.WINDOW_SERVICE) as WindowManager).views }
        val float = { windows().filterIsInstance<AudioFloatView>().firstOrNull() }

        // without the overlay permission the code asks for it; the stand-in's settings leave it denied
        ShadowSettings.setCanDrawOverlays(false)
        list.page(0)!!.findViewById<View>(R.id.audioBtn).performClick()
        var ask: MessageInfoDialog? = null
        assertTrue(run { list.window.decorView.find<MessageInfoDialog>().also { ask = it } != null })
        assertEquals("播放音频，需要申请悬浮窗权限", ask!!.text(R.id.agreemnetText))
        ask!!.findViewById<View>(R.id.okBtn).performClick()
        run(500) { false }
        assertEquals(null, float())
        // After OK, no float window appears and the list stays open.
        assertFalse(list.isFinishing)

        ShadowSettings.setCanDrawOverlays(true)
        list.page(0)!!.findViewById<View>(R.id.audioBtn).performClick()
        // With the permission granted, the same tap finishes the list screen.
        assertTrue(list.isFinishing)
        // finish alone does not run the lifecycle here, so the test drives it down to destroy;
        // closeScreens then skips this controller.
        controller.pause().stop().destroy()
        assertTrue("float window", run { float() != null })
        val window = float()!!
        assertEquals("第1章 故乡的山", window.text(R.id.nameTxt))
        assertTrue(run { player.currentPlayState == VideoView.STATE_PLAYING })

        window.findViewById<View>(R.id.playBtn).performClick()
        assertTrue(run { player.currentPlayState == VideoView.STATE_PAUSED })
        window.findViewById<View>(R.id.playBtn).performClick()
        assertTrue(run { player.currentPlayState == VideoView.STATE_PLAYING })
        // Next moves from chapter 1 to chapter 2.
        window.findViewById<View>(R.id.nextBtn).performClick()
        // chapter 2 had no media URL yet: the window fetches its detail, then plays it
        assertTrue(run {
            window.text(R.id.nameTxt) == "第2章 河流与村庄" && "GET /files/video/102.wav" in server.requests() &&
                player.currentPlayState == VideoView.STATE_PLAYING
        })
        // chapter 3 is above user 3's level: next skips it and wraps to chapter 1; previous and next step between 1 and 2
        val step = { id: Int, name: String -> window.findViewById<View>(id).performClick(); assertTrue(name, run { window.text(R.id.nameTxt) == name }) }
        step(R.id.nextBtn, "第1章 故乡的山")
        step(R.id.nextBtn, "第2章 河流与村庄")
        step(R.id.preBtn, "第1章 故乡的山")
        step(R.id.nextBtn, "第2章 河流与村庄")

        // tapping the window returns to the video list at the current chapter, still playing
        window.findViewById<View>(R.id.contentLayout).performClick()
        // Tapping the content removes the float window and starts the list screen that follow
        // takes next.
        assertEquals(null, float())
        val back = follow().get()
        assertEquals("山海之间（2）", back.findViewById<TextView>(R.id.iv_back_text).text.toString())
        // The player is still playing and has a parent view again, so it went back into the list
        // rather than being rebuilt from idle.
        assertTrue(run { player.currentPlayState == VideoView.STATE_PLAYING && player.parent != null })

        // from there the window opens again and its close button stops the audio
        assertTrue(run { back.page(1) != null })
        back.page(1)!!.findViewById<View>(R.id.audioBtn).performClick()
        assertTrue(run { float() != null })
        float()!!.findViewById<View>(R.id.closeBtn).performClick()
        assertEquals(null, float())
        assertFalse(AudioFloatView.isFloatWindow())
        // Closing leaves the shared player idle, and isFloatWindow reports false.
        assertEquals(VideoView.STATE_IDLE, player.currentPlayState)
    }
}
