/*
 * Collects a personal withdrawal request (amount, payout channel of Alipay or bank card with
 * account and real name, and an SMS code), confirms it through a payment-password dialog and posts
 * it to the server. The companion's start first checks real-name status, then asks for the last
 * unread withdrawal record, and opens this screen only when there is no such record or that lookup
 * fails. Once the screen is open, initView wires the listeners and calls fetchPageInfo, which
 * loads the wallet balance into accountData and the fee configs into feeConfigs. The submit button
 * reads both fields for its validation and fee display. A successful submission posts a
 * balance-change event, shows a success toast and finishes the activity.
 */
package com.obleto.app.android.activity.my

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioGroup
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
import com.obleto.app.android.base.BaseActivity
import com.obleto.app.android.dialog.MessageInfoDialog
import com.obleto.app.android.entity.AccountDetailDto
import com.obleto.app.android.entity.FeeConfigDto
import com.obleto.app.android.entity.LzyResponse
import com.obleto.app.android.entity.RealnameDto
import com.obleto.app.android.entity.ShopAccontChangeEvent
import com.obleto.app.android.entity.WithdrawRecordDto
import com.obleto.app.android.manager.PayManager
import com.obleto.app.android.manager.UserManager
import com.obleto.app.android.net.SimpleHttpCallback
import com.obleto.app.android.util.AndroidBug5497Workaround
import com.obleto.app.android.util.Common
import com.obleto.app.android.util.InputFilterMinMax
import com.obleto.app.android.util.messenger.ActivityMessenger
import com.obleto.app.android.util.paramEx
import com.obleto.app.android.util.ex.hideInputMethod
import com.obleto.app.android.util.ex.showInputMethod
import com.obleto.app.android.view.CommonKt
import com.obleto.app.android.view.CountDownTextView
import com.obleto.app.android.view.onClick
import kotlin.math.roundToInt
import org.greenrobot.eventbus.EventBus

class WithdrawActivity : BaseActivity() {
    /**
     * Each view is looked up with findViewById on first access and then cached by lazy.
     */
    private val withdrawBtn: SuperButton by lazy { findViewById(R.id.withdrawBtn) }
    private val allBalanceBtn: TextView by lazy { findViewById(R.id.allBalanceBtn) }
    private val balanceTxt: TextView by lazy { findViewById(R.id.balanceTxt) }
    private val numberEt: XEditText by lazy { findViewById(R.id.numberEt) }
    private val withdrawWayGroup: RadioGroup by lazy { findViewById(R.id.withdrawWayGroup) }
    private val smsCodeInputView: LinearLayout by lazy { findViewById(R.id.smsCodeInputView) }
    private val sendOtpBtn: CountDownTextView by lazy { findViewById(R.id.sendOtpBtn) }
    private val smsCodeEt: XEditText by lazy { findViewById(R.id.smsCodeEt) }
    private val phoneTxt: TextView by lazy { findViewById(R.id.phoneTxt) }
    private val bankInputHintTxt: TextView by lazy { findViewById(R.id.bankInputHintTxt) }
    private val bankInputView: LinearLayout by lazy { findViewById(R.id.bankInputView) }
    private val bankNameEt: XEditText by lazy { findViewById(R.id.bankNameEt) }
    private val chooseBankBtn: ImageView by lazy { findViewById(R.id.chooseBankBtn) }
    private val bankNumEt: XEditText by lazy { findViewById(R.id.bankNumEt) }
    private val aliInputHintTxt: TextView by lazy { findViewById(R.id.aliInputHintTxt) }
    private val aliInputView: LinearLayout by lazy { findViewById(R.id.aliInputView) }
    private val aliNameEt: XEditText by lazy { findViewById(R.id.aliNameEt) }
    private val aliAccountEt: XEditText by lazy { findViewById(R.id.aliAccountEt) }

    private val limitTxt: TextView by lazy { findViewById(R.id.limitTxt) }

    /**
     * Wallet data from the last wallet response. It is null until then, and the balance check then
     * treats the balance as 0. The balance is compared against the amount times 100, so it is held
     * in hundredths of the amount typed.
     */
    private var accountData: AccountDetailDto? = null

    override fun getLayoutId() = R.layout.activity_withdraw

    override fun initView(savedInstanceState: Bundle?) {
        setActivityTitle("提现")
        AndroidBug5497Workaround.assistActivity(this)
        numberEt.showInputMethod()
        // Any checked id other than aliWithdraw shows the bank fields, including the case where no
        // button is checked.
        withdrawWayGroup.setOnCheckedChangeListener { group, checkedId ->
            if (checkedId == R.id.aliWithdraw) {
                aliInputHintTxt.visibility = View.VISIBLE
                aliInputView.visibility = View.VISIBLE
                bankInputHintTxt.visibility = View.GONE
                bankInputView.visibility = View.GONE
            } else {
                aliInputHintTxt.visibility = View.GONE
                aliInputView.visibility = View.GONE
                bankInputHintTxt.visibility = View.VISIBLE
                bankInputView.visibility = View.VISIBLE
            }
        }
        chooseBankBtn.onClick {
            // The picked card fills only the card number. The real-name field is left as it is.
            HistoryBankCardActivity.start(this) { dto ->
                bankNumEt.setText(Common.parseEmpty(dto.bankCard))
            }
        }
        sendOtpBtn.onClick {
            // 发送短信
            OkGo.get<LzyResponse<Any>>("https://app.example/app-api/pay/withdrawal/sendSmsCode").tag(this)
                .execute(object : SimpleHttpCallback<LzyResponse<Any>>(
                    activity = this@WithdrawActivity
                ) {
                    override fun onCallSuccess(response: LzyResponse<Any>) {
                        // The countdown starts only after the server accepts the request, so a
                        // failed send leaves the button usable.
                        sendOtpBtn.startCountDown()
                    }
                })
        }
        withdrawBtn.onClick {
            val moneyStr = numberEt.textEx
            if (moneyStr.isNullOrEmpty()) {
                Toaster.show("请输入申请提现金额")
                return@onClick
            }
            // An amount that parses to zero is rejected here. For example, "0.00" gives 0f and
            // stops.
            val money = Common.parseFloat(numberEt.textEx)
            if (money == 0f) {
                Toaster.show("请输入有效提现金额")
                return@onClick
            }
            // Rounding the amount in hundredths avoids losing a unit to float error. For example,
            // "12.34" becomes 1234, and with a balance of 1000 the request is refused.
            if ((money * 100).roundToInt() > (this.accountData?.balance ?: 0)) {
                Toaster.show("申请提现金额已超过账户余额")
                return@onClick
            }
            // Fields are checked in order (account, then name, then SMS code), so only the first
            // empty one is reported.
            if (withdrawWayGroup.checkedRadioButtonId == R.id.aliWithdraw) {
                val aliAccount = aliAccountEt.textEx
                if (aliAccount.isNullOrEmpty()) {
                    Toaster.show("请输入支付宝账号")
                    return@onClick
                }
                val aliName = aliNameEt.textEx
                if (aliName.isNullOrEmpty()) {
                    Toaster.show("请输入支付宝绑定的真实姓名")
                    return@onClick
                }
            } else {
                val bankCart = bankNumEt.textEx
                if (bankCart.isNullOrEmpty()) {
                    Toaster.show("请输入银行卡卡号")
                    return@onClick
                }
                val bankName = bankNameEt.textEx
                if (bankName.isNullOrEmpty()) {
                    Toaster.show("请输入银行卡绑定的真实姓名")
                    return@onClick
                }
            }
            val otp = smsCodeEt.textEx
            if (otp.isNullOrEmpty()) {
                Toaster.show("请输入验证码")
                return@onClick
            }
            // Both lambdas receive the dialog and set its fields. The finishAction set in the
            // second lambda is what receives the entered password.
            PayManager.showPasswordDialog(this@WithdrawActivity, {
                it.showUseOtherBtn = false
            }, {
                it.typeShow = "提现"
                it.moneyShow = numberEt.textEx

                // If the fee configs have not loaded yet, feeConfigs is null and both lookups pass
                // null to generateFee.
                val appFeeDto = feeConfigs?.firstOrNull {
                    it.code == Constants.FeeCode.personAppWithdrawFee
                }
                val platformFeeDto = feeConfigs?.firstOrNull {
                    it.code == Constants.FeeCode.personPlatformWithdrawFee
                }
                val feeValue = Common.generateFee(appFeeDto, platformFeeDto, moneyStr)

                it.extraShow = feeValue

                // The dialog is dismissed before the request starts. The second callback argument
                // is ignored.
                it.finishAction = { password, _ ->
                    it.dismiss()
                    withdraw(password)
                }
            })
        }
        // This unbounded filter stays in place until loadConfigInfo replaces it with one capped at
        // the configured maximum.
        numberEt.filters = arrayOf(InputFilterMinMax(0f, Float.MAX_VALUE, 2))
        allBalanceBtn.setOnClickListener {
            // Fills the field with the whole balance, formatted by parseMoney, so it passes the
            // balance check exactly.
            numberEt.setText(CommonKt.parseMoney(accountData?.balance))
        }
        phoneTxt.text = Common.settingphone(UserManager.userInfo().mobile)
        fetchPageInfo()
    }

    override fun fetchPageInfo() {
        // The walletType sent here is the same value that realStart sends as type.
        OkGo.get<LzyResponse<AccountDetailDto>>("https://app.example/app-api/pay/wallet/get")
            .params(
                "walletType",
                Constants.AccountType.personal + 1
            ).tag(this)
            .execute(object : SimpleHttpCallback<LzyResponse<AccountDetailDto>>() {
                override fun onCallSuccess(response: LzyResponse<AccountDetailDto>) {
                    loadPageInfo(response.data)
                }
            })
        // The config request starts right after the wallet request, without waiting for it. Either
        // response may arrive first.
        loadConfigInfo()
    }

    private fun loadConfigInfo() {
        // With FIRST_CACHE_THEN_REQUEST a cached copy may be delivered before the network result.
        // The builder below is recreated on each success, so the label never collects repeated
        // text.
        OkGo.get<LzyResponse<List<FeeConfigDto>>>("https://app.example/app-api/pay/premium/config")
            .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
            .tag(this)
            .execute(object : SimpleHttpCallback<LzyResponse<List<FeeConfigDto>>>() {
                override fun onCallSuccess(response: LzyResponse<List<FeeConfigDto>>) {
                    feeConfigs = response.data
                    // With a minimum of "10" and a maximum of "5000" the label reads
                    // "(单笔提现金额最低10元起提，最高为5000元)". The comma is added only when both limits are
                    // present.
                    val sb = StringBuilder("(单笔提现金额")
                    var maxAmount: String? = null
                    var minAmount: String? = null
                    // minAmount holds the configured minimum withdrawal amount. It is reset to
                    // null when not positive, so a zero minimum adds no text and no comma.
                    feeConfigs?.firstOrNull { it.code == Constants.FeeCode.personMinWithdrawAmount }?.let {
                        minAmount = Common.getValue(it)
                        if (Common.parseFloat(minAmount) > 0f) {
                            sb.append("最低").append(minAmount).append("元")
                                .append("起提")
                        } else {
                            minAmount = null
                        }
                    }
                    // maxAmount holds the configured maximum withdrawal amount. It is only set
                    // when positive.
                    feeConfigs?.firstOrNull { it.code == Constants.FeeCode.personMaxWithdrawAmount }?.let {
                        val tempValue = Common.getValue(it)
                        if (Common.parseFloat(tempValue) > 0f) {
                            if (minAmount != null) {
                                sb.append("，")
                            }
                            sb.append("最高为").append(tempValue).append("元")
                            maxAmount = tempValue
                        }
                    }
                    sb.append(")")
                    // When neither limit is positive, the label and the input filter keep their
                    // earlier values.
                    if (maxAmount != null || minAmount != null) {
                        limitTxt.text = sb.toString()
                        val max = Common.parseFloat(maxAmount)
                        val min = Common.parseFloat(minAmount)
                        // The upper input limit is the configured maximum when it is positive and
                        // above the minimum. Otherwise the field stays unbounded. With a minimum
                        // of "10" and a maximum of "5000", max is 5000, min is 10, and limitMax is
                        // 5000.
                        val limitMax = if (max > min && max > 0f) max else Float.MAX_VALUE
                        val limitMin = if (min < 0f) -1 else if (min == 0f) 0 else 1
                        // The filter's lower bound stays 0 whatever minimum is configured. A
                        // minimum of 100 with a maximum of 50 gives limitMax Float.MAX_VALUE, so
                        // the field is left unbounded.
                        numberEt.filters =
                            arrayOf(InputFilterMinMax(0f, limitMax, 2))
                    }
                }
            })
    }

    private fun loadPageInfo(data: AccountDetailDto?) {
        // The field is assigned before the null check, so a response with no data clears earlier
        // wallet data while leaving the old balance text on screen.
        this.accountData = data  // 填充数据
        data ?: return
        // 账户余额
        val balanceMsg = String.format("当前账户余额%s元，", CommonKt.parseMoney(data.balance, true))
        balanceTxt.text = balanceMsg
    }

    /**
     * Written by loadConfigInfo and read by the password dialog setup to find the two withdrawal
     * fee entries.
     */
    private var feeConfigs: List<FeeConfigDto>? = null

    private fun withdraw(password: String) {
        val params = hashMapOf<String, Any?>()
        params["password"] = password
        // The amount is sent as the text typed, not as the parsed float used for validation.
        params["withdrawalAmount"] = numberEt.textEx
        params["verifyCode"] = smsCodeEt.textEx
        if (withdrawWayGroup.checkedRadioButtonId == R.id.aliWithdraw) {
            params["accountNo"] = aliAccountEt.textEx
            params["realName"] = aliNameEt.textEx
            params["accountType"] = 2 // 支付宝
        } else {
            params["accountNo"] = bankNumEt.textEx
            params["realName"] = bankNameEt.textEx
            params["accountType"] = 1 // 银行卡
        }
        // Posts the form with paramEx. Both outcomes hide the loading dialog before showing their
        // toast.
        OkGo.post<LzyResponse<Any>>("https://app.example/app-api/pay/withdrawal/personalApply")
            .paramEx(params)
            .tag(this)
            .execute(object : SimpleHttpCallback<LzyResponse<Any>>(false) {
                override fun onCallSuccess(response: LzyResponse<Any>) {
                    //更新余额
                    EventBus.getDefault().post(ShopAccontChangeEvent())
                    hideLoadingDialog()
                    withdrawApplySuccess()
                    finish()
                }

                override fun onCallError(error: String?) {
                    super.onCallError(error)
                    hideLoadingDialog()
                    // The server's error text is passed on to the failure toast.
                    withdrawApplyFailure(error)
                }
            })
    }

    private fun withdrawApplySuccess() {
        val params = ToastParams()
        params.style = CustomToastStyle(R.layout.view_toast_success)
        params.text = "申请提现成功"
        Toaster.show(params)
    }

    private fun withdrawApplyFailure(msg: String?) {
        val params = ToastParams()
        params.style = CustomToastStyle(R.layout.view_toast_failure)
        // A message "x" gives "申请提现失败,原因:x". A null or empty message gives only the prefix.
        params.text = "申请提现失败${if (msg.isNullOrEmpty()) "" else ",原因:$msg"}"
        Toaster.show(params)
    }

    companion object {
        /**
         * The loading dialog shown here stays up through realStart and is hidden on every path:
         * the refusal dialog, an error, or realStart's own handlers.
         */
        fun start(context: Context) {
            (context as? BaseActivity)?.showLoadingDialog()
            OkGo.get<LzyResponse<RealnameDto>>("https://app.example/app-api/member/realNameAuth/getInfo").tag(context)
                .execute(object : SimpleHttpCallback<LzyResponse<RealnameDto>>() {
                    override fun onCallSuccess(response: LzyResponse<RealnameDto>) {
                        val data = response.data
                        // Any status other than success, including a null data body, shows the
                        // prompt to complete real-name verification instead of going on.
                        if (data?.auditStatus == Constants.AccountStatus.success) {
                            realStart(context)
                        } else {
                            (context as? BaseActivity)?.hideLoadingDialog()
                            MessageInfoDialog.Builder(context)
                                .closeShow(false)
                                .title("提现前需要实名")
                                .content("请先前往实名认证")
                                .okText("前往实名")
                                .okClick {
                                    // The prompt only opens RealNameActivity. It does not come
                                    // back to this flow afterwards.
                                    ActivityMessenger.startActivity(context, RealNameActivity::class)
                                }.build().show()
                        }
                    }

                    override fun onCallError(error: String?) {
                        super.onCallError(error)
                        (context as? BaseActivity)?.hideLoadingDialog()
                    }
                })

        }

        private fun realStart(context: Context) {
            OkGo.get<LzyResponse<WithdrawRecordDto>>("https://app.example/app-api/pay/withdrawal/getLastUnreadInfo")
                .params("type", Constants.AccountType.personal + 1)
                .tag(context)
                .execute(object : SimpleHttpCallback<LzyResponse<WithdrawRecordDto>>(false) {
                    override fun onCallSuccess(response: LzyResponse<WithdrawRecordDto>) {
                        (context as? BaseActivity)?.hideLoadingDialog()
                        val dto = response.data
                        // A non-null record is marked as personal and shown in
                        // WithdrawResultActivity in place of the form.
                        if (dto != null) {
                            dto.accountType = Constants.AccountType.personal
                            WithdrawResultActivity.start(context, dto)
                        } else {
                            openWithdrawForm(context)
                        }
                    }

                    override fun onCallError(error: String?) {
                        super.onCallError(error)
                        (context as? BaseActivity)?.hideLoadingDialog()
                        // A failed lookup still opens the form, so an error here does not block
                        // withdrawing.
                        openWithdrawForm(context)
                    }
                })
        }

        private fun openWithdrawForm(context: Context) {
            context.startActivity(Intent(context, WithdrawActivity::class.java))
        }
    }

    override fun onStop() {
        // Hides the keyboard opened by showInputMethod in initView before the activity stops.
        numberEt.hideInputMethod()
        super.onStop()
    }
}
