/*
 * Robolectric tests that drive the home tab, book search, invite-code scanning, the category tab
 * and the big-image screen against the shared test server from TestHost. Most tests start
 * MainActivity through main(), which stores a device id and the consent flag before building it.
 * They then tap views and wait with settle until banners, lists or pages show the server's data.
 * Screens opened along the way are picked up with TestHost.follow, and server.requests() confirms
 * which query parameters were sent. The private extensions wrap each click in a one-second idle so
 * the app's tap debounce never drops one.
 */
package com.obleto.app.android.book

import android.app.Application
import android.os.Looper
import java.time.Duration
import android.provider.Settings
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.king.zxing.DecodeConfig
import com.king.zxing.DecodeFormatManager
import com.king.zxing.analyze.MultiFormatAnalyzer
import com.king.zxing.util.CodeUtils
import com.obleto.app.android.R
import com.obleto.app.android.TestHost
import com.obleto.app.android.TestHost.server
import com.obleto.app.android.TestHost.settle
import com.obleto.app.android.activity.book.BookDetailActivity
import com.obleto.app.android.activity.book.SearchBookActivity
import com.obleto.app.android.activity.main.BigImageActivity
import com.obleto.app.android.activity.main.BrowserActivity
import com.obleto.app.android.activity.main.MainActivity
import com.obleto.app.android.activity.main.ScanActivity
import com.obleto.app.android.activity.my.RegisterActivity
import com.obleto.app.android.dialog.CustomAttachListPopupView
import com.obleto.app.android.entity.BookDto
import com.obleto.app.android.entity.CategoryDto
import com.obleto.app.android.fragment.main.CategoryFragment
import com.obleto.app.android.fragment.main.HomeFragment
import com.obleto.app.android.fragment.main.HomeInnerListFragment
import com.obleto.app.android.fragment.main.SearchBookFragment
import com.obleto.app.android.manager.UserManager
import com.obleto.app.android.view.CircleProgressBar
import com.sunfusheng.marqueeview.MarqueeView
import com.zhpan.bannerview.BannerViewPager
import java.net.URLDecoder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** Jobs: home tab, search, scan an invite code, categories, big image. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HomeJobsTest {
    /** A click a second after the last one (the app's onClick ignores taps closer than 800 ms on its clock). */
    private fun View.tap() {
        // Idling also runs every task posted to the main looper within that second, so pending
        // layout and adapter work is done before the click lands.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        performClick()
    }

    /**
     * A getter rather than a stored value, so each access asks ApplicationProvider for the
     * application of the test that is running.
     */
    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    /**
     * Puts MainActivity's start conditions in place before building it. The server is touched
     * first, a fixed ANDROID_ID is stored, and consent is set true. Then setup() takes the
     * activity through create, start and resume.
     */
    private fun main(): MainActivity {
        server
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "book-device")
        UserManager.setPopuAgreement(true)
        return Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    /**
     * Waits 300 ms for adapter updates, then returns the BaseQuickAdapter's data list itself. The
     * cast is unchecked, so a wrong T only fails once an element is used.
     */
    private fun <T> RecyclerView.items(): List<T> {
        settle(300)
        @Suppress("UNCHECKED_CAST")
        return (adapter as BaseQuickAdapter<T, *>).data
    }

    /**
     * The holder is looked up only after settling, because a row has a holder only once it is laid
     * out and bound. The !! fails the test when the row at that position is not on screen.
     */
    private fun RecyclerView.click(position: Int) {
        settle(300)
        findViewHolderForAdapterPosition(position)!!.itemView.tap()
    }

    /**
     * Jumps to the page without smooth scrolling, then reaches the RecyclerView that the banner's
     * first child, a ViewPager2, holds as its own first child, and clicks the item with the same
     * index.
     */
    private fun BannerViewPager<*>.clickPage(position: Int) {
        setCurrentItem(position, false)
        settle(300)
        ((getChildAt(0) as ViewPager2).getChildAt(0) as RecyclerView).click(position)
    }

    /** The list of a lazily inflated page, once it has been shown. */
    private fun Fragment.list(): RecyclerView = view!!.findViewById(R.id.recyclerView)

    /**
     * Returns null while the fragment has no view yet, which tells a lazy page that was never
     * shown apart from one that has loaded. Otherwise it maps the adapter's BookDto items to their
     * names.
     */
    private fun Fragment.names(): List<String>? = view?.findViewById<RecyclerView>(R.id.recyclerView)?.let {
        @Suppress("UNCHECKED_CAST")
        ((it.adapter as BaseQuickAdapter<BookDto, *>).data).map { b -> b.name }
    }

    /**
     * nextStartedActivity consumes the intent it returns, so null means nothing was started since
     * the last read.
     */
    private fun started(): Intent? = shadowOf(app).nextStartedActivity

    @Test
    fun bannersNoticesAndTabbedBookListsOpenTheirPages() {
        // Banner page 0 must start nothing, while page 1 opens the browser on the activity page
        // served by the test server.
        val main = main()
        val banner = main.findViewById<BannerViewPager<*>>(R.id.bannerViewPager)
        assertTrue(settle { banner.data?.size == 3 })
        banner.clickPage(0)
        assertNull(started())
        banner.clickPage(1)
        val page = TestHost.follow(BrowserActivity::class.java)
        assertEquals(server.baseUrl() + "/files/page/activity.html", shadowOf(page.webView).lastLoadedUrl)

        // The marquee holds two notices. Tapping the first opens the browser with its HTML body
        // loaded as data rather than from a URL.
        val marquee = main.findViewById<MarqueeView<*>>(R.id.alertText)
        assertTrue(settle { marquee.childCount == 2 })
        assertEquals("云籍阅读新版本上线啦", (marquee.getChildAt(0) as TextView).text.toString())
        marquee.getChildAt(0).tap()
        val notice = TestHost.follow(BrowserActivity::class.java)
        assertTrue(shadowOf(notice.webView).lastLoadDataWithBaseURL.data.contains("新版本优化了阅读体验"))

        // The bottom pager must report five pages before the home fragment's inner list fragments
        // are read.
        val pager = main.findViewById<ViewPager>(R.id.bottomPager)
        assertTrue(settle { pager.adapter?.count == 5 })
        val home = main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
        val lists = home.childFragmentManager.fragments.filterIsInstance<HomeInnerListFragment>()
        assertTrue(settle { lists[0].names() == listOf("山海之间", "长河落日", "两千年的中国", "小公司大管理") })
        // Only the first list loads at start. The third has no view until the pager moves to page
        // 2, which sends a category request with categoryId=1 and pageNo=1 and fills it with three
        // books.
        assertNull(lists[2].names())
        pager.currentItem = 2
        assertTrue(settle { lists[2].names()?.size == 3 })
        assertTrue(server.requests().any { it.startsWith("GET /app-api/product/spu/list-category?") && "categoryId=1" in it && "pageNo=1" in it })

        // Tapping the third book of that list opens its detail page, where the title arrives
        // asynchronously, hence the wait.
        lists[2].list().click(2)
        val detail = TestHost.follow(BookDetailActivity::class.java)
        assertTrue(settle { detail.findViewById<TextView>(R.id.nameTxt)?.text?.contains("远方的灯塔") == true })
    }

    @Test
    fun searchByKeywordTypeTabAndSortChip() {
        main().findViewById<View>(R.id.searchBtn).tap()
        val search = TestHost.follow(SearchBookActivity::class.java)
        // One SearchBookFragment per type tab, sorted by position so tabs[i] matches pager page i.
        // The first tab shows eight books before any keyword is entered.
        val tabs = search.supportFragmentManager.fragments.filterIsInstance<SearchBookFragment>().sortedBy { it.position }
        assertTrue(settle { tabs[0].names()?.size == 8 })
        // The sort chips of the first tab are read here and clicked after the keyword is cleared.
        val chips = tabs[0].requireView().findViewById<RecyclerView>(R.id.filterRecyclerView)

        // A keyword narrows the first tab to two books. Page 3 applies the same keyword by type,
        // sending spuType=4 with the keyword URL-encoded, hence the decode before matching.
        search.findViewById<TextView>(R.id.editText).text = "历史"
        search.findViewById<View>(R.id.searchBtn).tap()
        assertTrue(settle { tabs[0].names() == listOf("长河落日", "两千年的中国") })
        search.findViewById<ViewPager>(R.id.viewPager).currentItem = 3
        assertTrue(settle { tabs[3].names() == listOf("长河落日") })
        assertTrue(server.requests().any { "list-search" in it && "spuType=4" in it && "历史" in URLDecoder.decode(it, "UTF-8") })

        // Clearing the keyword on page 0 restores the unfiltered order. The third chip then
        // reorders it, and the latest search request carries sortField=browseCount.
        search.findViewById<ViewPager>(R.id.viewPager).currentItem = 0
        search.findViewById<TextView>(R.id.editText).text = ""
        search.findViewById<View>(R.id.searchBtn).tap()
        assertTrue(settle { tabs[0].names()?.firstOrNull() == "山海之间" })
        chips.click(2)
        assertTrue(settle { tabs[0].names()?.firstOrNull() == "每天进步一点点" })
        assertTrue(server.requests().last { "list-search" in it }.contains("sortField=browseCount"))
    }

    @Test
    fun scannedInviteCodeOpensRegisterWithTheCode() {
        val main = main()
        // The more button opens an attached popup that is added to the content view. Its first
        // entry starts ScanActivity for a result.
        main.findViewById<View>(R.id.moreBtn).tap()
        settle(300)
        val content = main.findViewById<ViewGroup>(android.R.id.content)
        (0 until content.childCount).map { content.getChildAt(it) }.filterIsInstance<CustomAttachListPopupView>().single()
            .findViewById<RecyclerView>(R.id.recyclerView).click(0)
        settle(300)
        // The request intent kept here later routes the scan's result back to main through
        // receiveResult.
        val request = shadowOf(main).nextStartedActivityForResult
        assertEquals(ScanActivity::class.java.name, request.intent.component?.className)

        // No camera here: a frame holding the QR made by the app's CodeUtils goes through the analyzer the activity sets up.
        val qr = CodeUtils.createQRCode(server.baseUrl() + "/files/page/register.html?code=OB1001", 240)
        // getPixels fills the array row by row, so pixel (x, y) sits at index y * width + x.
        val pixels = IntArray(qr.width * qr.height).also { qr.getPixels(it, 0, qr.width, 0, 0, qr.width, qr.height) }
        val side = 480 // the code sits in the middle of the camera frame, inside the scan area
        // Builds a one-byte-per-pixel gray frame of side * side bytes. Index i splits into column
        // i % side and row i / side, shifted by (480 - 240) / 2 = 120 so a 240-pixel code is
        // centred. Points outside the code take p = -1, whose channels are all 255: (255*299 +
        // 255*587 + 255*114) / 1000 = 255, stored as byte -1.
        val frame = ByteArray(side * side) { i ->
            val x = i % side - (side - qr.width) / 2
            val y = i / side - (side - qr.height) / 2
            val p = if (x in 0 until qr.width && y in 0 until qr.height) pixels[y * qr.width + x] else -1
            ((p shr 16 and 255) * 299 + (p shr 8 and 255) * 587 + (p and 255) * 114).div(1000).toByte()
        }
        // Full-area scanning is off, so only the area set by the 0.8 ratio is searched. The
        // centred code lies inside that area.
        val config = DecodeConfig().setHints(DecodeFormatManager.ALL_HINTS).setSupportVerticalCode(true)
            .setSupportLuminanceInvert(true).setAreaRectRatio(0.8f).setFullAreaScan(false)
        val scan = Robolectric.buildActivity(ScanActivity::class.java, request.intent).create().get()
        // The analyzer's result goes straight to the activity's callback, with no camera. The
        // activity must then be finishing with its result set.
        scan.onScanResultCallback(MultiFormatAnalyzer(config).analyze(frame, side, side))
        assertTrue(scan.isFinishing)
        // Hands the scan's result code and intent to main as if ScanActivity had returned. Main
        // then opens registration with the code from the URL's code parameter filled in.
        shadowOf(main).receiveResult(request.intent, shadowOf(scan).resultCode, shadowOf(scan).resultIntent)
        val register = TestHost.follow(RegisterActivity::class.java)
        assertEquals("OB1001", register.findViewById<TextView>(R.id.inviteEt).text.toString())
    }

    @Test
    fun categoryTabShowsParentsAndTheChildrenOfTheChosenOne() {
        // Logged in first. The second bottom tab then shows the category fragment, with three
        // parents and the first parent's two children listed before any tap.
        TestHost.login()
        val main = main()
        main.findViewById<ViewGroup>(R.id.tabLayout).getChildAt(1).tap()
        val tab = main.supportFragmentManager.fragments.filterIsInstance<CategoryFragment>().single()
        assertTrue(settle { tab.view?.findViewById<RecyclerView>(R.id.rv_primary)?.adapter?.itemCount == 3 })
        val parents = tab.requireView().findViewById<RecyclerView>(R.id.rv_primary)
        val children = tab.requireView().findViewById<RecyclerView>(R.id.rv_secondary)
        assertEquals(listOf("中国文学", "外国文学"), children.items<CategoryDto>().map { it.name })
        // Choosing the second parent swaps the header and the child list. Choosing a child opens
        // the search screen, whose first tab holds the single book of that category.
        parents.click(1)
        assertEquals("人文社科", tab.requireView().findViewById<TextView>(R.id.headerTitleTxt).text.toString())
        assertEquals(listOf("历史", "哲学"), children.items<CategoryDto>().map { it.name })
        children.click(0)
        val books = TestHost.follow(SearchBookActivity::class.java).supportFragmentManager.fragments
            .filterIsInstance<SearchBookFragment>().first()
        assertTrue(settle { books.names() == listOf("两千年的中国") })
    }

    @Test
    fun bigImageBannerShowsTheServedImageAndOpensItsLink() {
        // Banner page 2 opens the big-image screen. settle gets up to 10000 ms for the image to
        // decode, after which the progress bar reads 100 and a tap on the image opens the linked
        // page.
        val banner = main().findViewById<BannerViewPager<*>>(R.id.bannerViewPager)
        assertTrue(settle { banner.data?.size == 3 })
        banner.clickPage(2)
        val big = TestHost.follow(BigImageActivity::class.java)
        val image = big.findViewById<SubsamplingScaleImageView>(R.id.imageView)
        assertTrue(settle(10000) { image.hasImage() })
        assertEquals(100, big.findViewById<CircleProgressBar>(R.id.progressBar).progress)
        image.tap()
        val page = TestHost.follow(BrowserActivity::class.java)
        assertEquals(server.baseUrl() + "/files/page/vip.html", shadowOf(page.webView).lastLoadedUrl)
    }

    @Test
    fun bigImageTheServerLacksShowsLoadFailed() {
        // The URL names a file the server lacks, so the status layout's error text appears. It
        // must be shown and attached to a window, not merely present.
        val intent = Intent(app, BigImageActivity::class.java).putExtra("info", server.baseUrl() + "/files/upload/missing.png")
        val big = Robolectric.buildActivity(BigImageActivity::class.java, intent).setup().get()
        val failed = { big.findViewById<TextView?>(R.id.status_layout_manager_tv_status_error_content) }
        assertTrue(settle(10000) { failed()?.text?.toString() == "加载失败" })
        assertTrue(failed()!!.isShown && TestHost.inWindow(failed()!!))
        // light enough to read on the screen's black background
        assertTrue(Color.luminance(failed()!!.currentTextColor) > 0.1f)
    }
}
