package com.obleto.app.android.util

import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.obleto.app.android.base.BaseActivity
import com.obleto.app.android.base.BaseFragment
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

/**
 * Pages a list: pull to refresh loads page 1 into the adapter already set on the RecyclerView,
 * loading more appends the next page; the host (an activity, or a fragment when [inActivity] is
 * false) shows the loading, empty and error views.
 */
abstract class SimpleOnRefreshLoadMoreListener(private val inActivity: Boolean = true) : OnRefreshLoadMoreListener {
    private var refreshLayout: RefreshLayout? = null
    private var recyclerView: RecyclerView? = null
    private var page = 1

    open fun invokeActivity(block: BaseActivity.() -> Unit) {}

    open fun invokeFragment(block: BaseFragment.() -> Unit) {}

    abstract fun loadPage(page: Int, actionSuccess: (Int, List<*>?) -> Unit, actionError: (Int, String?) -> Unit)

    /** A positional third argument (false in the list screens) turns pull-to-refresh off; the first page still loads unless [autoRefresh] is false. */
    fun init(refreshLayout: RefreshLayout, recyclerView: RecyclerView, enableRefresh: Boolean = true, autoRefresh: Boolean = true) {
        this.refreshLayout = refreshLayout
        this.recyclerView = recyclerView
        refreshLayout.setOnRefreshLoadMoreListener(this)
        if (!enableRefresh) refreshLayout.setEnableRefresh(false)
        if (autoRefresh) requestRefresh()
    }

    /**
     * Loads page 1 again, behind the loading view when [showLoading]. The loading, empty and error
     * views take the refresh layout's place, or only the list's where the refresh layout holds more
     * than the list (a filter strip above it), so that the strip stays usable.
     */
    fun requestRefresh(showLoading: Boolean = true) {
        val wrapper = recyclerView?.takeIf { it.parent !== refreshLayout?.layout } ?: refreshLayout?.layout ?: return
        if (showLoading) host({ showLoadingView(wrapper) }, { showLoadingView(wrapper) })
        load(1)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) = load(1)

    override fun onLoadMore(refreshLayout: RefreshLayout) = load(page + 1)

    private fun host(inActivity: BaseActivity.() -> Unit, inFragment: BaseFragment.() -> Unit) {
        if (this.inActivity) invokeActivity(inActivity) else invokeFragment(inFragment)
    }

    @Suppress("UNCHECKED_CAST")
    private fun load(requested: Int) {
        loadPage(requested, { loaded, list ->
            val adapter = recyclerView?.adapter as? BaseQuickAdapter<Any?, *>
            val items = list.orEmpty() as List<Any?>
            page = loaded
            if (loaded == 1) {
                adapter?.setNewData(items.toMutableList())
                refreshLayout?.finishRefresh()
                if (items.isEmpty()) host({ showEmptyView() }, { showEmptyView() })
                else host({ hideLoadingView() }, { hideLoadingView() })
            } else {
                adapter?.addData(items)
                refreshLayout?.finishLoadMore()
            }
            refreshLayout?.setNoMoreData(items.isEmpty())
        }, { failed, error ->
            if (failed == 1) {
                refreshLayout?.finishRefresh(false)
                host({ showErrorView(error) }, { showErrorView(error) })
            } else {
                refreshLayout?.finishLoadMore(false)
            }
        })
    }
}
