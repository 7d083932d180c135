/*
 * Shows the company invoice details fetched from the server and lets the user copy them as one
 * labelled text. initView sets the title, gives the button a placeholder listener, covers the
 * content with a loading view and starts fetchPageInfo. On success the six fields are filled and
 * the button's listener is replaced by one that copies all fields; on error the loading view gives
 * way to an error view. The button's behaviour therefore depends on whether the request has
 * finished.
 */
package com.obleto.app.android.activity.my

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import com.allen.library.SuperButton
import com.hjq.toast.Toaster
import com.lzy.okgo.OkGo
import com.obleto.app.android.R
import com.obleto.app.android.base.BaseActivity
import com.obleto.app.android.entity.LzyResponse
import com.obleto.app.android.entity.ShopInvoiceDto
import com.obleto.app.android.net.SimpleHttpCallback
import com.obleto.app.android.util.Common

/**
 * 查看发票说明页面
 */
class LookReceiptActivity : BaseActivity() {
    companion object {
        /**
         * Opens the page with no extras, since it needs nothing but the server response.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, LookReceiptActivity::class.java))
        }
    }

    override fun getLayoutId(): Int =
        R.layout.activity_look_receipt

    private val companyYhzhTxt by lazy { findViewById<TextView>(R.id.companyYhzhTxt) }
    private val companyKhyhTxt by lazy { findViewById<TextView>(R.id.companyKhyhTxt) }
    private val companyPhoneTxt by lazy { findViewById<TextView>(R.id.companyPhoneTxt) }
    private val companyAddressTxt by lazy { findViewById<TextView>(R.id.companyAddressTxt) }
    private val companyShTxt by lazy { findViewById<TextView>(R.id.companyShTxt) }
    private val companyNameTxt by lazy { findViewById<TextView>(R.id.companyNameTxt) }
    private val okBtn by lazy { findViewById<SuperButton>(R.id.okBtn) }



    override fun initView(savedInstanceState: Bundle?) {
        setActivityTitle("上传发票说明")
        // Placeholder listener: until the response arrives, tapping only reports that loading is
        // in progress. A successful response replaces it.
        okBtn.setOnClickListener {
            Toaster.show("数据请求中")
        }
        // The loading view covers contentLayout until hideLoadingView or showErrorView is called
        // from the callback.
        showLoadingView(findViewById(R.id.contentLayout))
        fetchPageInfo()
    }

    override fun fetchPageInfo() {
        // The request is tagged with this activity, which is the handle OkGo uses to cancel
        // requests by tag.
        OkGo.get<LzyResponse<ShopInvoiceDto>>("https://api.shop.example/app-api/pay/invoice/openinfo")
            .tag(this)
            .execute(object : SimpleHttpCallback<LzyResponse<ShopInvoiceDto>>(false) {
                override fun onCallSuccess(data: LzyResponse<ShopInvoiceDto>) {
                    hideLoadingView()
                    // data.data may be null; let still runs, so every field goes through it?. and
                    // parseEmpty receives null for each missing value.
                    data.data.let {
                        companyNameTxt.text = Common.parseEmpty(it?.companyName)
                        companyShTxt.text = Common.parseEmpty(it?.companyTaxNo)
                        companyAddressTxt.text = Common.parseEmpty(it?.companyAddress)
                        companyPhoneTxt.text = Common.parseEmpty(it?.companyPhone)
                        companyKhyhTxt.text = Common.parseEmpty(it?.companyBankName)
                        companyYhzhTxt.text = Common.parseEmpty(it?.companyBankAccount)
                        // The click parameter is named view so that it inside the click handler
                        // still refers to the invoice DTO captured at response time.
                        okBtn.setOnClickListener {view->
                            Common.copy("公司信息:${(Common.parseEmpty(it?.companyName))}"
                                +"\n公司税号:${(Common.parseEmpty(it?.companyTaxNo))}"
                                +"\n单位地址:${(Common.parseEmpty(it?.companyAddress))}"
                                +"\n电话号码:${(Common.parseEmpty(it?.companyPhone))}"
                                +"\n开户银行:${(Common.parseEmpty(it?.companyBankName))}"
                                +"\n银行账号:${(Common.parseEmpty(it?.companyBankAccount))}")
                            // The toast is shown right after the copy call, whatever its outcome.
                            Toaster.show("复制成功")
                        }
                    }
                }

                override fun onCallError(message: String?) {
                    super.onCallError(message)
                    // Replaces the loading view with the error message, and the button keeps its
                    // placeholder listener.
                    showErrorView(message)
                }
            })
    }
}
