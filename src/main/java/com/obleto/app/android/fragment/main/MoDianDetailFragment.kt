/*
 * Shows a paged record list filtered by the tab position passed to newInstance. newInstance stores
 * the position under the key "type" and setupArguments restores it. loadPage in the
 * SimpleOnRefreshLoadMoreListener delegate posts the position as the withdraw parameter, along
 * with pageNo and a page size of ten. initView sets up the list and attaches the delegate, and
 * fetchPageInfo starts loading by asking the delegate for a refresh.
 */
package com.obleto.app.android.fragment.main

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lzy.okgo.OkGo
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.obleto.app.android.R
import com.obleto.app.android.adapter.MoDianDetailAdapter
import com.obleto.app.android.base.BaseFragment
import com.obleto.app.android.base.BaseLazyLoadFragment
import com.obleto.app.android.entity.InkRecordDto
import com.obleto.app.android.entity.LzyResponse
import com.obleto.app.android.entity.PageDto
import com.obleto.app.android.net.SimpleHttpCallback
import com.obleto.app.android.util.SimpleOnRefreshLoadMoreListener
import com.obleto.app.android.util.paramEx
import com.obleto.app.android.view.layout.dp

class MoDianDetailFragment : BaseLazyLoadFragment() {
    companion object {
        /**
         * The position is stored under the key "type", which setupArguments reads back into
         * position.
         */
        fun newInstance(position: Int): MoDianDetailFragment {
            val fragment = MoDianDetailFragment()
            val bundle = Bundle()
            bundle.putInt("type", position)
            fragment.arguments = bundle
            fragment.setInflateLazy(true)
            return fragment
        }
    }

    /**
     * Sent unchanged as the withdraw parameter of every page request, and stays 0 unless set from
     * the arguments.
     */
    var position: Int = 0
    private lateinit var mAdapter: MoDianDetailAdapter
    private lateinit var smartRefreshLayout: SmartRefreshLayout
    private lateinit var recyclerView: RecyclerView

    private val refreshLayoutDelegate by lazy {
        object : SimpleOnRefreshLoadMoreListener(false) {

            override fun invokeFragment(block: BaseFragment.() -> Unit) {
                block.invoke(this@MoDianDetailFragment)
            }

            override fun loadPage(
                page: Int,
                actionSuccess: (Int, data: List<*>?) -> Unit,
                actionError: (Int, error: String?) -> Unit
            ) {
                // Posts one page per call. For example, tab 1 at page 3 sends pageNo=3,
                // pageSize=10, withdraw=1.
                OkGo.post<LzyResponse<PageDto<InkRecordDto>>>("https://app.example/app-api/member/ink/record/page")
                    .paramEx(
                        mapOf(
                            "pageNo" to page.toString(),
                            "pageSize" to "10",
                            "withdraw" to position.toString()
                        )
                    )
                    .tag(this)
                    .execute(object :
                        SimpleHttpCallback<LzyResponse<PageDto<InkRecordDto>>>(false) {
                        override fun onCallSuccess(response: LzyResponse<PageDto<InkRecordDto>>) {
                            // Returns the requested page number with the list, which is null when
                            // the response has no data.
                            actionSuccess(
                                page,
                                response.data?.list
                            )
                        }

                        override fun onCallError(error: String?) {
                            // Base error handling runs first, and then the delegate learns which
                            // page failed.
                            super.onCallError(error)
                            actionError(page, error)
                        }
                    })
            }


        }
    }


    override fun initView(view: View) {
        super.initView(view)
        view.apply {
            initViews()
            // Adds 8dp above and below the list while keeping its existing left and right padding.
            recyclerView.setPadding(
                recyclerView.paddingLeft,
                8.dp,
                recyclerView.paddingRight,
                8.dp
            )
            // Lets rows scroll through the padding instead of being clipped at its edge.
            recyclerView.clipToPadding = false
            recyclerView.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(requireContext())

            mAdapter = MoDianDetailAdapter()
            recyclerView.adapter = mAdapter
            // Attached last, after the layout manager and adapter are set on the list.
            refreshLayoutDelegate.init(smartRefreshLayout, recyclerView)
        }
    }

    override fun fetchPageInfo() {
        // Hands the fetch to the delegate instead of issuing a request here.
        refreshLayoutDelegate.requestRefresh()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_refresh_list
    }

    override fun setupArguments(args: Bundle?) {
        // Missing arguments leave 0, and a bundle without the key also yields 0 from getInt.
        position = args?.getInt("type") ?: 0
    }

    private fun View.initViews() {
        recyclerView = findViewById(R.id.recyclerView)
        smartRefreshLayout = findViewById(R.id.smartRefreshLayout)
    }
}
