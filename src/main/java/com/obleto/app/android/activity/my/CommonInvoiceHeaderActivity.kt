/*
 * Lists saved invoice headers page by page from the server and, depending on how it was opened,
 * either hands a tapped header back to the caller or opens it in OrderOpenReceiptActivity. start
 * packs the optional type filter and a return flag into the intent, and setupArguments reads them
 * back before initView wires the click handlers. The lazy refresh delegate's loadPage fetches each
 * page and reports success or failure to SimpleOnRefreshLoadMoreListener. Any InvoiceHeaderEvent
 * delivered on the main thread asks the delegate to reload.
 */
package com.obleto.app.android.activity.my

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.allen.library.SuperButton
import com.hjq.toast.Toaster
import com.lzy.okgo.OkGo
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.obleto.app.android.R
import com.obleto.app.android.adapter.CommonInvoiceHeaderAdapter
import com.obleto.app.android.base.BaseActivity
import com.obleto.app.android.entity.InvoiceHeaderEvent
import com.obleto.app.android.entity.LzyResponse
import com.obleto.app.android.entity.PageDto
import com.obleto.app.android.entity.VoiceHeaderDto
import com.obleto.app.android.net.SimpleHttpCallback
import com.obleto.app.android.util.SimpleOnRefreshLoadMoreListener
import com.obleto.app.android.util.messenger.ActivityMessenger
import com.obleto.app.android.view.onClick
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CommonInvoiceHeaderActivity : BaseActivity() {

    private val addBtn by lazy { findViewById<SuperButton>(R.id.addBtn) }

    private val smartRefreshLayout by lazy { findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout) }

    private val recyclerView by lazy { findViewById<RecyclerView>(R.id.recyclerView) }

    private val layoutId: Int = R.layout.activity_common_invoice_header

    private lateinit var mAdapter: CommonInvoiceHeaderAdapter

    override fun getLayoutId(): Int = layoutId

    private var isReturn:Boolean = false

    private var invoiceType:Int? = null

    override fun isHaveEventBus(): Boolean = true

    override fun setupArguments(args: Bundle?) {
        // A missing bundle or missing key both leave the screen in browse mode.
        isReturn = args?.getBoolean("isReturn", false) ?: false
        args?.let {
            // -1 marks an absent type, so no filter applies: start(ctx, 2) sets invoiceType to 2,
            // while start(ctx) adds no extra, getInt returns -1 and invoiceType stays null.
            val i = it.getInt("type", -1)
            if (i != -1) {
                invoiceType = i
            }
        }
    }


    override fun initView(savedInstanceState: Bundle?) {
        setActivityTitle("常用抬头")
        recyclerView.layoutManager = LinearLayoutManager(this)
        mAdapter = CommonInvoiceHeaderAdapter()
        // In return mode a set filter must match the header's type; with invoiceType 1 and
        // item.type 2 a toast shows and the screen stays open. On a match the header goes back
        // under the "info" key, which start's result handler reads.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val item = mAdapter.getItem(position)?: return@setOnItemClickListener
            if (isReturn) {
                if (invoiceType != null && item.type != invoiceType){
                    Toaster.show("类型不一致")
                    return@setOnItemClickListener
                }
                val intent = Intent()
                intent.putExtra("info", item)
                setResult(Activity.RESULT_OK, intent)
                finish()
            } else {
                OrderOpenReceiptActivity.start(this, item, true)
            }
        }
        // Child clicks open the editor in both modes, so no type check applies here.
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            val item = mAdapter.getItem(position)?: return@setOnItemChildClickListener
            OrderOpenReceiptActivity.start(this, item, true)
        }
        recyclerView.adapter = mAdapter
        addBtn.onClick {
            // Passing no header opens the editor without existing data.
            OrderOpenReceiptActivity.start(this@CommonInvoiceHeaderActivity, null, true)
        }
        refreshLayoutDelegate.init(smartRefreshLayout, recyclerView, autoRefresh = false)
        // The saved headers load when the screen opens, behind the loading view.
        refreshLayoutDelegate.requestRefresh()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: InvoiceHeaderEvent) {
        refreshLayoutDelegate.requestRefresh()
    }



    /**
     * Built on first access, which happens in initView before any refresh request.
     */
    private val refreshLayoutDelegate by lazy {
        object : SimpleOnRefreshLoadMoreListener() {

            /**
             * Runs the listener's activity-scoped blocks with this screen as the receiver.
             */
            override fun invokeActivity(block: BaseActivity.() -> Unit) {
                block.invoke(this@CommonInvoiceHeaderActivity)
            }

            override fun loadPage(
                page: Int,
                actionSuccess: (page: Int, dataList: List<*>?) -> Unit,
                actionError: (page: Int, error: String?) -> Unit
            ) {
                // The page number is sent as pageNo with a fixed pageSize of 10, and the request
                // is tagged with this listener object.
                OkGo.get<LzyResponse<PageDto<VoiceHeaderDto>>>(
                    "https://api.example/app-api/trade/invoice/headerPage"
                )
                    .params(mapOf("pageNo" to "$page", "pageSize" to "10"))
                    .tag(this)
                    .execute(object :
                        SimpleHttpCallback<LzyResponse<PageDto<VoiceHeaderDto>>>(false) {
                        override fun onCallSuccess(response: LzyResponse<PageDto<VoiceHeaderDto>>) {
                            // A null data field yields a null list, which is passed on unchanged
                            // to actionSuccess.
                            val dataList: MutableList<VoiceHeaderDto>? = response.data?.list
                            actionSuccess.invoke(page, dataList)
                        }

                        override fun onCallError(error: String?) {
                            // The base handling runs first, then the failure is reported for the
                            // same page number.
                            super.onCallError(error)
                            actionError.invoke(page, error)
                        }
                    })
            }

        }
    }


    companion object {

        /**
         * 打开常用抬头页面
         * context -> 上下文
         * invoiceType -> 限定可选的抬头类型
         * call -> 不为空时选择抬头后回调所选抬头
         */
        fun start(
            context: Activity,
            invoiceType: Int? = null,
            call: ((VoiceHeaderDto) -> Unit)? = null
        ) {
            val intent = Intent(context, CommonInvoiceHeaderActivity::class.java)
            // Return mode is switched on only when a callback is given.
            intent.putExtra("isReturn", call != null)
            if (invoiceType != null) intent.putExtra("type", invoiceType)
            // The callback runs only when a result arrives whose "info" extra is a VoiceHeaderDto;
            // a missing result or wrong type is silently ignored.
            ActivityMessenger.startActivityForResult(context, intent) { result ->
                val dto = result?.getSerializableExtra("info") as? VoiceHeaderDto
                dto?.let {
                    call?.invoke(it)
                }
            }
        }


    }


}
