/*
 * Lazily loaded fragment for the monthly reading medal. It fetches medals of medalType 2 and takes
 * the first record. It shows that record's description and counts its monthly progress records. It
 * marks each record's day on a disabled CalendarView and fills a three-column grid with the
 * record's medals. fetchPageInfo runs straight from initView and again on every pull-to-refresh,
 * because the fragment is its own refresh listener; marked days gather in a map field shared
 * between fetches, and timestamps are converted through one reused java.util.Calendar.
 */
package com.obleto.app.android.fragment.book

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView
import com.lzy.okgo.OkGo
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.obleto.app.android.R
import com.obleto.app.android.adapter.MedalHistoryOfMedalAdapter
import com.obleto.app.android.base.BaseLazyLoadFragment
import com.obleto.app.android.entity.LzyResponse
import com.obleto.app.android.entity.MyMedalDto
import com.obleto.app.android.net.SimpleHttpCallback
import com.obleto.app.android.util.Common.parseEmpty
import com.obleto.app.android.util.safeGet
import com.obleto.app.android.view.bindAdapter

//月阅读勋章
class MedalOfMonthReadFragment : BaseLazyLoadFragment(), OnRefreshListener {

    private lateinit var titleTxt: TextView
    private lateinit var descTxt: TextView
    private lateinit var monthCountTxt: TextView
    private lateinit var monthTxt: TextView
    private lateinit var calendarView: CalendarView
    private lateinit var recyclerView: RecyclerView
    private lateinit var smartRefreshLayout: SmartRefreshLayout
    /**
     * Keyed by the library Calendar's toString, so several records on the same day collapse into
     * one entry; entries stay in the map across fetches.
     */
    private val map = HashMap<String, Calendar>()
    /**
     * Reused for every timestamp conversion, in the device's default time zone.
     */
    private val schemeCalendar by lazy { java.util.Calendar.getInstance() }
    private lateinit var mAdapter: MedalHistoryOfMedalAdapter

    override fun getLayoutId(): Int = R.layout.fragment_month_read_medal

    override fun initView(view: View) {
        super.initView(view)
        initViews(view)

        calendarView.setOnlyCurrentMode()
        // Disabled so the calendar only displays the marked days.
        calendarView.isEnabled = false

        recyclerView.layoutManager = GridLayoutManager(requireContext(),3)
        mAdapter =
            MedalHistoryOfMedalAdapter(null,null)
        recyclerView.bindAdapter(mAdapter)

        // For example, a curMonth of 5 shows "5月".
        monthTxt.text = String.format("%d月", calendarView.curMonth)
        fetchPageInfo()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // The refresh indicator is stopped at once, without waiting for the request to finish.
        refreshLayout.finishRefresh()
        fetchPageInfo()
    }

    override fun fetchPageInfo() {
        OkGo.get<LzyResponse<List<MyMedalDto>>>("https://app.reader.example/app-api/product/medal-record/list-by-type")
            .params(mapOf("medalType" to "2"))
            .tag(this)
            .execute(object : SimpleHttpCallback<LzyResponse<List<MyMedalDto>>>(false) {
                override fun onCallSuccess(response: LzyResponse<List<MyMedalDto>>) {
                    // A null list or a null first element ends the callback and leaves every view
                    // as it was.
                    val data = response.data ?: return
                    val item = data.safeGet(0) ?: return
                    descTxt.text = item.mealDescription.parseEmpty()
                    val list = item.medalMonthProcessRecordList
                    // A null list counts as 0.
                    monthCountTxt.text = "${list?.size ?: 0}"
                    // The calendar is only updated when records exist, so an empty list keeps
                    // whatever marks were set before.
                    if (!list.isNullOrEmpty()) {
                        for (temp in list) {
                            val calendar = getSchemeCalendar(temp.createTime)
                            map[calendar.toString()] = calendar
                        }
                        calendarView.setSchemeDate(map)
                    }
                    // Runs even when there are no progress records, so the grid still gets the
                    // medals.
                    mAdapter.setNewData(item.medals)
                }

                override fun onCallError(error: String?) {
                    super.onCallError(error)
                }
            })
    }

    /**
     * Converts an epoch-millisecond timestamp into year, month and day through the shared
     * schemeCalendar. java.util.Calendar months start at 0, so a March timestamp reads MONTH 2 and
     * becomes month 3. Each result gets scheme text "1".
     */
    private fun getSchemeCalendar(timeStamp: Long): Calendar {
        schemeCalendar.timeInMillis = timeStamp
        return getSchemeCalendar(
            schemeCalendar.get(java.util.Calendar.YEAR),
            schemeCalendar.get(java.util.Calendar.MONTH) + 1,
            schemeCalendar.get(java.util.Calendar.DAY_OF_MONTH),
            "1"
        )
    }

    /**
     * 获取自定义的日历
     *
     * @param year  年
     * @param month 月
     * @param day   日
     * @return 日历
     */
    private fun getSchemeCalendar(
        year: Int,
        month: Int,
        day: Int,
        text: String
    ): Calendar {
        val calendar = Calendar()
        calendar.year = year
        calendar.month = month
        calendar.day = day
        calendar.scheme = text
        return calendar
    }

    private fun initViews(view: View) {
        titleTxt = view.findViewById(R.id.titleTxt)
        descTxt = view.findViewById(R.id.descTxt)
        monthCountTxt = view.findViewById(R.id.monthCountTxt)
        monthTxt = view.findViewById(R.id.monthTxt)
        calendarView = view.findViewById(R.id.calendarView)
        recyclerView = view.findViewById(R.id.recyclerView)
        smartRefreshLayout = view.findViewById(R.id.smartRefreshLayout)

        // The fragment handles pull-to-refresh itself in onRefresh.
        smartRefreshLayout.setOnRefreshListener(this)
    }

    companion object {
        fun newInstance() = MedalOfMonthReadFragment().apply {
            setInflateLazy(true)
        }
    }
}
