/*
 * Shows a list of nearby offline stores, with buttons for a joining guide and a join form. Setup
 * wires the list and buttons, then starts location. A successful location fix stores the
 * coordinates in latLng and asks the refresh delegate to refresh. The delegate's loadPage posts
 * those coordinates and hands the returned list or error back through its callbacks, so the first
 * load waits for the fix.
 */
package com.obleto.app.android.activity.my

import android.os.Bundle
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hjq.toast.Toaster
import com.lzy.okgo.OkGo
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.obleto.app.android.R
import com.obleto.app.android.activity.main.BrowserActivity
import com.obleto.app.android.adapter.OfflineShopAdapter
import com.obleto.app.android.base.BaseActivity
import com.obleto.app.android.entity.LzyResponse
import com.obleto.app.android.entity.StoreDto
import com.obleto.app.android.net.SimpleHttpCallback
import com.obleto.app.android.statistic.Protocol
import com.obleto.app.android.util.SimpleOnRefreshLoadMoreListener
import com.obleto.app.android.util.TheLocationManager
import com.obleto.app.android.util.messenger.ActivityMessenger
import com.obleto.app.android.view.onClick

class OfflineShopActivity : BaseActivity() {
    override fun getLayoutId() = R.layout.activity_offline_shop
    private lateinit var mAdapter: OfflineShopAdapter

    private val smartRefreshLayout: SmartRefreshLayout by lazy { findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout) }
    private val recyclerView: RecyclerView by lazy { findViewById<RecyclerView>(R.id.recyclerView) }
    private val joinBtn: FrameLayout by lazy { findViewById<FrameLayout>(R.id.joinBtn) }
    private val joinQuestionBtn: FrameLayout by lazy { findViewById<FrameLayout>(R.id.joinQuestionBtn) }

    override fun initView(savedInstanceState: Bundle?) {
        setActivityTitle("线下云籍馆")
        recyclerView.layoutManager = LinearLayoutManager(this)
        mAdapter = OfflineShopAdapter()
        recyclerView.adapter = mAdapter
        // Load-more is off and auto-refresh is off, so no request goes out before coordinates
        // exist.
        smartRefreshLayout.setEnableLoadMore(false)
        // First access here builds the lazy delegate, after the views are set up.
        refreshLayoutDelegate.init(smartRefreshLayout, recyclerView, autoRefresh = false)
        mAdapter.setOnItemClickListener { _, _, position ->
            val item = mAdapter.getItem(position) ?: return@setOnItemClickListener
            OfflineShopDetailActivity.start(this, item)
        }

        joinQuestionBtn.onClick {
            // The guide URL arrives in a callback, and the browser opens only once it is
            // delivered.
            Protocol.joinWay.getProtocol {
                BrowserActivity.start(this, title = "入驻方式", url = it)
            }
        }
        joinBtn.onClick {
            ActivityMessenger.startActivity(this, JoinOfflineShopActivity::class.java)
        }

        // The list is loaded once the current location is known
        startLocation()
    }


    /**
     * Each refresh goes through loadPage, and the delegate's success or error callbacks fill or
     * stop the list.
     */
    private val refreshLayoutDelegate by lazy {
        object : SimpleOnRefreshLoadMoreListener() {
            override fun invokeActivity(block: (BaseActivity) -> Unit) {
                block(this@OfflineShopActivity)
            }

            override fun loadPage(
                page: Int,
                actionSuccess: (page: Int, list: List<*>?) -> Unit,
                actionError: (page: Int, msg: String?) -> Unit
            ) {
                // The page number is not sent, so every call requests the same list and only
                // passes the page back to the callbacks.
                OkGo.post<LzyResponse<List<StoreDto>>>("https://app.example/app-api/member/store-address/list")
                    .params(mapOf("lat" to latLng?.first?.toString(), "lng" to latLng?.second?.toString()))
                    .tag(this)
                    .execute(object : SimpleHttpCallback<LzyResponse<List<StoreDto>>>(false) {
                        override fun onCallSuccess(response: LzyResponse<List<StoreDto>>) {
                            actionSuccess(page, response.data)
                        }

                        override fun onCallError(error: String?) {
                            // The base error handling runs first, then the delegate is told the
                            // load failed for this page.
                            super.onCallError(error)
                            actionError(page, error)
                        }
                    })
            }
        }
    }

    /**
     * This is null until the first successful fix; the location callback writes it and loadPage
     * reads it.
     */
    var latLng: Pair<Double, Double>? = null

    private fun startLocation() {
        TheLocationManager.getInstance().start(this, TheLocationManager.search_shop) {
            // On failure only a toast is shown, and no refresh is requested, so the list stays
            // unloaded.
            if (!it.success) {
                Toaster.show("定位失败")
                return@start
            }
            latLng = Pair(it.latitude, it.longitude)
            refreshLayoutDelegate.requestRefresh(true)
        }
    }
}
