/*
 * Shows the three membership card tiers under a header and lets the user buy one. Tapping a child
 * view of a card gets the device location, asks the server to create a card order from the card
 * type and the location's province, city and district, then opens PayManager's pay dialog for the
 * returned order. The refresh delegate's loadPage always supplies the same three cards, so the
 * refresh started by fetchPageInfo just fills the list. The fragment is its own pay callback: a
 * successful payment posts a BuyCardSuccessEvent on the default EventBus.
 */
package com.obleto.app.android.fragment.book

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hjq.toast.Toaster
import com.lzy.okgo.OkGo
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.obleto.app.android.Constants
import com.obleto.app.android.R
import com.obleto.app.android.adapter.GiftBuyCardAdapter
import com.obleto.app.android.base.BaseActivity
import com.obleto.app.android.base.BaseFragment
import com.obleto.app.android.base.BaseLazyLoadFragment
import com.obleto.app.android.entity.BuyCardSuccessEvent
import com.obleto.app.android.entity.LzyResponse
import com.obleto.app.android.entity.SimpleOrderDto
import com.obleto.app.android.entity.VipCardInfo
import com.obleto.app.android.manager.PayManager
import com.obleto.app.android.net.SimpleHttpCallback
import com.obleto.app.android.provider.IPayCallback
import com.obleto.app.android.util.SimpleOnRefreshLoadMoreListener
import com.obleto.app.android.util.TheLocationManager
import com.obleto.app.android.view.layout.getDp
import org.greenrobot.eventbus.EventBus

class BuyCardFragment: BaseLazyLoadFragment(), IPayCallback {

    /**
     * Built lazily on first use, which is the init call at the end of initView, so the views it is
     * given already exist.
     */
    private val refreshLayoutDelegate by lazy {
        object : SimpleOnRefreshLoadMoreListener(false) {
            override fun invokeFragment(block: (BaseFragment) -> Unit) {
                block(this@BuyCardFragment)
            }

            override fun loadPage(
                page: Int,
                actionSuccess: (page: Int, list: List<*>?) -> Unit,
                actionError: (page: Int, error: String?) -> Unit
            ) {
                // The page number is ignored and there is no error path. Every load yields vip,
                // gold and diamond cards in that order, each pairing an image resource with a user
                // level.
                actionSuccess(page, listOf(
                    VipCardInfo(R.mipmap.ic_vip_first_card_image, Constants.UserLevel.vip),
                    VipCardInfo(R.mipmap.ic_vip_gold_image, Constants.UserLevel.gold),
                    VipCardInfo(R.mipmap.ic_vip_diamand_image, Constants.UserLevel.diamond)
                ))
            }
        }
    }

    /**
     * Lazy, so requireActivity runs only when the first order comes back and the fragment is
     * attached. The host activity must be a BaseActivity or the cast throws.
     */
    internal val payManager: PayManager by lazy {
        PayManager(requireActivity() as BaseActivity)
            .setIPayCallback(this)
    }

    private lateinit var recyclerView: RecyclerView
    private lateinit var mAdapter: GiftBuyCardAdapter
    private lateinit var smartRefreshLayout: SmartRefreshLayout

    override fun getLayoutId(): Int {
        return R.layout.fragment_refresh_list
    }


    override fun initView(view: View) {
        super.initView(view)
        initViews(view)

        // Adds 8dp above and below the list. Because clipToPadding is turned off on the next
        // lines, items still scroll through that padding.
        recyclerView.setPadding(
            recyclerView.paddingLeft, getDp(8), recyclerView.paddingRight,
            getDp(8)
        )
        recyclerView.clipToPadding = false
        recyclerView.layoutManager = LinearLayoutManager(requireContext())

        mAdapter = GiftBuyCardAdapter()
        recyclerView.adapter = mAdapter


        mAdapter.addHeaderView(layoutInflater.inflate(R.layout.item_gift_buy_card_header, recyclerView, false))

        // A null item at the clicked position ends the handler without asking for a location.
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            val item = mAdapter.getItem(position) ?: return@setOnItemChildClickListener

            hideLoadingDialog()
            //创建订单
            TheLocationManager.getInstance().start(requireContext(), TheLocationManager.buy_card) { location ->

                //定位失败
                if(!location.success) {
                    Toaster.show("定位失败")
                    return@start
                }

                OkGo.get<LzyResponse<SimpleOrderDto>>("https://api.bookapp.example/app-api/trade/order/create-card")
                    .params("cardType", item.type)
                    .params("deliveryType", "3")
                    .params("province", location.province)
                    .params("city", location.city)
                    .params("district", location.district)
                    .tag(this)
                    .execute(object : SimpleHttpCallback<LzyResponse<SimpleOrderDto>>() {
                        // A response with data hands the order to the pay dialog. Null data hides
                        // the loading dialog and shows an order-failure toast instead.
                        override fun onCallSuccess(response: LzyResponse<SimpleOrderDto>) {

                            val data = response.data
                            if (data != null) {
                                payManager.showPayDialog(data)
                            } else {
                                hideLoadingDialog()
                                Toaster.show("生成订单失败")
                            }
                        }

                        // Runs the base error handling first, then dismisses the loading dialog.
                        override fun onCallError(error: String?) {
                            super.onCallError(error)
                            hideLoadingDialog()
                        }

                    })
            }


        }

        // Called after the adapter is attached, so the delegate works with the configured list.
        refreshLayoutDelegate.init(smartRefreshLayout, recyclerView)
    }

    private fun initViews(view: View) {

        recyclerView = view.findViewById(R.id.recyclerView)


        smartRefreshLayout = view.findViewById(R.id.smartRefreshLayout)
    }

    /**
     * Starts a refresh, which leads to loadPage filling the adapter with the fixed card list.
     */
    override fun fetchPageInfo() {
        refreshLayoutDelegate.requestRefresh()
    }

    /**
     * Reached through IPayCallback when PayManager reports payment success. Other screens learn of
     * the purchase only through this event.
     */
    override fun success() {
        EventBus.getDefault().post(BuyCardSuccessEvent())
    }

    /**
     * Left empty: a cancelled payment changes nothing on this screen.
     */
    override fun cancel() {
    }

    /**
     * Left empty: the failure code and message are not shown here.
     */
    override fun failed(code: Int, message: String?) {
    }

    companion object {
        fun newInstance(): BuyCardFragment {
            val fragment = BuyCardFragment()
            // Set before the fragment is returned, so the base class sees it from the start.
            fragment.inflateLazy = true
            return fragment
        }
    }

}
