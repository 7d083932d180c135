/*
 * Fetches the user's medal records in one request, groups them by year and then by month, and
 * lists them under a header that shows the server's total count. initView wires the adapter, the
 * header and the refresh layout, then hands them to refreshLayoutDelegate. The delegate's loadPage
 * sends the request and reports either the grouped result or the error through the callbacks it is
 * given. Load-more is turned off because the request sends pageSize -1, and the page number is
 * only passed back unchanged.
 */
package com.obleto.app.android.activity.book

import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.annotation.IdRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lzy.okgo.OkGo
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.obleto.app.android.R
import com.obleto.app.android.adapter.MedalHistoryAdapter
import com.obleto.app.android.base.BaseActivity
import com.obleto.app.android.entity.LzyResponse
import com.obleto.app.android.entity.MedalDto
import com.obleto.app.android.entity.MedalWrapper
import com.obleto.app.android.entity.PageDto
import com.obleto.app.android.net.SimpleHttpCallback
import com.obleto.app.android.util.SimpleOnRefreshLoadMoreListener
import com.obleto.app.android.view.bindAdapter

import java.util.Calendar

class MyMedalHistoryActivity : BaseActivity() {

    override fun getLayoutId() = R.layout.activity_refresh_list

    private val smartRefreshLayout: SmartRefreshLayout by lazy { findViewById(R.id.smartRefreshLayout) }
    private val recyclerView: RecyclerView by lazy { findViewById(R.id.recyclerView) }
    /**
     * The view is inflated against recyclerView for its layout params but not attached, because
     * the adapter adds it itself through addHeaderView.
     */
    private val headerView: View by lazy {
        layoutInflater.inflate(
            R.layout.item_medal_history_header,
            recyclerView,
            false
        )
    }
    /**
     * The count view is looked up inside headerView rather than the activity layout, since it
     * lives in the adapter's header.
     */
    internal val medalCountTxt: TextView by lazy { findHeaderViewById<TextView>(R.id.medalCountTxt) }
    private lateinit var mAdapter: MedalHistoryAdapter

    override fun initView(savedInstanceState: Bundle?) {
        setActivityTitle("我的勋章历程")
        recyclerView.layoutManager = LinearLayoutManager(this)
        mAdapter = MedalHistoryAdapter()
        recyclerView.bindAdapter(mAdapter)
        mAdapter.addHeaderView(headerView)
        mAdapter.setHeaderAndEmpty(true)
        smartRefreshLayout.setEnableLoadMore(false)
        // This call must come after mAdapter is assigned, because showEmptyView and the load
        // callbacks use the lateinit adapter.
        refreshLayoutDelegate.init(smartRefreshLayout, recyclerView)
    }

    /**
     * emptyText is ignored; the list is cleared by passing null data to the adapter.
     */
    override fun showEmptyView(emptyText: String) {
        hideLoadingView()
        mAdapter.setNewData(null)
    }

    /**
     * invokeActivity runs BaseActivity blocks against this activity, which lets the shared
     * listener drive loading and empty views here.
     */
    private val refreshLayoutDelegate by lazy {
        object : SimpleOnRefreshLoadMoreListener() {
            override fun invokeActivity(block: BaseActivity.() -> Unit) {
                this@MyMedalHistoryActivity.block()
            }

            override fun loadPage(
                page: Int,
                actionSuccess: (page: Int, list: List<*>?) -> Unit,
                actionError: (page: Int, error: String?) -> Unit
            ) {
                // The request is tagged with this activity so it can be matched by that tag.
                OkGo.get<LzyResponse<PageDto<MedalDto>>>("https://app.example/app-api/product/medal-record/page")
                    .params(mapOf("pageSize" to "-1"))
                    .tag(this@MyMedalHistoryActivity)
                    .execute(object : SimpleHttpCallback<LzyResponse<PageDto<MedalDto>>>(false) {
                        override fun onCallSuccess(response: LzyResponse<PageDto<MedalDto>>) {
                            // One Calendar is reused for every record; this works because groupBy
                            // reads each key before moving on to the next record.
                            val calendar = Calendar.getInstance()
                            // Group medals by year, then by month within each year
                            val medalWrappers = response.data?.list?.groupBy {
                                calendar.timeInMillis = it.createTime
                                calendar[Calendar.YEAR]
                            }?.map { year ->
                                MedalWrapper().apply {
                                    this.year = year.key
                                    total = year.value.size
                                    this.list = year.value.groupBy {
                                        calendar.timeInMillis = it.createTime
                                        calendar[Calendar.MONTH]
                                    }.map { month ->
                                        MedalWrapper.MedalMonth().apply {
                                            // Calendar.MONTH counts from 0, so adding 1 gives 1 to
                                            // 12.
                                            this.month = month.key + 1
                                            list = month.value
                                        }
                                    }
                                }
                            }
                            // medalWrappers is null when data or its list is null, and that null
                            // is passed on to actionSuccess.
                            actionSuccess(page, medalWrappers)
                            // The header shows the server's total, not the sum of the grouped
                            // sizes, and falls back to 0 when data is missing.
                            medalCountTxt.text = (response.data?.total ?: 0).toString()
                        }

                        override fun onCallError(error: String?) {
                            // The base error handling runs first, then the error is reported to
                            // the delegate for the same page.
                            super.onCallError(error)
                            actionError(page, error)
                        }
                    })
            }
        }
    }

    /**
     * T is inferred at the call site, and the lookup is cast to that type.
     */
    private fun <T : View> findHeaderViewById(@IdRes id: Int): T {
        return headerView.findViewById(id)
    }
}
