/*
 * Shows a paged ad list with pull-to-refresh and load-more. Each callback sets pageNo and asks
 * AdsViewModel for that page with type "2". The adList observer reads the same pageNo to decide
 * whether an emission replaces the adapter's data or is appended. Because the observer depends on
 * this shared counter, pageNo must be updated before each request is made.
 */
package com.obleto.ads

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.hjq.toast.Toaster
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.obleto.ads.adapter.AdAdapterV2
import com.obleto.ads.databinding.ActivityRefreshListV2Binding
import com.obleto.ads.viewmodel.AdsViewModel
import com.obleto.base.activity.BaseMvvmActivity

class AdsListActivityV2 : BaseMvvmActivity<ActivityRefreshListV2Binding, AdsViewModel>(),
    OnRefreshListener, OnRefreshLoadMoreListener {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, AdsListActivityV2::class.java))
        }
    }

    private val mAdapter: AdAdapterV2 by lazy { AdAdapterV2() }

    /**
     * A value of 1 means the first page; any emission that arrives while it is 1 replaces the
     * whole list.
     */
    private var pageNo = 1

    override fun initView(savedInstanceState: Bundle?) {
        setActivityTitle("广告推广")
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = mAdapter
        mAdapter.setOnItemClickListener { _, position ->
            val item = mAdapter.getItem(position)
            Toaster.show("广告数据: ${item?.id}--${item?.type}--${item?.title}")
        }
        binding.refreshLayout.let {
            it.autoRefresh()
            it.setEnableRefresh(true)
            it.setEnableLoadMore(true)

            it.setOnRefreshLoadMoreListener(this)
            it.setOnRefreshListener(this)
        }
    }

    override fun initData() {
        viewModel.adList.observe(this) {
            if (pageNo == 1) {
                mAdapter.setData(it)
                binding.refreshLayout.finishRefresh()
                // Pull-to-refresh is switched off once the first page has arrived, so later pages
                // come only from load-more.
                binding.refreshLayout.setEnableRefresh(false)
            } else {
                // For example, after onLoadMore raises pageNo from 1 to 2, the page-2 items are
                // added after the page-1 items.
                mAdapter.addAll(it)
                binding.refreshLayout.finishLoadMore()
            }
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        pageNo = 1
        viewModel.getAdList("2", pageNo)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Incremented before the request so the next page is fetched and the resulting emission is
        // appended, not used to replace the list.
        pageNo += 1
        viewModel.getAdList("2", pageNo)
    }
}
