/*
 * Shows one paged list of books on the home screen, picking which server list to load from the
 * category id given to newInstance. newInstance packs the id into the arguments and setupArguments
 * reads it back. initView builds the list and hands the refresh layout and list to a
 * SimpleOnRefreshLoadMoreListener. That listener's loadPage fetches ten books per page and reports
 * each page through its success or error callback. A view-count change from the event bus patches
 * the matching book already on screen.
 */
package com.obleto.app.android.fragment.main

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lzy.okgo.OkGo
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.obleto.app.android.R
import com.obleto.app.android.activity.book.BookDetailActivity
import com.obleto.app.android.adapter.HomeBookAdapter
import com.obleto.app.android.base.BaseFragment
import com.obleto.app.android.base.BaseLazyLoadFragment
import com.obleto.app.android.entity.BookDto
import com.obleto.app.android.entity.BookLookCountChange
import com.obleto.app.android.entity.LzyResponse
import com.obleto.app.android.entity.PageDto
import com.obleto.app.android.net.SimpleHttpCallback
import com.obleto.app.android.util.SimpleOnRefreshLoadMoreListener
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HomeInnerListFragment : BaseLazyLoadFragment(), OnRefreshListener {

    companion object {

        // Pseudo category ids selecting the recommended and the recent list
        val receommend = -1L
        val least = -2L

        /**
         * Builds a fragment whose arguments hold the category id under the key that setupArguments
         * reads back, and marks it for lazy inflation.
         */
        fun newInstance(categoryId: Long): HomeInnerListFragment {
            val fragment = HomeInnerListFragment()
            val bundle = Bundle()
            bundle.putLong("categoryId", categoryId)
            fragment.arguments = bundle
            fragment.setInflateLazy(true)
            return fragment
        }
    }

    /**
     * Set from the arguments in setupArguments and read by loadPage on every page request to pick
     * both the endpoint and the query.
     */
    var categoryId: Long? = null
    private lateinit var mAdapter: HomeBookAdapter
    private lateinit var smartRefreshLayout: SmartRefreshLayout
    private lateinit var recyclerView: RecyclerView
    /**
     * Created on first use, which is the init call in initView, so the views it receives are
     * already bound by then.
     */
    private val refreshLayoutDelegate by lazy {
        object : SimpleOnRefreshLoadMoreListener(false) {

            override fun invokeFragment(block: BaseFragment.() -> Unit) {
                block.invoke(this@HomeInnerListFragment)
            }

            override fun loadPage(
                page: Int,
                actionSuccess: (Int, data: List<*>?) -> Unit,
                actionError: (Int, error: String?) -> Unit
            ) {
                // Maps the category id to an endpoint: receommend (-1) selects the recommended
                // list, least (-2) the recent list, and any other id the per-category list.
                val url = when (categoryId) {
                    receommend -> {
                        "https://app.example/app-api/product/spu/list-recommend"
                    }
                    least -> {
                        "https://app.example/app-api/product/spu/list-recent"
                    }
                    else -> {
                        "https://app.example/app-api/product/spu/list-category"
                    }
                }
                OkGo.get<LzyResponse<PageDto<BookDto>>>(url)
                    .params(mutableMapOf("pageNo" to page.toString(), "pageSize" to "10").apply {
                        // Only real categories send their id. For category 7 and page 2 the query
                        // is pageNo=2, pageSize=10, categoryId=7, while the two pseudo ids send
                        // just pageNo and pageSize.
                        if (categoryId != least && categoryId != receommend) {
                            put("categoryId", categoryId.toString())
                        }
                    })
                    .tag(this)
                    .execute(object : SimpleHttpCallback<LzyResponse<PageDto<BookDto>>>(false) {
                        override fun onCallSuccess(response: LzyResponse<PageDto<BookDto>>) {
                            // Hands back the requested page number with the page's list, which is
                            // null when the response carries no data.
                            actionSuccess(
                                page,
                                response.data?.list
                            )
                        }

                        override fun onCallError(error: String?) {
                            // The base callback's error handling runs before the failed page
                            // number is reported to the delegate.
                            super.onCallError(error)
                            actionError(page, error)
                        }
                    })
            }


        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_refresh_list
    }

    override fun initView(view: View) {
        super.initView(view)
        view.apply {
            initViews()

            recyclerView.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(requireContext())
            mAdapter = HomeBookAdapter()
            recyclerView.adapter = mAdapter
            // The pull-to-refresh gesture is switched off on the layout before the delegate is
            // attached to it.
            smartRefreshLayout.setEnableRefresh(false)
            mAdapter.setOnItemClickListener { adapter, view, position ->
                val bookDto = mAdapter.getItem(position)
                // Clicks on positions for which the adapter returns no item are ignored.
                if (bookDto == null) return@setOnItemClickListener
                BookDetailActivity.start(requireContext(), bookDto)
            }
            refreshLayoutDelegate.init(smartRefreshLayout, recyclerView)
        }
    }

    override fun isHaveEventBus(): Boolean {
        return true
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: BookLookCountChange) {
        // Events missing a book id or a count are dropped, as is any event that arrives while the
        // list is empty.
        if (event.bookId.isNullOrEmpty()) return
        if (event.lookCount.isNullOrEmpty()) return
        val data = mAdapter.data
        if (data.isNullOrEmpty()) return
        // Only the first book with a matching id is updated and redrawn, because the return leaves
        // onMessageEvent as soon as it is found.
        data.forEachIndexed { index, bookDto ->
            if (bookDto.id == event.bookId) {
                bookDto.hotCount = event.lookCount
                mAdapter.notifyItemChanged(index)
                return
            }
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        refreshLayoutDelegate.onRefresh(refreshLayout)
    }

    override fun setupArguments(args: Bundle?) {
        // Without arguments the list defaults to recommended. With arguments that lack the key,
        // Bundle.getLong yields 0, which falls through to the per-category endpoint as an ordinary
        // id.
        categoryId = args?.getLong("categoryId") ?: receommend
    }

    /**
     * Must run before initView touches smartRefreshLayout or recyclerView, since both are
     * lateinit.
     */
    private fun View.initViews() {
        smartRefreshLayout = findViewById(R.id.smartRefreshLayout)
        recyclerView = findViewById(R.id.recyclerView)
    }
}
