/*
 * Fetches pages of books from a favorite-page endpoint and shows them in a pull-to-refresh,
 * load-more list that the user can filter by keyword. initView sets up the adapter and hands the
 * refresh layout and list to a lazily built SimpleOnRefreshLoadMoreListener. That listener's
 * loadPage sends each request and reports the page's items or error back through its callbacks.
 * Tapping a row opens the book detail, and the search button asks for a refresh. Two main-thread
 * EventBus handlers either update one row's hot count in place or reload the list.
 */
package com.obleto.app.android.activity.my

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.allen.library.SuperButton
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.xw.repo.XEditText
import com.lzy.okgo.OkGo
import com.obleto.app.android.R
import com.obleto.app.android.activity.book.BookDetailActivity
import com.obleto.app.android.adapter.SearchBookAdapter
import com.obleto.app.android.base.BaseActivity
import com.obleto.app.android.entity.BookDto
import com.obleto.app.android.entity.BookLookCountChange
import com.obleto.app.android.entity.CollectEvent
import com.obleto.app.android.entity.LzyResponse
import com.obleto.app.android.entity.PageDto
import com.obleto.app.android.net.SimpleHttpCallback
import com.obleto.app.android.util.SimpleOnRefreshLoadMoreListener
import com.obleto.app.android.view.onClick
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MyCollectActivity : BaseActivity() {

    private val layoutId = R.layout.activity_my_collectt
    private val smartRefreshLayout: SmartRefreshLayout by lazy { findViewById(R.id.smartRefreshLayout) }
    private val recyclerView: RecyclerView by lazy { findViewById(R.id.recyclerView) }
    private val searchBtn: SuperButton by lazy { findViewById(R.id.searchBtn) }
    internal val editText: XEditText by lazy { findViewById(R.id.editText) }
    private lateinit var mAdapter: SearchBookAdapter

    override fun getLayoutId() = layoutId

    override fun isHaveEventBus() = true

    override fun initView(savedInstanceState: Bundle?) {
        recyclerView.layoutManager = LinearLayoutManager(this)
        mAdapter = SearchBookAdapter()
        recyclerView.adapter = mAdapter
        refreshLayoutDelegate.init(smartRefreshLayout, recyclerView, false)
        mAdapter.setOnItemClickListener { _, _, position ->
            val bookDto = mAdapter.getItem(position) ?: return@setOnItemClickListener
            BookDetailActivity.start(this, bookDto)
        }

        // loadPage reads editText.textEx on each request, so the refresh uses whatever keyword is
        // typed at that moment.
        searchBtn.onClick { refreshLayoutDelegate.requestRefresh(true) }
    }

    /**
     * Built on first use inside initView; invokeActivity runs the listener's activity blocks
     * against this activity.
     */
    private val refreshLayoutDelegate by lazy {
        object : SimpleOnRefreshLoadMoreListener() {

            override fun invokeActivity(block: BaseActivity.() -> Unit) {
                block.invoke(this@MyCollectActivity)
            }

            override fun loadPage(page: Int, actionSuccess: (Int, List<Any?>?) -> Unit, actionError: (Int, String?) -> Unit) {
                // Page number and the fixed page size of 10 are sent as strings, and the request
                // is tagged with the listener object.
                OkGo.get<LzyResponse<PageDto<BookDto>>>("https://api.bookshelf.example/app-api/product/favorite/page")
                    .params(
                        mutableMapOf(
                            "pageNo" to page.toString(),
                            "pageSize" to 10.toString(),
                            "keyword" to editText.textEx
                        )
                    )
                    .tag(this)
                    .execute(object : SimpleHttpCallback<LzyResponse<PageDto<BookDto>>>(false) {

                        override fun onCallSuccess(response: LzyResponse<PageDto<BookDto>>) {
                            // A missing data field or list is passed on as null.
                            actionSuccess.invoke(page, response.data?.list)
                        }

                        override fun onCallError(error: String?) {
                            // The base error handling runs before the error is reported for this
                            // page.
                            super.onCallError(error)
                            actionError.invoke(page, error)
                        }
                    })
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: BookLookCountChange) {
        // Events lacking either an id or a count are ignored.
        if (event.bookId.isNullOrEmpty() || event.lookCount.isNullOrEmpty()) return
        mAdapter.data.takeIf { !it.isNullOrEmpty() }?.let {
            it.forEachIndexed { index, bookDto ->
                if (bookDto.id == event.bookId) {
                    bookDto.hotCount = event.lookCount
                    mAdapter.notifyItemChanged(index)
                    // Returns from the whole handler, so only the first row with a matching id is
                    // updated.
                    return
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: CollectEvent) {
        // Any CollectEvent reloads the list.
        refreshLayoutDelegate.requestRefresh(false)
    }
}
