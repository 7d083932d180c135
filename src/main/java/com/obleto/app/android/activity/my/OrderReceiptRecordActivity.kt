/*
 * Lists invoice records page by page and opens one on tap. The SimpleOnRefreshLoadMoreListener
 * subclass drives paging: initView hands it the refresh layout and list, it calls loadPage with a
 * page number, and loadPage reports the fetched list or the error back through the callbacks it
 * was given. Tapping a row opens the detail screen for that record's id. Tapping a child view
 * inside a row requests the record detail and shows its image in a dialog, or a toast when there
 * is no image. Every request is tagged with this activity.
 */
package com.obleto.app.android.activity.my

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hjq.toast.Toaster
import com.lzy.okgo.OkGo
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.obleto.app.android.R
import com.obleto.app.android.adapter.OrderReceiptRecordAdapter
import com.obleto.app.android.base.BaseActivity
import com.obleto.app.android.dialog.OrderReceiptImageDialog
import com.obleto.app.android.entity.LzyResponse
import com.obleto.app.android.entity.OrderReceiptRecordDetailDto
import com.obleto.app.android.entity.OrderReceiptRecordDto
import com.obleto.app.android.entity.PageDto
import com.obleto.app.android.net.SimpleHttpCallback
import com.obleto.app.android.util.SimpleOnRefreshLoadMoreListener

class OrderReceiptRecordActivity : BaseActivity() {

    override fun getLayoutId() = R.layout.activity_refresh_list

    private val smartRefreshLayout: SmartRefreshLayout by lazy { findViewById(R.id.smartRefreshLayout) }
    private val recyclerView: RecyclerView by lazy { findViewById(R.id.recyclerView) }

    /**
     * The listener object is created lazily, on first use in initView. Its invokeActivity passes
     * this activity into any block the listener runs.
     */
    private val refreshLayoutDelegate by lazy {
        object : SimpleOnRefreshLoadMoreListener() {
            override fun invokeActivity(block: (act: BaseActivity) -> Unit) {
                block(this@OrderReceiptRecordActivity)
            }

            /**
             * The page number is sent as pageNo with a fixed pageSize of 10, so page 3 asks for
             * pageNo=3&pageSize=10. The same page value is passed back to whichever callback
             * fires, so the listener knows which page the result belongs to.
             */
            override fun loadPage(
                page: Int,
                actionSuccess: (pageIndex: Int, data: List<*>?) -> Unit,
                actionError: (pageIndex: Int, error: String?) -> Unit
            ) {
                // 分页列表
                OkGo.get<LzyResponse<PageDto<OrderReceiptRecordDto>>>("https://api.example/app-api/trade/invoice/recordPage")
                    .params(
                        mapOf(
                            "pageNo" to page.toString(), "pageSize" to "10"
                        )
                    )
                    .tag(this@OrderReceiptRecordActivity)
                    .execute(object :
                        SimpleHttpCallback<LzyResponse<PageDto<OrderReceiptRecordDto>>>(false) {

                        override fun onCallSuccess(response: LzyResponse<PageDto<OrderReceiptRecordDto>>) {

                            // If the response has no data, null is handed on as the list, and the
                            // listener decides what to show.
                            actionSuccess(page, response.data?.list)
                        }

                        override fun onCallError(error: String?) {
                            // The base callback's own error handling runs first, and only then is
                            // the listener told that this page failed.
                            super.onCallError(error)

                            actionError(page, error)
                        }
                    })
            }
        }
    }

    /**
     * The adapter is assigned in initView before the click listeners or the paging delegate can
     * use it.
     */
    private lateinit var mAdapter: OrderReceiptRecordAdapter

    override fun initView(savedInstanceState: Bundle?) {

        setActivityTitle("开票记录")

        recyclerView.layoutManager = LinearLayoutManager(this@OrderReceiptRecordActivity)
        mAdapter = OrderReceiptRecordAdapter()
        recyclerView.adapter = mAdapter
        // The adapter must already be attached to the RecyclerView, because the delegate is
        // initialised with this RecyclerView.
        refreshLayoutDelegate.init(smartRefreshLayout, recyclerView, false)

        //region RecyclerView 事件
        mAdapter.setOnItemClickListener { _, _, position ->

            val item = mAdapter.getItem(position) ?: return@setOnItemClickListener

            // Only the record id is passed, and the detail screen loads the rest from it.
            OrderReceiptDetailActivity.start(this, item.id)
        }
        // The request is keyed only by the row item's id, so every child view of a row leads to
        // the same detail fetch.
        mAdapter.setOnItemChildClickListener { _, view, position ->

            val item = mAdapter.getItem(position) ?: return@setOnItemChildClickListener

            // 发票详情
            OkGo.get<LzyResponse<OrderReceiptRecordDetailDto>>("https://api.example/app-api/trade/invoice/recordDetail")
                .params("id", item.id)
                .tag(this)
                .execute(object :
                    SimpleHttpCallback<LzyResponse<OrderReceiptRecordDetailDto>>(activity = this) {

                    override fun onCallSuccess(response: LzyResponse<OrderReceiptRecordDetailDto>) {

                        val imgUrl: String? = response.data?.imgUrl
                        // isNullOrEmpty covers a missing data object, a null imgUrl and an empty
                        // string alike. In the else branch the compiler smart-casts imgUrl to a
                        // non-null String for the dialog.
                        if (imgUrl.isNullOrEmpty()) {
                            Toaster.show("暂无发票文件")
                        } else {
                            // 展示图片
                            OrderReceiptImageDialog.show(this@OrderReceiptRecordActivity, imgUrl)
                        }
                    }
                })
        }
        //endregion
    }

}
