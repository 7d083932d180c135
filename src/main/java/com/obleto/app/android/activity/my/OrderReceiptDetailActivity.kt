/*
 * Shows the details of one invoice record. start launches the activity with the record id under
 * the "id" extra, and setupArguments reads that id back. initView wires the views, shows the
 * loading state and calls fetchPageInfo, which fetches the record and fills the status, header and
 * child order list. The fetched DTO is kept so the view-file link can read its image URL later. A
 * failed request switches to an error view, and a response without data switches to an empty view.
 */
package com.obleto.app.android.activity.my

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.allen.library.SuperButton
import com.hjq.toast.Toaster
import com.lzy.okgo.OkGo
import com.obleto.app.android.R
import com.obleto.app.android.Constants
import com.obleto.app.android.adapter.OrderReceiptChildAdapter
import com.obleto.app.android.base.BaseActivity
import com.obleto.app.android.dialog.OrderReceiptImageDialog
import com.obleto.app.android.entity.LzyResponse
import com.obleto.app.android.entity.OrderReceiptRecordDetailDto
import com.obleto.app.android.net.SimpleHttpCallback
import com.obleto.app.android.util.Common
import com.obleto.app.android.view.onClick

/**
 * 订单发票详情：展示开票信息及该发票包含的子订单
 */
class OrderReceiptDetailActivity : BaseActivity() {

    /**
     * Record id from the launch arguments. When it is null, fetchPageInfo sends no request.
     */
    private var recordId: String? = null
    private val childOrderRecyclerView by lazy { findViewById<RecyclerView>(R.id.childOrderRecyclerView) }
    private lateinit var mAdapter: OrderReceiptChildAdapter
    private val remarkTxt by lazy { findViewById<TextView>(R.id.remarkTxt) }
    private val applyTimeTxt by lazy { findViewById<TextView>(R.id.applyTimeTxt) }
    private val priceTxt by lazy { findViewById<TextView>(R.id.priceTxt) }
    private val personInfoLayout by lazy { findViewById<LinearLayout>(R.id.personInfoLayout) }
    private val personPhoneTxt by lazy { findViewById<TextView>(R.id.personPhoneTxt) }
    private val personNameTxt by lazy { findViewById<TextView>(R.id.personNameTxt) }
    private val companyInfoLayout by lazy { findViewById<LinearLayout>(R.id.companyInfoLayout) }
    private val bankAccountTxt by lazy { findViewById<TextView>(R.id.bankAccountTxt) }
    private val openBankTxt by lazy { findViewById<TextView>(R.id.openBankTxt) }
    private val companyPhoneTxt by lazy { findViewById<TextView>(R.id.companyPhoneTxt) }
    private val registerAddressTxt by lazy { findViewById<TextView>(R.id.registerAddressTxt) }
    private val companyTaxTxt by lazy { findViewById<TextView>(R.id.companyTaxTxt) }
    private val companyNameTxt by lazy { findViewById<TextView>(R.id.companyNameTxt) }
    private val lookDetailTxt by lazy { findViewById<TextView>(R.id.lookDetailTxt) }
    private val typeTag by lazy { findViewById<SuperButton>(R.id.typeTag) }
    private val typeTxt by lazy { findViewById<TextView>(R.id.typeTxt) }
    private val statusTxt by lazy { findViewById<TextView>(R.id.statusTxt) }

    /**
     * Last fetched record, read when the view-file link is clicked. It stays null until a
     * successful response arrives, so earlier clicks only show the no-file toast.
     */
    private var recordDetailDto: OrderReceiptRecordDetailDto? = null
    override fun getLayoutId() = R.layout.activity_order_receipt_detail

    override fun initView(savedInstanceState: Bundle?) {
        setActivityTitle("订单发票详情")

        // The URL is read at click time rather than at bind time, so the handler can be attached
        // before any data exists.
        lookDetailTxt.onClick {
            val imgUrl = recordDetailDto?.imgUrl
            if (imgUrl.isNullOrEmpty()) {
                Toaster.show("暂无发票文件")
            } else {
                OrderReceiptImageDialog.show(this, imgUrl)
            }
        }

        childOrderRecyclerView.layoutManager = LinearLayoutManager(this)
        mAdapter = OrderReceiptChildAdapter()
        childOrderRecyclerView.adapter = mAdapter
        // The loading view covers the content layout until fetchPageInfo's callback hides it or
        // swaps in the empty or error view.
        showLoadingView(findViewById(R.id.contentLayout))
        fetchPageInfo()
    }

    override fun fetchPageInfo() {
        // With no id, nothing is requested and nothing replaces the loading view.
        val id = recordId ?: return
        // The request is tagged with the activity, so OkGo can cancel it by that tag.
        OkGo.get<LzyResponse<OrderReceiptRecordDetailDto>>("https://api.example/app-api/trade/invoice/recordDetail")
                .params("id", id)
                .tag(this)
                .execute(object : SimpleHttpCallback<LzyResponse<OrderReceiptRecordDetailDto>>(false) {
                    override fun onCallSuccess(response: LzyResponse<OrderReceiptRecordDetailDto>) {
                        // The DTO is stored even when it is null, which resets the view-file link
                        // to the no-file toast.
                        recordDetailDto = response.data
                        // A response without data shows the empty view. The next block is skipped
                        // because of its safe call.
                        response.data ?: let { showEmptyView() }
                        response.data?.let {
                            hideLoadingView()
                            // 更新信息
                            typeTag.text = it.typeName
                            typeTxt.text = Common.parseEmpty(it.orderTitle)
                            priceTxt.text = Common.parseEmpty(it.totalAmount)
                            applyTimeTxt.text = Common.parseEmpty(it.createTime)
                            // The when has no else branch, so any other audit status keeps
                            // whatever visibility the two views already have.
                            when (it.auditStatus) {
                                // 开票成功，显示查看按钮
                                Constants.AccountStatus.success -> {
                                    lookDetailTxt.visibility = View.VISIBLE
                                    statusTxt.visibility = View.GONE
                                }
                                // 开票失败
                                Constants.AccountStatus.failure -> {
                                    lookDetailTxt.visibility = View.GONE
                                    statusTxt.visibility = View.VISIBLE
                                    statusTxt.text = "开票失败"
                                    statusTxt.setTextColor(ContextCompat.getColor(this@OrderReceiptDetailActivity, R.color.c_fd5d4a))
                                }
                                // 审核中，显示开票中
                                Constants.AccountStatus.reviewing -> {
                                    lookDetailTxt.visibility = View.GONE
                                    statusTxt.visibility = View.VISIBLE
                                    statusTxt.text = "开票中"
                                    statusTxt.setTextColor(ContextCompat.getColor(this@OrderReceiptDetailActivity, R.color.c_666666))
                                }
                            }
                            // Any header type other than company, including null, falls into the
                            // personal branch. For example, a personal header hides the company
                            // block and fills only the name and phone.
                            when (it.headerType) {
                                // 企业
                                Constants.InvoiceType.company -> {
                                    personInfoLayout.visibility = View.GONE
                                    companyInfoLayout.visibility = View.VISIBLE
                                    companyNameTxt.text = Common.parseEmpty(it.name)
                                    companyTaxTxt.text = Common.parseEmpty(it.dutyParagraph)
                                    registerAddressTxt.text = Common.parseEmpty(it.address)
                                    companyPhoneTxt.text = Common.parseEmpty(it.phoneNumber)
                                    openBankTxt.text = Common.parseEmpty(it.bankName)
                                    bankAccountTxt.text = Common.parseEmpty(it.bankAccount)
                                }
                                // 个人
                                else -> {
                                    personInfoLayout.visibility = View.VISIBLE
                                    companyInfoLayout.visibility = View.GONE
                                    personNameTxt.text = Common.parseEmpty(it.name)
                                    personPhoneTxt.text = Common.parseEmpty(it.phoneNumber)
                                }
                            }
                            // The child order list comes straight from the record and replaces the
                            // adapter's previous data.
                            mAdapter.setNewData(it.orderDetailList)
                            // Unlike the other fields, the remark passes an explicit fallback
                            // text, so an empty remark shows a word meaning "none".
                            remarkTxt.text = Common.parseEmpty(it.remark, "无")
                        }
                    }

                    // The base handler runs first, and then the loading area is replaced by an
                    // error view with the message.
                    override fun onCallError(error: String?) {
                        super.onCallError(error)
                        showErrorView(error)
                    }
                })
    }

    override fun setupArguments(args: Bundle?) {
        // The key must match the extra that start writes, or recordId stays null and no request is
        // made.
        recordId = args?.getString("id")
    }

    companion object {
        /**
         * The id may be null. It is still put into the extra, and a null id ends with no request
         * being made.
         */
        fun start(context: Context, id: String?) {
            val starter = Intent(context, OrderReceiptDetailActivity::class.java)
                    .putExtra("id", id)
            context.startActivity(starter)
        }
    }
}
