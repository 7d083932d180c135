/*
 * Shows the delivery tracking for one order, launched through start with the order id as the "id"
 * extra. fetchPageInfo sends two independent GET requests for that id, so they can finish in
 * either order. The track-list reply fills the list, or the empty or error view, and decides
 * whether the call button appears. The order-detail reply fills the carrier line and wires the
 * copy button.
 */
package com.obleto.app.android.activity.my

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.allen.library.SuperButton
import com.hjq.toast.Toaster
import com.lzy.okgo.OkGo
import com.obleto.app.android.R
import com.obleto.app.android.adapter.DeliverInfoAdapter
import com.obleto.app.android.base.BaseActivity
import com.obleto.app.android.entity.LzyResponse
import com.obleto.app.android.entity.OrderDto
import com.obleto.app.android.entity.TrackDto
import com.obleto.app.android.net.SimpleHttpCallback
import com.obleto.app.android.util.Common
import com.obleto.app.android.util.safeGet
import com.obleto.app.android.view.onClick

class DeliverInfoActivity : BaseActivity() {
    companion object {
        /**
         * The key "id" must match the one read in setupArguments, or orderId stays null.
         */
        fun start(context: Context, id: String) {
            val intent = Intent(context, DeliverInfoActivity::class.java)
            intent.putExtra("id", id)
            context.startActivity(intent)
        }
    }

    /**
     * Both requests send this value, so it has to be set from the extras before fetchPageInfo
     * runs.
     */
    private var orderId: String? = null
    private lateinit var mAdpter: DeliverInfoAdapter
    override fun getLayoutId(): Int = R.layout.activity_deliver_info
    private val recyclerView: RecyclerView by lazy { findViewById(R.id.recyclerView) }
    private val connectBtn: TextView by lazy { findViewById(R.id.connectBtn) }
    private val copyBtn: SuperButton by lazy { findViewById(R.id.copyBtn) }
    private val orderNumTxt: TextView by lazy { findViewById(R.id.orderNumTxt) }

    override fun initView(savedInstanceState: Bundle?) {
        setActivityTitle("查看物流")
        recyclerView.layoutManager = LinearLayoutManager(this)
        mAdpter = DeliverInfoAdapter()
        recyclerView.adapter = mAdpter
        // The loading view stays up until the track request ends in hideLoadingView, the empty
        // view or the error view.
        showLoadingView(recyclerView)
        fetchPageInfo()
    }

    override fun fetchPageInfo() {
        OkGo.get<LzyResponse<List<TrackDto>>>("https://app.bookshop.example/app-api/trade/order/get-express-track-list")
            .params(
                mapOf(
                    "id" to orderId
                )
            )
            .tag(this)
            .execute(object : SimpleHttpCallback<LzyResponse<List<TrackDto>>>(false) {
                override fun onCallSuccess(response: LzyResponse<List<TrackDto>>) {
                    val list = response.data
                    // A null list and an empty list both lead to the empty view. Only a non-empty
                    // list reaches the adapter.
                    if (list.isNullOrEmpty()) {
                        showEmptyView()
                    } else {
                        hideLoadingView()
                        mAdpter.setNewData(list)
                    }
                    // The phone comes from the first track entry. The check still runs when the
                    // list is empty, and in that case it hides the button.
                    val phone = list?.safeGet(0)?.deliveryManTel
                    if (phone.isNullOrEmpty()) {
                        // INVISIBLE hides the button but keeps its layout space, so the rest of
                        // the header does not shift.
                        connectBtn.visibility = View.INVISIBLE
                    } else {
                        connectBtn.visibility = View.VISIBLE
                        connectBtn.onClick {
                            Common.call(this@DeliverInfoActivity, phone)
                        }
                    }
                }

                override fun onCallError(error: String?) {
                    super.onCallError(error)
                    // Only a failed track request replaces the page with the error view.
                    showErrorView(error)
                }
            })

        OkGo.get<LzyResponse<OrderDto>>("https://app.bookshop.example/app-api/trade/order/get-detail")
            .params(
                mapOf(
                    "id" to orderId
                )
            )
            .tag(this)
            .execute(object : SimpleHttpCallback<LzyResponse<OrderDto>>(false) {
                override fun onCallSuccess(response: LzyResponse<OrderDto>) {
                    // The carrier name and the tracking number are joined by two spaces. For
                    // example, "Express" and "123" give "Express  123".
                    orderNumTxt.text = "%s  %s".format(
                        Common.parseEmpty(response.data?.logisticsName),
                        Common.parseEmpty(response.data?.logisticsNo)
                    )
                    // The listener captures this response, so it copies the number from the most
                    // recent detail reply.
                    copyBtn.setOnClickListener {
                        Common.copy(Common.parseEmpty(response.data?.logisticsNo))
                        Toaster.show("复制成功")
                    }
                }

                // A failed detail request only defers to the base callback. The header keeps its
                // layout text, and the copy button gets no listener.
                override fun onCallError(error: String?) {
                    super.onCallError(error)
                }
            })
    }

    override fun setupArguments(args: Bundle?) {
        orderId = args?.getString("id")
    }

}
