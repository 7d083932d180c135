package com.obleto.app.android.book

import android.app.Application
import android.content.Intent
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
import com.obleto.app.android.entity.BookDto
import com.obleto.app.android.entity.CategoryDto
import com.obleto.app.android.fragment.main.CategoryFragment
import com.obleto.app.android.fragment.main.HomeFragment
import com.obleto.app.android.fragment.main.HomeInnerListFragment
import com.obleto.app.android.fragment.main.SearchBookFragment
import com.obleto.app.android.manager.UserManager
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

/** Issue 7's jobs: home tab, search, scan an invite code, categories, big image. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HomeJobsTest {
    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    private fun main(): MainActivity {
        server
        UserManager.setPopuAgreement(true)
        return Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    private fun <T> RecyclerView.items(): List<T> {
        settle(300)
        @Suppress("UNCHECKED_CAST")
        return (adapter as BaseQuickAdapter<T, *>).data
    }

    private fun RecyclerView.click(position: Int) {
        settle(300)
        findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    private fun BannerViewPager<*>.clickPage(position: Int) {
        setCurrentItem(position, false)
        settle(300)
        ((getChildAt(0) as ViewPager2).getChildAt(0) as RecyclerView).click(position)
    }

    private fun Fragment.list(): RecyclerView = requireView().findViewById(R.id.recyclerView)

    private fun started(): Intent? = shadowOf(app).nextStartedActivity

    @Test
    fun j11_bannersNoticesAndTabbedBookListsOpenTheirPages() {
        val main = main()
        val banner = main.findViewById<BannerViewPager<*>>(R.id.bannerViewPager)
        assertTrue(settle { banner.data?.size == 3 })
        banner.clickPage(0)
        assertNull(started())
        banner.clickPage(1)
        val page = TestHost.follow(BrowserActivity::class.java)
        assertEquals(server.baseUrl() + "/files/page/activity.html", shadowOf(page.webView).lastLoadedUrl)

        val marquee = main.findViewById<MarqueeView<*>>(R.id.alertText)
        assertTrue(settle { marquee.childCount == 2 })
        assertEquals("云籍阅读新版本上线啦", (marquee.getChildAt(0) as TextView).text.toString())
        marquee.getChildAt(0).performClick()
        val notice = TestHost.follow(BrowserActivity::class.java)
        assertTrue(shadowOf(notice.webView).lastLoadDataWithBaseURL.data.contains("新版本优化了阅读体验"))

        val pager = main.findViewById<ViewPager>(R.id.bottomPager)
        assertTrue(settle { pager.adapter?.count == 5 })
        val home = main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
        val lists = home.childFragmentManager.fragments.filterIsInstance<HomeInnerListFragment>()
        assertTrue(settle { lists[0].view != null && lists[0].list().items<BookDto>().size == 4 })
        assertEquals(listOf("山海之间", "长河落日", "两千年的中国", "小公司大管理"), lists[0].list().items<BookDto>().map { it.name })
        pager.currentItem = 2
        assertTrue(settle { lists[2].view != null && lists[2].list().items<BookDto>().size == 3 })
        assertTrue(server.requests().any { it.startsWith("GET /app-api/product/spu/list-category?") && "categoryId=1" in it && "pageNo=1" in it })

        lists[2].list().click(2)
        val detail = TestHost.follow(BookDetailActivity::class.java)
        assertTrue(settle { detail.findViewById<TextView>(R.id.nameTxt).text.contains("远方的灯塔") })
    }

    @Test
    fun j12_searchByKeywordTypeTabAndSortChip() {
        main().findViewById<View>(R.id.searchBtn).performClick()
        val search = TestHost.follow(SearchBookActivity::class.java)
        val tabs = search.supportFragmentManager.fragments.filterIsInstance<SearchBookFragment>().sortedBy { it.position }
        assertTrue(settle { tabs[0].view != null && tabs[0].list().items<BookDto>().size == 8 })

        search.findViewById<TextView>(R.id.editText).text = "历史"
        search.findViewById<View>(R.id.searchBtn).performClick()
        assertTrue(settle { tabs[0].list().items<BookDto>().map { it.name } == listOf("长河落日", "两千年的中国") })
        search.findViewById<ViewPager>(R.id.viewPager).currentItem = 3
        assertTrue(settle { tabs[3].view != null && tabs[3].list().items<BookDto>().map { it.name } == listOf("长河落日") })
        assertTrue(server.requests().any { "list-search" in it && "spuType=4" in it && "历史" in URLDecoder.decode(it, "UTF-8") })

        search.findViewById<TextView>(R.id.editText).text = ""
        search.findViewById<View>(R.id.searchBtn).performClick()
        tabs[3].requireView().findViewById<RecyclerView>(R.id.filterRecyclerView).click(2)
        assertTrue(settle { tabs[3].list().items<BookDto>().map { it.name } == listOf("长河落日", "思想的旅程") })
        assertTrue(server.requests().last { "list-search" in it }.contains("sortField=browseCount"))
    }

    @Test
    fun j13_scannedInviteCodeOpensRegisterWithTheCode() {
        val main = main()
        main.findViewById<View>(R.id.moreBtn).performClick()
        settle(300)
        val content = main.findViewById<ViewGroup>(android.R.id.content)
        val item = content.getChildAt(content.childCount - 1).findViewById<RecyclerView>(R.id.recyclerView)
        item.click(0)
        val request = shadowOf(main).nextStartedActivityForResult
        assertEquals(ScanActivity::class.java.name, request.intent.component?.className)

        // No camera here: a frame holding the QR made by the app's CodeUtils goes through the analyzer the activity sets up.
        val qr = CodeUtils.createQRCode(server.baseUrl() + "/files/page/register.html?code=OB1001", 300)
        val pixels = IntArray(qr.width * qr.height).also { qr.getPixels(it, 0, qr.width, 0, 0, qr.width, qr.height) }
        val frame = ByteArray(pixels.size) { ((pixels[it] shr 16 and 255) * 299 + (pixels[it] shr 8 and 255) * 587 + (pixels[it] and 255) * 114).div(1000).toByte() }
        val config = DecodeConfig().setHints(DecodeFormatManager.ALL_HINTS).setSupportVerticalCode(true)
            .setSupportLuminanceInvert(true).setAreaRectRatio(0.8f).setFullAreaScan(false)
        val scan = Robolectric.buildActivity(ScanActivity::class.java, request.intent).create().get()
        scan.onScanResultCallback(MultiFormatAnalyzer(config).analyze(frame, qr.width, qr.height))
        assertTrue(scan.isFinishing)
        shadowOf(main).receiveResult(request.intent, shadowOf(scan).resultCode, shadowOf(scan).resultIntent)
        val register = TestHost.follow(RegisterActivity::class.java)
        assertEquals("OB1001", register.findViewById<TextView>(R.id.inviteEt).text.toString())
    }

    @Test
    fun j14_categoryTabShowsParentsAndTheChildrenOfTheChosenOne() {
        TestHost.login()
        val main = main()
        main.findViewById<ViewGroup>(R.id.tabLayout).getChildAt(1).performClick()
        val tab = main.supportFragmentManager.fragments.filterIsInstance<CategoryFragment>().single()
        assertTrue(settle { tab.view?.findViewById<RecyclerView>(R.id.rv_primary)?.adapter?.itemCount == 3 })
        val parents = tab.requireView().findViewById<RecyclerView>(R.id.rv_primary)
        val children = tab.requireView().findViewById<RecyclerView>(R.id.rv_secondary)
        assertEquals(listOf("中国文学", "外国文学"), children.items<CategoryDto>().map { it.name })
        parents.click(1)
        assertEquals("人文社科", tab.requireView().findViewById<TextView>(R.id.headerTitleTxt).text.toString())
        assertEquals(listOf("历史", "哲学"), children.items<CategoryDto>().map { it.name })
    }

    @Test
    fun j44_bigImageBannerShowsTheServedImageAndOpensItsLink() {
        val banner = main().findViewById<BannerViewPager<*>>(R.id.bannerViewPager)
        assertTrue(settle { banner.data?.size == 3 })
        banner.clickPage(2)
        val big = TestHost.follow(BigImageActivity::class.java)
        val image = big.findViewById<SubsamplingScaleImageView>(R.id.imageView)
        assertTrue(settle(10000) { image.hasImage() })
        image.performClick()
        val page = TestHost.follow(BrowserActivity::class.java)
        assertEquals(server.baseUrl() + "/files/page/vip.html", shadowOf(page.webView).lastLoadedUrl)
    }
}
