/*
 * Shows the user's medals of type 0 in a pull-to-refresh list. When the lazy-load base class calls
 * fetchPageInfo, the refresh delegate calls loadPage. loadPage sends a GET request with OkGo and
 * passes the result, or the error, back to the delegate. The view setup in initView must run
 * before the delegate is used, because init gives it the refresh layout and the recycler view.
 */
package com.obleto.app.android.fragment.book

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lzy.okgo.OkGo
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.obleto.app.android.R
import com.obleto.app.android.adapter.ObleToMedalAdapter
import com.obleto.app.android.base.BaseFragment
import com.obleto.app.android.base.BaseLazyLoadFragment
import com.obleto.app.android.entity.LzyResponse
import com.obleto.app.android.entity.MyMedalDto
import com.obleto.app.android.net.SimpleHttpCallback
import com.obleto.app.android.util.SimpleOnRefreshLoadMoreListener
import com.obleto.app.android.view.layout.dp

/**
 * 徽章列表Tab（medalType = 0）
 */
class MedalOfObleToFragment : BaseLazyLoadFragment() {
    /**
     * Built lazily on first use in initView. invokeFragment gives the delegate this fragment
     * whenever it needs one.
     */
    private val refreshLayoutDelegate by lazy {
        object : SimpleOnRefreshLoadMoreListener(false) {
            override fun invokeFragment(block: (fragment: BaseFragment) -> Unit) {
                block.invoke(this@MedalOfObleToFragment)
            }

            /**
             * The page number is never sent to the server, so every call fetches the same full
             * type-0 list. The page value is only passed back to the callbacks.
             */
            override fun loadPage(
                page: Int,
                actionSuccess: (page: Int, data: List<*>?) -> Unit,
                actionError: (page: Int, error: String?) -> Unit
            ) {
                // Inside this anonymous listener, tag(this) tags the request with the listener
                // object, not with the fragment.
                OkGo.get<LzyResponse<List<MyMedalDto>>>(
                    "https://app.reading-service.example/app-api/product/medal-record/list-by-type"
                ).params(mapOf("medalType" to "0")).tag(this).execute(object :
                    SimpleHttpCallback<LzyResponse<List<MyMedalDto>>>(false) {
                    override fun onCallSuccess(response: LzyResponse<List<MyMedalDto>>) {
                        // response.data can be null and is passed on unchanged.
                        actionSuccess(page, response.data)
                    }

                    override fun onCallError(error: String?) {
                        // Runs the base error handling first, then reports the failure to the
                        // delegate.
                        super.onCallError(error)
                        actionError(page, error)
                    }
                })

            }
        }
    }
    private lateinit var mAdapter: ObleToMedalAdapter
    private lateinit var recyclerView: RecyclerView
    private lateinit var smartRefreshLayout: SmartRefreshLayout

    override fun initView(view: View) {
        super.initView(view)
        initViews(view)
        // Keeps the existing left and right padding and sets 8dp at the top and bottom.
        recyclerView.setPadding(
            recyclerView.paddingLeft,
            8.dp,
            recyclerView.paddingRight,
            8.dp
        )
        // Lets items scroll through the padding instead of being cut off at it.
        recyclerView.clipToPadding = false
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        mAdapter = ObleToMedalAdapter()
        recyclerView.adapter = mAdapter
        // Load-more is turned off because loadPage always returns the whole list.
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

    override fun getLayoutId(): Int = R.layout.fragment_refresh_list

    companion object {
        fun newInstance(): MedalOfObleToFragment {
            // Every instance made through this factory has setInflateLazy(true) applied.
            return MedalOfObleToFragment().apply { setInflateLazy(true) }
        }
    }
}
