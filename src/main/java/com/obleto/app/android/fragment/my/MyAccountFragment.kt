/*
 * Shows the wallet summary for one account type, which comes from the "type" argument, with three
 * detail tabs underneath. fetchPageInfo loads the wallet for that type and loadPageInfo fills the
 * amounts, the limit hint and the skip button from it. It runs when the view is set up, on
 * pull-to-refresh, and on each ShopAccontChangeEvent received through EventBus. The action button
 * withdraws for most types. For shop_personal it transfers, but only when a shop_company account
 * has success status; otherwise it offers openAccount. openAccount pays for an account-opening
 * order first if needed, then opens the returned account page in the browser.
 */
package com.obleto.app.android.fragment.my

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import com.allen.library.SuperButton
import com.hjq.toast.Toaster
import com.lzy.okgo.OkGo
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.obleto.app.android.Constants
import com.obleto.app.android.R
import com.obleto.app.android.activity.main.BrowserActivity
import com.obleto.app.android.activity.main.VipCenterActivity
import com.obleto.app.android.activity.my.TransferActivity
import com.obleto.app.android.activity.my.WithdrawActivity
import com.obleto.app.android.activity.my.WithdrawForShopActivity
import com.obleto.app.android.adapter.SimpleFragmentPagerAdapter
import com.obleto.app.android.base.BaseActivity
import com.obleto.app.android.base.BaseLazyLoadFragment
import com.obleto.app.android.dialog.MessageInfoDialog
import com.obleto.app.android.entity.AccountDetailDto
import com.obleto.app.android.entity.LzyResponse
import com.obleto.app.android.entity.OpenAccountPageDao
import com.obleto.app.android.entity.PayAccountDao
import com.obleto.app.android.entity.ShopAccontChangeEvent
import com.obleto.app.android.entity.SimpleOrderDto
import com.obleto.app.android.fragment.book.AccountDetailFragment
import com.obleto.app.android.manager.PayManager
import com.obleto.app.android.net.SimpleHttpCallback
import com.obleto.app.android.provider.IPayCallback
import com.obleto.app.android.statistic.Protocol
import com.obleto.app.android.util.Common
import com.obleto.app.android.util.ComplexSpannableStringUtils
import com.obleto.app.android.util.createAndBind
import com.obleto.app.android.util.findViewById
import com.obleto.app.android.util.paramEx
import com.obleto.app.android.util.messenger.ActivityMessenger
import com.obleto.app.android.view.CommonKt.parseMoney
import com.obleto.app.android.view.layout.getCurrentFragment
import com.obleto.app.android.view.onClick
import net.lucode.hackware.magicindicator.MagicIndicator
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 *  说明:我的账户
 */
class MyAccountFragment : BaseLazyLoadFragment() {

    /**
     * Every view field is looked up lazily on first access, so none may be read before the layout
     * is inflated, which this fragment defers through setInflateLazy(true).
     */
    private val refreshLayout by lazy { findViewById<SmartRefreshLayout>(R.id.refreshLayout) }
    private val viewPager by lazy { findViewById<ViewPager>(R.id.viewPager) }
    private val magicIndicator by lazy { findViewById<MagicIndicator>(R.id.magicIndicator) }
    private val skipBtn by lazy { findViewById<SuperButton>(R.id.skipBtn) }

    /**
     * 最高可使用金额
     */
    private val highUseMoneyTxt by lazy { findViewById<TextView>(R.id.highUseMoneyTxt) }

    /**
     * 累计提现
     */
    private val withdrawMoneyTxt by lazy { findViewById<TextView>(R.id.withdrawMoneyTxt) }

    /**
     * 累计总收益
     */
    private val totalMoneyTxt by lazy { findViewById<TextView>(R.id.totalMoneyTxt) }

    /**
     * 可用余额
     */
    private val usefulBalanceTxt by lazy { findViewById<TextView>(R.id.usefulBalanceTxt) }
    private val withdrawBtn by lazy { findViewById<SuperButton>(R.id.withdrawBtn) }
    private val canSkipHighLayout by lazy { findViewById<View>(R.id.canSkipHighLayout) }
    private val notSkipHighLayout by lazy { findViewById<View>(R.id.notSkipHighLayout) }

    /**
     * 余额未生效的金额
     */
    private val withdrawErrorTxt by lazy { findViewById<TextView>(R.id.withdrawErrorTxt) }

    /**
     * 结算金额余额未生效的原因
     */
    private val withdrawErrorReasonTxt by lazy { findViewById<TextView>(R.id.withdrawErrorReasonTxt) }
    /**
     * Shows either the current usable limit or the over-limit warning, depending on loadPageInfo;
     * tapping it shows the limit rules dialog.
     */
    private val centerHintText by lazy { findViewById<TextView>(R.id.centerHintText) }

    /**
     * 个人账户 公司账户
     */
    private var accountType = Constants.AccountType.personal

    /**
     * Casts the host activity on first use, so the host must be a BaseActivity by the time a
     * transfer flow needs it.
     */
    private val payManager by lazy { PayManager(activity as BaseActivity) }


    companion object {
        /**
         * @param type 账户类型
         */
        fun newInstance(type: Int): MyAccountFragment {
            // Puts the type under the same "type" key that setupArguments reads back; any other
            // key would leave every instance on the personal default.
            val fragment = MyAccountFragment()
            val bundle = Bundle()
            bundle.putInt("type", type)
            fragment.arguments = bundle
            fragment.setInflateLazy(true)
            return fragment
        }

        /**
         * Keeps the loading dialog up across both requests. It is hidden on null data, on either
         * request's error, and once the page request answers; the payment branch does not hide it
         * here.
         */
        fun openAccount(activity: BaseActivity, type: Int, payManager: PayManager) {
            activity.showLoadingDialog()
            OkGo.get<LzyResponse<SimpleOrderDto>>("https://app.bookshop.example/app-api/trade/order/createLlianACCTApply")
                .params("merchantType", type).tag(activity)
                .execute(object : SimpleHttpCallback<LzyResponse<SimpleOrderDto>>() {
                    // A null data field cannot tell paid from unpaid, so the flow stops with a
                    // toast.
                    override fun onCallSuccess(response: LzyResponse<SimpleOrderDto>) {
                        val simpleOrderDto = response.data
                        if (simpleOrderDto == null) {
                            Toaster.show("获取开户信息失败")
                            activity.hideLoadingDialog()
                            return
                        }
                        // A completed application order means the fee is settled, so only the
                        // account page link is still needed; otherwise the order goes to the pay
                        // dialog.
                        if (simpleOrderDto.isCompleted) {
                            OkGo.post<LzyResponse<OpenAccountPageDao>>("https://app.bookshop.example/app-api/pay/merchant/account/openacct/page")
                                .paramEx(
                                    mapOf("accountType" to type)
                                ).tag(activity)
                                .execute(object :
                                    SimpleHttpCallback<LzyResponse<OpenAccountPageDao>>() {
                                    override fun onCallSuccess(response: LzyResponse<OpenAccountPageDao>) {
                                        activity.hideLoadingDialog()
                                        val openAccountPageDao = response.data
                                        val openUrl = openAccountPageDao?.openacctUrl
                                        // Both a null response body and a missing or empty URL end
                                        // here with a toast, and nothing is opened.
                                        if (openUrl.isNullOrEmpty()) {
                                            Toaster.show("获取链接失败")
                                            return
                                        }
                                        BrowserActivity.start(activity, openUrl)
                                    }

                                    override fun onCallError(message: String?) {
                                        super.onCallError(message)
                                        activity.hideLoadingDialog()
                                    }
                                })

                        } else {
                            // The callback is set on the shared PayManager before showing the
                            // dialog, so payment results reach this flow.
                            payManager.setIPayCallback(object : IPayCallback {
                                override fun success() {
                                    // After a successful payment, the flow restarts from the apply
                                    // request. The server should now report the order as
                                    // completed, which leads to the page-link branch.
                                    openAccount(activity, type, payManager)
                                }

                                override fun failed(errCode: Int, errMsg: String?) {

                                }

                                override fun cancel() {

                                }
                            })
                            payManager.showPayDialog(simpleOrderDto)
                        }
                    }

                    override fun onCallError(message: String?) {
                        super.onCallError(message)
                        activity.hideLoadingDialog()
                    }

                })
        }
    }

    override fun setupArguments(arguments: Bundle?) {
        // Falls back to personal both when there are no arguments and when the bundle has no
        // "type" entry.
        accountType = arguments?.getInt("type", Constants.AccountType.personal) ?: Constants.AccountType.personal
    }

    override fun initView(view: View) {
        super.initView(view)
        val titles = listOf("全部明细", "收益", "支出")
        viewPager.run {
            // Tab index i becomes detail fragment i with the same account type, so tab order
            // follows the titles list: all, income, expense.
            adapter = SimpleFragmentPagerAdapter(
                childFragmentManager, titles.mapIndexed { index, _ ->
                    AccountDetailFragment.newInstance(index, accountType)
                })
            // With a limit equal to the tab count (3), the adapter keeps every detail tab alive
            // instead of recreating it on swipe.
            offscreenPageLimit = titles.size
        }
        // 0 stands for the default colours.
        magicIndicator.createAndBind(
            viewPager, titles, selectedTextSize = 16f, normalTextSize = 16f
        )
        // The same button reads "划转" (transfer) for shop_personal and "提现" (withdraw) for every
        // other type; the click handler below branches on the same check.
        withdrawBtn.text = if (accountType == Constants.AccountType.shop_personal) "划转" else "提现"

        withdrawBtn.onClick {
            if (accountType == Constants.AccountType.shop_personal) {
                // 需要查看是够是企业账户
                OkGo.get<LzyResponse<List<PayAccountDao>>>("https://app.bookshop.example/app-api/pay/merchant/account/myAccount").tag(this)
                    .execute(object :
                        SimpleHttpCallback<LzyResponse<List<PayAccountDao>>>(activity = activity as? BaseActivity) {
                        override fun onCallSuccess(response: LzyResponse<List<PayAccountDao>>) {
                            val data = response.data
                            // The picked account is the first entry whose type is shop_company. It
                            // stays null when the list is null, empty or has no such entry, which
                            // the dialog below treats as not yet applied.
                            val shopAccount = if (data.isNullOrEmpty()) {
                                null
                            } else {
                                data.firstOrNull { it.accountType == Constants.AccountType.shop_company }
                            }

                            // Only success status allows the transfer screen; a null account or
                            // any other status leads to the dialog.
                            if (shopAccount?.accountStatus == Constants.AccountStatus.success) {
                                ActivityMessenger.startActivity(
                                    requireContext(), TransferActivity::class
                                )
                            } else {
                                // The OK label depends on status: reviewing shows a please-wait
                                // text, and anything else, null included, invites applying as a
                                // company merchant.
                                MessageInfoDialog.Builder(requireContext())
                                    .title("个人账户不可划转")
                                    .content("划账功能需要成为企业商户\n才可以支持划账")
                                    .okText(
                                        if (shopAccount?.accountStatus == Constants.AccountStatus.reviewing) "审核中，请等待"
                                        else "前往申请成为企业商户"
                                    ).okClick {
                                        // While reviewing, OK starts nothing; otherwise it runs
                                        // the opening flow for a shop_company account, and skips
                                        // it if the host is not a BaseActivity.
                                        if (shopAccount?.accountStatus == Constants.AccountStatus.reviewing) return@okClick
                                        (this@MyAccountFragment.activity as? BaseActivity)?.let { openAccount(it, Constants.AccountType.shop_company, payManager) }
                                    }.build().show()
                            }
                        }
                    })


            } else if (accountType == Constants.AccountType.personal) {
                //个人账户 提现
                WithdrawActivity.start(requireContext())
            } else {
                //其他账户类型 提现
                WithdrawForShopActivity.start(requireContext())
            }
        }

        centerHintText.onClick {
            // The rule text arrives through a callback and is rendered as HTML in the dialog.
            Protocol.maxIncomeRule.getProtocol {
                MessageInfoDialog.Builder(requireContext()).closeShow(true)
                    .okText("知道啦").title("用户最高收益说明")
                    .contentSpan(Common.formatHtml(requireContext(), it)).build().show()
            }
        }
        skipBtn.onClick {
            // 直接跳转去VIP 去开通
            ActivityMessenger.startActivity(requireContext(), VipCenterActivity::class)
        }

        // The spinner is closed at once; the summary is reloaded and the visible detail tab is
        // asked to refresh through the same layout. That step is skipped if the current page is
        // not an AccountDetailFragment.
        refreshLayout.setOnRefreshListener {
            refreshLayout.finishRefresh()
            fetchPageInfo()
            val fragment =
                (getCurrentFragment(viewPager) as? AccountDetailFragment) ?: return@setOnRefreshListener
            fragment.onRefresh(refreshLayout)
        }

        // The first summary load runs as part of view setup, after all listeners are attached.
        fetchPageInfo()
    }

    private fun loadPageInfo(result: AccountDetailDto?) {
        // A null wallet leaves every field as it was, for example after a response without data.
        result ?: return
        /**
         * 可使用余额
         * */
        usefulBalanceTxt.text = result.balance.parseMoney()
        /**
         * 累计总收益
         * */
        totalMoneyTxt.text = result.totalHistory.parseMoney()

        /**
         * 累计提现
         * */
        withdrawMoneyTxt.text = result.totalExpense.parseMoney()

        // A limit of -1 is shown as "无限制" (unlimited) and exempts the balance from the limit
        // check.
        val priceLimit = result.priceLimit

        //如果是无限制的 则直接显示无限制
        val highUseText =
            if (priceLimit == -1) {
                "无限制"
            } else {
                priceLimit.parseMoney()
            }
        highUseMoneyTxt.text = highUseText

        // This branch is taken when there is no limit or the balance is within it. For example,
        // balance 300 with limit 500 gives the brown hint "当前最高使用金额为" plus the bold limit and "元",
        // and the button reads "前往复购". Balance 600 with limit 500 goes to the red over-limit
        // branch instead.
        if (result.priceLimit == -1 || result.balance <= result.priceLimit) {
            centerHintText.setTextColor(ContextCompat.getColor(requireContext(), R.color.c_c58f59))
            centerHintText.text =
                ComplexSpannableStringUtils.getBuilder("当前最高使用金额为\n").append(highUseText)
                    .setProportion(1.42f).setBold().apply {
                        // The currency suffix is added only for a real amount, never after the
                        // unlimited text.
                        if (priceLimit != -1) {
                            append("元")
                        }
                    }.create()

            // The repurchase button appears only under a real limit; with no limit it is removed
            // from the layout.
            if (result.priceLimit != -1) {
                skipBtn.visibility = View.VISIBLE
                skipBtn.text = "前往复购"
            } else {
                skipBtn.visibility = View.GONE

            }
        } else {
            // Over the limit, the button is always shown with the raise-limit text, and the hint
            // switches to red warning text at a smaller proportion.
            skipBtn.visibility = View.VISIBLE
            skipBtn.text = "提高最高提现收益"
            centerHintText.setTextColor(ContextCompat.getColor(requireContext(), R.color.c_fd5d4a))
            val contentStr = "您的可使用金额已达到使用上限\n" + "已无法正常使用，请复购VIP提高上限"
            centerHintText.text =
                ComplexSpannableStringUtils.getBuilder(contentStr).setProportion(0.86f)
                    .create()
        }
    }

    override fun fetchPageInfo() {
        // The wallet type sent is accountType plus one, so the server's wallet code sits one above
        // the account type code used here.
        OkGo.get<LzyResponse<AccountDetailDto>>("https://app.bookshop.example/app-api/pay/wallet/get")
            .params("walletType", accountType + 1).tag(this)
            .execute(object : SimpleHttpCallback<LzyResponse<AccountDetailDto>>() {
                override fun onCallSuccess(response: LzyResponse<AccountDetailDto>) {
                    loadPageInfo(response.data)
                }
            })
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_my_account
    }

    /**
     * Returning true lets the base fragment register this instance with EventBus, which
     * onMessageEvent needs.
     */
    override fun isHaveEventBus(): Boolean {
        return true
    }

    /**
     * Runs on the main thread, so the reload may touch views; every shop account change triggers a
     * fresh summary fetch.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: ShopAccontChangeEvent) {
        fetchPageInfo()
    }
}
