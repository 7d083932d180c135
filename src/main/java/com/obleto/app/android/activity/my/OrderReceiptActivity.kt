/*
 * Shows a paged list of orders the user can tick for invoicing, keeps a live total and count of
 * ticked orders, and passes the ticked order ids and their summed pay price to
 * OrderOpenReceiptActivity. Selection is stored only in each item's isChecked flag inside the
 * adapter data, which row clicks, the select-all button and the next button all read or write.
 * After every selection change calcuChoosedPrice recomputes both figures from scratch. Pages are
 * fetched ten at a time through a refresh/load-more delegate.
 */
package com.obleto.app.android.activity.my

import android.os.Bundle
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.allen.library.SuperButton
import com.lzy.okgo.OkGo
import com.hjq.toast.Toaster
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.obleto.app.android.R
import com.obleto.app.android.adapter.OrderReceiptAdapter
import com.obleto.app.android.base.BaseActivity
import com.obleto.app.android.entity.LzyResponse
import com.obleto.app.android.entity.OpenReceiptExtra
import com.obleto.app.android.entity.OrderDto
import com.obleto.app.android.entity.PageDto
import com.obleto.app.android.net.SimpleHttpCallback
import com.obleto.app.android.util.SimpleOnRefreshLoadMoreListener
import com.obleto.app.android.view.CommonKt
import com.obleto.app.android.view.onClick

class OrderReceiptActivity : BaseActivity() {

    private val nextBtn: SuperButton by lazy { findViewById(R.id.nextBtn) }
    private val totalPriceTxt: TextView by lazy { findViewById(R.id.totalPriceTxt) }
    private val selectNumTxt: TextView by lazy { findViewById(R.id.selectNumTxt) }
    private val allCheckBtn: TextView by lazy { findViewById(R.id.allCheckBtn) }
    private val smartRefreshLayout: SmartRefreshLayout by lazy { findViewById(R.id.smartRefreshLayout) }
    private val recyclerView: RecyclerView by lazy { findViewById(R.id.recyclerView) }
    /**
     * Assigned in initView, so any use before initView runs throws.
     */
    private lateinit var mAdapter: OrderReceiptAdapter


    override fun getLayoutId(): Int {
        return R.layout.activity_order_receipt
    }

    override fun initView(savedInstanceState: Bundle?) {
        setActivityTitle("订单开票")


        recyclerView.layoutManager = LinearLayoutManager(this)
        mAdapter = OrderReceiptAdapter()
        recyclerView.adapter = mAdapter
        // Flips one row, redraws only that row, then refreshes the totals.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val vo = mAdapter.getItem(position) ?: return@setOnItemClickListener
            vo.isChecked = !vo.isChecked
            mAdapter.notifyItemChanged(position)
            calcuChoosedPrice()
        }

        allCheckBtn.setOnClickListener {
            // The button's activated state holds the current select-all choice; each click inverts
            // it and applies it to every loaded item.
            val value = !allCheckBtn.isActivated
            for (vo in mAdapter.data) {
                vo.isChecked = value
            }
            allCheckBtn.isActivated = value
            calcuChoosedPrice()
            mAdapter.notifyDataSetChanged()
        }

        nextBtn.onClick {
            // For example, ticked orders with payPrice 1500 and 250 give money 1750 and two ids.
            var money: Int = 0
            val orderIds = ArrayList<String>()
            for (vo in mAdapter.data) {
                if (vo.isChecked) {
                    money += vo.payPrice
                    orderIds.add(vo.id)
                }
            }
            // With nothing ticked, a toast is shown and the screen stays open.
            if (orderIds.isEmpty()) {
                Toaster.show("请选择")
                return@onClick
            }
            val extra = OpenReceiptExtra()
            extra.orderIds = orderIds
            extra.totalMoney = money
            OrderOpenReceiptActivity.start(this, extra, false)
            // Closing this screen means pressing back on the invoice screen does not return to
            // this list.
            finish()
        }

        // The lazy delegate is created on this first access and attached to the refresh layout and
        // list.
        refreshLayoutDelegate.init(smartRefreshLayout, recyclerView)
    }

    /**
     * Sums pay prices as Int over all loaded items; an empty or unticked list shows 0 and "0".
     */
    private fun calcuChoosedPrice() {
        var money: Int = 0
        var selectNum = 0
        for (vo in mAdapter.data) {
            if (vo.isChecked) {
                money += vo.payPrice
                selectNum++
            }
        }
        totalPriceTxt.text = CommonKt.parseMoney(money, true)
        selectNumTxt.text = selectNum.toString()
    }

    // Pages through the orders that have not been invoiced yet
    private val refreshLayoutDelegate by lazy {
        object : SimpleOnRefreshLoadMoreListener() {
        override fun invokeActivity(block: (BaseActivity) -> Unit) {
            block(this@OrderReceiptActivity)
        }

        /**
         * Requests the given page number with a page size of 10 and reports the outcome tagged
         * with that page number.
         */
        override fun loadPage(page: Int, actionSuccess: (Int, List<*>?) -> Unit, actionError: (Int, String?) -> Unit) {
		//远程数据
		OkGo.get<LzyResponse<PageDto<OrderDto>>>("https://app.shop.example/app-api/trade/invoice/unbilledOrderPage")
				.params(mapOf("pageNo" to page.toString(), "pageSize" to "10"))
				.tag(this@OrderReceiptActivity)
				.execute(object : SimpleHttpCallback<LzyResponse<PageDto<OrderDto>>>(false) {
					override fun onCallSuccess(response: LzyResponse<PageDto<OrderDto>>) {
						// The list is null when the response has no data.
						actionSuccess(page, response.data?.list)
					}

					override fun onCallError(error: String?) {
						// The base error handling runs before the delegate is told the page
						// failed.
						super.onCallError(error)
						actionError(page, error)
					}
				})
	}
}
    }
}
