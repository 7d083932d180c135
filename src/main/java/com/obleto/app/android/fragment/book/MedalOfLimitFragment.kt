/*
 * Lazily loaded fragment that shows one list of medals with medalType 3 in a vertical RecyclerView
 * inside a SmartRefreshLayout. Loading goes through a SimpleOnRefreshLoadMoreListener delegate.
 * initView wires the delegate to the two views, and fetchPageInfo asks it to refresh, which leads
 * to loadPage and back through the success or error callback with the same page number. Load-more
 * is switched off, so only refreshes reach the server.
 */
package com.obleto.app.android.fragment.book

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lzy.okgo.OkGo
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.obleto.app.android.R
import com.obleto.app.android.adapter.LimitMedalAdapter
import com.obleto.app.android.base.BaseFragment
import com.obleto.app.android.base.BaseLazyLoadFragment
import com.obleto.app.android.entity.LzyResponse
import com.obleto.app.android.entity.MyMedalDto
import com.obleto.app.android.net.SimpleHttpCallback
import com.obleto.app.android.util.SimpleOnRefreshLoadMoreListener
import com.obleto.app.android.view.layout.dp

//限时勋章
class MedalOfLimitFragment : BaseLazyLoadFragment() {

    private lateinit var recyclerView: RecyclerView
    private lateinit var smartRefreshLayout: SmartRefreshLayout
    private lateinit var mAdapter: LimitMedalAdapter

    /**
     * Created on first access; initView must have bound recyclerView and smartRefreshLayout before
     * init is called on it.
     */
    private val refreshLayoutDelegate by lazy {
        object : SimpleOnRefreshLoadMoreListener(false) {
            override fun invokeFragment(block: (BaseFragment) -> Unit) {
                block(this@MedalOfLimitFragment)
            }

            override fun loadPage(
                page: Int,
                actionSuccess: (page: Int, values: List<*>?) -> Unit,
                actionError: (page: Int, message: String?) -> Unit
            ) {
                // The request carries no page parameter, so every call fetches the whole list and
                // the page number is only echoed back to the callbacks. Requests are tagged with
                // this delegate object, not with the fragment.
                OkGo.get<LzyResponse<List<MyMedalDto>>>("https://app.reader.example/app-api/product/medal-record/list-by-type")
                    .params(mapOf("medalType" to "3"))
                    .tag(this)
                    .execute(object : SimpleHttpCallback<LzyResponse<List<MyMedalDto>>>(false) {
                        override fun onCallSuccess(response: LzyResponse<List<MyMedalDto>>) {
                            actionSuccess(page, response.data)
                        }

                        override fun onCallError(error: String?) {
                            super.onCallError(error)
                            actionError(page, error)
                        }
                    })
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_refresh_list

    override fun initView(view: View) {
        super.initView(view)
        // Must run first, because the lateinit views are used right below.
        initViews(view)

        recyclerView.apply {
            setPadding(
                paddingLeft,
                8.dp,
                paddingRight,
                8.dp
            )
            // With the 8dp top and bottom padding, turning clipToPadding off lets items scroll
            // through the padding instead of being cut at its edge.
            clipToPadding = false
            layoutManager = LinearLayoutManager(requireContext())
            mAdapter = LimitMedalAdapter()
            adapter = mAdapter
        }

        // Load-more stays off because loadPage ignores the page and returns everything in one
        // response.
        smartRefreshLayout.setEnableLoadMore(false)
        refreshLayoutDelegate.init(smartRefreshLayout, recyclerView)
    }

    private fun initViews(view: View) {
        recyclerView = view.findViewById(R.id.recyclerView)
        smartRefreshLayout = view.findViewById(R.id.smartRefreshLayout)
        smartRefreshLayout.setBackgroundResource(R.drawable.shape_medal_history_bg)
    }

    override fun fetchPageInfo() {
        refreshLayoutDelegate.requestRefresh()
    }

    companion object {
        fun newInstance() = MedalOfLimitFragment().apply {
            setInflateLazy(true)
        }
    }
}
