/*
 * Shows an account screen in one of two modes: a single personal account page, or one tab for each
 * merchant account type whose status is success. The companion start method picks the path. In
 * merchant mode it first fetches the account list, then either opens a browser page from a second
 * request or launches the activity with the accounts as an intent extra. setupArguments reads
 * those extras, initView builds the pager from them, and later resumes refetch the list through
 * fetchPageInfo and rebuild the tabs in loadShopAccountPage, while shopTabs keeps the fragments
 * across rebuilds.
 */
package com.obleto.app.android.activity.my

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.hjq.toast.Toaster
import com.lzy.okgo.OkGo
import com.obleto.app.android.Constants
import com.obleto.app.android.R
import com.obleto.app.android.activity.main.BrowserActivity
import com.obleto.app.android.adapter.SimpleFragmentPagerAdapter
import com.obleto.app.android.base.BaseActivity
import com.obleto.app.android.entity.LzyResponse
import com.obleto.app.android.entity.OpenAccountPageDao
import com.obleto.app.android.entity.PayAccountDao
import com.obleto.app.android.fragment.my.MyAccountFragment
import com.obleto.app.android.net.SimpleHttpCallback
import com.obleto.app.android.statistic.Protocol
import com.obleto.app.android.util.createAndBind
import com.obleto.app.android.util.paramEx
import com.obleto.app.android.view.onClick
import com.obleto.app.android.view.show
import net.lucode.hackware.magicindicator.MagicIndicator

class MyAccountActivity : BaseActivity() {

    /**
     * Accounts from the "accounts" extra; null when the extra is absent or not an ArrayList, which
     * loadShopAccountPage turns into the empty view.
     */
    private var shopAccounts: ArrayList<PayAccountDao>? = null
    /**
     * Defaults to true, so missing extras give the single personal page mode.
     */
    private var isNormalAccount = true
    /**
     * Cleared only inside fetchPageInfo callbacks, so onResume refetches only after one fetch has
     * finished, whether it succeeded or failed.
     */
    private var isFirstRequest = true
    private val layoutId = R.layout.activity_my_account
    private val viewPager: ViewPager by lazy { findViewById(R.id.viewPager) }
    private val magicIndicator: MagicIndicator by lazy { findViewById(R.id.magicIndicator) }
    /**
     * Each entry holds account type, tab title and fragment; entries are only ever added, which
     * keeps the same fragment instances when the adapter is rebuilt.
     */
    private val shopTabs by lazy { arrayListOf<Triple<Int, String, Fragment>>() }

    override fun getLayoutId() = layoutId

    /**
     * Depends on setupArguments having filled isNormalAccount and shopAccounts before it runs;
     * merchant mode shows a loading view over the pager and renders from the extras without a
     * network call.
     */
    override fun initView(savedInstanceState: Bundle?) {
        setActivityTitle(if (isNormalAccount) "我的账户" else "经销商账户")
        if (isNormalAccount) {
            magicIndicator.visibility = View.GONE
            val fragments = listOf<Fragment>(MyAccountFragment.newInstance(Constants.AccountType.personal))
            viewPager.adapter = SimpleFragmentPagerAdapter(supportFragmentManager, fragments)
        } else {
            showLoadingView(viewPager)
            loadShopAccountPage(shopAccounts)
        }
    }

    override fun onResume() {
        super.onResume()
        // The first resume skips fetching because initView already rendered from the intent
        // extras.
        if (!isFirstRequest) {
            fetchPageInfo()
        }
    }

    override fun fetchPageInfo() {
        // Personal mode never refetches; its single fragment is set once in initView.
        if (isNormalAccount) return
        // Tagged with the activity so OkGo can cancel the request by that tag.
        val request = OkGo.get<LzyResponse<List<PayAccountDao>>>("https://api.merchant.example/app-api/pay/merchant/account/myAccount").tag(this)
        request.execute(object : SimpleHttpCallback<LzyResponse<List<PayAccountDao>>>(false) {
            override fun onCallSuccess(response: LzyResponse<List<PayAccountDao>>) {
                // Set in both callbacks so a failed fetch still enables refetching on the next
                // resume.
                isFirstRequest = false
                loadShopAccountPage(response.data)
            }

            override fun onCallError(error: String?) {
                super.onCallError(error)
                isFirstRequest = false
                showErrorView(error)
            }
        })
    }

    /**
     * Shows an empty view for a null or empty list, or when no personal or company account has
     * success status; otherwise adds missing tabs and rebuilds the pager and indicator from
     * shopTabs.
     */
    private fun loadShopAccountPage(shopAccounts: List<PayAccountDao>?) {
        if (shopAccounts.isNullOrEmpty()) {
            showEmptyView("未申请商户账户")
        } else {
            hideLoadingView()
            //是否个人商户
            var isPersonalPassed = false
            //是否企业商户
            var isCompanyPassed = false
            // Later entries of the same type overwrite earlier results, so a successful personal
            // account followed by a non-success personal one leaves isPersonalPassed false; other
            // types are ignored.
            shopAccounts.forEach {
                when (it.accountType) {
                    Constants.AccountType.shop_personal -> isPersonalPassed = it.accountStatus == Constants.AccountStatus.success
                    Constants.AccountType.shop_company -> isCompanyPassed = it.accountStatus == Constants.AccountStatus.success
                    else -> {
                    }
                }
            }
            if (!isPersonalPassed && !isCompanyPassed) {
                showEmptyView("未申请通过商户账户")
            } else {
                // The none checks stop repeated loads from adding a second tab of the same type;
                // within one call the personal tab is added before the company tab.
                if (isPersonalPassed && shopTabs.none { it.first == Constants.AccountType.shop_personal }) {
                    val title = "个人商户"
                    val fragment = MyAccountFragment.newInstance(Constants.AccountType.shop_personal)
                    shopTabs.add(Triple(Constants.AccountType.shop_personal, title, fragment))
                }
                if (isCompanyPassed && shopTabs.none { it.first == Constants.AccountType.shop_company }) {
                    val title = "企业商户"
                    val fragment = MyAccountFragment.newInstance(Constants.AccountType.shop_company)
                    shopTabs.add(Triple(Constants.AccountType.shop_company, title, fragment))
                }
                // With both types passed there are two tabs, so the indicator shows and
                // offscreenPageLimit is 2, keeping both fragments alive; with one tab the
                // indicator is hidden.
                magicIndicator.show(shopTabs.size > 1)
                val fragments = shopTabs.map { it.third }
                // A new adapter is built on every call, over the same stored fragment instances.
                viewPager.adapter = SimpleFragmentPagerAdapter(supportFragmentManager, fragments)
                viewPager.offscreenPageLimit = shopTabs.size
                val titles = shopTabs.map { it.second }
                magicIndicator.createAndBind(viewPager, titles,
                        selectedColor = R.color.c_666666,
                        normalColor = R.color.c_666666,
                        selectedTextSize = 16f, normalTextSize = 16f)
            }
        }
    }

    override fun wrapperTitleRightBtn(rightBtn: TextView) {
        rightBtn.visibility = View.VISIBLE
        rightBtn.text = "获取方式"
        rightBtn.textSize = 14f
        rightBtn.setTextColor(ContextCompat.getColorStateList(rightBtn.context, R.color.c_666666))
        // On click, asks Protocol.getMoneyWay for its value and opens BrowserActivity with the
        // callback's argument as the last parameter.
        rightBtn.onClick {
            Protocol.getMoneyWay.getProtocol {
                BrowserActivity.start(this@MyAccountActivity, null, "获取方式", it)
            }
        }
    }

    override fun setupArguments(args: Bundle?) {
        // Falls back to true when args is null or the key is missing.
        isNormalAccount = args?.getBoolean("isNormalAccount", true) ?: true
        // Unchecked cast; as? yields null instead of throwing when the extra is missing or has
        // another type.
        shopAccounts = args?.getSerializable("accounts") as? ArrayList<PayAccountDao>
    }

    companion object {
        /**
         * 启动账户页；经销商账户先请求账户列表，存在待签约账户时跳转签约页
         */
        fun start(context: Context, isNormalAccount: Boolean) {
            if (isNormalAccount) {
                realStart(context, true, null)
            } else {
                // If the context is not a BaseActivity, no loading dialog is shown, but the
                // request still runs.
                val activity = context as? BaseActivity
                activity?.showLoadingDialog()
                val request = OkGo.get<LzyResponse<List<PayAccountDao>>>("https://api.merchant.example/app-api/pay/merchant/account/myAccount").tag(context)
                request.execute(object : SimpleHttpCallback<LzyResponse<List<PayAccountDao>>>() {
                    override fun onCallSuccess(response: LzyResponse<List<PayAccountDao>>) {
                        // Only success-status accounts count here; null data also leads to the
                        // toast branch.
                        val accounts = response.data?.filter { it.accountStatus == Constants.AccountStatus.success }
                        if (accounts.isNullOrEmpty()) {
                            activity?.hideLoadingDialog()
                            Toaster.show("暂无商户账户数据")
                        } else {
                            // Only the first account whose holdAgrtno equals "-1" is sent in the
                            // second request; when one exists, the activity is not launched at
                            // all.
                            val shopAgreement = accounts.firstOrNull { it.holdAgrtno == "-1" }
                            if (shopAgreement != null) {
                                val shopRequest = OkGo.post<LzyResponse<OpenAccountPageDao>>("https://api.merchant.example/app-api/pay/merchant/account/papAgreeApply/page")
                                        .paramEx(mapOf(
                                                "accountType" to shopAgreement.accountType,
                                                "agreementType" to "WITH_HOLD"//签约预览页的协议类型
                                        )).tag(context)
                                shopRequest.execute(object : SimpleHttpCallback<LzyResponse<OpenAccountPageDao>>() {
                                    override fun onCallSuccess(response: LzyResponse<OpenAccountPageDao>) {
                                        activity?.hideLoadingDialog()
                                        val url = response.data.openacctUrl
                                        if (url.isNullOrEmpty()) {
                                            Toaster.show("获取签约链接失败")
                                        } else {
                                            BrowserActivity.start(context, response.data.openacctUrl)
                                        }
                                    }


                                    override fun onCallError(error: String?) {
                                        super.onCallError(error)
                                        activity?.hideLoadingDialog()
                                    }
                                })
                            } else {
                                activity?.hideLoadingDialog()
                                // Copies the filtered List into an ArrayList because realStart
                                // takes an ArrayList, which putExtra stores as a Serializable.
                                realStart(context, false, ArrayList(accounts))
                            }
                        }
                    }

                    // Each error path hides the dialog, matching the earlier showLoadingDialog.
                    override fun onCallError(error: String?) {
                        super.onCallError(error)
                        activity?.hideLoadingDialog()
                    }

                })
            }
        }

        /**
         * Writes the extras that setupArguments reads back; the accounts extra is only written
         * when non-null, so setupArguments then gets null for it.
         */
        fun realStart(context: Context, isNormalAccount: Boolean, accounts: ArrayList<PayAccountDao>?) {
            val intent = Intent(context, MyAccountActivity::class.java)
            intent.putExtra("isNormalAccount", isNormalAccount)
            accounts?.let { intent.putExtra("accounts", it) }
            context.startActivity(intent)
        }

    }
}
