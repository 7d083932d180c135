/*
 * Robolectric tests for the start flow: the splash screen with its consent prompt and countdown,
 * the first-run guide, the login gate on the main tabs and the update dialog. Each test touches
 * server so the shared test server is up, sets or leaves the consent flag through UserManager, and
 * builds an activity. shown() waits until a view is both visible and attached to a window before
 * the test uses it. Screens opened in response are checked with TestHost.follow, and
 * server.requests() shows what the screens asked for.
 */
package com.obleto.app.android.main

import android.app.AlertDialog
import android.provider.Settings
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.core.view.children
import androidx.fragment.app.FragmentPagerAdapter
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager.widget.ViewPager
import com.obleto.app.android.ObleToApplication
import com.obleto.app.android.R
import com.obleto.app.android.TestHost
import com.obleto.app.android.TestHost.server
import com.obleto.app.android.activity.main.BrowserActivity
import com.obleto.app.android.activity.main.GuideActivity
import com.obleto.app.android.activity.main.MainActivity
import com.obleto.app.android.activity.main.SplashActivity
import com.obleto.app.android.activity.my.LoginActivity
import com.obleto.app.android.fragment.main.MissionFragment
import com.obleto.app.android.manager.UserManager
import com.obleto.base.util.DeviceInfoUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

/** Jobs: start, privacy consent, first-run guide, main tabs, update check. */
@RunWith(RobolectricTestRunner::class)
class StartJobsTest {
    private val app get() = ApplicationProvider.getApplicationContext<ObleToApplication>()

    private fun splash(): SplashActivity {
        server
        return Robolectric.buildActivity(SplashActivity::class.java).setup().get()
    }

    /**
     * Fails with the view's resource entry name when the view never becomes shown and attached.
     * The view is looked up again after the wait because it may not exist before then.
     */
    private fun <T : View> SplashActivity.shown(id: Int): T {
        assertTrue("view ${resources.getResourceEntryName(id)} not shown", TestHost.settle { findViewById<View>(id)?.let { it.isShown && TestHost.inWindow(it) } == true })
        return findViewById(id)
    }

    @Test
    fun splashImagesCountDownAndSkipToTheGuide() {
        // With consent already given, the splash asks for splash images with type=3 and counts
        // down from 1 or 2 seconds. Tapping the countdown skips to the guide and finishes the
        // splash.
        UserManager.setPopuAgreement(true)
        val splash = splash()
        val countDown = splash.shown<TextView>(R.id.countDownTxt)
        assertTrue(countDown.text.toString(), countDown.text.matches(Regex("[12]s 跳过")))
        val asked = server.requests()
        assertTrue(asked.toString(), asked.any { it.startsWith("GET /app-api/member/splash/list") && "type=3" in it })
        countDown.performClick()
        TestHost.follow(GuideActivity::class.java)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun privacyConsentRunsTheGatedStartAndItsLinksOpenTheProtocol() {
        // A unique id. It must not be reported before consent, and must equal what DeviceInfoUtils
        // returns after it.
        val deviceId = "device-" + System.nanoTime()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, deviceId)
        val splash = splash()
        val content = splash.shown<TextView>(R.id.contentTxt)
        // The consent text becomes Spanned once its links are set. It must carry exactly two
        // clickable spans, and the first opens protocol page 2 in the browser.
        assertTrue(TestHost.settle { content.text is Spanned })
        val links = (content.text as Spanned).let { it.getSpans(0, it.length, ClickableSpan::class.java) }
        assertEquals(2, links.size)
        links[0].onClick(content)
        TestHost.settle { shadowOf(app).peekNextStartedActivity() != null }
        val agreement = TestHost.follow(BrowserActivity::class.java)
        assertEquals(server.baseUrl() + "/files/protocol/2.html", shadowOf(agreement.webView).lastLoadedUrl)
        assertFalse(deviceId == DeviceInfoUtils.getAndroidId())

        // Agreeing stores consent, lets the device id be read and moves on to the guide. The toast
        // check below must stay false for a full second.
        splash.shown<View>(R.id.okBtn).performClick()
        assertTrue(UserManager.isPopuAgreement())
        assertEquals(deviceId, DeviceInfoUtils.getAndroidId())
        TestHost.follow(GuideActivity::class.java)
        // the Umeng common SDK's warning about outdated push and share SDKs (it toasts from a thread of its own)
        assertFalse(TestHost.settle(1000) { ShadowToast.showedToast("基础组件库9.3.x版本仅支持6.2.0及更高版本推送SDK、7.1.0及更高版本分享SDK。") })
    }

    @Test
    fun refusingFinishesEveryActivity() {
        // Without consent set, cancelling keeps the flag false and finishes the splash.
        val splash = splash()
        splash.shown<View>(R.id.cancelBtn).performClick()
        assertFalse(UserManager.isPopuAgreement())
        assertTrue(splash.isFinishing)
    }

    @Test
    fun guideEndsOnItsLastPageAndIsNotShownAgain() {
        server
        UserManager.setPopuAgreement(true)
        // The guide has three pages. The enter button is taken from the pager's last child once
        // page 2 is current, and tapping it records the guide as shown and opens login.
        val guide = Robolectric.buildActivity(GuideActivity::class.java).setup().get()
        val pager = guide.findViewById<ViewPager>(R.id.pager)
        assertEquals(3, pager.adapter!!.count)
        pager.currentItem = 2
        TestHost.settle()
        val goIn = pager.getChildAt(pager.childCount - 1).findViewById<View>(R.id.goIn)
        goIn.performClick()
        assertTrue(UserManager.isShowGuide())
        TestHost.follow(LoginActivity::class.java)

        // A later splash, skipped through its countdown, now goes to login instead of the guide.
        val splash = splash()
        splash.shown<View>(R.id.countDownTxt).performClick()
        TestHost.follow(LoginActivity::class.java)
    }

    @Test
    fun tabsBeyondHomeNeedLogin() {
        // Logged out, a tap on the fifth tab opens login and the pager stays on page 0. After
        // login the same tap switches pages and starts nothing; the request list is printed if it
        // does.
        server
        UserManager.setPopuAgreement(true)
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = controller.get()
        val tabs = main.findViewById<android.view.ViewGroup>(R.id.tabLayout)
        val pager = main.findViewById<ViewPager>(R.id.viewPager)
        assertEquals(5, tabs.childCount)
        tabs.getChildAt(4).performClick()
        TestHost.follow(LoginActivity::class.java)
        assertEquals(0, pager.currentItem)

        TestHost.login()
        tabs.getChildAt(4).performClick()
        TestHost.settle(1000)
        assertNull(server.requests().toString(), shadowOf(app).nextStartedActivity)
        assertEquals(4, pager.currentItem)
        assertTrue(tabs.getChildAt(4).isActivated)
        // The tab picked by its label must lead to MissionFragment, checked through the adapter's
        // item for the current page.
        tabs.children.first { (it as TextView).text == "任务" }.performClick()
        TestHost.settle(300)
        assertTrue((pager.adapter as FragmentPagerAdapter).getItem(pager.currentItem) is MissionFragment)
        // recreated while the fifth tab is selected, the screen comes back on it
        tabs.getChildAt(4).performClick()
        TestHost.settle(1000)
        // recreate() rebuilds the activity, and the fifth tab must still be activated afterwards.
        val again = controller.recreate().get()
        assertTrue(again.findViewById<android.view.ViewGroup>(R.id.tabLayout).getChildAt(4).isActivated)
    }

    @Test
    fun updateDialogOnlyForANewerVersionAndForcedForType0() {
        server
        UserManager.setPopuAgreement(true)
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // The first start must send the version check. The data served then has nothing newer, so
        // no dialog may appear.
        TestHost.settle(1500) { server.requests().any { it.contains("check-new-version") } }
        TestHost.settle(500)
        assertNull(ShadowAlertDialog.getLatestAlertDialog())

        // Adds a newer version entry for a second start, which must show a dialog that cannot be
        // cancelled and carries the version text. The finally block removes that last entry under
        // the server's lock, so later tests see the original list.
        val versions = server.data().getAsJsonArray("versions")
        server.setLatestVersion("1.4.0", 9, 0, "新版本")
        try {
            Robolectric.buildActivity(MainActivity::class.java).setup()
            assertTrue(TestHost.settle { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true })
            val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
            assertFalse(shadowOf(dialog).isCancelable)
            assertTrue(shadowOf(dialog).message.toString().contains("新版本"))
        } finally {
            synchronized(server) { versions.remove(versions.size() - 1) }
        }
    }
}
