/*
 * Shows in-app messages in a paged list with pull-to-refresh and load-more, and opens a screen
 * chosen by each message's type when an item child is tapped. The activity sets up the
 * RecyclerView and adapter, then passes the refresh layout to a private delegate. The delegate's
 * loadPage asks the server for one page of ten messages and reports either the list or the error
 * back, tagged with the page number.
 */
package com.obleto.app.android.activity.my

import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import com.lzy.okgo.OkGo
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.obleto.app.android.R
import com.obleto.app.android.adapter.MessageListAdapter
import com.obleto.app.android.base.BaseActivity
import com.obleto.app.android.entity.LzyResponse
import com.obleto.app.android.entity.MessageDto
import com.obleto.app.android.entity.PageDto
import com.obleto.app.android.net.SimpleHttpCallback
import com.obleto.app.android.util.SimpleOnRefreshLoadMoreListener
import com.obleto.app.android.util.messenger.ActivityMessenger

class MessageListActivity : BaseActivity() {
    override fun getLayoutId(): Int =
        R.layout.activity_refresh_list

    private val smartRefreshLayout: SmartRefreshLayout by lazy { findViewById(R.id.smartRefreshLayout) }
    private val recyclerView: RecyclerView by lazy { findViewById(R.id.recyclerView) }
    /**
     * Lazy, so the delegate is built on first use and keeps a reference to this activity.
     */
    private val refreshLayoutDelegate: RefreshLayoutDelegate by lazy { RefreshLayoutDelegate(this) }
    /**
     * Assigned in initView; the child-click listener reads it on every tap.
     */
    private lateinit var mAdapter: MessageListAdapter
    override fun initView(savedInstanceState: Bundle?) {
        this.setActivityTitle("站内消息")
        recyclerView.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(this)
        mAdapter = MessageListAdapter()
        recyclerView.adapter = mAdapter
        refreshLayoutDelegate.init(smartRefreshLayout, recyclerView, false)
        mAdapter.setOnItemChildClickListener { _, _, position ->
            val bean = mAdapter.getItem(position) ?: return@setOnItemChildClickListener
            // Type 1 opens the detail screen for that message id; type 2 opens ApplyAgentActivity;
            // any other type does nothing.
            if (bean.type == 1) {
                MessageDetailActivity.start(this, bean.id)
            } else if (bean.type == 2) {
                ActivityMessenger.startActivity(this, ApplyAgentActivity::class.java)
            }
        }
    }

    // Loads the message list page by page for pull-to-refresh and load-more.
    private class RefreshLayoutDelegate(private val activity: MessageListActivity) :
        SimpleOnRefreshLoadMoreListener() {
        /**
         * Runs the given block against the owning activity.
         */
        override fun invokeActivity(block: (BaseActivity) -> Unit) {
            block.invoke(activity)
        }

        override fun loadPage(
            page: Int,
            actionSuccess: (Int, List<Any?>?) -> Unit,
            actionError: (Int, String?) -> Unit
        ) {
            // Page size is fixed at 10, and the page number is sent as a string parameter.
            OkGo.get<LzyResponse<PageDto<MessageDto>>>("https://app.reader.example/app-api/system/message/page")
                .params(
                    mapOf(
                        "pageNo" to page.toString(),
                        "pageSize" to "10"
                    )
                )
                .tag(this)
                .execute(object : SimpleHttpCallback<LzyResponse<PageDto<MessageDto>>>(false) {
                    override fun onCallSuccess(response: LzyResponse<PageDto<MessageDto>>) {
                        // If the response has no data, a null list is passed on for this page.
                        actionSuccess.invoke(page, response.data?.list)
                    }
                    override fun onCallError(error: String?) {
                        // Runs the base error handling first, then reports the failure for this
                        // page.
                        super.onCallError(error)
                        actionError.invoke(page, error)
                    }
                })
        }
    }
}
