/*
 * A screen that moves money out of one wallet balance. On start it fetches the wallet detail, the
 * account list and the fee config, and fills the cached state and labels from them. When the
 * button is tapped, the amount is checked against the balance and the daily limit. Then an SMS
 * code is requested, a code dialog and a password dialog follow in turn, and finally the transfer
 * is posted. A successful transfer broadcasts ShopAccontChangeEvent and closes the screen.
 */
package com.obleto.app.android.activity.my

import android.os.Bundle
import android.widget.TextView
import com.allen.library.SuperButton
import com.hjq.toast.Toaster
import com.lxj.xpopup.XPopup
import com.lzy.okgo.OkGo
import com.lzy.okgo.cache.CacheMode
import com.xw.repo.XEditText
import com.obleto.app.android.Constants
import com.obleto.app.android.R
import com.obleto.app.android.base.BaseActivity
import com.obleto.app.android.dialog.ShopWalletSendCodeDialog
import com.obleto.app.android.entity.AccountDetailDto
import com.obleto.app.android.entity.FeeConfigDto
import com.obleto.app.android.entity.LzyResponse
import com.obleto.app.android.entity.PayAccountDao
import com.obleto.app.android.entity.ShopAccontChangeEvent
import com.obleto.app.android.entity.TransferSendCodeResult
import com.obleto.app.android.manager.PayManager
import com.obleto.app.android.net.SimpleHttpCallback
import com.obleto.app.android.util.Common
import com.obleto.app.android.util.InputFilterMinMax
import com.obleto.app.android.util.paramEx
import com.obleto.app.android.view.CommonKt
import com.obleto.app.android.view.onClick
import kotlin.math.roundToInt
import kotlin.math.roundToLong
import org.greenrobot.eventbus.EventBus

class TransferActivity : BaseActivity() {

    private val okBtn by lazy { findViewById<SuperButton>(R.id.okBtn) }
    private val allBalanceBtn by lazy { findViewById<TextView>(R.id.allBalanceBtn) }
    private val numberEt by lazy { findViewById<XEditText>(R.id.numberEt) }
    private val limitTxt by lazy { findViewById<TextView>(R.id.limitTxt) }
    private val balanceTxt by lazy { findViewById<TextView>(R.id.balanceTxt) }

    /**
     * Set from the account list response: the shop_personal entry goes here and the shop_company
     * entry goes to toAccount.
     */
    private var fromAccount: PayAccountDao? = null
    private var toAccount: PayAccountDao? = null
    /**
     * Null until the wallet response arrives, and also after an empty one.
     */
    private var accountData: AccountDetailDto? = null
    /**
     * Daily limit in the same unit the user types, not cents; it stays null when the config gives
     * no positive value, which skips the limit check.
     */
    private var limitValue: Float? = null

    override fun getLayoutId(): Int =
        R.layout.activity_transfer

    override fun initView(savedInstanceState: Bundle?) {
        setActivityTitle("划转")
        okBtn.onClick {
            if (numberEt.textEx.isNullOrEmpty()) {
                Toaster.show("请输入划转金额")
                return@onClick
            }
            val money = Common.parseFloat(numberEt.textEx)
            if (money == 0f) {
                Toaster.show("请输入有效划转金额")
                return@onClick
            }
            // balance is kept in cents
            val cents = (money * 100).roundToInt()
            // For example, 12.34 becomes 1234 and is compared with balance. While accountData is
            // still null the balance counts as 0, so any nonzero amount is refused.
            if (cents > (accountData?.balance ?: 0)) {
                Toaster.show("划转金额已超出账户余额")
                return@onClick
            }
            // The check uses the typed amount rather than cents, so with a limit of 500, an amount
            // of 500.01 is rejected and 500 passes.
            limitValue?.let {
                if (it < money) {
                    Toaster.show("划转金额已超出每日划转金额上限")
                    return@onClick
                }
            }
            // The steps run in a fixed order: send the code, collect the code, collect the
            // password, then post. The transfer itself sends codeResult.amount from the server,
            // not the text field.
            sendSmsCode { smsCode, codeResult ->
                PayManager.showPasswordDialog(this@TransferActivity, {
                    it.showUseOtherBtn = false
                }, {
                    it.typeShow = "划转"
                    it.moneyShow = numberEt.textEx
                    // Gets the entered password plus a callback that clears the password input.
                    it.finishAction = { password, cleanPasswordAction ->
                        OkGo.post<LzyResponse<Any?>>(Constants.transfer)
                            .paramEx(mapOf(
                                "amount" to codeResult.amount,
                                "txnSeqno" to codeResult.txnSeqno,
                                "token" to codeResult.token,
                                "verifyCode" to smsCode,
                                "password" to password
                            ))
                            .tag(this@TransferActivity)
                            .execute(object : SimpleHttpCallback<LzyResponse<Any?>>() {
                                override fun onCallSuccess(response: LzyResponse<Any?>) {
                                    // Subscribers elsewhere learn that balances changed before
                                    // this screen closes.
                                    EventBus.getDefault().post(ShopAccontChangeEvent())
                                    Toaster.show("划转成功")
                                    this@TransferActivity.finish()
                                }

                                override fun onCallError(error: String?) {
                                    super.onCallError(error)
                                    // Clears the typed password so the user can enter it again
                                    // without reopening the dialog.
                                    cleanPasswordAction.invoke()
                                }
                            })
                        ;
                    }
                })
            }
        }
        // Limits what can be typed into the amount field, with a lower bound of 0.
        val filter = InputFilterMinMax(0f, Float.MAX_VALUE, 2)
        numberEt.filters = arrayOf(filter)
        allBalanceBtn.setOnClickListener {
            // Fills in the whole balance as formatted by parseMoney, so a full transfer passes the
            // balance check.
            numberEt.setText(CommonKt.parseMoney(accountData?.balance))
        }
        fetchPageInfo()
    }

    /**
     * Reads the field again when the request is sent. The amount is converted to cents with
     * roundToLong, so 0.1 is sent as 10.
     */
    private fun sendSmsCode(action: (smsCode: String, codeResult: TransferSendCodeResult) -> Unit) {
        OkGo.post<LzyResponse<TransferSendCodeResult>>(Constants.transferSendCode)
            .paramEx(mapOf(
                "amount" to (Common.parseFloat(numberEt.textEx) * 100).roundToLong(),
            ))
            .tag(this@TransferActivity)
            .execute(object : SimpleHttpCallback<LzyResponse<TransferSendCodeResult>>(
                activity = this@TransferActivity
            ) {
                override fun onCallSuccess(response: LzyResponse<TransferSendCodeResult>) {
                    // A response with no data shows a toast and stops here, so no dialog appears
                    // and action is never called.
                    val data = response.data ?: return Toaster.show("发送验证码失败")
                    XPopup.Builder(this@TransferActivity).isDestroyOnDismiss(true)
                        .asCustom(
                            ShopWalletSendCodeDialog(this@TransferActivity).apply {
                                moneyShow = numberEt.textEx
                                titleValue = "个人商户划转"
                                // Passes the code the user entered, together with the server's
                                // token, sequence number and amount, to the caller.
                                okAction = {
                                    action.invoke(it, data)
                                }
                            }
                        ).show()
                }
            })
    }

    /**
     * Stores the data even when it is null, clearing any earlier value. The label changes only for
     * non-null data.
     */
    private fun loadPageInfo(data: AccountDetailDto?) {
        accountData = data
        if (data == null) return
        balanceTxt.text =
            String.format("当前账户余额%s元，", CommonKt.parseMoney(data.balance, true))
    }

    /**
     * Starts three requests that are not ordered, so their responses and the state they set can
     * arrive in any order.
     */
    override fun fetchPageInfo() {
        OkGo.get<LzyResponse<AccountDetailDto>>("https://app.example/app-api/pay/wallet/get")
            .params("walletType", Constants.AccountType.shop_personal + 1)
            .tag(this@TransferActivity)
            .execute(object : SimpleHttpCallback<LzyResponse<AccountDetailDto>>() {
                override fun onCallSuccess(response: LzyResponse<AccountDetailDto>) {
                    loadPageInfo(response.data)
                }
            })
        OkGo.get<LzyResponse<List<PayAccountDao>>>("https://app.example/app-api/pay/merchant/account/myAccount")
            .tag(this@TransferActivity)
            .execute(object : SimpleHttpCallback<LzyResponse<List<PayAccountDao>>>() {
                override fun onCallSuccess(response: LzyResponse<List<PayAccountDao>>) {
                    // If the list holds several accounts of the same type, the last one wins.
                    response.data?.forEach {
                        if (it.accountType == Constants.AccountType.shop_personal) {
                            fromAccount = it
                        } else if (it.accountType == Constants.AccountType.shop_company) {
                            toAccount = it
                        }
                    }
                }
            })
        loadConfigInfo()
    }

    private fun loadConfigInfo() {
        // The cached response is delivered first and then the network request runs.
        OkGo.get<LzyResponse<List<FeeConfigDto>>>("https://app.example/app-api/pay/premium/config")
            .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
            .tag(this@TransferActivity)
            .execute(object : SimpleHttpCallback<LzyResponse<List<FeeConfigDto>>>() {
                override fun onCallSuccess(response: LzyResponse<List<FeeConfigDto>>) {
                    val transferConfig = response.data?.firstOrNull {
                        it.code == Constants.FeeCode.transfer
                    }
                    // The string from the matching config entry is shown as-is in the label, while
                    // its parsed value drives the check.
                    val limitStr = Common.getValue(transferConfig)
                    val limitFloat = Common.parseFloat(limitStr)
                    // Zero, negative or unparseable values leave limitValue unchanged, but the
                    // label below is still updated with limitStr.
                    if (limitFloat > 0) {
                        limitValue = limitFloat
                    }
                    limitTxt.text =
                        String.format("（每日划转金额上限为%s%s）", limitStr, "元")
                }
            })
    }
}
