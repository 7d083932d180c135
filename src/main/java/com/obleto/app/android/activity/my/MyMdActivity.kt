/*
 * Shows a member's ink screen with three parts: header values from the cached user info, a list of
 * today's ink records, and a month calendar whose days are marked with that day's ink amount.
 * initView wires the views, seeds the selection with today and starts the first loads. The month
 * label and the calendar request follow the values stored in yearMonthPair, which the date-select
 * listener updates only when the month changes. fetchPageInfo refreshes the user info and today's
 * list, while loadCalendarInfo fetches one month of entries and merges them into map before
 * handing it to the calendar. Pull-to-refresh reruns both.
 */
package com.obleto.app.android.activity.my

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.haibin.calendarview.CalendarView
import com.lzy.okgo.OkGo
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.obleto.app.android.R
import com.obleto.app.android.activity.book.MoDianDetailActivity
import com.obleto.app.android.adapter.MoDianDetailAdapter
import com.obleto.app.android.base.BaseActivity
import com.obleto.app.android.entity.InkRecordDto
import com.obleto.app.android.entity.LzyResponse
import com.obleto.app.android.entity.PageDto
import com.obleto.app.android.entity.SignInfoDto
import com.obleto.app.android.entity.VarTrippe
import com.obleto.app.android.manager.UserManager
import com.obleto.app.android.net.SimpleHttpCallback
import com.obleto.app.android.util.paramEx
import com.obleto.app.android.util.Common
import com.obleto.app.android.util.messenger.ActivityMessenger
import com.obleto.app.android.view.CommonKt
import com.obleto.app.android.view.bindAdapter
import com.obleto.app.android.view.onClick
import java.util.Calendar
import java.util.HashMap

class MyMdActivity : BaseActivity(), OnRefreshListener {
    private val layoutId: Int = R.layout.activity_my_md

    private val smartRefreshLayout by lazy { findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout) }

    private val recyclerView by lazy { findViewById<RecyclerView>(R.id.recyclerView) }
    private lateinit var mAdapter: MoDianDetailAdapter

    private val calendarView by lazy { findViewById<CalendarView>(R.id.calendarView) }

    private val nextMonthBtn by lazy { findViewById<TextView>(R.id.nextMonthBtn) }

    private val monthValueTxt by lazy { findViewById<TextView>(R.id.monthValueTxt) }

    private val preMonthBtn by lazy { findViewById<TextView>(R.id.preMonthBtn) }

    private val totalSignCountTxt by lazy { findViewById<TextView>(R.id.totalSignCountTxt) }

    private val currentTimeTxt by lazy { findViewById<TextView>(R.id.currentTimeTxt) }

    private val moreMdTxt by lazy { findViewById<TextView>(R.id.moreMdTxt) }

    private val mdLable2Txt by lazy { findViewById<TextView>(R.id.mdLable2Txt) }

    private val mdValueTxt by lazy { findViewById<TextView>(R.id.mdValueTxt) }

    private val mdLableTxt by lazy { findViewById<TextView>(R.id.mdLableTxt) }

    private val mdIcon by lazy { findViewById<ImageView>(R.id.mdIcon) }

    private val missionTopLayout by lazy { findViewById<View>(R.id.missionTopLayout) }

    private val mdValueMonthTxt by lazy { findViewById<TextView>(R.id.mdValueMonthTxt) }

    private val toolBar by lazy { findViewById<Toolbar>(R.id.toolbar) }

    /**
     * Scratch calendar reused by fetchPageInfo to build today's start and end timestamps; its
     * fields are overwritten on every call.
     */
    private var currentCalendar: Calendar = Calendar.getInstance()

    /**
     * Reads first as the year and second as the month. The year prefix is dropped for the current
     * year, so a current year of 2024 shows "5月" for month 5, while 2023 shows "2023年5月". It then
     * reloads the calendar marks for that month.
     */
    private val yearMonthPair = VarTrippe<Int, Int, Int> {
        monthValueTxt.text = (if (it.first == calendarView.curYear) "" else "${it.first}年") + "${it.second}月"
        loadCalendarInfo()
    }

    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun initView(savedInstanceState: Bundle?) {
        setActivityTitle("我的墨点")
        toolBar.setBackgroundColor(Color.TRANSPARENT)
        smartRefreshLayout.setOnRefreshListener(this)
        recyclerView.layoutManager = LinearLayoutManager(this)
        mAdapter = MoDianDetailAdapter()
        recyclerView.bindAdapter(mAdapter)
        calendarView.setOnlyCurrentMode()
        preMonthBtn.setOnClickListener {
            calendarView.scrollToPre(true)
        }
        nextMonthBtn.setOnClickListener {
            calendarView.scrollToNext(true)
        }
        calendarView.setOnCalendarSelectListener(object : CalendarView.OnCalendarSelectListener {
            override fun onCalendarSelect(calendar: com.haibin.calendarview.Calendar, isClick: Boolean) {
                // Same month still selected: nothing to reload
                if (calendar.year == yearMonthPair.first && calendar.month == yearMonthPair.second) {
                    return
                }
                // The day is stored too, but the check above compares only year and month, so
                // picking another day inside the same month never triggers a reload.
                yearMonthPair.putData(calendar.year, calendar.month, calendar.day)
            }

            override fun onCalendarOutOfRange(calendar: com.haibin.calendarview.Calendar?) {

            }
        })
        //当前月份
        monthValueTxt.text = "${calendarView.curMonth}月"
        missionTopLayout.onClick {
            ActivityMessenger.startActivity(this@MyMdActivity, MoDianDetailActivity::class.java)
        }
        // Seeds the selection with today, so the yearMonthPair block rewrites the label set just
        // above and issues the first month request.
        yearMonthPair.putData(calendarView.curYear, calendarView.curMonth, calendarView.curDay)
        currentTimeTxt.text = calendarView.run { "${curYear}年${curMonth}月${curDay}日" }
        fetchPageInfo()
    }

    override fun fetchPageInfo() {
        // Shows the cached values at once and again when saveAndGet calls back, which is also
        // where a pull-to-refresh spinner gets closed.
        loadUserInfo()
        UserManager.saveAndGet(this, UserManager.userInfo()) {
            smartRefreshLayout.finishRefresh()
            loadUserInfo()
        }
        //今日墨点收益
        currentCalendar.set(Calendar.YEAR, calendarView.curYear)
        // calendarView months start at 1 while Calendar.MONTH starts at 0, so month 5 becomes
        // index 4.
        currentCalendar.set(Calendar.MONTH, calendarView.curMonth - 1)
        currentCalendar.set(Calendar.DAY_OF_MONTH, calendarView.curDay)
        currentCalendar.set(Calendar.HOUR_OF_DAY, 0)
        currentCalendar.set(Calendar.MINUTE, 0)
        currentCalendar.set(Calendar.SECOND, 0)
        // The window runs from 00:00:00 to 23:59:59 of calendarView's current day, so only today's
        // records are requested.
        val startTimeMill = currentCalendar.timeInMillis
        currentCalendar.set(Calendar.HOUR_OF_DAY, 23)
        currentCalendar.set(Calendar.MINUTE, 59)
        currentCalendar.set(Calendar.SECOND, 59)
        val endTimeMill = currentCalendar.timeInMillis
        OkGo.post<LzyResponse<PageDto<InkRecordDto>>>("https://app.example/app-api/member/ink/record/page")
            .paramEx(
                mapOf(
                    "pageSize" to -1,
                    "createTime" to arrayOf(startTimeMill, endTimeMill)
                )
            )
            .tag(this)
            .execute(object : SimpleHttpCallback<LzyResponse<PageDto<InkRecordDto>>>(false) {
                override fun onCallSuccess(response: LzyResponse<PageDto<InkRecordDto>>) {
                    // Replaces the list contents with today's records rather than appending them.
                    mAdapter.setNewData(response.data?.list)
                }
            })
    }

    /**
     * 加载日历信息
     */
    private fun loadCalendarInfo() {
        //获取列表日期
        calendar.set(Calendar.YEAR, yearMonthPair.first)
        // Same 1-based to 0-based month shift as in fetchPageInfo.
        calendar.set(Calendar.MONTH, yearMonthPair.second - 1)
        calendar.set(Calendar.DAY_OF_MONTH, 1)
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        val startTime = calendar.timeInMillis
        // The end day comes from Common.getDays for the selected year and month, so a 30-day month
        // ends at day 30, 23:59:59.
        calendar.set(Calendar.DAY_OF_MONTH, Common.getDays(yearMonthPair.first, yearMonthPair.second))
        calendar.set(Calendar.HOUR_OF_DAY, 23)
        calendar.set(Calendar.MINUTE, 59)
        calendar.set(Calendar.SECOND, 59)
        val endTime = calendar.timeInMillis
        OkGo.post<LzyResponse<List<SignInfoDto>>>("https://app.example/app-api/member/ink/record/month")
            .paramEx(
                mapOf(
                    "pageSize" to -1,
                    "createTime" to arrayOf(startTime, endTime),
                )
            )
            .tag(this)
            .execute(object : SimpleHttpCallback<LzyResponse<List<SignInfoDto>>>(false) {
                override fun onCallSuccess(response: LzyResponse<List<SignInfoDto>>) {
                    // On a null or empty list nothing is touched, so marks already shown stay in
                    // place.
                    response.data?.takeIf { it.isNotEmpty() }?.let { list ->
                        list.forEach {
                            val sourceCalendar = getSchemeCalendar(it.createTime, it)
                            // Entries are keyed by the marker's toString. map is never cleared, so
                            // marks from months viewed earlier remain, and the whole accumulated
                            // set is passed to the calendar each time.
                            map[sourceCalendar.toString()] = sourceCalendar
                        }
                        calendarView.setSchemeDate(map)
                    }
                }
            })
    }

    /**
     * 加载用户信息
     */
    private fun loadUserInfo() {
        //墨点价值
        mdValueTxt.text = with(CommonKt) { UserManager.userInfo().ink.parseMoney() }
        // Ink earned in the current month, formatted the same way.
        mdValueMonthTxt.text = with(CommonKt) { UserManager.userInfo().currMonthInk.parseMoney() }
    }

    /**
     * Accumulated day markers shared between loadCalendarInfo and the calendar view.
     */
    private val map: HashMap<String, com.haibin.calendarview.Calendar> = HashMap()

    /**
     * Scratch calendar for the month window in loadCalendarInfo, kept separate from
     * currentCalendar so the two requests do not overwrite each other's fields.
     */
    private val calendar: Calendar = Calendar.getInstance()

    /**
     * 获取标记天信息
     */
    private val schemeCalendar by lazy { Calendar.getInstance() }

    /**
     * Reuses schemeCalendar to turn the entry's timestamp into local year, month and day, adding
     * one to the 0-based month for the calendar view.
     */
    private fun getSchemeCalendar(timeStamp: Long, sign: SignInfoDto): com.haibin.calendarview.Calendar {
        schemeCalendar.timeInMillis = timeStamp
        // When the entry falls on today, its amount also fills the header's totalSignCountTxt.
        if (schemeCalendar.get(Calendar.YEAR) == calendarView.curYear
            && (schemeCalendar.get(Calendar.MONTH) + 1) == calendarView.curMonth
            && schemeCalendar.get(Calendar.DAY_OF_MONTH) == calendarView.curDay
        ) {
            totalSignCountTxt.text = with(CommonKt) { sign.ink.parseMoney() }
        }
        // The marker text is the formatted amount with a leading plus, so a parseMoney result of
        // "1.5" shows as "+1.5".
        return getSchemeCalendar(
            schemeCalendar.get(Calendar.YEAR),
            (schemeCalendar.get(Calendar.MONTH) + 1),
            schemeCalendar.get(Calendar.DAY_OF_MONTH),
            String.format("+%s", with(CommonKt) { sign.ink.parseMoney() })
        )
    }

    /**
     * 获取标记天样式
     * @param year int
     * @param month int
     * @param day int
     * @param text String
     * @return Calendar
     */
    private fun getSchemeCalendar(year: Int, month: Int, day: Int, text: String): com.haibin.calendarview.Calendar {
        // A fresh marker object is built each time, so every map entry holds its own instance.
        val calendar = com.haibin.calendarview.Calendar()
        calendar.year = year
        calendar.month = month
        calendar.day = day
        calendar.scheme = text
        return calendar
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // The spinner closes right away, and fetchPageInfo's saveAndGet callback may close it
        // again later.
        refreshLayout.finishRefresh()
        fetchPageInfo()
        loadCalendarInfo()
    }
}
