/*
 * Shows the user's medal records of type "1" in a pull-to-refresh list drawn over a medal-history
 * background. fetchPageInfo asks the refresh delegate to refresh. The delegate calls loadPage,
 * which sends a GET request and passes the server's list, or its error, back through the
 * delegate's success and error callbacks. Load-more is switched off, so one request fills the
 * whole list.
 */
package com.obleto.app.android.fragment.book

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lzy.okgo.OkGo
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.obleto.app.android.R
import com.obleto.app.android.adapter.CategoryMedalAdapter
import com.obleto.app.android.base.BaseFragment
import com.obleto.app.android.base.BaseLazyLoadFragment
import com.obleto.app.android.entity.LzyResponse
import com.obleto.app.android.entity.MyMedalDto
import com.obleto.app.android.net.SimpleHttpCallback
import com.obleto.app.android.util.SimpleOnRefreshLoadMoreListener
import com.obleto.app.android.view.layout.getDp

class MedalOfCategoryFragment: BaseLazyLoadFragment() {
    private val refreshLayoutDelegate by lazy {
        object : SimpleOnRefreshLoadMoreListener(false) {
            override fun invokeFragment(block: (BaseFragment) -> Unit) {
                block(this@MedalOfCategoryFragment)
            }

            /**
             * The page number is only echoed back to the callbacks and never sent to the server,
             * so every call fetches the full list.
             */
            override fun loadPage(
                page: Int,
                actionSuccess: (page: Int, list: List<Any?>?) -> Unit,
                actionError: (page: Int, error: String?) -> Unit
            ) {
                OkGo.get<LzyResponse<List<MyMedalDto>>>("https://api.bookapp.example/app-api/product/medal-record/list-by-type")
                    .params(mapOf("medalType" to "1"))
                    .tag(this)
                    .execute(object : SimpleHttpCallback<LzyResponse<List<MyMedalDto>>>(false) {
                        override fun onCallSuccess(response: LzyResponse<List<MyMedalDto>>) {
                            // response.data goes through unchanged, even when it is null.
                            actionSuccess(page, response.data)
                        }

                        // After the base error handling, the error is passed to the delegate with
                        // the same page number it asked for.
                        override fun onCallError(error: String?) {
                            super.onCallError(error)
                            actionError(page, error)

                        }
                    })
            }
        }
    }

    private lateinit var recyclerView: RecyclerView
    private lateinit var mAdapter: CategoryMedalAdapter
    private lateinit var smartRefreshLayout: SmartRefreshLayout

    override fun getLayoutId(): Int {
        return R.layout.fragment_refresh_list
    }

    companion object {
        fun newInstance(): MedalOfCategoryFragment {
            val fragment = MedalOfCategoryFragment()
            fragment.inflateLazy = true
            return fragment
        }
    }


    override fun initView(view: View) {
        super.initView(view)
        initViews(view)

        recyclerView.setPadding(
            recyclerView.paddingLeft, getDp(8), recyclerView.paddingRight,
            getDp(8)
        )
        recyclerView.clipToPadding = false
        recyclerView.layoutManager = LinearLayoutManager(requireContext())

        mAdapter = CategoryMedalAdapter()
        recyclerView.adapter = mAdapter

        // Turned off before the delegate is wired up, so only pull-to-refresh or fetchPageInfo
        // triggers a request.
        smartRefreshLayout.setEnableLoadMore(false)

        refreshLayoutDelegate.init(smartRefreshLayout, recyclerView)

    }

    private fun initViews(view: View) {
        recyclerView = view.findViewById(R.id.recyclerView)

        smartRefreshLayout = view.findViewById(R.id.smartRefreshLayout)

        // The background goes on the refresh layout, not on the list, so it also sits behind the
        // list's padding.
        smartRefreshLayout.setBackgroundResource(R.drawable.shape_medal_history_bg)
    }

    override fun fetchPageInfo() {
        refreshLayoutDelegate.requestRefresh()
    }
}
