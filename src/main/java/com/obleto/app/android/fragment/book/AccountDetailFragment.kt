/*
 * Shows a paged list of wallet transactions fetched from the server, ten per page. newInstance
 * stores a transaction-type filter and an account type as arguments, which setupArguments reads
 * back. initView wires the RecyclerView and hands it, with the SmartRefreshLayout, to a lazily
 * built paging delegate. The delegate's loadPage makes the HTTP request and reports each page's
 * result or error back through the callbacks it receives. fetchPageInfo, onRefresh and the
 * account-change event all reload through the delegate's requestRefresh.
 */
package com.obleto.app.android.fragment.book

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.obleto.app.android.Constants.AccountType
import com.obleto.app.android.R
import com.obleto.app.android.adapter.AccountDetailAdapter
import com.obleto.app.android.base.BaseFragment
import com.obleto.app.android.base.BaseLazyLoadFragment
import com.obleto.app.android.entity.LzyResponse
import com.obleto.app.android.entity.PageDto
import com.obleto.app.android.entity.ShopAccontChangeEvent
import com.obleto.app.android.entity.TransactionDto
import com.obleto.app.android.net.SimpleHttpCallback
import com.obleto.app.android.util.SimpleOnRefreshLoadMoreListener
import com.obleto.app.android.view.layout.getDp

import com.lzy.okgo.OkGo

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AccountDetailFragment :BaseLazyLoadFragment(),OnRefreshListener {
    /**
     * Transaction-type filter; 0 sends no type parameter, so all types are listed.
     */
    private var position = 0
    private lateinit var recyclerView: RecyclerView
    private lateinit var smartRefreshLayout: SmartRefreshLayout
    private lateinit var mAdapter:AccountDetailAdapter
    /**
     * Sent as walletType after adding one, e.g. an accountType of 2 is sent as walletType 3.
     */
    private var accountType = AccountType.personal

    override fun initView(view: View) {
        super.initView(view)
        initViews(view)
        // Clipping is off so items scroll through the 8dp top and bottom padding instead of being
        // cut at it.
        recyclerView.setPadding(recyclerView.paddingLeft, 8.getDp(), recyclerView.paddingRight, 8.getDp())
        recyclerView.clipToPadding = false
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        mAdapter = AccountDetailAdapter()
        recyclerView.adapter = mAdapter
        // Pull-down refresh is off, so reloads come only through fetchPageInfo.
        smartRefreshLayout.setEnableRefresh(false)

        // First access builds the lazy delegate; it must come after initViews, since reading a
        // lateinit field before assignment throws.
        refreshLayoutDelegate.init(smartRefreshLayout,recyclerView)
    }

    private fun initViews(view: View) {
        recyclerView = view.findViewById(R.id.recyclerView)
        smartRefreshLayout = view.findViewById(R.id.smartRefreshLayout)
    }


    private val refreshLayoutDelegate by lazy {
        object : SimpleOnRefreshLoadMoreListener(false) {
            override fun invokeFragment(block: (BaseFragment) -> Unit) {
                block(this@AccountDetailFragment)
            }

            /**
             * Asks for page number page; on success hands the page number and list to
             * actionSuccess, on failure the page number and message to actionError.
             */
            override fun loadPage(page: Int, actionSuccess: (Int, List<*>?) -> Unit, actionError: (Int, String?) -> Unit) {
                OkGo.get<LzyResponse<PageDto<TransactionDto>>>("https://api.reader-app.example/app-api/pay/wallet-transaction/page")
                    .params(mutableMapOf("pageNo" to page.toString(),"pageSize" to 10.toString(),"walletType" to "${accountType+1}").apply {
                        if(position!=0){
                            put("type","$position")
                        }
                    })
                    .tag(this).execute(object : SimpleHttpCallback<LzyResponse<PageDto<TransactionDto>>>(false) {
                        override fun onCallSuccess(response: LzyResponse<PageDto<TransactionDto>>) {
                            // The list is null if response.data is null, and actionSuccess gets
                            // that null.
                            actionSuccess(page,response.data?.list)
                        }
                        override fun onCallError(error:String?) {
                            // Base error handling runs first, then the page-level error callback.
                            super.onCallError(error)
                            actionError(page,error)
                        }
                    })
            }
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        fetchPageInfo()
    }

    override fun fetchPageInfo() {
        refreshLayoutDelegate.requestRefresh()
    }

    /**
     * 账户变动时刷新明细
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: ShopAccontChangeEvent) {
        fetchPageInfo()
    }

    override fun setupArguments(args: Bundle?) {
        // Missing arguments or keys fall back to 0, meaning no type filter, and to the personal
        // account type.
        this.position = args?.getInt("type", 0)?:0
        this.accountType = args?.getInt("accountType", AccountType.personal)?:AccountType.personal
    }

    companion object {
        /**
         * The bundle keys "type" and "accountType" must match the ones setupArguments reads.
         */
        fun newInstance(position: Int,@AccountType accountType:Int): AccountDetailFragment {
            val fragment = AccountDetailFragment()
            val bundle = Bundle()
            bundle.putInt("type", position)
            bundle.putInt("accountType", accountType)
            fragment.arguments = bundle
            fragment.isInflateLazy = true
            return fragment
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_refresh_list
    }

    override fun isHaveEventBus() = true

}
