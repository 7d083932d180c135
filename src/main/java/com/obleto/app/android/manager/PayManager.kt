/*
 * Runs the checkout for one pay order inside a BaseActivity. It fetches the usable wallets, lets
 * the user pick a pay way and submits the order to the server, then finishes payment by password,
 * SMS code, an in-app browser or a WeChat mini program. showPayDialog stores the order source in
 * orderPay, which every later request reads for its id and amount, so it has to be called before
 * any other step. Outcomes pass through thirdPayCallback, which shows a toast and then forwards to
 * the optional iPayCallback. Browser and mini program payments leave the app, so
 * invokeQueryOrderStatus marks that the order status must be fetched on the next resume.
 */
package com.obleto.app.android.manager

import com.hjq.toast.ToastParams
import com.hjq.toast.Toaster
import com.hjq.toast.style.CustomToastStyle
import com.lxj.xpopup.XPopup
import com.lzy.okgo.OkGo
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.obleto.app.android.ObleToApplication
import com.obleto.app.android.Constants
import com.obleto.app.android.R
import com.obleto.app.android.activity.main.BrowserActivity
import com.obleto.app.android.base.BaseActivity
import com.obleto.app.android.dialog.PayPasswordDialog
import com.obleto.app.android.dialog.PayPasswordNotSetDialog
import com.obleto.app.android.dialog.PayWayDialog
import com.obleto.app.android.dialog.ShopWalletSendCodeDialog
import com.obleto.app.android.entity.LzyResponse
import com.obleto.app.android.entity.OrderDto
import com.obleto.app.android.entity.PayOrderDto
import com.obleto.app.android.entity.SimpleWalletDto
import com.obleto.app.android.entity.WxPayDto
import com.obleto.app.android.net.SimpleHttpCallback
import com.obleto.app.android.provider.IPayCallback
import com.obleto.app.android.util.Convert
import com.obleto.app.android.util.OnLifecycleObserver
import com.obleto.app.android.util.paramEx
import java.util.Locale

class PayManager(val activity: BaseActivity) : OnLifecycleObserver(activity) {

    /**
     * Holds a default OnPayOrderInfoListenerImpl until showPayDialog replaces it with the caller's
     * order.
     */
    private var orderPay: OnPayOrderInfoListener = OnPayOrderInfoListenerImpl()
    /**
     * Built on first use. success shows the success toast, while failed and cancel both show the
     * failure toast, before the same event reaches iPayCallback if one is set.
     */
    private val thirdPayCallback by lazy {
        object : IPayCallback {
            override fun success() {
                paySuccess()
                iPayCallback?.success()
            }

            override fun failed(code: Int, message: String?) {
                payFailure()
                iPayCallback?.failed(code, message)
            }

            override fun cancel() {
                payFailure()
                iPayCallback?.cancel()
            }
        }
    }
    /**
     * True only between launching Alipay or WeChat payment and the next onResumeActivity, so that
     * resume runs one status query.
     */
    private var invokeQueryOrderStatus = false
    /**
     * Every forward uses a safe call, so while this is null the outcome is only toasted.
     */
    private var iPayCallback: IPayCallback? = null

    /**
     * showLoading only decides whether a loading dialog covers the wallet request; walletPay
     * passes true when the user switches away from the password dialog.
     */
    fun showPayDialog(order: OnPayOrderInfoListener, showLoading: Boolean = false) {
        orderPay = order
        showPayWayDialog(showLoading)
    }

    /**
     * 设置支付结果回调
     */
    fun setIPayCallback(callback: IPayCallback): PayManager {
        // Returns this for chaining. It must be set before payment starts, because events reported
        // earlier are not kept.
        iPayCallback = callback
        return this
    }

    /**
     * 支付方式选择
     */
    private fun showPayWayDialog(showLoading: Boolean) {
        if (showLoading) {
            activity.showLoadingDialog()
        }
        // Asks for the wallets available to the current pay order id, tagged with the activity
        // like every request here.
        OkGo.get<LzyResponse<List<SimpleWalletDto>>>("https://app.example/app-api/pay/wallet/getAvailableWallets")
            .params("id", orderPay.payOrderId())
            .tag(activity)
            .execute(object : SimpleHttpCallback<LzyResponse<List<SimpleWalletDto>>>(activity = activity) {
                override fun onCallSuccess(response: LzyResponse<List<SimpleWalletDto>>) {
                    activity.hideLoadingDialog()
                    // Back press and outside touches are disabled, so the dialog closes only
                    // through a chosen way or its cancel action.
                    XPopup.Builder(activity)
                        .dismissOnBackPressed(false)
                        .dismissOnTouchOutside(false)
                        .asCustom(
                            PayWayDialog(activity).apply {
                                walletInfos = response.data
                                // Always passes a null password, so a wallet way first goes
                                // through walletPay's password dialog.
                                chooseCall = {
                                    this@PayManager.toPay(it, null)
                                }
                                // Cancel goes straight to iPayCallback and skips thirdPayCallback,
                                // so no failure toast appears here.
                                cancleCall = {
                                    iPayCallback?.cancel()
                                }
                            }
                        )
                        .show()
                }

                override fun onCallError(error: String?) {
                    super.onCallError(error)
                    activity.hideLoadingDialog()
                }
            })
    }

    /**
     * 该生成订单（处理第三方支付）、生成支付单（连连：余额支付）
     * @param payWayIndex 支付类型
     * @param password 支付密码
     * @param passwordAction 点击完成提交密码的后执行逻辑
     * @param dismissAction 支付弹窗执行消失的逻辑
     */
    private fun toPay(payWayIndex: Int, password: String?, passwordAction: (() -> Unit)? = null, dismissAction: (() -> Unit)? = null) {
        // First pass for wallet ways. Example: picking wallet calls toPay(wallet, null), which
        // opens the password dialog. Its finish calls toPay(wallet, entered password, clear
        // action, dismiss action), and that call reaches the submit below.
        if ((payWayIndex == Constants.PayWay.wallet || payWayIndex == Constants.PayWay.shopWallet || payWayIndex == Constants.PayWay.shopPersonWallet) && password.isNullOrEmpty()) {
            walletPay(payWayIndex)
            return
        }
        // Maps the pay way to the server's channel code; any index outside the five known ways is
        // sent as "mock".
        val channelCode = when (payWayIndex) {
            Constants.PayWay.ali -> "ALIPAY_NATIVE"
            Constants.PayWay.wx -> "WECHAT_APP_WXA"
            Constants.PayWay.wallet -> "PERSONAL_WALLET"
            Constants.PayWay.shopWallet -> "LLIAN_ENTERPRISE"
            Constants.PayWay.shopPersonWallet -> "LLIAN_PERSONAL"
            else -> "mock"
        }
        OkGo.post<LzyResponse<PayOrderDto>>("https://app.example/app-api/pay/order/submit")
            .paramEx(
                mapOf(
                    "id" to orderPay.payOrderId(),
                    "channelCode" to channelCode,
                    "password" to password
                )
            )
            .tag(activity)
            .execute(object : SimpleHttpCallback<LzyResponse<PayOrderDto>>(activity = activity) {
                // displayContent means something different for each way: an SMS token for shop
                // wallets, a JSON payload for WeChat and a URL for Alipay. A personal wallet
                // succeeds on submit alone. An index matching no branch ends without any callback.
                override fun onCallSuccess(response: LzyResponse<PayOrderDto>) {
                    when (payWayIndex) {
                        Constants.PayWay.wallet -> {
                            // 个人钱包支付直接开启成功加载
                            dismissAction?.invoke()
                            thirdPayCallback.success()
                        }
                        Constants.PayWay.shopWallet, Constants.PayWay.shopPersonWallet -> {
                            // 企业钱包支付：展示短信验证码弹窗
                            lianLianPay(payWayIndex, response.data?.displayContent, dismissAction)
                        }
                        Constants.PayWay.wx -> {
                            wxPay(response.data?.displayContent)
                        }
                        Constants.PayWay.ali -> {
                            aliPay(response.data?.displayContent)
                        }
                    }
                }

                // passwordAction is non-null only on the wallet path, so for other ways an error
                // runs just the base handling.
                override fun onCallError(error: String?) {
                    super.onCallError(error)
                    // 密码验证不通过，逻辑清除密码
                    passwordAction?.invoke()
                }
            })
    }

    /**
     * 生成支付单（连连：短信验证）
     */
    private fun lianLianPay(payWayIndex: Int, token: String?, dismissAction: (() -> Unit)? = null) {
        // The submit token must travel with the SMS code; without it no dialog opens and no
        // callback fires.
        if (token.isNullOrEmpty()) {
            Toaster.show("生成订单失败")
            return
        }
        XPopup.Builder(activity)
            .isDestroyOnDismiss(true)
            .asCustom(
                ShopWalletSendCodeDialog(activity).apply {
                    moneyShow = orderPay.payAmount()
                    payType = payWayIndex
                    // it is the code typed in the dialog. shopPersonWallet is sent as the
                    // shop_personal account type and every other way as shop_company.
                    okAction = {
                        OkGo.post<LzyResponse<Boolean>>("https://app.example/app-api/pay/order/balanceSubmit")
                            .paramEx(
                                mapOf(
                                    "id" to orderPay.payOrderId(),
                                    "accountType" to if (payWayIndex == Constants.PayWay.shopPersonWallet) Constants.AccountType.shop_personal else Constants.AccountType.shop_company,
                                    "token" to token,
                                    "verifyCode" to it
                                )
                            )
                            .tag(activity)
                            .execute(object : SimpleHttpCallback<LzyResponse<Boolean>>(activity = this@PayManager.activity) {
                                override fun onCallSuccess(response: LzyResponse<Boolean>) {
                                    // Only an explicit true counts as paid; false or missing data
                                    // goes to cancel, which still shows the failure toast.
                                    if (response.data == true) {
                                        dismissAction?.invoke()
                                        thirdPayCallback.success()
                                    } else {
                                        thirdPayCallback.cancel()
                                    }
                                }
                            })
                    }
                }
            )
            .show()
    }

    override fun onPauseActivity() {
        super.onPauseActivity()
    }

    override fun onResumeActivity(){
        super.onResumeActivity()
        // The flag is cleared right after the asynchronous query starts, so a later resume does
        // not query again for the same launch.
        if (invokeQueryOrderStatus) {
            queryOrderStatus()
            invokeQueryOrderStatus = false
        }
    }

    /**
     * 查询订单状态
     */
    private fun queryOrderStatus() {
        OkGo.get<LzyResponse<OrderDto>>("https://app.example/app-api/pay/order/get")
            .params("id", orderPay.payOrderId())
            .tag(activity)
            .execute(object : SimpleHttpCallback<LzyResponse<OrderDto>>(activity = activity) {
                override fun onCallSuccess(response: LzyResponse<OrderDto>) {
                    // A response without data reports nothing to either callback.
                    response.data?.let {
                        // Every status other than wait_delivery is reported through cancel, not
                        // failed.
                        if (it.status == Constants.OrderStatus.wait_delivery) {
                            // 待发货表示支付成功
                            thirdPayCallback.success()
                        } else {
                            // 其他支付失败
                            thirdPayCallback.cancel()
                        }
                    }
                }
            })
    }

    /**
     * 支付宝支付
     */
    private fun aliPay(url: String?) {
        if (url.isNullOrEmpty()) {
            Toaster.show("生成订单失败")
            return
        }
        // Set before the browser opens, so returning to this activity triggers queryOrderStatus.
        invokeQueryOrderStatus = true
        BrowserActivity.start(activity, url)
    }

    /**
     * 微信支付
     */
    private fun wxPay(json: String?) {
        if (json.isNullOrEmpty()) {
            Toaster.show("生成订单失败")
            return
        }
        // runCatching turns any parse exception into null, so malformed JSON ends at the toast
        // below instead of throwing.
        val dto = runCatching { Convert.fromJson(json, WxPayDto::class.java) }.getOrNull()
        if (dto != null) {
            // Set only after a successful parse, so a bad payload never triggers a status query on
            // resume.
            invokeQueryOrderStatus = true
            // 通过WXAPIFactory工厂，获取IWXAPI的实例
            val api = WXAPIFactory.createWXAPI(activity, dto.appid)
            // 小程序跳转
            val req = WXLaunchMiniProgram.Req()
            // 填小程序原始id
            req.userName = dto.gh_appid
            // 拉起小程序页面的可带参路径
            req.path = String.format(Locale.getDefault(),"/pages/pay/index?token=%s&pkg_name=%s", dto.token, ObleToApplication.getContext().packageName)
            // 可选打开 开发版，体验版和正式版
            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE
            // The mini program path carries the order token and this app's package name. This
            // class learns the result through the status query on resume.
            api.sendReq(req)
        } else {
            Toaster.show("生成微信订单失败")
        }
    }

    /**
     * 钱包支付
     */
    private fun walletPay(payWayIndex: Int) {
        // The first block is used only when no password is set. Its other-way action reopens the
        // pay-way dialog with loading, which fetches the wallets again.
        showPasswordDialog(activity, {
            it.otherPayCall = {
                this@PayManager.showPayWayDialog(true)
            }
        }, {
            it.cancleAction = {
                iPayCallback?.cancel()
            }
            // cleanPasswordAction becomes passwordAction, so a failed submit clears the input. The
            // last lambda takes no parameter, so its it is the PayPasswordDialog, which closes
            // only after the payment succeeds.
            it.finishAction = { password, cleanPasswordAction ->
                this@PayManager.toPay(payWayIndex, password, cleanPasswordAction, { it.dismiss() })
            }
        })
    }

    /**
     * 支付成功提示
     */
    private fun paySuccess() {
        // Both toasts take their look from the app's own toast layouts instead of the library
        // default.
        Toaster.show(ToastParams().apply {
            style = CustomToastStyle(R.layout.view_toast_success)
            text = "支付成功"
        })
    }

    /**
     * 支付失败提示
     */
    private fun payFailure() {
        Toaster.show(ToastParams().apply {
            style = CustomToastStyle(R.layout.view_toast_failure)
            text = "支付失败"
        })
    }

    companion object {

        /**
         * 开启密码弹窗
         * *@param activity 当前页面
         * *@param setPasswordBlock：设置支付密码弹窗成功回调
         * *@param passwordBlock：支付密码弹窗成功回调
         */
        fun showPasswordDialog(activity: BaseActivity, setPasswordBlock: (PayPasswordNotSetDialog) -> Unit, passwordBlock: (PayPasswordDialog) -> Unit) {
            // A value of 1 opens the password dialog at once.
            val userInfo = UserManager.userInfo()
            if (userInfo.payPasswordEnabled == 1) {
                // 密码弹窗
                XPopup.Builder(activity)
                    .isDestroyOnDismiss(true)
                    .autoOpenSoftInput(true)
                    .autoFocusEditText(true)
                    .dismissOnTouchOutside(false)
                    .dismissOnBackPressed(false)
                    .asCustom(PayPasswordDialog(activity).apply { passwordBlock(this) })
                    .show()
            } else {
                // 设置密码弹窗
                activity.showLoadingDialog()
                // Any other value refreshes the data through UserManager.saveAndGet and then
                // checks userInfo.payPasswordEnabled again. A value of 0 opens the set-password
                // dialog; anything else calls this function again, which takes the password branch
                // if the value is now 1.
                UserManager.saveAndGet(activity, userInfo) {
                    activity.hideLoadingDialog()
                    if (userInfo.payPasswordEnabled == 0) {
                        XPopup.Builder(activity)
                            .isDestroyOnDismiss(true)
                            .asCustom(PayPasswordNotSetDialog(activity).apply { setPasswordBlock(this) })
                            .show()
                    } else {
                        this@Companion.showPasswordDialog(activity, setPasswordBlock, passwordBlock)
                    }
                }
            }
        }
    }
}
