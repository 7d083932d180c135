/*
 * Edits or creates a saved invoice header, or submits an invoice request for a set of orders,
 * depending on the onlyHeader mode. setupArguments must run before initView, because initView
 * picks titles, visible sections and button labels from onlyHeader and the unpacked extra. The
 * radio group switches between the company and personal field groups. okBtn checks the required
 * fields, then posts either a header save or an order invoice submission built from the same
 * fields. Saving or deleting a header posts InvoiceHeaderEvent over EventBus, while a successful
 * submission opens OrderReceiptSuccessActivity.
 */
package com.obleto.app.android.activity.my

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.Switch
import android.widget.TextView
import com.allen.library.SuperButton
import com.hjq.toast.Toaster
import com.lzy.okgo.OkGo
import com.xw.repo.XEditText
import com.obleto.app.android.Constants
import com.obleto.app.android.R
import com.obleto.app.android.base.BaseActivity
import com.obleto.app.android.entity.InvoiceHeaderEvent
import com.obleto.app.android.entity.LzyResponse
import com.obleto.app.android.entity.OpenReceiptExtra
import com.obleto.app.android.entity.VoiceHeaderDto
import com.obleto.app.android.net.SimpleHttpCallback
import com.obleto.app.android.util.paramEx
import com.obleto.app.android.util.Common.parseEmpty
import com.obleto.app.android.util.ex.hideInputMethod
import com.obleto.app.android.util.ex.showInputMethod
import com.obleto.app.android.view.CommonKt
import com.obleto.app.android.view.onClick
import org.greenrobot.eventbus.EventBus
import java.io.Serializable

class OrderOpenReceiptActivity : BaseActivity() {
    override fun getLayoutId() = R.layout.activity_order_open_receipt

    /**
     * Header being edited in header mode; it stays null when adding a new header or when the
     * screen is in order mode.
     */
    private var voiceHeaderDto: VoiceHeaderDto? = null
    /**
     * Order mode data: the order ids sent as orderIdList and the total shown in totalMoneyTxt. It
     * stays null in header mode.
     */
    private var openReceiptExtra: OpenReceiptExtra? = null

    private val infoTitleTxt: TextView by lazy { findViewById(R.id.infoTitleTxt) }

    private val deleteBtn: SuperButton by lazy { findViewById(R.id.deleteBtn) }
    private val okBtn: SuperButton by lazy { findViewById(R.id.okBtn) }
    private val remarkEt: XEditText by lazy { findViewById(R.id.remarkEt) }
    private val moneyDescTxt: TextView by lazy { findViewById(R.id.moneyDescTxt) }
    private val totalMoneyTxt: TextView by lazy { findViewById(R.id.totalMoneyTxt) }

    private val companyLayout: View by lazy { findViewById<View>(R.id.companyLayout) }
    private val companyNameView: LinearLayout by lazy { findViewById(R.id.companyNameView) }
    private val companyNameEt: XEditText by lazy { findViewById(R.id.companyNameEt) }
    private val companyTaxEt: XEditText by lazy { findViewById(R.id.companyTaxEt) }
    private val registerAddressEt: XEditText by lazy { findViewById(R.id.registerAddressEt) }
    private val companyPhoneEt: XEditText by lazy { findViewById(R.id.companyPhoneEt) }
    private val openBankEt: XEditText by lazy { findViewById(R.id.openBankEt) }
    private val bankAccountEt: XEditText by lazy { findViewById(R.id.bankAccountEt) }
    private val chooseCompanyNameBtn: TextView by lazy { findViewById(R.id.chooseCompanyNameBtn) }
    private val typeRadioGroup: RadioGroup by lazy { findViewById(R.id.typeRadioGroup) }
    private val defaultSwitch: Switch by lazy { findViewById(R.id.defaultSwitch) }
    private val orderPriceLayout: View by lazy { findViewById<View>(R.id.orderPriceLayout) }
    private val remarkLayout: View by lazy  { findViewById<View>(R.id.remarkLayout) }
    private val defaultLayout: View by lazy { findViewById<View>(R.id.defaultLayout) }

    private val personLayout: View by lazy { findViewById<View>(R.id.personLayout) }
    private val personNameView: View by lazy { findViewById<View>(R.id.personNameView) }
    private val personNameEt: XEditText by lazy { findViewById(R.id.personNameEt) }
    private val choosePersonNameBtn: View by lazy { findViewById<View>(R.id.choosePersonNameBtn) }
    private val personPhoneEt: XEditText by lazy { findViewById(R.id.personPhoneEt) }

    /**
     * Starts as true, so the screen opens in header mode when setupArguments receives no bundle.
     */
    private var onlyHeader = true

    override fun initView(savedInstanceState: Bundle?) {
        // isActivated on the name row follows focus, so the row's look can react to the focused
        // field.
        companyNameEt.setOnFocusChangeListener { view, hasFocus -> companyNameView.isActivated = hasFocus }
        personNameEt.setOnFocusChangeListener { view, hasFocus -> personNameView.isActivated = hasFocus }

        // This fires only when the checked button changes. The initial group shown is whatever the
        // layout defines until loadInvoiceInfo calls check.
        typeRadioGroup.setOnCheckedChangeListener { group, checkedId ->
            if (checkedId == R.id.type1Bt) {
                companyLayout.visibility = View.VISIBLE
                personLayout.visibility = View.GONE

                companyNameEt.showInputMethod()
            } else {
                companyLayout.visibility = View.GONE
                personLayout.visibility = View.VISIBLE

                personNameEt.showInputMethod()
            }
        }
        // Opens the keyboard on the company name field no matter which type is checked at start.
        companyNameEt.showInputMethod()
        chooseCompanyNameBtn.onClick {
            chooseVoiceHeader(Constants.InvoiceType.company)
        }
        choosePersonNameBtn.onClick {
            chooseVoiceHeader(Constants.InvoiceType.personal)
        }

        // In header mode a non-null voiceHeaderDto means editing, which shows the delete button
        // and pre-fills the form. A null one means adding, which hides the delete button.
        if (onlyHeader) {
            setActivityTitle(if (voiceHeaderDto == null) "添加抬头" else "修改抬头")

            // Header mode hides the price and remark sections, shows the default switch, and hides
            // both pickers for copying from a saved header.
            orderPriceLayout.setVisibility(View.GONE)
            remarkLayout.setVisibility(View.GONE)
            defaultLayout.setVisibility(View.VISIBLE)
            chooseCompanyNameBtn.setVisibility(View.GONE)
            choosePersonNameBtn.setVisibility(View.GONE)
            okBtn.setText("保存")
            voiceHeaderDto?.let {
                deleteBtn.setVisibility(View.VISIBLE)

                loadInvoiceInfo(it)
            } ?: run {
                deleteBtn.setVisibility(View.GONE)
            }

            infoTitleTxt.setText("抬头信息")
        } else {
            setActivityTitle("订单开票")

            orderPriceLayout.setVisibility(View.VISIBLE)
            remarkLayout.setVisibility(View.VISIBLE)
            defaultLayout.setVisibility(View.GONE)
            okBtn.setText("提交")
            infoTitleTxt.setText("抬头信息")
            // The total comes from the extra. A null extra passes null on to parseMoney.
            totalMoneyTxt.setText(CommonKt.parseMoney(openReceiptExtra?.totalMoney, true))
        }

        deleteBtn.onClick {
            // Sends voiceHeaderDto's id. The button is only made visible in header mode when that
            // DTO exists.
            OkGo.post<LzyResponse<Boolean>>("https://app.example/app-api/trade/invoice/deleteHeader")
                .tag(this@OrderOpenReceiptActivity)
                .params(mapOf("id" to voiceHeaderDto?.id))
                .execute(object : SimpleHttpCallback<LzyResponse<Boolean>>(activity = this@OrderOpenReceiptActivity) {
                    override fun onCallSuccess(response: LzyResponse<Boolean>) {
                        // Only data equal to true counts as success. A false or null data keeps
                        // the screen open and shows the failure toast.
                        if (response.data == true) {
                            EventBus.getDefault().post(InvoiceHeaderEvent())
                            Toaster.show("删除成功")
                            finish()
                        } else {
                            Toaster.show("删除失败")
                        }
                    }
                })
        }
        okBtn.onClick {
            // type1Bt means company and any other checked id means personal. The choice drives
            // both validation and which fields are sent.
            val isCompany = typeRadioGroup.checkedRadioButtonId == R.id.type1Bt
            if (isCompany) {
                // A company needs a name and a tax number. A person needs only a name. Phone,
                // address and bank fields may stay empty.
                if (companyNameEt.text.isNullOrEmpty()) {
                    Toaster.show("公司名称不能为空")
                    return@onClick
                }

                if (companyTaxEt.text.isNullOrEmpty()) {
                    Toaster.show("公司税号不能为空")
                    return@onClick
                }
            } else {
                if (personNameEt.text.isNullOrEmpty()) {
                    Toaster.show("抬头名称不能为空")
                    return@onClick
                }
            }

            // Header mode saves or updates a header, and order mode submits an invoice for the
            // orders. Both requests spread the same company or personal field set into the map, so
            // the two branches must be changed together.
            if (onlyHeader) {
                OkGo.post<LzyResponse<Any>>("https://app.example/app-api/trade/invoice/saveHeader")
                    .tag(this@OrderOpenReceiptActivity)
                    .paramEx(mapOf(
                        "id" to voiceHeaderDto?.id,
                        "type" to (if (isCompany) Constants.InvoiceType.company else Constants.InvoiceType.personal),
                        *(if (isCompany) arrayOf<Pair<String, Any?>>(
                            "name" to companyNameEt.getTextEx(),
                            "dutyParagraph" to companyTaxEt.getTextEx(),
                            "address" to registerAddressEt.getTextEx(),
                            "phoneNumber" to companyPhoneEt.getTextEx(),
                            "bankName" to openBankEt.getTextEx(),
                            "bankAccount" to bankAccountEt.getTextEx()
                        ) else arrayOf<Pair<String, Any?>>(
                            "name" to personNameEt.getTextEx(),
                            "phoneNumber" to personPhoneEt.getTextEx()
                        )),
                        "defaultFlag" to (if (defaultSwitch.isChecked) 0 else 1)
                    ))
                    .execute(object : SimpleHttpCallback<LzyResponse<Any>>(activity = this@OrderOpenReceiptActivity) {
                        override fun onCallSuccess(response: LzyResponse<Any>) {
                            // Unlike delete and submit, any successful callback counts here,
                            // whatever response.data holds.
                            Toaster.show((if (voiceHeaderDto == null) "添加" else "修改") + "成功")
                            EventBus.getDefault().post(InvoiceHeaderEvent())

                            finish()
                        }
                    })
            } else {
                OkGo.post<LzyResponse<Boolean>>("https://app.example/app-api/trade/invoice/submit")
                    .tag(this@OrderOpenReceiptActivity)
                    .paramEx(mapOf(
                        "orderIdList" to openReceiptExtra?.orderIds,
                        "headerType" to (if (isCompany) Constants.InvoiceType.company else Constants.InvoiceType.personal),
                        *(if (isCompany) arrayOf<Pair<String, Any?>>(
                            "name" to companyNameEt.getTextEx(),
                            "dutyParagraph" to companyTaxEt.getTextEx(),
                            "address" to registerAddressEt.getTextEx(),
                            "phoneNumber" to companyPhoneEt.getTextEx(),
                            "bankName" to openBankEt.getTextEx(),
                            "bankAccount" to bankAccountEt.getTextEx()
                        ) else arrayOf<Pair<String, Any?>>(
                            "name" to personNameEt.getTextEx(),
                            "phoneNumber" to personPhoneEt.getTextEx()
                        )),
                        "remark" to remarkEt.getTextEx()
                    ))
                    .execute(object : SimpleHttpCallback<LzyResponse<Boolean>>(activity = this@OrderOpenReceiptActivity) {
                        override fun onCallSuccess(response: LzyResponse<Boolean>) {
                            if (response.data == true) {
                                OrderReceiptSuccessActivity.start(this@OrderOpenReceiptActivity)
                                finish()
                            } else {
                                Toaster.show("提交失败")
                            }
                        }
                    })
            }
        }
    }

    /**
     * Hides the keyboard and opens CommonInvoiceHeaderActivity filtered by type. The callback
     * copies the picked header into the fields for that type only, so a company pick never touches
     * the personal fields.
     */
    private fun chooseVoiceHeader(type: Int) {

        CommonKt.hideKeyboard(companyNameEt)

        // Each value goes through parseEmpty before setText, so missing properties on the picked
        // header still produce text for the fields.
        CommonInvoiceHeaderActivity.start(this, type) {
            if (type == Constants.InvoiceType.company) {
                companyNameEt.setText(it.name.parseEmpty())
                companyTaxEt.setText(it.dutyParagraph.parseEmpty())
                registerAddressEt.setText(it.address.parseEmpty())
                companyPhoneEt.setText(it.phoneNumber.parseEmpty())
                openBankEt.setText(it.bankName.parseEmpty())
                bankAccountEt.setText(it.bankAccount.parseEmpty())
            } else {
                personNameEt.setText(it.name.parseEmpty())
                personPhoneEt.setText(it.phoneNumber.parseEmpty())
            }
        }
    }

    /**
     * Checks the matching radio button first, which also fires the change listener and shows that
     * type's layout. Then it fills only that type's fields and syncs the default switch.
     */
    private fun loadInvoiceInfo(info: VoiceHeaderDto) {
        // Any type other than Constants.InvoiceType.company, including an unknown one, is shown as
        // personal.
        typeRadioGroup.check(if (info.type == Constants.InvoiceType.company) R.id.type1Bt else R.id.type2Bt)

        if (info.type == Constants.InvoiceType.company) {
            companyNameEt.setText(info.name.parseEmpty())
            companyTaxEt.setText(info.dutyParagraph.parseEmpty())
            registerAddressEt.setText(info.address.parseEmpty())
            companyPhoneEt.setText(info.phoneNumber.parseEmpty())
            openBankEt.setText(info.bankName.parseEmpty())
            bankAccountEt.setText(info.bankAccount.parseEmpty())
        } else {
            personNameEt.setText(info.name.parseEmpty())
            personPhoneEt.setText(info.phoneNumber.parseEmpty())
        }

        defaultSwitch.isChecked = info.defaultFlag == 0
    }

    /**
     * Closes the keyboard that initView and the type listener open, before the activity stops.
     */
    override fun onStop() {
        companyNameEt.hideInputMethod()
        super.onStop()
    }

    companion object {
        /**
         * Adds the info extra only when it is non-null. The caller must pass onlyHeader
         * explicitly, and that flag decides how setupArguments casts info.
         */
        fun start(
            context: Context,
            info: Serializable? = null,
            onlyHeader: Boolean,
        ) {
            val intent = Intent(context, OrderOpenReceiptActivity::class.java)
            info?.let {
                intent.putExtra("info", it)
            }
            intent.putExtra("onlyHeader", onlyHeader)
            context.startActivity(intent)
        }
    }

    /**
     * getBoolean returns false when the key is missing, so the true fallback applies only when
     * args itself is null.
     */
    override fun setupArguments(args: Bundle?) {
        onlyHeader = args?.getBoolean("onlyHeader") ?: true

        // The same "info" key holds a VoiceHeaderDto in header mode and an OpenReceiptExtra in
        // order mode. For example, start(ctx, dto, onlyHeader = false) makes the as? cast give
        // null, which leaves openReceiptExtra null.
        args?.getSerializable("info")?.let {
            if (onlyHeader) {
                voiceHeaderDto = it as? VoiceHeaderDto
            } else {
                openReceiptExtra = it as? OpenReceiptExtra
            }
        }
    }
}
