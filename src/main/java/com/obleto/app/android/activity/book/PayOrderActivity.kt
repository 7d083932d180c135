/*
 * Confirms and pays for one copy of one book SKU. The screen first posts a settlement request for
 * a price quote. Only after that succeeds does it fetch the default delivery address and the book
 * detail in parallel. Submitting creates an order and passes the returned order to PayManager, and
 * the payment result comes back through the IPayCallback methods. The `chooseAddress` property is
 * the shared state that drives the address section; either the default-address response or a pick
 * from AddressListActivity sets it.
 */
package com.obleto.app.android.activity.book

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.allen.library.SuperButton
import com.hjq.toast.Toaster
import com.lzy.okgo.OkGo
import com.obleto.app.android.R
import com.obleto.app.android.activity.my.AddressListActivity
import com.obleto.app.android.base.BaseActivity
import com.obleto.app.android.entity.AddressDto
import com.obleto.app.android.entity.BookDetailDto
import com.obleto.app.android.entity.LzyResponse
import com.obleto.app.android.entity.PreOrderDto
import com.obleto.app.android.entity.SimpleOrderDto
import com.obleto.app.android.manager.PayManager
import com.obleto.app.android.net.SimpleHttpCallback
import com.obleto.app.android.provider.IPayCallback
import com.obleto.app.android.util.Common
import com.obleto.app.android.util.ComplexSpannableStringUtils
import com.obleto.app.android.util.paramEx
import com.obleto.app.android.util.safeGet
import com.obleto.app.android.util.showImage
import com.obleto.app.android.view.onClick
import com.obleto.app.android.view.CommonKt.parseMoney
import kotlin.properties.Delegates

/**
 * Also acts as the payment callback that `payManager` registers, so `success`, `cancel` and
 * `failed` below receive the outcome of the pay dialog.
 */
class PayOrderActivity : BaseActivity(), IPayCallback {

    override fun getLayoutId() = R.layout.activity_pay_order

    private val submitBtn by lazy { findViewById<SuperButton>(R.id.submitBtn) }
    private val payValueTxt by lazy { findViewById<TextView>(R.id.payValueTxt) }
    private val payLableTxt by lazy { findViewById<TextView>(R.id.payLableTxt) }
    private val realPayTxt by lazy { findViewById<TextView>(R.id.realPayTxt) }
    private val couponTxt by lazy { findViewById<TextView>(R.id.couponTxt) }
    private val totalTxt by lazy { findViewById<TextView>(R.id.totalTxt) }
    private val bookCountTxt by lazy { findViewById<TextView>(R.id.bookCountTxt) }
    private val bookLine by lazy { findViewById<View>(R.id.bookLine) }
    private val bookPriceTxt by lazy { findViewById<TextView>(R.id.bookPriceTxt) }
    private val priceTag by lazy { findViewById<TextView>(R.id.priceTag) }
    private val bookNumTxt by lazy { findViewById<TextView>(R.id.bookNumTxt) }
    private val bookNameTxt by lazy { findViewById<TextView>(R.id.bookNameTxt) }
    private val bookImage by lazy { findViewById<ImageView>(R.id.bookImage) }
    internal val addressInfoLayout by lazy { findViewById<ConstraintLayout>(R.id.addressInfoLayout) }
    private val rightIcon by lazy { findViewById<ImageView>(R.id.rightIcon) }
    internal val detailAddressTxt by lazy { findViewById<TextView>(R.id.detailAddressTxt) }
    internal val defaultTagTxt by lazy { findViewById<SuperButton>(R.id.defaultTagTxt) }
    internal val phoneTxt by lazy { findViewById<TextView>(R.id.phoneTxt) }
    internal val userNameTxt by lazy { findViewById<TextView>(R.id.userNameTxt) }
    internal val fillAddressBtn by lazy { findViewById<TextView>(R.id.fillAddressBtn) }

    /**
     * Both ids start empty and are filled only in `setupArguments`; `skuId` goes through
     * `Common.parseLong` in both requests, while `bookId` is sent as the `id` parameter of the
     * detail request.
     */
    private var bookId: String = ""
    private var skuId: String = ""

    /**
     * Lazy, so PayManager is built only when the first created order reaches `showPayDialog`, and
     * it registers this activity as its callback at that moment.
     */
    internal val payManager: PayManager by lazy {
        PayManager(this).setIPayCallback(this)
    }

    /**
     * The observer runs after every assignment, including assigning null again, but not for the
     * initial null. Until the first assignment the layout's own visibility applies. For example,
     * areaName "A" and detailAddress "B" display as "A B".
     */
    private var chooseAddress: AddressDto? by Delegates.observable<AddressDto?>(null) { _, _, newValue ->
        if (newValue == null) {
            fillAddressBtn.visibility = View.VISIBLE
            addressInfoLayout.visibility = View.GONE
        } else {
            fillAddressBtn.visibility = View.GONE
            addressInfoLayout.visibility = View.VISIBLE
            userNameTxt.text = newValue.name
            phoneTxt.text = newValue.mobile
            defaultTagTxt.visibility = if (newValue.isDefaultStatus) View.VISIBLE else View.GONE
            detailAddressTxt.text = String.format("%s %s", newValue.areaName, newValue.detailAddress)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        setActivityTitle("确认订单")

        // Shared by the empty-state button and the filled address block; the picked address is
        // assigned to `chooseAddress`, whose observer then refreshes the views.
        val chooseAction = {
            AddressListActivity.start(this, { it: AddressDto ->
                chooseAddress = it
            })
        }
        fillAddressBtn.onClick { chooseAction() }
        addressInfoLayout.onClick { chooseAction() }

        submitBtn.onClick {
            // The check runs before any loading dialog or request, so a missing address only shows
            // a toast.
            if (chooseAddress == null) {
                Toaster.show("请填写地址信息")
                return@onClick
            }
            showLoadingDialog()
            // Uses the same single item (count 1, pointStatus false) as the settlement request,
            // plus deliveryType 1 and the chosen address id parsed to a Long.
            OkGo.post<LzyResponse<SimpleOrderDto>>("https://api.bookshop.example/app-api/trade/order/create").paramEx(
                mapOf(
                    "items" to listOf(mapOf("skuId" to Common.parseLong(skuId), "count" to 1L)),
                    "pointStatus" to false,
                    "deliveryType" to 1,
                    "addressId" to chooseAddress?.id?.let { Common.parseLong(it) }
                )
            ).tag(this).execute(object : SimpleHttpCallback<LzyResponse<SimpleOrderDto>>() {
                override fun onCallSuccess(response: LzyResponse<SimpleOrderDto>) {
                    // A response with null data is treated as a failed order: the dialog is hidden
                    // and a toast is shown; non-null data opens the pay dialog.
                    response.data?.also {
                        payManager.showPayDialog(it)
                    } ?: run {
                        hideLoadingDialog()
                        Toaster.show("生成订单失败")
                    }
                }

                override fun onCallError(error: String?) {
                    // The base handler is kept for the error itself, and the loading dialog opened
                    // on submit is dismissed here.
                    super.onCallError(error)
                    hideLoadingDialog()
                }
            })
        }

        // Covers contentLayout until the settlement callback either hides it or replaces it with
        // the error view.
        showLoadingView(findViewById(R.id.contentLayout))

        fetchPageInfo()
    }

    private fun loadPreOrderInfo(info: PreOrderDto?) {
        // Null data leaves every price view as laid out.
        info ?: return
        // Only the first item's price is shown; if `safeGet` or `price` gives null, the text is
        // set to null.
        bookPriceTxt.text = info.items.safeGet(0)?.price?.let { it.parseMoney() }

        info.price?.also {
            totalTxt.text = ComplexSpannableStringUtils.getBuilder("￥")
                .setProportion(0.75f)
                .append(it.totalPrice.parseMoney())
                .create()

            // The discount is the gap between the total and the amount to pay, e.g. total 3000 and
            // pay 2500 give 500, shown with a ¥ prefix. A zero or negative gap shows the fixed
            // text instead.
            val offsetValue = it.totalPrice - it.payPrice
            couponTxt.text = if (offsetValue <= 0) {
                "无"
            } else {
                ComplexSpannableStringUtils.getBuilder("￥")
                    .setProportion(0.75f)
                    .append(offsetValue.parseMoney())
                    .create()
            }

            // The split for payValueTxt relies on this string containing a ".".
            val payPriceText = it.payPrice.parseMoney(true)
            // The same `payPriceText` is shown whole here and split in the next view, e.g. "25.00"
            // becomes "25", "." and "00" with their own proportions.
            realPayTxt.text = ComplexSpannableStringUtils.getBuilder("￥")
                .setProportion(0.75f)
                .append(payPriceText)
                .create()

            // integer part and decimals are scaled differently around the point
            payValueTxt.text = ComplexSpannableStringUtils.getBuilder("￥")
                .setProportion(0.7f)
                .append(payPriceText.substring(0, payPriceText.indexOf(".")))
                .append(".").setProportion(0.6f)
                .append(payPriceText.substring(payPriceText.indexOf(".") + 1)).setProportion(0.7f)
                .create()
        }
    }

    /**
     * Fills only the cover image and name; null data returns early.
     */
    private fun loadPageInfo(info: BookDetailDto?) {
        info ?: return
        bookImage.showImage(info.picUrl)
        bookNameTxt.text = Common.parseEmpty(info.name)
    }

    /**
     * Runs from `initView`. On success it hides the loading view, renders prices, then starts
     * `fetchDetail`. On error it shows the error view, and neither address nor detail is
     * requested.
     */
    override fun fetchPageInfo() {
        // 计算订单
        OkGo.post<LzyResponse<PreOrderDto>>("https://api.bookshop.example/app-api/trade/order/settlement").tag(this).paramEx(
            mapOf(
                "items" to listOf(mapOf("skuId" to Common.parseLong(skuId), "count" to 1L)),
                "pointStatus" to false
            )
        ).execute(object : SimpleHttpCallback<LzyResponse<PreOrderDto>>(false) {
            override fun onCallSuccess(response: LzyResponse<PreOrderDto>) {
                hideLoadingView()
                loadPreOrderInfo(response.data)
                fetchDetail()
            }

            override fun onCallError(error: String?) {
                super.onCallError(error)
                showErrorView(error)
            }
        })
    }

    /**
     * The two GETs below run without any order between them and write to separate views.
     */
    private fun fetchDetail() {
        // 获取默认地址
        OkGo.get<LzyResponse<AddressDto>>("https://api.bookshop.example/app-api/member/address/get-default")
            .tag(this)
            .execute(object : SimpleHttpCallback<LzyResponse<AddressDto>>() {
                override fun onCallSuccess(response: LzyResponse<AddressDto>) {
                    // Null data also goes through the observer, which shows the fill-address
                    // button.
                    chooseAddress = response.data
                }
            })
        // 获取信息
        OkGo.get<LzyResponse<BookDetailDto>>("https://api.bookshop.example/app-api/product/spu/get-detail")
            .tag(this)
            .params("id", bookId)
            .execute(object : SimpleHttpCallback<LzyResponse<BookDetailDto>>(false) {
                override fun onCallSuccess(response: LzyResponse<BookDetailDto>) {
                    loadPageInfo(response.data)
                }

                override fun onCallError(error: String?) {
                    super.onCallError(error)
                    // Passing null makes `loadPageInfo` return at once, so the book views keep
                    // their layout defaults.
                    loadPageInfo(null)
                }
            })
    }

    override fun setupArguments(args: Bundle?) {
        // Missing extras fall back to empty strings rather than null.
        bookId = args?.getString("id") ?: ""
        skuId = args?.getString("skuId") ?: ""
    }

    /**
     * Only a successful payment closes the screen. `cancel` and `failed` do nothing, so the user
     * stays here and can submit again, which sends a new create request.
     */
    override fun success() {
        finish()
    }

    override fun cancel() {
    }

    override fun failed(code: Int, message: String?) {
    }

    companion object {
        fun start(context: Context, bookId: String?, skuId: String?) {
            // Returns silently when either id is null or empty, so this entry point never launches
            // the screen with blank ids.
            if (bookId.isNullOrEmpty() || skuId.isNullOrEmpty()) {
                return
            }
            val intent = Intent(context, PayOrderActivity::class.java)
            intent.putExtra("id", bookId)
            intent.putExtra("skuId", skuId)
            context.startActivity(intent)
        }
    }
}
