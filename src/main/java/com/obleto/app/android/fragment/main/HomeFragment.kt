/*
 * Runs the home screen: a banner carousel, a scrolling notice strip, the daily sign-in badge, and
 * a tabbed pager of list fragments. initView binds every view, builds the pager with two fixed
 * pages, wires the tab indicator and the app-bar fade, then calls fetchPageInfo. fetchPageInfo
 * fires four independent requests whose callbacks may finish in any order, and each one writes
 * only to its own list or view. fragments and tabTitles must stay aligned index by index, because
 * the pager adapter reads the first and the indicator reads the second. Pull-to-refresh reruns the
 * requests and forwards the refresh to the current page when that page can take it.
 */
package com.obleto.app.android.fragment.main

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.OvershootInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity
import com.google.android.material.appbar.AppBarLayout
import com.lzy.okgo.OkGo
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.sunfusheng.marqueeview.MarqueeView
import com.obleto.app.android.R
import com.obleto.app.android.activity.book.SearchBookActivity
import com.obleto.app.android.activity.book.SignSuccessActivity
import com.obleto.app.android.activity.main.AdListActivity
import com.obleto.app.android.activity.main.BigImageActivity
import com.obleto.app.android.activity.main.BrowserActivity
import com.obleto.app.android.activity.main.ScanActivity
import com.obleto.app.android.activity.my.RegisterActivity
import com.obleto.app.android.adapter.HomeBannerAdapter
import com.obleto.app.android.adapter.SimpleFragmentPagerAdapter
import com.obleto.app.android.base.BaseLazyLoadFragment
import com.obleto.app.android.dialog.AttachListDialog
import com.obleto.app.android.entity.BannerDto
import com.obleto.app.android.entity.CategoryDto
import com.obleto.app.android.entity.LzyResponse
import com.obleto.app.android.entity.NoticeDto
import com.obleto.app.android.entity.PageDto
import com.obleto.app.android.entity.SignSummaryDto
import com.obleto.app.android.manager.UserManager
import com.obleto.app.android.net.SimpleHttpCallback
import com.obleto.app.android.util.UIStatusBarHelper
import com.obleto.app.android.util.safeGet
import com.obleto.app.android.util.ex.dp
import com.obleto.app.android.util.ex.getDp2px
import com.obleto.app.android.view.onClick
import com.zhpan.bannerview.BannerViewPager
import kotlin.math.abs
import kotlin.math.roundToInt
import net.lucode.hackware.magicindicator.FragmentContainerHelper
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView

/**
 * Implements OnRefreshListener so refreshLayout can call onRefresh on this fragment directly.
 */
class HomeFragment : BaseLazyLoadFragment(), OnRefreshListener {
    private lateinit var bannerViewPager: BannerViewPager<BannerDto>
    private lateinit var alertText: MarqueeView<NoticeDto>
    private lateinit var alertView: LinearLayout
    private lateinit var adLayout: View
    private lateinit var searchBtn: TextView
    private lateinit var signInBtn: View
    private lateinit var signTxt: TextView
    private lateinit var moreBtn: TextView
    private lateinit var homeTitleLayout: LinearLayout
    private lateinit var magicIndicator: MagicIndicator
    private lateinit var appBarLayout: AppBarLayout
    private lateinit var bottomPager: ViewPager
    private lateinit var refreshLayout: SmartRefreshLayout
    private lateinit var topContentLayout: View
    private lateinit var signImage: ImageView

    /**
     * Holds the last banner response; click handlers look items up here by position, so it must
     * match what the carousel shows.
     */
    private val bannerList = ArrayList<BannerDto>()
    /**
     * Same role as bannerList for the notice marquee and its click handler.
     */
    private val noticeList = ArrayList<NoticeDto>()
    /**
     * Pager pages; index i must correspond to tabTitles[i].
     */
    private val fragments = ArrayList<BaseLazyLoadFragment>()
    /**
     * Starts with exactly two fixed titles, and requestBookCategory treats a size above 2 as proof
     * that category tabs were already appended.
     */
    private val tabTitles = arrayListOf("推荐", "最新上架")

    /**
     * True while the scroll is inside the fade zone; cleared once the opaque background is
     * applied, so that branch runs only once per crossing.
     */
    private var isStatusWhiteText = true
    /**
     * Kept so initMagicIndicator can detach the previous listener before adding a new one; without
     * this, each rebuild would stack another listener on the pager.
     */
    private var pageChangeListener: ViewPager.OnPageChangeListener? = null
    /**
     * Scroll distance over which the title background fades from transparent to opaque.
     */
    private val offsetHeight = 100f.dp

    companion object {
        /**
         * Sets inflateLazy on the base fragment before the instance is handed out.
         */
        fun newInstance(): HomeFragment {
            return HomeFragment().also {
                it.inflateLazy = true
            }
        }
    }

    override fun getLayoutId() = R.layout.fragment_home

    /**
     * initViews must run first, because every later step reads the lateinit view fields.
     */
    override fun initView(view: View) {
        super.initView(view)
        initViews(view)
        UIStatusBarHelper.setStatusBarHeightWithPadding(homeTitleLayout, 68)

        // homeTitleLayout.bottom is only valid after layout, so the top margin of topContentLayout
        // is set in the first pre-draw pass. The listener then removes itself so this happens
        // once, and returning true lets that frame draw.
        homeTitleLayout.viewTreeObserver.addOnPreDrawListener(object :
            ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                try {
                    val params = topContentLayout.layoutParams as ViewGroup.MarginLayoutParams
                    params.topMargin = homeTitleLayout.bottom
                    homeTitleLayout.viewTreeObserver.removeOnPreDrawListener(this)
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
                return true
            }
        })
        // The two fixed pages fill indexes 0 and 1, matching the two initial entries in tabTitles.
        fragments.add(HomeInnerListFragment.newInstance(HomeInnerListFragment.receommend))
        fragments.add(HomeInnerListFragment.newInstance(HomeInnerListFragment.least))
        bottomPager.adapter = SimpleFragmentPagerAdapter(childFragmentManager, fragments)
        // A limit equal to the page count keeps every page alive; with the two initial pages the
        // limit is 2, and it is raised again as category pages are added.
        bottomPager.offscreenPageLimit = fragments.size
        initMagicIndicator()
        // Starts with a fully transparent title background, which is the state for scroll position
        // 0.
        setTitleBackgroud(0, 0)
        // AppBarLayout reports 0 when fully expanded and negative values as it collapses, so the
        // sign is flipped; an offset of -50 px becomes scrollAlpha(50).
        appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset -> scrollAlpha(-verticalOffset) })

        // Opens a one-item popup; the scan callback passes its result as the invite code to
        // registration only for a user who is not logged in, and a logged-in user sees no further
        // action.
        moreBtn.onClick {
            AttachListDialog<String>(moreBtn)
                .contentList(listOf("扫一扫"))
                .imageRes(listOf(R.mipmap.ic_home_scan_icon))
                .onItemClick { _, _ ->
                    ScanActivity.start(requireActivity()) {
                        if (!UserManager.isLogin())
                            RegisterActivity.start(requireContext(), inviteCode = it)
                    }
                }.build()
                .show()
        }

        searchBtn.onClick {
            SearchBookActivity.start(requireContext())
        }

        refreshLayout.setOnRefreshListener(this)
        // Banner builder: 600 ms page animation, auto-advance every 3000 ms, an 8 dp slider dot
        // with a 4 dp radius, and playback tied to this lifecycle. create() comes last so that
        // every setting applies.
        bannerViewPager.setScrollDuration(600)
            .registerLifecycleObserver(lifecycle)
            .setIndicatorStyle(0)
            .setIndicatorSlideMode(2)
            .setInterval(3000)
            .setIndicatorGravity(0)
            .setIndicatorSliderRadius(getDp2px(4f))
            .setIndicatorHeight(getDp2px(8f))
            .setIndicatorSliderWidth(getDp2px(8f))
            .setIndicatorSliderColor(
                Color.parseColor("#4CFFFFFF"),
                Color.parseColor("#FFFFFF")
            )
            .setAdapter(HomeBannerAdapter())
            .setOnPageClickListener { _, position ->
                bannerList.safeGet(position)?.let {
                    // Type "2" opens the link in the browser screen and "3" opens the h5Pic image
                    // full-size; any other type, or a null from safeGet for a stale position, does
                    // nothing.
                    when(it.bannerType){
                        "2" ->{
                            BrowserActivity.start(requireContext(), it.link, it.title)
                        }
                        "3" ->{
                            BigImageActivity.start(requireContext(), it.h5Pic, it.title, it.link)
                        }
                    }
                }
            }
            .create()

        signInBtn.onClick {
            // When toLogin returns true the click ends there; otherwise the sign-in success screen
            // opens.
            if (UserManager.toLogin(requireContext())) return@onClick
            SignSuccessActivity.start(requireContext())
        }
        adLayout.onClick {
            AdListActivity.start(requireContext())
        }
        // Notices open in the browser screen by passing their content body and title, not a link.
        alertText.setOnItemClickListener { position, _ ->
            noticeList.safeGet(position)?.let {
                BrowserActivity.start(requireContext(), content = it.content, title = it.title)
            }
        }

        // Runs last, so that every adapter and listener the callbacks touch already exists.
        fetchPageInfo()
    }

    /**
     * Issues four requests with no ordering between their callbacks; each one updates a separate
     * view, so their completion order does not matter.
     */
    override fun fetchPageInfo() {
        requestBookCategory()
        requestBanner()
        requestNotice()
        requestSigned()
    }

    /**
     * The first resume is skipped because initView already called requestSigned through
     * fetchPageInfo; later resumes refresh only the sign-in badge, for example after returning
     * from the sign-in screen.
     */
    override fun onFragmentResume(firstResume: Boolean) {
        super.onFragmentResume(firstResume)
        if(!firstResume) requestSigned()
    }

    /**
     * A logged-out user triggers no request and sees the unsigned badge immediately.
     */
    private fun requestSigned(){
        if(UserManager.isLogin()) {
            OkGo.get<LzyResponse<SignSummaryDto>>("https://app.bookshelf.example/app-api/member/sign-in/record/get-summary").tag(this)
                .execute(object : SimpleHttpCallback<LzyResponse<SignSummaryDto>>() {
                    override fun onCallSuccess(response: LzyResponse<SignSummaryDto>) {
                        // A response without data leaves the badge as it was.
                        response.data?.let { loadSummaryInfo(it) }
                    }
                })
        } else {
            loadSummaryInfo(SignSummaryDto().apply { isTodaySignIn = false })
        }
    }

    /**
     * Signed shows the signed icon and hides the text. Unsigned shows the plain calendar icon with
     * today's day of month, so on the 7th signTxt reads "7".
     */
    private fun loadSummaryInfo(info: SignSummaryDto){
        if(info.isTodaySignIn){
            signImage.setImageResource(R.mipmap.ic_home_calendar_signed_icon)
            signTxt.visibility = View.GONE
        } else {
            signImage.setImageResource(R.mipmap.ic_home_calendar_icon)
            signTxt.visibility = View.VISIBLE
            signTxt.text = DateEntity.today().day.toString()
        }
    }

    /**
     * The list is cleared before refilling, so a response with a null list empties the carousel
     * rather than keeping the old banners.
     */
    private fun requestBanner() {
        OkGo.get<LzyResponse<PageDto<BannerDto>>>("https://app.bookshelf.example/app-api/member/activity/page").tag(this)
            .params("pageSize", -1).execute(object : SimpleHttpCallback<LzyResponse<PageDto<BannerDto>>>(false) {
                override fun onCallSuccess(response: LzyResponse<PageDto<BannerDto>>) {
                    bannerList.clear()
                    response.data?.list?.run { bannerList.addAll(this) }
                    bannerViewPager.refreshData(bannerList)
                }
            })
    }

    /**
     * startWithList restarts the marquee with the fresh notices; a null list leaves it restarted
     * with an empty list.
     */
    private fun requestNotice() {
        OkGo.get<LzyResponse<PageDto<NoticeDto>>>("https://app.bookshelf.example/app-api/system/notice/page").tag(this)
            .params("pageSize", -1).execute(object : SimpleHttpCallback<LzyResponse<PageDto<NoticeDto>>>(false) {
                override fun onCallSuccess(response: LzyResponse<PageDto<NoticeDto>>) {
                    noticeList.clear()
                    response.data?.list?.run { noticeList.addAll(this) }
                    alertText.startWithList(noticeList)
                }
            })
    }

    /**
     * Once any category tab exists, tabTitles holds more than 2 entries and later refreshes return
     * early instead of appending duplicate tabs. An empty or null response adds nothing, so the
     * next refresh tries again.
     */
    private fun requestBookCategory(){
        if(tabTitles.size > 2) return

        OkGo.get<LzyResponse<List<CategoryDto>>>("https://app.bookshelf.example/app-api/product/category/list-parent").tag(this)
            .execute(object : SimpleHttpCallback<LzyResponse<List<CategoryDto>>>(false) {
                override fun onCallSuccess(response: LzyResponse<List<CategoryDto>>) {
                    // Each category appends its page and its title together to keep indexes
                    // aligned. The adapter refresh and the indicator rebuild run once per
                    // category, so 3 categories rebuild the indicator 3 times and end with 5 tabs.
                    response.data?.takeIf { it.isNotEmpty() }?.forEach {
                        fragments.add(HomeInnerListFragment.newInstance(it.id))
                        tabTitles.add(it.name)
                        bottomPager.adapter?.notifyDataSetChanged()
                        bottomPager.offscreenPageLimit = fragments.size
                        initMagicIndicator()
                    }
                }
            })
    }

    /**
     * The spinner is closed right after the requests are sent, without waiting for any of them.
     * The page currently shown also refreshes if it implements OnRefreshListener, and it receives
     * this fragment's refreshLayout.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        fetchPageInfo()
        refreshLayout.finishRefresh()
        if(fragments[bottomPager.currentItem] is OnRefreshListener) {
            (fragments[bottomPager.currentItem] as OnRefreshListener).onRefresh(this.refreshLayout)
        }
    }

    /**
     * Builds a fresh navigator on every call, reading its count live from tabTitles, so it
     * reflects any tabs appended since the last build.
     */
    private fun initMagicIndicator() {
        val commonNavigator = CommonNavigator(requireContext())
        commonNavigator.rightPadding = 0
        commonNavigator.leftPadding = 0
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return tabTitles.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView? {
                val commonPagerTitleView = CommonPagerTitleView(context)
                val customLayout: View = LayoutInflater.from(context)
                    .inflate(R.layout.view_home_simple_pager, null)
                val title_text = customLayout.findViewById<TextView>(R.id.title_text)
                val indictorIcon = customLayout.findViewById<View>(R.id.indictorIcon)

                // Every title starts deselected; the navigator later calls onSelected for the
                // current page.
                title_text.isActivated = false
                indictorIcon.visibility = View.INVISIBLE
                title_text.text = tabTitles[index]
                commonPagerTitleView.contentView = customLayout
                // 选中与未选中的颜色变化
                commonPagerTitleView.onPagerTitleChangeListener =
                    object : CommonPagerTitleView.OnPagerTitleChangeListener {
                        // The selected look combines blue text, bold type, the activated state and
                        // the visible icon under the title.
                        override fun onSelected(index: Int, totalCount: Int) {
                            title_text.setTextColor(
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.c_009afa
                                )
                            )
                            title_text.typeface = Typeface.DEFAULT_BOLD
                            title_text.isActivated = true
                            indictorIcon.visibility = View.VISIBLE
                        }

                        override fun onDeselected(index: Int, totalCount: Int) {
                            title_text.setTextColor(
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.c_999999
                                )
                            )
                            title_text.typeface = Typeface.DEFAULT
                            title_text.isActivated = false
                            indictorIcon.visibility = View.INVISIBLE

                        }

                        // onEnter and onLeave are empty, so titles switch look at once on
                        // selection instead of blending during a swipe.
                        override fun onEnter(
                            index: Int,
                            totalCount: Int,
                            enterPercent: Float,
                            leftToRight: Boolean
                        ) {
                        }

                        override fun onLeave(
                            index: Int,
                            totalCount: Int,
                            leavePercent: Float,
                            leftToRight: Boolean
                        ) {
                        }
                    }
                // Tapping a title moves the pager, and the page change listener below then updates
                // the indicator.
                commonPagerTitleView.setOnClickListener { bottomPager.currentItem = index }
                return commonPagerTitleView
            }

            // Returning null shows no built-in indicator line; each title's own indictorIcon
            // serves instead.
            override fun getIndicator(context: Context): IPagerIndicator? {
                return null
            }
        }
        magicIndicator.navigator = commonNavigator
        // The helper animates the selection change with a 300 ms overshoot; it is fed only
        // onPageSelected, not the in-between scroll positions.
        val fragmentContainerHelper = FragmentContainerHelper(magicIndicator)
        fragmentContainerHelper.setInterpolator(OvershootInterpolator(2.0f))
        fragmentContainerHelper.setDuration(300)
        // Detaches the listener from the previous build, so only the newest helper reacts to page
        // changes.
        pageChangeListener?.let { bottomPager.removeOnPageChangeListener(it) }
        pageChangeListener = object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                fragmentContainerHelper.handlePageSelected(position)
            }
        }.also { bottomPager.addOnPageChangeListener(it) }
    }

    /**
     * Inside the fade zone, alpha = round(scrollY / offsetHeight * 255); at half of offsetHeight
     * that is round(127.5) = 128. Past the zone, the first call sets full opacity and clears the
     * flag, and later calls do nothing until the scroll returns inside the zone.
     */
    private fun scrollAlpha(scrollY: Int) {
        when {
            scrollY <= offsetHeight -> {
                val fraction: Float = abs(scrollY).toFloat() / offsetHeight
                val alpha = (fraction * 255).roundToInt()
                setTitleBackgroud(0, alpha)

                if (!isStatusWhiteText) {
                    isStatusWhiteText = true
                }
            }
            isStatusWhiteText -> {
                // 滑动到顶部
                setTitleBackgroud(1, 0)
                isStatusWhiteText = false
            }
        }
    }

    /**
     * @param alpha 位于0 - 255之间
     */
    private fun setTitleBackgroud(mode: Int, alpha: Int) {
        // Mode 0 applies the given alpha and any other mode forces 255. mutate() gives this view
        // its own drawable state, so the alpha change does not reach other users of the same
        // background resource.
        if(mode==0) {
            homeTitleLayout.background.mutate().alpha = alpha
        } else {
            homeTitleLayout.background.mutate().alpha = 255
        }
    }

    /**
     * Looks up every lateinit view by id; a missing id in the layout returns null here, and the
     * platform-type assignment then fails at once.
     */
    private fun initViews(view: View){
        bannerViewPager = view.findViewById(R.id.bannerViewPager)
        alertText = view.findViewById(R.id.alertText)
        alertView = view.findViewById(R.id.alertView)
        adLayout = view.findViewById(R.id.adLayout)
        searchBtn = view.findViewById(R.id.searchBtn)
        signInBtn = view.findViewById(R.id.signInBtn)
        signTxt = view.findViewById(R.id.signTxt)
        moreBtn = view.findViewById(R.id.moreBtn)
        homeTitleLayout = view.findViewById(R.id.homeTitleLayout)
        magicIndicator = view.findViewById(R.id.magicIndicator)
        appBarLayout = view.findViewById(R.id.appBarLayout)
        bottomPager = view.findViewById(R.id.bottomPager)
        refreshLayout = view.findViewById(R.id.refreshLayout)
        topContentLayout = view.findViewById(R.id.topContentLayout)
        signImage = view.findViewById(R.id.signImage)
    }
}
