/*
 * Shows the user's check-in progress, ink balances, a monthly check-in calendar and three tabbed
 * task lists, all filled from network calls tagged with this fragment. initView binds the views,
 * wires the listeners, stores the current year and month in yearMonthPair, then calls
 * fetchPageInfo. fetchPageInfo loads the check-in summary, the cached and then refreshed user
 * info, and every task tab. loadCalendarInfo fetches the check-in records for the stored month and
 * marks them on the calendar through the shared map. Pull-to-refresh, later resumes and claimed
 * rewards all run fetchPageInfo again.
 */
package com.obleto.app.android.fragment.main

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.allen.library.SuperButton
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView
import com.hjq.toast.Toaster
import com.lzy.okgo.OkGo
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.obleto.app.android.R
import com.obleto.app.android.Constants
import com.obleto.app.android.activity.book.MoDianDetailActivity
import com.obleto.app.android.activity.book.SignSuccessActivity
import com.obleto.app.android.activity.main.AdListActivity
import com.obleto.app.android.activity.main.MainActivity
import com.obleto.app.android.activity.main.VipCenterActivity
import com.obleto.app.android.adapter.MissionSignInfoAdapter
import com.obleto.app.android.adapter.MissionTaskAdapter
import com.obleto.app.android.adapter.SimpleViewPagerAdapter
import com.obleto.app.android.base.BaseActivity
import com.obleto.app.android.base.BaseLazyLoadFragment
import com.obleto.app.android.dialog.MessageInfoDialog
import com.obleto.app.android.entity.LzyResponse
import com.obleto.app.android.entity.PageDto
import com.obleto.app.android.entity.SignInfo
import com.obleto.app.android.entity.SignInfoDto
import com.obleto.app.android.entity.SignSummaryDto
import com.obleto.app.android.entity.TaskDto
import com.obleto.app.android.entity.VarPair
import com.obleto.app.android.manager.UserManager
import com.obleto.app.android.net.SimpleHttpCallback
import com.obleto.app.android.statistic.Protocol
import com.obleto.app.android.util.Common
import com.obleto.app.android.util.ComplexSpannableStringUtils
import com.obleto.app.android.util.UIStatusBarHelper
import com.obleto.app.android.util.createAndBind
import com.obleto.app.android.util.paramEx
import com.obleto.app.android.util.setNewData
import com.obleto.app.android.util.messenger.ActivityMessenger
import com.obleto.app.android.view.CommonKt
import com.obleto.app.android.view.FixHeightViewPager
import com.obleto.app.android.view.bindAdapter
import com.obleto.app.android.view.onClick
import com.obleto.app.android.view.layout.dp
import com.obleto.app.android.view.layout.match_parent
import com.obleto.app.android.view.layout.wrap_content
import net.lucode.hackware.magicindicator.MagicIndicator

/**
 * 任务中心
 */
class MissionFragment :BaseLazyLoadFragment(), OnRefreshListener {

    private lateinit var signBtn: SuperButton
    private lateinit var monthValueTxt: TextView
    private lateinit var mdIcon: ImageView
    private lateinit var mdLableTxt: TextView
    private lateinit var mdValueTxt: TextView
    private lateinit var mdLable2Txt: TextView
    private lateinit var moreMdTxt: TextView
    private lateinit var missionTopLayout: ConstraintLayout
    private lateinit var signDayCountTxt: TextView
    private lateinit var vipTypeImage: ImageView
    private lateinit var nextGetTxt: TextView
    private lateinit var totalSignCountTxt: TextView
    private lateinit var preMonthBtn: TextView
    private lateinit var nextMonthBtn: TextView
    private lateinit var calendarView: CalendarView
    private lateinit var signRecyclerView: RecyclerView
    private lateinit var signMdTxt: TextView
    private lateinit var magicIndicator: MagicIndicator
    private lateinit var viewPager: FixHeightViewPager
    private lateinit var smartRefreshLayout: SmartRefreshLayout
    private lateinit var mdValueMonthTxt: TextView
    /**
     * Each tab's list is built on first use; all three are touched in initView when the pager
     * adapter is created, so each one exists before any task response arrives.
     */
    private val dayTaskRecyclerView: RecyclerView by lazy { createRecyclcerView(0) }
    private val limitTaskRecyclerView: RecyclerView by lazy { createRecyclcerView(1) }
    private val basicTaskRecyclerView: RecyclerView by lazy { createRecyclcerView(2) }
    private lateinit var signAdapter: MissionSignInfoAdapter
    /**
     * Seven placeholder entries, one per column of the seven-column grid; loadSummaryInfo changes
     * these objects in place and the adapter holds this same list, so the list must keep exactly
     * these seven elements.
     */
    private val signList by lazy {
        mutableListOf<SignInfo>().apply {
            repeat(7){
                add(SignInfo().apply {
                    isSigned = false
                    extra = 0
                })
            }
        }
    }
    /**
     * Calendar marks collected from check-in records. Nothing removes entries, so marks from every
     * month loaded so far stay in the map and are passed again with each new month.
     */
    private val map = HashMap<String, Calendar>()
    /**
     * Holds the shown year and month (1-based month), built with loadCalendarInfo as its callback;
     * loadCalendarInfo reads both values with !!, so they must be set before it runs.
     */
    private val yearMonthPair = VarPair<Int?, Int?> { loadCalendarInfo() }
    /**
     * One reused instance for computing month bounds in loadCalendarInfo; each call overwrites its
     * fields.
     */
    private val calendar = java.util.Calendar.getInstance()
    /**
     * Reused for each record timestamp in getSchemeCalendar rather than creating a new instance
     * per record.
     */
    private val schemeCalendar by lazy { java.util.Calendar.getInstance() }

    companion object{
        /**
         * The only factory shown; it sets inflateLazy to true before the fragment is attached.
         */
        fun newInstance() = MissionFragment().apply {
            inflateLazy = true
        }
    }

    override fun initView(view: View) {
        super.initView(view)
        // Must run first: every lateinit view used below is assigned here.
        initViews(view)
        smartRefreshLayout.setOnRefreshListener(this)
        UIStatusBarHelper.setViewForStatusBarMargin(missionTopLayout)
        signRecyclerView.layoutManager = GridLayoutManager(requireContext(), 7)
        signAdapter = MissionSignInfoAdapter(signList)
        signRecyclerView.adapter = signAdapter
        calendarView.setOnlyCurrentMode()
        val indicatorList = listOf("每日任务", "限时任务", "基础任务")
        viewPager.adapter = SimpleViewPagerAdapter(listOf(dayTaskRecyclerView, limitTaskRecyclerView, basicTaskRecyclerView))
        // A limit of 3 keeps all three task lists attached while switching tabs.
        viewPager.offscreenPageLimit = indicatorList.size
        magicIndicator.createAndBind(viewPager, indicatorList)
        preMonthBtn.setOnClickListener { calendarView.scrollToPre(true) }
        nextMonthBtn.setOnClickListener { calendarView.scrollToNext(true) }
        calendarView.setOnCalendarSelectListener(object : CalendarView.OnCalendarSelectListener {
            override fun onCalendarSelect(calendar: Calendar, isClick: Boolean) {
                // putData runs only when the selected day falls in a different year or month from
                // the stored pair; picking another day in the same month leaves the pair
                // unchanged.
                if (calendar.year != yearMonthPair.first || calendar.month != yearMonthPair.second) {
                    yearMonthPair.putData(calendar.year, calendar.month)
                }
                // The year prefix appears only outside the current year, e.g. a month of the
                // current year shows just the month, while one from the year before shows year and
                // month.
                monthValueTxt.text = "${if (calendar.year != calendarView.curYear) "${calendar.year}年" else ""}${calendar.month}月"
            }

            override fun onCalendarOutOfRange(calendar: Calendar?) {}
        })
        // Initial label before any selection; it never has a year prefix because it uses the
        // current month.
        monthValueTxt.text = "${calendarView.curMonth}月"
        missionTopLayout.onClick {
            ActivityMessenger.startActivity(requireContext(), MoDianDetailActivity::class.java)
        }
        signBtn.onClick {
            SignSuccessActivity.start(requireContext())
        }
        nextGetTxt.onClick {
            Protocol.getMdRule.getProtocol {
                val context = requireContext()
                MessageInfoDialog.Builder(context)
                    .closeShow(true)
                    .okText("知道啦")
                    .title("签到获取墨点规则")
                    .contentSpan(Common.formatHtml(context, it))
                    .build()
                    .show()
            }
        }
        vipTypeImage.onClick {
            ActivityMessenger.startActivity(requireContext(), VipCenterActivity::class.java)
        }
        // Set after the select listener is registered so the pair starts at today's month; the
        // select listener only changes it on a month or year change.
        yearMonthPair.putData(calendarView.curYear, calendarView.curMonth)
        fetchPageInfo()
    }

    /**
     * With loadCurrent false (the default) all three tabs are requested; with true only the tab
     * currently shown in the pager is. The tab-to-baseType mapping is 0 to "1", 1 to "2" and 2 to
     * "0". A pageSize of -1 is sent in each request.
     */
    private fun loadTask(loadCurrent: Boolean = false) {
        if (!loadCurrent || viewPager.currentItem == 0) {
            // Each request fills only its own tab's list; a failed request leaves that tab's
            // earlier data in place.
            OkGo.get<LzyResponse<PageDto<TaskDto>?>>("https://app.reader.example/app-api/member/task-overview/page")
                .params(mapOf("pageSize" to "-1", "baseType" to "1"))
                .tag(this)
                .execute(object : SimpleHttpCallback<LzyResponse<PageDto<TaskDto>?>>(false) {
                    override fun onCallSuccess(response: LzyResponse<PageDto<TaskDto>?>) {
                        dayTaskRecyclerView.setNewData(response.data?.list)
                    }
                })
        }
        if (!loadCurrent || viewPager.currentItem == 1) {
            OkGo.get<LzyResponse<PageDto<TaskDto>?>>("https://app.reader.example/app-api/member/task-overview/page")
                .params(mapOf("pageSize" to "-1", "baseType" to "2"))
                .tag(this)
                .execute(object : SimpleHttpCallback<LzyResponse<PageDto<TaskDto>?>>(false) {
                    override fun onCallSuccess(response: LzyResponse<PageDto<TaskDto>?>) {
                        limitTaskRecyclerView.setNewData(response.data?.list)
                    }
                })
        }
        if (!loadCurrent || viewPager.currentItem == 2) {
            OkGo.get<LzyResponse<PageDto<TaskDto>?>>("https://app.reader.example/app-api/member/task-overview/page")
                .params(mapOf("pageSize" to "-1", "baseType" to "0"))
                .tag(this)
                .execute(object : SimpleHttpCallback<LzyResponse<PageDto<TaskDto>?>>(false) {
                    override fun onCallSuccess(response: LzyResponse<PageDto<TaskDto>?>) {
                        basicTaskRecyclerView.setNewData(response.data?.list)
                    }
                })
        }
    }

    override fun onFragmentResume(firstResume: Boolean) {
        super.onFragmentResume(firstResume)
        // The first resume is skipped because initView already calls fetchPageInfo; later resumes
        // reload the page and the calendar for the stored month.
        if (!firstResume) {
            fetchPageInfo()
            loadCalendarInfo()
        }
    }

    override fun fetchPageInfo() {
        // The tag(this) on this and the other requests lets OkGo cancel them together by this
        // fragment as the tag.
        OkGo.get<LzyResponse<SignSummaryDto?>>("https://app.reader.example/app-api/member/sign-in/record/get-summary")
            .tag(this)
            .execute(object : SimpleHttpCallback<LzyResponse<SignSummaryDto?>>() {
                override fun onCallSuccess(response: LzyResponse<SignSummaryDto?>) {
                    // A null data payload leaves the summary views as they were.
                    response.data?.let { loadSummaryInfo(it) }
                }
            })
        // Shows the cached user info at once; the saveAndGet callback shows the refreshed info and
        // ends the pull-to-refresh animation.
        loadUserInfo()
        UserManager.saveAndGet(this, UserManager.userInfo()) {
            smartRefreshLayout.finishRefresh()
            loadUserInfo()
        }
        // Reloads all three task tabs, not just the visible one.
        loadTask()
    }

    private fun loadSummaryInfo(infoDto: SignSummaryDto) {
        // Disabling the button once today is signed keeps SignSuccessActivity from being opened
        // again from it.
        if (infoDto.isTodaySignIn) {
            signBtn.text = "今日已签到"
            signBtn.isEnabled = false
        } else {
            signBtn.text = "签到"
            signBtn.isEnabled = true
        }
        // continuousDay is written with %d and therefore has to be an integer type.
        signDayCountTxt.text = String.format("已连续签到%d天", infoDto.continuousDay)
        nextGetTxt.text = String.format("明日签到可得%s墨点", CommonKt.parseMoney(infoDto.tomorrowRewardInk))
        totalSignCountTxt.text = infoDto.totalDay.toString()
        // The days-left count is 7 minus the position in the weekly cycle: 9 continuous days gives
        // 9 % 7 = 2, so 5 days remain; exactly 14 gives 0, so 7 days remain.
        signMdTxt.text = ComplexSpannableStringUtils
            .getBuilder("再签到 ")
            .append(String.format("%d天", 7 - infoDto.continuousDay % 7)).setForegroundColor(Color.parseColor("#FD5D4A")).setBold()
            .append(" 可额外获得 ")
            .append(String.format("%s个墨点", CommonKt.parseMoney(infoDto.weekRewardInk)))
            .setForegroundColor(Color.parseColor("#FD5D4A"))
            .setBold()
            .create()
        // Number of signed days in the current 7-day cycle
        val signNum = if(infoDto.continuousDay % 7 == 0){
            // A multiple of 7 means a full week is complete, so all 7 slots are filled; only 0
            // itself means nothing is signed. Example: 14 gives 7, 9 gives 2, 0 gives 0.
            if (infoDto.continuousDay == 0) 0 else 7
        }else{
            infoDto.continuousDay % 7
        }
        // The first signNum slots are marked signed and the rest cleared, so a shorter streak
        // after a longer one resets the later slots.
        signList.forEachIndexed { index, signInfo ->
            if (index < signNum) {
                signInfo.isSigned = true
            } else {
                signInfo.isSigned = false
            }
            // Only the seventh slot shows the weekly bonus ink; every other slot's extra is reset
            // to 0.
            if (index == signList.size - 1) {
                signInfo.extra = infoDto.weekRewardInk
            } else {
                signInfo.extra = 0
            }
        }
        // A full refresh is needed because the items were changed in place rather than replaced.
        signAdapter.notifyDataSetChanged()
    }

    private fun loadUserInfo() {
        mdValueTxt.text = CommonKt.parseMoney(UserManager.userInfo().ink)
        mdValueMonthTxt.text = CommonKt.parseMoney(UserManager.userInfo().currMonthInk)
        // A level matching none of the four branches leaves whatever image the view already had.
        when(UserManager.userLevel()){
            Constants.UserLevel.normal ->{
                vipTypeImage.setImageResource(R.mipmap.ic_mine_open_vip_icon)
            }
            Constants.UserLevel.vip ->{
                vipTypeImage.setImageResource(R.mipmap.ic_mine_vip_icon)
            }
            Constants.UserLevel.gold ->{
                vipTypeImage.setImageResource(R.mipmap.ic_mine_vip_gold_icon)
            }
            Constants.UserLevel.diamond ->{
                vipTypeImage.setImageResource(R.mipmap.ic_mine_vip_diamand_icon)
            }
        }
    }

    private fun loadCalendarInfo() {
        // yearMonthPair holds a 1-based month while java.util.Calendar counts months from 0, hence
        // the minus one: a stored month of 3 sets MONTH to 2.
        calendar[java.util.Calendar.YEAR] = yearMonthPair.first!!
        calendar[java.util.Calendar.MONTH] = yearMonthPair.second!! - 1
        calendar[java.util.Calendar.DAY_OF_MONTH] = 1
        calendar[java.util.Calendar.HOUR_OF_DAY] = 0
        calendar[java.util.Calendar.MINUTE] = 0
        calendar[java.util.Calendar.SECOND] = 0
        // Start of the range is 00:00:00 on the 1st in the device's time zone; milliseconds are
        // not reset, so they carry over from the instance's earlier value.
        val startTime = calendar.timeInMillis
        // The day is set to the value Common.getDays returns for the stored year and month before
        // the time fields are overwritten.
        calendar[java.util.Calendar.DAY_OF_MONTH] = Common.getDays(yearMonthPair.first!!, yearMonthPair.second!!)
        // These out-of-range hour, minute and second values rely on java.util.Calendar's default
        // lenient mode, which rolls them over into the following fields when timeInMillis is read.
        calendar[java.util.Calendar.HOUR_OF_DAY] = 24
        calendar[java.util.Calendar.MINUTE] = 60
        calendar[java.util.Calendar.SECOND] = 60
        val endTime = calendar.timeInMillis
        OkGo.post<LzyResponse<PageDto<SignInfoDto>?>>("https://app.reader.example/app-api/member/sign-in/record/page")
            .paramEx(mapOf("pageSize" to -1, "createTime" to arrayOf(startTime, endTime)))
            .tag(this)
            .execute(object : SimpleHttpCallback<LzyResponse<PageDto<SignInfoDto>?>>(false) {
                override fun onCallSuccess(response: LzyResponse<PageDto<SignInfoDto>?>) {
                    // A null payload returns early and an empty list sends nothing, so the
                    // calendar keeps its current marks.
                    val list = response.data?.list ?: return
                    if (list.isNotEmpty()) {
                        for (infoDto in list) {
                            val calendar = getSchemeCalendar(infoDto.createTime)
                            // Keyed by the library Calendar's toString, so a second record on the
                            // same day replaces the first rather than adding a mark.
                            map.put(calendar.toString(), calendar)
                        }
                        calendarView.setSchemeDate(map)
                    }
                }

            })
    }

    private fun getSchemeCalendar(timeStamp: Long): Calendar {
        // Converts a millisecond timestamp into year, month and day using the shared instance; the
        // month is raised by one to the 1-based form the calendar library uses.
        schemeCalendar.apply {
            timeInMillis = timeStamp
            return getSchemeCalendar(
                year = schemeCalendar[java.util.Calendar.YEAR],
                month = schemeCalendar[java.util.Calendar.MONTH] + 1,
                day = schemeCalendar[java.util.Calendar.DATE],
                scheme = "1"
            )
        }
    }

    /**
     * Builds a library Calendar for one day; the scheme value "1" is what is passed for every
     * check-in mark.
     */
    private fun getSchemeCalendar(year: Int, month: Int, day: Int, scheme: String): Calendar {
        return Calendar().apply {
            this.year = year
            this.month = month
            this.day = day
            this.scheme = scheme
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // The animation is ended here at once and again when the user info refresh finishes.
        fetchPageInfo()
        refreshLayout.finishRefresh()
    }

    private fun createRecyclcerView(tabIndex: Int) : RecyclerView{
        return RecyclerView(requireContext())
            .apply {
                // When the constant is a positive size it is converted with dp; otherwise it is
                // kept as a layout flag.
                val width = if (match_parent > 0) match_parent.dp else match_parent
                // The first of two layout-parameter assignments; the second keeps this width and
                // sets the height.
                layoutParams = ViewGroup.MarginLayoutParams(width, layoutParams?.height ?: 0)
                val height = if (wrap_content > 0) wrap_content.dp else wrap_content
                layoutParams = ViewGroup.MarginLayoutParams(layoutParams?.width ?: 0, height)
                layoutManager = LinearLayoutManager(requireContext())
                // Each tab gets its own adapter, and its click handler reaches items only through
                // that adapter.
                val adapter = MissionTaskAdapter()
                adapter.setOnItemChildClickListener { _, _, position ->
                    val item = adapter.getItem(position) ?: return@setOnItemChildClickListener
                    // A completed task's click claims its reward and stops there, so a completed
                    // task never reaches the navigation below.
                    if(item.completestatus == Constants.TaskStatus.completed_task){
                        OkGo.get<LzyResponse<Boolean?>>("https://app.reader.example/app-api/member/task-overview/claimReward")
                            .params("taskRecordId", Common.parseLong(item.taskRecordId))
                            .tag(adapter)
                            .execute(object : SimpleHttpCallback<LzyResponse<Boolean?>>(false, activity as? BaseActivity){
                                override fun onCallSuccess(response: LzyResponse<Boolean?>) {
                                    Toaster.show("领取成功")
                                    // After a successful claim, the summary, user info and all
                                    // three task tabs are reloaded.
                                    fetchPageInfo()
                                }
                            })
                        return@setOnItemChildClickListener
                    }
                    // Only ad and video task types navigate; any other type does nothing on click.
                    when (item.taskType) {
                        Constants.TaskType.ad -> AdListActivity.start(requireContext())
                        Constants.TaskType.video -> MainActivity.start(requireContext(),0)
                    }
                }
                bindAdapter(adapter)
                // Adds 12dp above and below the list while keeping the existing side padding.
                setPadding(paddingLeft, 12.dp, paddingRight, 12.dp)
                // With clipToPadding off, items scroll through the padding area instead of being
                // cut at its edge.
                clipToPadding = false
            }
    }

    private fun initViews(view: View){
        signBtn = view.findViewById(R.id.signBtn)
        monthValueTxt = view.findViewById(R.id.monthValueTxt)
        mdIcon = view.findViewById(R.id.mdIcon)
        mdLableTxt = view.findViewById(R.id.mdLableTxt)
        mdValueTxt = view.findViewById(R.id.mdValueTxt)
        mdLable2Txt = view.findViewById(R.id.mdLable2Txt)
        moreMdTxt = view.findViewById(R.id.moreMdTxt)
        missionTopLayout = view.findViewById(R.id.missionTopLayout)
        signDayCountTxt = view.findViewById(R.id.signDayCountTxt)
        vipTypeImage = view.findViewById(R.id.vipTypeImage)
        nextGetTxt = view.findViewById(R.id.nextGetTxt)
        totalSignCountTxt = view.findViewById(R.id.totalSignCountTxt)
        preMonthBtn = view.findViewById(R.id.preMonthBtn)
        nextMonthBtn = view.findViewById(R.id.nextMonthBtn)
        calendarView = view.findViewById(R.id.calendarView)
        signRecyclerView = view.findViewById(R.id.signRecyclerView)
        signMdTxt = view.findViewById(R.id.signMdTxt)
        magicIndicator = view.findViewById(R.id.magicIndicator)
        viewPager = view.findViewById(R.id.viewPager)
        smartRefreshLayout = view.findViewById(R.id.smartRefreshLayout)
        mdValueMonthTxt = view.findViewById(R.id.mdValueMonthTxt)
    }

    /**
     * Supplies the layout that holds every view id looked up in initViews.
     */
    override fun getLayoutId(): Int = R.layout.fragment_mission
}
