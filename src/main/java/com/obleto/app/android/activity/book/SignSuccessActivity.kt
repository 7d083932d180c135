/*
 * Shows the daily sign-in result screen: the reward for today, the weekly streak strip, a month
 * calendar marking signed days, the user's ink balance and VIP badge, a promoted book that can be
 * shared, and a drawer of past monthly recommendations. The companion start() first posts the
 * sign-in request and only then opens the screen, passing the outcome as a Serializable extra that
 * setupArguments reads back. initView wires the views, shows the passed result, seeds the calendar
 * and recommendation month pairs, and calls fetchPageInfo. fetchPageInfo issues the summary,
 * recommendation, user and promoted-book requests; each callback fills its own part of the screen
 * independently.
 */
package com.obleto.app.android.activity.book

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.Space
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.navigation.NavigationView
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView
import com.lxj.xpopup.XPopup
import com.lzy.okgo.OkGo
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.obleto.app.android.Constants
import com.obleto.app.android.R
import com.obleto.app.android.activity.main.VipCenterActivity
import com.obleto.app.android.adapter.MissionSignInfoAdapter
import com.obleto.app.android.adapter.RecommendBookParentAdapter
import com.obleto.app.android.base.BaseActivity
import com.obleto.app.android.dialog.MessageInfoDialog
import com.obleto.app.android.dialog.ShareBookDialog
import com.obleto.app.android.dialog.ShareInputTextDialog
import com.obleto.app.android.entity.BookDetailDto
import com.obleto.app.android.entity.LzyResponse
import com.obleto.app.android.entity.PageDto
import com.obleto.app.android.entity.RecentRecommendDto
import com.obleto.app.android.entity.SignInfo
import com.obleto.app.android.entity.SignInfoDto
import com.obleto.app.android.entity.SignResultDto
import com.obleto.app.android.entity.SignSummaryDto
import com.obleto.app.android.entity.VarPair
import com.obleto.app.android.manager.UserManager
import com.obleto.app.android.net.SimpleHttpCallback
import com.obleto.app.android.statistic.Protocol
import com.obleto.app.android.util.paramEx
import com.obleto.app.android.util.showImage
import com.obleto.app.android.util.Common
import com.obleto.app.android.util.ComplexSpannableStringUtils
import com.obleto.app.android.util.UIStatusBarHelper
import com.obleto.app.android.util.ex.getDp
import com.obleto.app.android.util.messenger.ActivityMessenger
import com.obleto.app.android.view.CommonKt
import com.obleto.app.android.view.NestedObservableScrollView
import com.obleto.app.android.view.bindAdapter
import com.obleto.app.android.view.onClick
import java.util.TreeMap
import kotlin.math.roundToInt

/**
 * Also serves as the refresh listener, though onRefresh only ends the refresh; the real reload
 * path ends the outer refresh from the user-info callback in fetchPageInfo.
 */
class SignSuccessActivity : BaseActivity(), OnRefreshListener {

    companion object {
        /**
         * Sign-in happens here, before the screen exists, so the screen opens whether the request
         * succeeds or fails; on error it gets a result object carrying only the error message. If
         * acty is not a BaseActivity, null is passed to the callback.
         */
        fun start(acty: Context) {
            OkGo.post<LzyResponse<SignResultDto>>("https://app.reading.example/app-api/member/sign-in/record/sign-in").tag(acty)
                .execute(object : SimpleHttpCallback<LzyResponse<SignResultDto>>(false, acty as? BaseActivity) {
                    override fun onCallSuccess(body: LzyResponse<SignResultDto>) {
                        innerStart(acty, body.data)
                    }

                    override fun onCallError(errorMessage: String?) {
                        super.onCallError(errorMessage)
                        val signResult = SignResultDto().also { it.errorValue = errorMessage }
                        innerStart(acty, signResult)
                    }
                })
        }

        /**
         * The "info" key must match the one read in setupArguments; a null result is still put, so
         * the screen then shows the already-signed text.
         */
        private fun innerStart(acty: Context, signResult: SignResultDto?) {
            val intent = Intent(acty, SignSuccessActivity::class.java)
            intent.putExtra("info", signResult)
            acty.startActivity(intent)
        }
    }

    private val toolbar: Toolbar by lazy { findViewById(R.id.toolbar) }
    private val tvBarTitle: TextView by lazy { findViewById(R.id.tv_bar_title) }
    private val ivBarBack: AppCompatImageView by lazy { findViewById(R.id.iv_bar_back) }

    private val smartRefreshLayout: SmartRefreshLayout by lazy { findViewById(R.id.smartRefreshLayout) }
    private val scrollView: NestedObservableScrollView by lazy { findViewById(R.id.scrollView) }

    private val signMdTxt: TextView by lazy { findViewById(R.id.signMdTxt) }
    private val signRecyclerView: RecyclerView by lazy { findViewById(R.id.signRecyclerView) }
    private val calendarView: CalendarView by lazy { findViewById(R.id.calendarView) }
    private val nextMonthBtn: TextView by lazy { findViewById(R.id.nextMonthBtn) }
    private val monthValueTxt: TextView by lazy { findViewById(R.id.monthValueTxt) }
    private val preMonthBtn: TextView by lazy { findViewById(R.id.preMonthBtn) }

    private val mdCountTxt: TextView by lazy { findViewById(R.id.mdCountTxt) }
    private val totalSignLable1Txt: TextView by lazy { findViewById(R.id.totalSignLable1Txt) }
    private val nextGetTxt: TextView by lazy { findViewById(R.id.nextGetTxt) }
    private val vipTypeImage: ImageView by lazy { findViewById(R.id.vipTypeImage) }

    private val signDayCountTxt: TextView by lazy { findViewById(R.id.signDayCountTxt) }
    private val shareBtn: TextView by lazy { findViewById(R.id.shareBtn) }

    private val speakerNameTxt: TextView by lazy { findViewById(R.id.speakerNameTxt) }
    private val avatarImage: ImageView by lazy { findViewById(R.id.avatarImage) }
    private val ylTxt: TextView by lazy { findViewById(R.id.ylTxt) }
    private val bookReadBtn: TextView by lazy { findViewById(R.id.bookReadBtn) }
    private val bookNameTxt: TextView by lazy { findViewById(R.id.bookNameTxt) }
    private val signImageView: ImageView by lazy { findViewById(R.id.signImageView) }

    private val getGradeValueTxt: TextView by lazy { findViewById(R.id.getGradeValueTxt) }
    private val signSuccessTxt: TextView by lazy { findViewById(R.id.signSuccessTxt) }

    private val drawerLayout: DrawerLayout by lazy { findViewById(R.id.drawerLayout) }
    private val navigationView: NavigationView by lazy { findViewById(R.id.navigation_view) }
    private val navigationHeaderView: View by lazy { navigationView.getHeaderView(0) }
    private val naviTitleView: TextView by lazy { findViewById(R.id.naviTitleView) }
    private val headerNaviTitleView: TextView by lazy { findHeaderViewById(R.id.naviTitleView) }
    private val recommendRecyclerView: RecyclerView by lazy { findViewById(R.id.recommendRecyclerView) }
    private val startLine: Space by lazy { findViewById(R.id.startLine) }

    private val recommendSmartRefreshLayout: SmartRefreshLayout by lazy { findViewById(R.id.recommendSmartRefreshLayout) }

    private val recommendBookView: View by lazy { findViewById(R.id.recommendBookView) }

    override fun getLayoutId(): Int =
        R.layout.activity_sign_success

    /**
     * Seven placeholder days, one per column of the 7-wide grid; loadSummaryInfo rewrites these
     * same objects in place instead of replacing the list, so the adapter built from it stays
     * valid.
     */
    private val signList: MutableList<SignInfo> by lazy {
        ArrayList<SignInfo>().apply {
            repeat(7) {
                add(SignInfo().also {
                    it.isSigned = false
                    it.extra = 0
                })
            }
        }
    }

    private lateinit var signAdapter: MissionSignInfoAdapter
    private lateinit var recommendBookAdapter: RecommendBookParentAdapter

    /**
     * Year and month of the oldest recommendation page loaded so far; load-more steps it back one
     * month at a time.
     */
    private val recommendYearMonthPair: VarPair<Int, Int> = VarPair()

    // 推荐数据
    private val recommentData = TreeMap<String, List<RecentRecommendDto>>(reverseOrder())

    /**
     * Accumulates every marked day across all months viewed, keyed by the calendar's string form,
     * so a second record for the same day replaces the first rather than adding a mark.
     */
    private val map: HashMap<String, Calendar> = HashMap() // 签到记录标记

    /**
     * The callback given to this pair loads the sign records for its month, which is why
     * onCalendarSelect only puts new values when the year or month actually changes.
     */
    private val yearMonthPair: VarPair<Int, Int> = VarPair({
        loadCalendarInfo()
    })

    /**
     * Reused by loadCalendarInfo to compute both ends of the month range; it is mutated on every
     * call, so its value is only meaningful inside that method.
     */
    private val calendar: java.util.Calendar = java.util.Calendar.getInstance()

    private val schemeCalendar: java.util.Calendar by lazy { java.util.Calendar.getInstance() }

    private var bookDetailInfo: BookDetailDto? = null

    private var signResultDto: SignResultDto? = null

    /**
     * Tracks which status bar mode is active so scrollAlpha switches it only once per crossing of
     * offsetHeight instead of on every scroll event.
     */
    private var isStatusWhiteText: Boolean = true

    private val offsetHeight: Int = getDp(100f)

    /**
     * Order matters here: the adapters and listeners are set before the month pairs are filled and
     * before fetchPageInfo reads recommendYearMonthPair with a non-null assertion.
     */
    override fun initView(savedInstanceState: Bundle?) {
        UIStatusBarHelper.setStatusBarPaddingAndHeight(naviTitleView)
        UIStatusBarHelper.setStatusBarPaddingAndHeight(headerNaviTitleView)
        UIStatusBarHelper.setViewForStatusBarMargin(startLine)

        toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.c_ff7033))
        tvBarTitle.text = "签到"
        tvBarTitle.setTextColor(Color.WHITE)
        tvBarTitle.textSize = 16f
        ivBarBack.setColorFilter(Color.WHITE)

        scrollView.setOnScrollChangedListener { v, _, _, _, _ ->
            scrollAlpha(v.scrollY)
        }
        setTitleBackgroud(0, 0)

        signRecyclerView.layoutManager = GridLayoutManager(this, 7)
        signAdapter = MissionSignInfoAdapter(signList)
        signRecyclerView.adapter = signAdapter

        recommendRecyclerView.layoutManager = LinearLayoutManager(this)
        recommendBookAdapter = RecommendBookParentAdapter().also { adapter ->
            adapter.setOnInnerItemClickListener { recommendInfo ->
                drawerLayout.closeDrawer(GravityCompat.END)
                val id = recommendInfo.productId
                if (id.isNullOrEmpty()) {
                    return@setOnInnerItemClickListener
                }
                BookDetailActivity.start(this, id)
            }
        }
        recommendRecyclerView.bindAdapter(recommendBookAdapter)

        calendarView.setOnlyCurrentMode()
        preMonthBtn.setOnClickListener { calendarView.scrollToPre(true) }
        nextMonthBtn.setOnClickListener { calendarView.scrollToNext(true) }

        calendarView.setOnCalendarSelectListener(object : CalendarView.OnCalendarSelectListener {
            override fun onCalendarSelect(calendar: Calendar, isClick: Boolean) {
                // A tap on another day in the same month leaves the pair alone, so no new record
                // request is made; swiping to a new month does trigger one.
                if (yearMonthPair.first == null || calendar.year != yearMonthPair.first!!
                    || (yearMonthPair.second == null || calendar.month != yearMonthPair.second!!)
                ) {
                    yearMonthPair.putData(calendar.year, calendar.month)
                }

                var monthString = ""
                // The year is shown only for months outside the current year, e.g. a month of the
                // previous year reads with its year prefix while this year's months show the month
                // alone.
                if (calendar.year != calendarView.curYear) {
                    monthString += "${calendar.year}年"
                }
                monthString += "${calendar.month}月"
                monthValueTxt.text = monthString
            }

            override fun onCalendarOutOfRange(calendar: Calendar?) {
            }
        })

        monthValueTxt.text = "${calendarView.curMonth}月"

        nextGetTxt.onClick {
            Protocol.getMdRule.getProtocol {
                MessageInfoDialog.Builder(this)
                    .closeShow(true)
                    .okText("知道啦")
                    .title("签到获取墨点规则")
                    .contentSpan(Common.formatHtml(this, it))
                    .build().show()
            }
        }

        // 分享
        shareBtn.onClick {
            // 填写内容
            toShare()
        }

        // 会员跳转
        vipTypeImage.onClick {
            ActivityMessenger.startActivity(this, VipCenterActivity::class.java)
        }

        // Relies on setupArguments having already stored signResultDto; otherwise the screen falls
        // back to the already-signed text.
        loadPageInfo()

        recommendYearMonthPair.putData(calendarView.curYear, calendarView.curMonth) // 推荐

        yearMonthPair.putData(calendarView.curYear, calendarView.curMonth) // 日历

        recommendSmartRefreshLayout.setOnLoadMoreListener { refreshLayout ->
            var year = recommendYearMonthPair.first
            // Steps back one month, wrapping across the year: month 1 of year Y becomes month 12
            // of Y-1, any other month m becomes m-1 in the same year.
            var month = recommendYearMonthPair.second!!
            if (month == 1) {
                year = year!! - 1
                month = 12
            } else {
                month -= 1
            }
            loadRecommendPage(year!!, month)
        }

        fetchPageInfo()
    }

    /**
     * The pair is advanced only on success, so a failed request leaves it where it was and the
     * next load-more retries the same month; finishLoadMore runs on both paths so the footer never
     * stays spinning.
     */
    private fun loadRecommendPage(year: Int, month: Int) {
        OkGo.get<LzyResponse<List<RecentRecommendDto>>>("https://app.reading.example/app-api/product/spu/list-recent-promotion")
            .params("date", String.format("%d-%s", year, Common.parseTwo(month)))
            .params("pageSize", -1)
            .tag(this)
            .execute(object : SimpleHttpCallback<LzyResponse<List<RecentRecommendDto>>>() {
                override fun onCallSuccess(body: LzyResponse<List<RecentRecommendDto>>) {
                    // The stored key uses a slash while the request parameter uses a dash; the key
                    // is what the adapter receives as the section title, and a repeat load of a
                    // month overwrites its entry.
                    val key = String.format("%d/%s", year, Common.parseTwo(month))
                    recommentData.put(key, body.data)

                    // The whole sorted map is pushed to the adapter each time, so sections stay in
                    // key order regardless of the order requests finish in.
                    recommendBookAdapter.setNewData(recommentData.entries.map { entry ->
                        Pair(entry.key, entry.value)
                    })

                    recommendYearMonthPair.putData(year, month)
                    recommendSmartRefreshLayout.finishLoadMore(0)
                }

                override fun onCallError(errorMessage: String?) {
                    super.onCallError(errorMessage)
                    recommendSmartRefreshLayout.finishLoadMore(0)
                }
            })
    }


    /**
     * A missing result or zero ink is treated as "already signed today": the success label is
     * hidden and no reward amount is shown.
     */
    private fun loadPageInfo() {
        val signResult = signResultDto
        if (signResult == null || signResult.ink == 0) {
            signSuccessTxt.visibility = View.GONE
            getGradeValueTxt.text = "今日已签到"
            return
        }
        // 签到成功
        signSuccessTxt.visibility = View.VISIBLE
        signSuccessTxt.text = "签到成功"

        getGradeValueTxt.text = String.format("恭喜您获得%s积分", CommonKt.parseMoney(signResult.ink))
    }

    /**
     * Reloads the recommendations starting from whatever month recommendYearMonthPair currently
     * holds, which after load-more is the oldest month fetched, not necessarily the current one.
     */
    override fun fetchPageInfo() {
        // 加载签到的统计数据
        OkGo.get<LzyResponse<SignSummaryDto>>("https://app.reading.example/app-api/member/sign-in/record/get-summary").tag(this)
            .execute(object : SimpleHttpCallback<LzyResponse<SignSummaryDto>>() {
                override fun onCallSuccess(body: LzyResponse<SignSummaryDto>) {
                    body.data?.let { loadSummaryInfo(body.data!!) }
                }
            })

        // 加载推荐数据
        loadRecommendPage(recommendYearMonthPair.first!!, recommendYearMonthPair.second!!)

        // 加载用户数据
        loadUserInfo()
        // The balance is drawn once from cached user data right away and again after the refreshed
        // data arrives; this callback is also where the outer pull-to-refresh is finished.
        UserManager.saveAndGet(this, UserManager.userInfo()) {
            smartRefreshLayout.finishRefresh()
            loadUserInfo()
        }

        // 加载推荐的书籍信息
        OkGo.get<LzyResponse<BookDetailDto>>("https://app.reading.example/app-api/product/spu/get-promotion")
            .tag(this)
            .execute(object : SimpleHttpCallback<LzyResponse<BookDetailDto>>() {
                override fun onCallSuccess(body: LzyResponse<BookDetailDto>) {
                    // Kept for the share dialog, which is built from it later; when the response
                    // has no data the book card is hidden and a later share gets null.
                    bookDetailInfo = body.data
                    body.data?.let {
                        recommendBookView.visibility = View.VISIBLE
                        loadBookInfo(body.data!!)
                    } ?: kotlin.run {
                        recommendBookView.visibility = View.GONE
                    }
                }
            })
    }

    /**
     * The read button's click is replaced on every call, so it always opens the book most recently
     * loaded.
     */
    private fun loadBookInfo(bookInfo: BookDetailDto) {
        signImageView.showImage(bookInfo.picUrl)
        bookNameTxt.text = String.format("《%s》", Common.parseEmpty(bookInfo.name))
        bookReadBtn.onClick {
            BookDetailActivity.start(this, bookInfo.id)
        }

        ylTxt.text = String.format("摘录：%s", Common.parseEmpty(bookInfo.quotes))
        speakerNameTxt.text = String.format("讲书人：%s", Common.parseEmpty(bookInfo.tellerName))
        avatarImage.showImage(bookInfo.tellerIcon, R.mipmap.ic_user_default_icon)
    }


    private fun loadSummaryInfo(summary: SignSummaryDto) {
        signDayCountTxt.text = String.format("已连续签到%d天", summary.continuousDay)

        nextGetTxt.text = String.format("明日签到可得%s墨点", CommonKt.parseMoney(summary.tomorrowRewardInk))

        // Days left to the next weekly bonus is 7 minus the streak mod 7: a streak of 9 gives 5, a
        // streak of 7 gives 7 because the new week has just begun.
        var builder = ComplexSpannableStringUtils.getBuilder("再签到 ")
            .append(String.format("%d天", 7 - summary.continuousDay % 7))
            .setForegroundColor(Color.parseColor("#FD5D4A"))
            .setBold()
            .append(" 可额外获得 ")
            .append(String.format("%s个墨点", CommonKt.parseMoney(summary.weekRewardInk)))
            .setForegroundColor(Color.parseColor("#FD5D4A"))
            .setBold()
        signMdTxt.text = builder.create()

        // Number of ticked cells in the strip: streak 0 gives 0, 9 gives 2, and any positive
        // multiple of 7 such as 14 gives all 7 rather than 0.
        val signNum = if (summary.continuousDay % 7 == 0) if (summary.continuousDay == 0) 0 else 7 else summary.continuousDay % 7

        signList.forEachIndexed { index, signInfo ->
            signInfo.isSigned = index < signNum
            // Only the seventh cell carries the weekly bonus amount; every other cell's extra is
            // reset to 0 on each update.
            signInfo.extra = if (index == (signList.size - 1)) summary.weekRewardInk else 0
        }
        signAdapter.notifyDataSetChanged()

    }

    private fun loadUserInfo() {
        // The level checks cover four known levels; any other value leaves whatever badge image
        // was already set.
        mdCountTxt.setText(CommonKt.parseMoney(UserManager.userInfo().ink))

        val level = UserManager.userLevel()
        if (level == Constants.UserLevel.normal) {
            vipTypeImage.setImageResource(R.mipmap.ic_mine_open_vip_icon)
        } else if (level == Constants.UserLevel.vip) {
            vipTypeImage.setImageResource(R.mipmap.ic_mine_vip_icon)
        } else if (level == Constants.UserLevel.gold) {
            vipTypeImage.setImageResource(R.mipmap.ic_mine_vip_gold_icon)
        } else if (level == Constants.UserLevel.diamond) {
            vipTypeImage.setImageResource(R.mipmap.ic_mine_vip_diamand_icon)
        }

    }


    /**
     * Builds the millisecond range for the whole selected month: the first day at 00:00:00 to the
     * last day, taken from Common.getDays, at 23:59:59. java.util.Calendar months start at 0 while
     * the pair holds 1-based months, hence the minus one.
     */
    private fun loadCalendarInfo() {
        calendar.apply {
            set(java.util.Calendar.YEAR, yearMonthPair.first!!)
            set(java.util.Calendar.MONTH, yearMonthPair.second!! - 1)
            set(java.util.Calendar.DAY_OF_MONTH, 1)
            set(java.util.Calendar.HOUR_OF_DAY, 0)
            set(java.util.Calendar.MINUTE, 0)
            set(java.util.Calendar.SECOND, 0)
        }
        val beginTime = calendar.getTimeInMillis()
        calendar.apply {
            set(java.util.Calendar.DAY_OF_MONTH, Common.getDays(yearMonthPair.first!!, yearMonthPair.second!!))
            set(java.util.Calendar.HOUR_OF_DAY, 23)
            set(java.util.Calendar.MINUTE, 59)
            set(java.util.Calendar.SECOND, 59)
        }
        val endTime = calendar.getTimeInMillis()

        // The range is sent as a two-element createTime array with pageSize -1, and the result
        // pushes every stored mark to the calendar, not only this month's.
        OkGo.post<LzyResponse<PageDto<SignInfoDto>>>("https://app.reading.example/app-api/member/sign-in/record/page")
            .paramEx(
                mapOf(
                    "pageSize" to -1,
                    "createTime" to arrayOf(beginTime, endTime)
                )
            )
            .tag(this)
            .execute(object : SimpleHttpCallback<LzyResponse<PageDto<SignInfoDto>>>(false) {
                override fun onCallSuccess(body: LzyResponse<PageDto<SignInfoDto>>) {
                    body.data?.list?.let {
                        if (it.isNotEmpty()) {
                            it.forEach { info ->
                                val calendar = getSchemeCalendar(info.createTime)
                                map.put(calendar.toString(), calendar)
                            }
                            calendarView.setSchemeDate(map)
                        }
                    }
                }
            })

    }

    /**
     * Converts a record timestamp to the calendar library's day object, adding one back to the
     * 0-based month and tagging it with scheme "1"; it reuses the shared schemeCalendar field, so
     * it is not meant to be called concurrently.
     */
    private fun getSchemeCalendar(timeStamp: Long): Calendar {
        schemeCalendar.timeInMillis = timeStamp
        return getSchemeCalendar(schemeCalendar.get(java.util.Calendar.YEAR),
                schemeCalendar.get(java.util.Calendar.MONTH) + 1,
                schemeCalendar.get(java.util.Calendar.DAY_OF_MONTH), "1")
    }

    private fun getSchemeCalendar(year: Int, month: Int, day: Int, text: String): Calendar {
        val calendar = Calendar()
        calendar.year = year
        calendar.month = month
        calendar.day = day
        calendar.scheme = text

        return calendar
    }

    /**
     * Two-step share: this input popup collects the user's text, and its ok callback opens the
     * share dialog with that text and the promoted book.
     */
    private fun toShare() {
        XPopup.Builder(this)
                .isDestroyOnDismiss(true)
                .autoFocusEditText(true)
                .autoOpenSoftInput(true)
                .asCustom(ShareInputTextDialog(this).also {
                    it.okCall = { inputText -> toNextShare(inputText) }
                })
                .show()
    }

    private fun toNextShare(inputText: String?) {
        XPopup.Builder(this)
                .isDestroyOnDismiss(true)
                .shadowBgColor(Color.parseColor("#99000000"))
                .asCustom(ShareBookDialog(this).also {
                    it.bookDetailDto = bookDetailInfo
                    it.inputText = inputText
                })
                .show()
    }

    /**
     * Fades the toolbar in over the first offsetHeight pixels of scroll: with offsetHeight 300 px
     * and scrollY 150, alpha is 150/300*255 = 127.5, rounded to 128. Past that point the bar goes
     * fully opaque and the status bar flips to light mode once.
     */
    private fun scrollAlpha(scrollY: Int) {
        if (scrollY <= offsetHeight) {
            val alpha = (Math.abs(scrollY).toFloat() / offsetHeight * 255).roundToInt()
            setTitleBackgroud(0, alpha)
            if (!isStatusWhiteText) {
                UIStatusBarHelper.setStatusBarDarkMode(this)
                isStatusWhiteText = true
            }
            return
        } else if (isStatusWhiteText) {
            // light mode 变更
            setTitleBackgroud(1, 0)
            UIStatusBarHelper.setStatusBarLightMode(this)
            isStatusWhiteText = false
        }
    }

    /**
     * mutate() keeps the alpha change on this toolbar's drawable from reaching other views that
     * share the same drawable state; type 0 applies the given alpha, any other type forces 255.
     */
    private fun setTitleBackgroud(type: Int, alpha: Int) {
        if (type == 0) {
            toolbar.background.mutate().alpha = alpha
        } else {
            toolbar.background.mutate().alpha = 255
        }
    }

    override fun onRefresh(layout: RefreshLayout) {
        layout.finishRefresh()
    }


    /**
     * The right title button is the only entry to the end-side drawer that holds the monthly
     * recommendation list.
     */
    override fun wrapperTitleRightBtn(rightBtn: TextView) {
        rightBtn.visibility = View.VISIBLE
        rightBtn.setTextColor(Color.WHITE)
        rightBtn.textSize = 14f
        rightBtn.text = "往期推荐"
        rightBtn.setOnClickListener {
            drawerLayout.openDrawer(GravityCompat.END)
        }
    }

    /**
     * naviTitleView appears both in the main layout and in the drawer header, so the header's copy
     * has to be looked up through the header view; getHeaderView(0) needs the navigation view to
     * have at least one header.
     */
    private fun <T : View> findHeaderViewById(id: Int): T {
        return navigationHeaderView.findViewById(id)
    }

    override fun setupArguments(bundle: Bundle?) {
        // Reads back the extra put by innerStart; a missing or differently typed value leaves
        // signResultDto null.
        signResultDto = bundle?.getSerializable("info") as? SignResultDto
    }
}
