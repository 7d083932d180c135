/*
 * Runs the screen where a shop's company account withdraws its balance to a bound bank card. The
 * companion start first asks the server for the last unread withdrawal record, and opens either
 * the result screen or this activity. initView wires the controls, then fetchPageInfo loads cards,
 * balance and fee settings as three independent requests. The user must request an SMS code for
 * the exact amount shown; that result is kept in withdrawSendCodeResult. The withdraw button then
 * collects the payment password and calls withdraw, which may upload the invoice image before
 * submitting. Shared state is accountData, feeConfigs, chooseBankCard, oldBankCards and
 * uploadInvoiceFile.
 */
package com.obleto.app.android.activity.my

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.allen.library.SuperButton
import com.hjq.toast.ToastParams
import com.hjq.toast.Toaster
import com.hjq.toast.style.CustomToastStyle
import com.lzy.okgo.OkGo
import com.lzy.okgo.cache.CacheMode
import com.xw.repo.XEditText
import com.obleto.app.android.Constants
import com.obleto.app.android.R
import com.obleto.app.android.activity.main.BrowserActivity
import com.obleto.app.android.base.BaseActivity
import com.obleto.app.android.entity.AccountDetailDto
import com.obleto.app.android.entity.BankCardDto
import com.obleto.app.android.entity.FeeConfigDto
import com.obleto.app.android.entity.LzyResponse
import com.obleto.app.android.entity.OpenAccountPageDao
import com.obleto.app.android.entity.ShopAccontChangeEvent
import com.obleto.app.android.entity.UnBindBankCardEvent
import com.obleto.app.android.entity.WithdrawRecordDto
import com.obleto.app.android.entity.WithdrawResult
import com.obleto.app.android.manager.PayManager
import com.obleto.app.android.manager.UserManager
import com.obleto.app.android.net.SimpleHttpCallback
import com.obleto.app.android.util.AndroidBug5497Workaround
import com.obleto.app.android.util.Common
import com.obleto.app.android.util.InputFilterMinMax
import com.obleto.app.android.util.paramEx
import com.obleto.app.android.util.safeGet
import com.obleto.app.android.util.showImage
import com.obleto.app.android.util.ex.hideInputMethod
import com.obleto.app.android.util.ex.showInputMethod
import com.obleto.app.android.view.CountDownTextView
import com.obleto.app.android.view.CommonKt.albumPick
import com.obleto.app.android.view.CommonKt.parseMoney
import com.obleto.app.android.view.onClick
import com.obleto.app.android.view.show
import com.obleto.app.android.view.textChange
import java.io.File
import java.util.Locale
import kotlin.math.roundToInt
import kotlin.properties.Delegates
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class WithdrawForShopActivity : BaseActivity() {

    companion object {
        fun start(context: Context) {
            // Queries the last unread withdrawal record with type shop_company + 1. The callback
            // gets the context as a BaseActivity when it is one, and null otherwise.
            OkGo.get<LzyResponse<WithdrawRecordDto>>("https://api.example/app-api/pay/withdrawal/getLastUnreadInfo")
                .params("type",Constants.AccountType.shop_company + 1)
                .tag(context)
                .execute(object :
                    SimpleHttpCallback<LzyResponse<WithdrawRecordDto>>(false, context as? BaseActivity) {
                    override fun onCallSuccess(response: LzyResponse<WithdrawRecordDto>) {
                        // A pending record is tagged with shop_company and shown on
                        // WithdrawResultActivity instead of opening this screen.
                        if (response.data != null) {
                            response.data?.accountType = Constants.AccountType.shop_company
                            WithdrawResultActivity.start(context, response.data)
                        } else {
                            realStart(context)
                        }
                    }

                    // A failed lookup still opens the withdrawal screen, so the lookup can never
                    // block access to it.
                    override fun onCallError(error: String?) {
                        super.onCallError(error)
                        realStart(context)
                    }
                })
        }

        /**
         * Opens the screen directly, without the unread-record lookup that start performs.
         */
        fun realStart(context: Context) {
            context.startActivity(Intent(context, WithdrawForShopActivity::class.java))
        }
    }

    /**
     * Card list from the latest loadBankCards response; loadBankCards compares ids against it to
     * spot a newly bound card.
     */
    internal var oldBankCards: List<BankCardDto>? = null
    /**
     * Reply from the send-code request, with amount set to the amount it was requested for. It is
     * null until a code is requested, and reset to null on every amount edit; the withdraw button
     * refuses to proceed while it is null.
     */
    private var withdrawSendCodeResult: WithdrawResult? = null
    override fun getLayoutId(): Int =
        R.layout.activity_withdraw_for_shop

    private val withdrawBtn by lazy { findViewById<SuperButton>(R.id.withdrawBtn) }

    private val allBalanceBtn by lazy { findViewById<TextView>(R.id.allBalanceBtn) }
    private val balanceTxt by lazy { findViewById<TextView>(R.id.balanceTxt) }
    internal val numberEt by lazy { findViewById<XEditText>(R.id.numberEt) }

    private val addCardView by lazy { findViewById<View>(R.id.addCardView) }
    private val smsCodeInputView by lazy { findViewById<LinearLayout>(R.id.smsCodeInputView) }
    internal val sendOtpBtn by lazy { findViewById<CountDownTextView>(R.id.sendOtpBtn) }
    internal val smsCodeEt by lazy { findViewById<XEditText>(R.id.smsCodeEt) }
    private val phoneTxt by lazy { findViewById<TextView>(R.id.phoneTxt) }

    private val lookTicketView by lazy { findViewById<TextView>(R.id.lookTicketView) }
    private val uploadTicketView by lazy { findViewById<LinearLayout>(R.id.uploadTicketView) }

    internal val selectedCardView by lazy { findViewById<LinearLayout>(R.id.selectedCardView) }
    internal val bankAccountTxt by lazy { findViewById<TextView>(R.id.bankAccountTxt) }
    internal val bankIconImage by lazy { findViewById<ImageView>(R.id.bankIconImage) }
    private val invoiceFileImage by lazy { findViewById<ImageView>(R.id.invoiceFileImage) }

    private val limitTxt by lazy { findViewById<TextView>(R.id.limitTxt) }

    private var uploadInvoiceFile: Pair<String, Boolean>? = null// 票据图片选中的本地路径path，是否已经上传过

    /**
     * Every assignment refreshes the selected-card row: null hides it, a card shows its icon and
     * "bank name(last four digits)". For example, account number 6222021234 shows as "(1234)",
     * while a number shorter than four characters is shown whole.
     */
    private var chooseBankCard by Delegates.observable<BankCardDto?>(null) { _, _, new ->
        if (new == null) selectedCardView.visibility = View.GONE else {
            selectedCardView.visibility = View.VISIBLE
            bankIconImage.showImage(new.bankIcon, R.mipmap.ic_pay_bank_card_icon)
            bankAccountTxt.text = String.format(
                Locale.getDefault(), "%s(%s)",
                Common.parseEmpty(new.linkedBrbankname),
                Common.parseEmpty(new.linkedAcctno?.let {
                    return@let if (it.length >= 4) it.substring(it.length - 4, it.length)
                    else new.linkedAcctno
                }),
            )
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        setActivityTitle("提现")

        AndroidBug5497Workaround.assistActivity(this)
        numberEt.showInputMethod()

        // Fetches the bind-card page URL for the company account type. When a URL comes back, it
        // sets isNeedRefreshBankCard so that onResume reloads the cards in find-new mode after the
        // browser returns, and selects the card just bound.
        addCardView.onClick {
            //添加银行卡
            OkGo.post<LzyResponse<OpenAccountPageDao>>(Constants.bindCardPage)
                .paramEx(
                    mapOf(
                        "accountType" to Constants.AccountType.shop_company
                    )
                )
                .tag(this)
                .execute(object :
                    SimpleHttpCallback<LzyResponse<OpenAccountPageDao>>(false, this) {
                    override fun onCallSuccess(response: LzyResponse<OpenAccountPageDao>) {
                        val openacctUrl = response.data?.openacctUrl
                        if (openacctUrl.isNullOrEmpty()) {
                            Toaster.show("获取链接失败")
                        } else {
                            isNeedRefreshBankCard = true
                            BrowserActivity.start(this@WithdrawForShopActivity, openacctUrl)
                        }
                    }
                })
        }
        // The card list screen hands back the chosen card, and assigning it runs the
        // chooseBankCard observer that redraws the row.
        selectedCardView.onClick {
            MyBankCardActivity.start(this) {
                chooseBankCard = it
            }
        }
        lookTicketView.onClick {
            LookReceiptActivity.start(this)
        }
        // Only the first picked file is used. It is stored as not yet uploaded, so withdraw
        // uploads it before submitting; a new pick replaces any earlier path, even one already
        // uploaded.
        uploadTicketView.onClick {
            albumPick(this) {
                it.safeGet(0)?.let { file ->
                    uploadInvoiceFile = Pair(file.path, false)
                    invoiceFileImage.show(uploadInvoiceFile != null)
                    invoiceFileImage.showImage(uploadInvoiceFile?.first)
                }
            }
        }

        numberEt.filters = arrayOf(
            InputFilterMinMax(0.0f, Float.MAX_VALUE, 2)
        )
        // accountData.balance is compared with amount × 100 below, so it is held in hundredths of
        // the unit typed here; parseMoney formats it for the field. Nothing is shown if
        // accountData has not loaded.
        allBalanceBtn.setOnClickListener {
            numberEt.setText(accountData?.balance.parseMoney())
        }
        // Any edit discards the code result and clears the typed code, so a code obtained for one
        // amount cannot be submitted with another.
        numberEt.textChange {
            withdrawSendCodeResult = null
            smsCodeEt.setText("")
        }
        // Checks run in this order: a card is selected, the amount is non-empty, it parses to
        // non-zero, and it does not exceed the balance. Only then is the code requested.
        sendOtpBtn.onClick {
            if (chooseBankCard == null) {
                Toaster.show("请添加银行卡")
                return@onClick
            } else if (numberEt.textEx.isNullOrEmpty()) {
                Toaster.show("请输入申请提现金额")
                return@onClick
            } else {
                //公共业务校验
                val money = Common.parseFloat(numberEt.textEx)
                if (money == 0f) {
                    Toaster.show("请输入有效提现金额")
                    return@onClick
                }
                //校验余额
                if ((money * 100).roundToInt() > (accountData?.balance ?: 0)) {
                    Toaster.show("申请提现金额已超过账户余额")
                    return@onClick
                }
            }
            // The amount is captured before the request so the reply can be matched against the
            // field's text at reply time.
            val requestAmount = numberEt.textEx
            OkGo.post<LzyResponse<WithdrawResult>>(Constants.withdrawSendCode)
                .paramEx(
                    mapOf(
                        "accountType" to Constants.AccountType.shop_company,
                        "linkedAgrtno" to chooseBankCard?.linkedAgrtno,
                        "totalAmount" to requestAmount,
                    )
                )
                .tag(this)
                .execute(object :
                    SimpleHttpCallback<LzyResponse<WithdrawResult>>(false, this) {
                    override fun onCallSuccess(response: LzyResponse<WithdrawResult>) {
                        sendOtpBtn.startCountDown()
                        // The reply is kept only if the amount text is unchanged since the
                        // request. An edit made during the request already nulled the field, and
                        // must not be overwritten by a reply for the old amount.
                        withdrawSendCodeResult = if (numberEt.textEx == requestAmount)
                            response.data?.apply { amount = requestAmount } else null
                    }
                })
        }
        // Repeats the amount checks from the send-code button, because the amount can change after
        // the code is sent. It then also requires a code result and a typed code.
        withdrawBtn.onClick {
            val numberText = numberEt.textEx
            if (numberEt.textEx.isNullOrEmpty()) {
                Toaster.show("请输入申请提现金额")
                return@onClick
            } else {
                //公共业务校验
                val money = Common.parseFloat(numberText)
                if (money == 0f) {
                    Toaster.show("请输入有效提现金额")
                    return@onClick
                }
                //校验余额
                if ((money * 100).roundToInt() > (accountData?.balance ?: 0)) {
                    Toaster.show("申请提现金额已超过账户余额")
                    return@onClick
                }
            }
            // Captured locally, so the password callback submits this result even if the field is
            // reset before the password is entered.
            val codeResult = withdrawSendCodeResult
            if (codeResult == null) {
                Toaster.show("未获取验证码")
                return@onClick
            } else if (smsCodeEt.textEx.isNullOrEmpty()) {
                Toaster.show("请输入验证码")
                return@onClick
            }
            // The first lambda hides the other-method button on the dialog. The second fills in
            // the type, amount and fee text. Its finishAction dismisses the dialog and passes the
            // entered password to withdraw.
            PayManager.showPasswordDialog(this, {
                it.showUseOtherBtn = false
            }, {
                it.typeShow = "提现"
                it.moneyShow = numberEt.textEx
                // Both fee entries are looked up by code; if feeConfigs has not loaded yet, both
                // are null when passed to generateFee.
                val appWithdrawFee =
                    feeConfigs?.find { feeConfigDto: FeeConfigDto -> feeConfigDto.code == Constants.FeeCode.companyAppWithdrawFee }
                val plateformWithdrawFee =
                    feeConfigs?.find { feeConfigDto: FeeConfigDto -> feeConfigDto.code == Constants.FeeCode.companyPlatformWithdrawFee }
                it.extraShow = Common.generateFee(appWithdrawFee, plateformWithdrawFee, numberText)
                it.finishAction = { password, _ ->
                    it.dismiss()
                    withdraw(codeResult, password)
                }
            })
        }
        phoneTxt.text = Common.settingphone(UserManager.userInfo().mobile)
        fetchPageInfo()
    }

    /**
     *  点击申请提现
     */
    internal fun withdraw(codeResult: WithdrawResult, password: String) {
        // Shows the loading dialog, which every outcome below hides again. It then submits
        // directly or through an invoice upload first, depending on uploadInvoiceFile.
        showLoadingDialog()
        // Submits the code result's id and token, the code currently typed, the password and the
        // optional invoice path. On success it posts ShopAccontChangeEvent, shows the success
        // toast and finishes. On error it shows the failure toast with the reason.
        val withdrawAction: (invoice: String?) -> Unit = { invoice ->
            OkGo.post<LzyResponse<String>>(Constants.withdrawSubmit)
                .paramEx(
                    mapOf(
                        "withDrawalId" to codeResult.withDrawalId,
                        "token" to codeResult.token,
                        "verifyCode" to smsCodeEt.textEx,
                        "password" to password,
                        "invoice" to invoice,
                    )
                )
                .tag(this)
                .execute(object :
                    SimpleHttpCallback<LzyResponse<String>>(false) {
                    override fun onCallSuccess(response: LzyResponse<String>) {
                        EventBus.getDefault().post(ShopAccontChangeEvent())
                        this@WithdrawForShopActivity.hideLoadingDialog()
                        withdrawApplySuccess()
                        finish()
                    }

                    override fun onCallError(error: String?) {
                        super.onCallError(error)
                        hideLoadingDialog()
                        withdrawApplyFailure(error)
                    }
                })
        }

        // Three cases: with no invoice it submits null; if the invoice is already uploaded, first
        // holds the server path, which is reused; otherwise it uploads the local file first.
        if (uploadInvoiceFile == null) {
            withdrawAction.invoke(null)
        } else if (uploadInvoiceFile?.second == true) {
            withdrawAction.invoke(uploadInvoiceFile?.first)
        } else {
            // Multipart upload of the local file, sending the file's own name as the path
            // parameter.
            val postFile = File(uploadInvoiceFile!!.first)
            OkGo.post<LzyResponse<String>>("https://api.example/app-api/infra/file/upload")
                .isMultipart(true)
                .params("file", postFile)
                .params("path", postFile.name)
                .tag(this)
                .execute(object :
                    SimpleHttpCallback<LzyResponse<String>>(false) {
                    override fun onCallSuccess(response: LzyResponse<String>) {
                        val path: String?
                        response.data.also {
                            path = it
                        }
                        // An empty path from the server stops the flow here with a toast; no
                        // withdrawal is submitted.
                        if (path.isNullOrEmpty()) {
                            this@WithdrawForShopActivity.hideLoadingDialog()
                            Toaster.show("上传图片失败")
                        } else {
                            // Records the server path as uploaded, so a retry after a failed
                            // submit skips a second upload.
                            this@WithdrawForShopActivity.uploadInvoiceFile = Pair(path, true)
                            withdrawAction.invoke(path)
                        }
                    }

                    // A failed upload hides the loading dialog and never submits the withdrawal.
                    override fun onCallError(error: String?) {
                        super.onCallError(error)
                        this@WithdrawForShopActivity.hideLoadingDialog()
                        Toaster.show("上传图片失败：$error")
                    }
                })
        }
    }

    /**
     * Set only by the add-card flow; it makes the next onResume look for a newly bound card.
     */
    private var isNeedRefreshBankCard = false
    override fun onResume() {
        super.onResume()
        // The flag is cleared after one reload, so later resumes do not refetch the cards.
        if (isNeedRefreshBankCard) {
            loadBankCards(true)
            isNeedRefreshBankCard = false
        }
    }

    /**
     * Fee and limit settings from loadConfigInfo; they feed the fee text in the password dialog.
     */
    private var feeConfigs: List<FeeConfigDto>? = null

    /**
     * Null until loadAccountInfo succeeds; the balance checks treat a missing value as 0.
     */
    private var accountData: AccountDetailDto? = null

    private fun loadPageInfo(result: AccountDetailDto?) {
        // The result is stored even when null, which clears earlier data; the balance text is
        // updated only for a non-null result.
        this.accountData = result
        if (result == null) return
        balanceTxt.text =
            java.lang.String.format("当前账户余额%s元，", result.balance.parseMoney(true))
    }

    /**
     * The three requests are independent and may finish in any order.
     */
    override fun fetchPageInfo() {
        loadBankCards(false)
        loadAccountInfo()
        loadConfigInfo()
    }

    private fun loadConfigInfo() {
        // Uses the FIRST_CACHE_THEN_REQUEST cache mode.
        OkGo.get<LzyResponse<List<FeeConfigDto>>>("https://api.example/app-api/pay/premium/config")
            .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
            .tag(this)
            .execute(object :
                SimpleHttpCallback<LzyResponse<List<FeeConfigDto>>>() {
                override fun onCallSuccess(response: LzyResponse<List<FeeConfigDto>>) {
                    feeConfigs = response.data
                    // The lower limit is shown when its value from getValue parses above 0; the
                    // upper limit is shown when its premium parses above 0. If getValue returns
                    // "10" and "5000", the text reads "(平台账户提现金额下限为10元,上限为5000元)".
                    var isCanShow = false
                    var isMaxShow = false
                    val builder = StringBuilder()
                    builder.append("(平台账户提现金额")
                    feeConfigs?.find { it.code == Constants.FeeCode.companyMinWithdrawAmount }
                        ?.let {
                            val text = Common.getValue(it)
                            if (Common.parseFloat(text) > 0.0f) {
                                builder.append("下限为").append(text).append("元")
                                isCanShow = true
                            }
                        }
                    feeConfigs?.find { it.code == Constants.FeeCode.companyMaxWithdrawAmount }
                        ?.let {
                            val text = Common.getValue(it)
                            if (Common.parseFloat(it.premium) > 0.0f) {
                                if (isCanShow) builder.append(",")
                                builder.append("上限为").append(text).append("元")
                                isMaxShow = true
                            }
                        }
                    builder.append(")")
                    // If neither limit applies, limitTxt keeps its previous text.
                    if (isCanShow || isMaxShow) limitTxt.setText(builder.toString())
                }
            })
    }

    private fun loadAccountInfo() {
        // Uses the same shop_company + 1 offset as the lookup in start.
        OkGo.get<LzyResponse<AccountDetailDto>>("https://api.example/app-api/pay/wallet/get")
            .params("walletType", Constants.AccountType.shop_company + 1)
            .tag(this)
            .execute(object :
                SimpleHttpCallback<LzyResponse<AccountDetailDto>>() {
                override fun onCallSuccess(response: LzyResponse<AccountDetailDto>) {
                    this@WithdrawForShopActivity.loadPageInfo(response.data)
                }
            })
    }

    /**
     * In find-new mode it selects the first card whose id was not in oldBankCards, and leaves the
     * selection unchanged if there is none. Otherwise it selects the first card, or null for an
     * empty or missing list.
     */
    private fun loadBankCards(isFindNew: Boolean) {
        OkGo.get<LzyResponse<List<BankCardDto>>>("https://api.example/app-api/pay/merchant/account/bindcard/list")
            .params(mapOf("accountType" to Constants.AccountType.shop_company.toString()))
            .tag(this)
            .execute(object :
                SimpleHttpCallback<LzyResponse<List<BankCardDto>>>() {
                override fun onCallSuccess(response: LzyResponse<List<BankCardDto>>) {
                    if (isFindNew) {
                        response.data?.find { el ->
                            oldBankCards?.find { it.id == el.id } == null
                        }?.let { chooseBankCard = it }
                    } else {
                        chooseBankCard = response.data?.safeGet(0)
                    }
                    // Updated after every response, so the next find-new comparison is made
                    // against this list.
                    oldBankCards = response.data
                }
            })
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: UnBindBankCardEvent) {
        // The selection is cleared only when both the card id and the account id match the unbound
        // card. The reload then selects the first remaining card.
        if (chooseBankCard?.id == event.cardId && chooseBankCard?.accountId == event.accountId) {
            chooseBankCard = null
            loadBankCards(false)
        }
    }

    override fun isHaveEventBus() = true

    override fun onStop() {
        // Hides the keyboard before the base onStop runs.
        numberEt.hideInputMethod()
        super.onStop()
    }

    internal fun withdrawApplySuccess() {
        val toastParams = ToastParams()
        // Success toast shown with its own layout.
        toastParams.style = CustomToastStyle(R.layout.view_toast_success)
        toastParams.text = "申请提现成功"
        Toaster.show(toastParams)
    }

    internal fun withdrawApplyFailure(reason: String?) {
        val toastParams = ToastParams()
        toastParams.style = CustomToastStyle(R.layout.view_toast_failure)
        // The reason is appended only when it is non-empty, so a null or empty error shows the
        // plain failure text.
        toastParams.text = "申请提现失败" + if (reason.isNullOrEmpty()) "" else ",原因:$reason"
        Toaster.show(toastParams)
    }

}
