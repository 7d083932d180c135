/*
 * Shows one tab of the user's orders as a paged, pull-to-refresh list, filtered by a status chosen
 * from the fragment's position argument and by a search keyword. setupArguments stores the
 * position, and initView wires the adapter, subscribes to the host activity's search stream and
 * hands the views to the refresh delegate, whose loadPage sends the page, keyword and status to
 * the order-page endpoint. The item buttons call the cancel, receive or delete endpoints or open
 * the pay dialog. Each success posts a RefreshOrderEvent, and every subscribed instance answers it
 * by re-requesting its first page.
 */
package com.obleto.app.android.fragment.book

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hjq.toast.Toaster
import com.lzy.okgo.OkGo
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.obleto.app.android.Constants
import com.obleto.app.android.R
import com.obleto.app.android.activity.my.DeliverInfoActivity
import com.obleto.app.android.adapter.MyOrderAdapter
import com.obleto.app.android.base.BaseActivity
import com.obleto.app.android.base.BaseFragment
import com.obleto.app.android.base.BaseLazyLoadFragment
import com.obleto.app.android.entity.LzyResponse
import com.obleto.app.android.entity.OnSearchListListener
import com.obleto.app.android.entity.OrderDto
import com.obleto.app.android.entity.PageDto
import com.obleto.app.android.entity.RefreshOrderEvent
import com.obleto.app.android.manager.PayManager
import com.obleto.app.android.net.SimpleHttpCallback
import com.obleto.app.android.provider.IPayCallback
import com.obleto.app.android.util.Common
import com.obleto.app.android.util.SimpleOnRefreshLoadMoreListener
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MyOrderFragment : BaseLazyLoadFragment(), IPayCallback {

    /**
     * Read each time loadPage builds a request, so a change takes effect on the next refresh. It
     * stays null when the host activity provides no search stream.
     */
    var searchText: String? = null
    private lateinit var mAdapter: MyOrderAdapter
    /**
     * Built lazily on first use, which is the init call at the end of initView. loadPage reads
     * this fragment's position and searchText, so it has to run after setupArguments and the
     * search subscription.
     */
    private val refreshLayoutDelegate: SimpleOnRefreshLoadMoreListener by lazy {
        object : SimpleOnRefreshLoadMoreListener(false) {
            override fun invokeFragment(block: (BaseFragment) -> Unit) {
                block(this@MyOrderFragment)
            }

            /**
             * The same page number is passed back to both actionSuccess and actionError, so the
             * delegate receives the page each result belongs to.
             */
            override fun loadPage(
                page: Int,
                actionSuccess: (Int, List<*>?) -> Unit,
                actionError: (Int, String?) -> Unit
            ) {
                // Page size is fixed at 10. For example, position 2 sends the to_be_received
                // status, and position 0 sends a null status, which per the existing comment lists
                // all orders.
                OkGo.get<LzyResponse<PageDto<OrderDto>>>("https://app.example/app-api/trade/order/page")
                    .params(
                        mapOf(
                            "pageNo" to page.toString(),
                            "pageSize" to "10",
                            "keyword" to Common.parseEmpty(searchText),
                            // Tab position selects the status filter; any other position lists all orders
                            "status" to when (position) {
                                1 -> Constants.OrderStatus.pending_payment.toString()
                                2 -> Constants.OrderStatus.to_be_received.toString()
                                3 -> Constants.OrderStatus.fininshed.toString()
                                4 -> Constants.OrderStatus.cancled.toString()
                                else -> null
                            }
                        )
                    )
                    .tag(this)
                    .execute(object :
                        SimpleHttpCallback<LzyResponse<PageDto<OrderDto>>>(false) {
                        override fun onCallSuccess(response: LzyResponse<PageDto<OrderDto>>) {
                            actionSuccess.invoke(page, response.data?.list)
                        }

                        override fun onCallError(error: String?) {
                            // The base error handling runs first, then the delegate is told which
                            // page failed.
                            super.onCallError(error)
                            actionError.invoke(page, error)
                        }
                    })
            }
        }
    }
    private lateinit var recyclerView: RecyclerView
    private lateinit var smartRefreshLayout: SmartRefreshLayout
    /**
     * Created on the first toPay call. The cast throws if the host activity is not a BaseActivity.
     * This fragment registers itself as the payment callback.
     */
    private val payManager by lazy {
        PayManager(requireActivity() as BaseActivity).setIPayCallback(this)
    }
    /**
     * Comes from the "type" argument. It is 0 when no arguments were given.
     */
    var position: Int = 0
    /**
     * Kept so onDestroyView can end the search subscription.
     */
    private var searchDisposable: Disposable? = null


    override fun initView(view: View) {
        super.initView(view)
        initViews(view)
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        mAdapter = MyOrderAdapter()
        // When an item's countdown ends, every tab is refreshed, not just this one. The callback's
        // data and position are ignored.
        mAdapter.setCountDownFinishListener { data, position -> refreshAllOrder() }
        recyclerView.adapter = mAdapter

        // Without an OnSearchListListener host, this is null, so no subscription is made and no
        // keyword is sent.
        val searchLiveData = (activity as? OnSearchListListener)?.getSearchLiveData()
        // The current value is taken before subscribing, so the first load already uses a keyword
        // that was typed earlier.
        searchText = searchLiveData?.value
        searchLiveData?.observable?.subscribe(object : Observer<String> {
            override fun onSubscribe(d: Disposable) {
                searchDisposable = d
            }

            // Each new keyword restarts loading from the first page.
            override fun onNext(t: String) {
                searchText = t
                fetchPageInfo()

            }

            override fun onError(e: Throwable) {

            }

            override fun onComplete() {

            }
        })
        refreshLayoutDelegate.init(smartRefreshLayout, recyclerView)

        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            val item = mAdapter.getItem(position) ?: return@setOnItemChildClickListener
            when (view.id) {
                R.id.orderNumTxt -> {
                    Common.copy(item.id)
                    Toaster.show("复制成功")
                }
                R.id.leftBtn -> {
                    // The left button cancels a pending-payment order. It opens delivery info for
                    // to_be_received and finished orders, and does nothing for cancelled ones.
                    when {
                        item.status == Constants.OrderStatus.pending_payment -> {
                            cancleOrder(item)
                        }
                        item.status == Constants.OrderStatus.to_be_received || item.status == Constants.OrderStatus.fininshed -> {
                            DeliverInfoActivity.start(requireContext(), item.id)
                        }
                    }
                }
                R.id.rightBtn -> {
                    // The right button pays for pending orders, confirms receipt of to_be_received
                    // orders, and deletes finished or cancelled orders.
                    when {
                        item.status == Constants.OrderStatus.pending_payment -> {
                            toPay(item)
                        }
                        item.status == Constants.OrderStatus.to_be_received -> {
                            confirmReceived(item)
                        }
                        item.status == Constants.OrderStatus.fininshed -> {
                            deleteOrder(item)
                        }
                        item.status == Constants.OrderStatus.cancled -> {
                            deleteOrder(item)
                        }
                    }
                }


            }
        }
    }


    private fun cancleOrder(info: OrderDto) {
        // Sends an HTTP DELETE with the order id as a parameter. The list is refreshed only on
        // success; a failure is left to SimpleHttpCallback's own handling.
        OkGo.delete<LzyResponse<Any>>("https://app.example/app-api/trade/order/cancel").params("id", info.id)
            .tag(this)
            .execute(object : SimpleHttpCallback<LzyResponse<Any>>(activity = activity as? BaseActivity) {
                override fun onCallSuccess(response: LzyResponse<Any>) {
                    refreshAllOrder()
                }
            })
    }

    private fun toPay(info: OrderDto) {
        payManager.showPayDialog(info, true)
    }

    private fun confirmReceived(info: OrderDto) {
        // Confirming receipt is an HTTP PUT with the same id parameter.
        OkGo.put<LzyResponse<Any>>("https://app.example/app-api/trade/order/receive").params("id", info.id)
            .tag(this)
            .execute(object : SimpleHttpCallback<LzyResponse<Any>>(activity = activity as? BaseActivity) {
                override fun onCallSuccess(response: LzyResponse<Any>) {
                    refreshAllOrder()
                }
            })
    }

    private fun deleteOrder(info: OrderDto) {
        OkGo.delete<LzyResponse<Any>>("https://app.example/app-api/trade/order/delete").params("id", info.id)
            .tag(this)
            .execute(object : SimpleHttpCallback<LzyResponse<Any>>(activity = activity as? BaseActivity) {
                override fun onCallSuccess(response: LzyResponse<Any>) {
                    refreshAllOrder()
                }
            })
    }

    /**
     * A successful payment, like cancel, receive and delete, refreshes every tab through
     * refreshAllOrder().
     */
    override fun success() {
        refreshAllOrder()
    }

    override fun cancel() {
    }

    override fun failed(code: Int, message: String?) {
    }

    /**
     * Posts the event instead of calling fetchPageInfo directly. That way this fragment and every
     * other registered order tab reload, because a status change moves an order between tabs.
     */
    fun refreshAllOrder() {
        EventBus.getDefault().post(RefreshOrderEvent())
    }


    /**
     * Delivered on the main thread, because requestRefresh drives the refresh layout's views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: RefreshOrderEvent) {
        fetchPageInfo()
    }

    private fun initViews(view: View) {
        recyclerView = view.findViewById(R.id.recyclerView)
        smartRefreshLayout = view.findViewById(R.id.smartRefreshLayout)
        smartRefreshLayout.setBackgroundResource(R.color.c_f8f8f8)
    }

    override fun fetchPageInfo() {
        refreshLayoutDelegate.requestRefresh()
    }

    override fun setupArguments(args: Bundle?) {
        // With no arguments, position falls back to 0, the unfiltered list.
        position = args?.getInt("type") ?: 0
    }

    override fun isHaveEventBus(): Boolean {
        // Returning true is what lets this fragment receive RefreshOrderEvent.
        return true
    }

    companion object {
        /**
         * Stores the position under the "type" key, which setupArguments reads back.
         */
        fun newInstance(position: Int) = MyOrderFragment().apply {
            arguments = Bundle().apply {
                putInt("type", position)
            }
            setInflateLazy(true)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_refresh_list
    }

    override fun onDestroyView() {
        // The subscription is disposed before the view is torn down, so a late keyword cannot
        // start a refresh on destroyed views. Clearing the field keeps a second dispose from
        // acting on a stale handle.
        searchDisposable?.dispose()
        searchDisposable = null
        super.onDestroyView()
    }
}
