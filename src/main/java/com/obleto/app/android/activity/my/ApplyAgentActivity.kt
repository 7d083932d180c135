/*
 * Lets the user apply for a personal or a company shop account and shows how each existing
 * application stands. initView wires both buttons to openAccount and puts a loading view over the
 * content. Every onResume reloads the account list. The success callback hides the loading view,
 * then sets each button's enabled state and the shared status panel from each returned account.
 */
package com.obleto.app.android.activity.my

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.allen.library.SuperButton
import com.lzy.okgo.OkGo
import com.obleto.app.android.Constants
import com.obleto.app.android.R
import com.obleto.app.android.base.BaseActivity
import com.obleto.app.android.entity.LzyResponse
import com.obleto.app.android.entity.PayAccountDao
import com.obleto.app.android.fragment.my.MyAccountFragment
import com.obleto.app.android.manager.PayManager
import com.obleto.app.android.net.SimpleHttpCallback
import com.obleto.app.android.view.onClick
import java.util.Locale

class ApplyAgentActivity : BaseActivity() {

    private val applyCompanyShopBtn by lazy { findViewById<SuperButton>(R.id.applyCompanyShopBtn) }
    private val applyPersonShopBtn by lazy { findViewById<SuperButton>(R.id.applyPersonShopBtn) }
    private val statusContentText by lazy { findViewById<TextView>(R.id.statusContentText) }
    private val statusText by lazy { findViewById<TextView>(R.id.statusText) }
    private val statusLayout by lazy { findViewById<LinearLayout>(R.id.statusLayout) }

    override fun getLayoutId() = R.layout.activity_apply_agent

    override fun initView(savedInstanceState: Bundle?) {

        setActivityTitle("申请类型")

        applyPersonShopBtn.onClick {
            openAccount(Constants.AccountType.shop_personal)
        }

        applyCompanyShopBtn.onClick {
            openAccount(Constants.AccountType.shop_company)
        }

        // The loading view stays until fetchPageInfo succeeds; on error it is replaced by
        // showErrorView instead.
        showLoadingView(findViewById(R.id.contentLayout))

    }

    /**
     * Refetching on every resume, not only once in initView, lets the buttons and status panel
     * pick up any change made while this screen was in the background.
     */
    override fun onResume() {
        super.onResume()
        fetchPageInfo()
    }

    /**
     * Created on first use and then reused for every openAccount call from this screen.
     */
    private val payManager: PayManager by lazy { PayManager(this) }

    //开启账户
    private fun openAccount(type: Int) {
        MyAccountFragment.openAccount(this,type,payManager)
    }

    override fun fetchPageInfo() {

        // The tag ties the request to this activity, so OkGo can cancel it by that tag.
        OkGo.get<LzyResponse<List<PayAccountDao>>>("https://api.example/app-api/pay/merchant/account/myAccount")
                .tag(this)
                .execute(object : SimpleHttpCallback<LzyResponse<List<PayAccountDao>>>(false) {

                    override fun onCallSuccess(response: LzyResponse<List<PayAccountDao>>) {

                        hideLoadingView()

                        val list = response.data

                        // A null or empty list leaves both buttons in their current state and the
                        // status panel untouched.
                        if (list != null && list.isNotEmpty()) {

                            list.forEach {

                                // Any account type other than shop_personal maps to the company
                                // button.
                                val btn = if (it.accountType == Constants.AccountType.shop_personal) {
                                    applyPersonShopBtn
                                } else {
                                    applyCompanyShopBtn
                                }

                                // statusLayout and statusText are shared by both accounts, so the
                                // later account with a known status overwrites the earlier one's
                                // text. For example, with [personal reviewing, company success]
                                // the panel ends on the success label, while the personal button
                                // stays disabled.
                                if (it.accountStatus == Constants.AccountStatus.reviewing) {

                                    statusLayout.visibility = View.VISIBLE
                                    statusText.text = "申请中"
                                    statusContentText.visibility = View.VISIBLE
                                    // The placeholder takes the personal or the company word,
                                    // chosen by the account type.
                                    statusContentText.text = String.format(Locale.getDefault(), "您的%s经销商申请已提交成功，官方正在审核中,请耐心等待...",
                                            if (it.accountType == Constants.AccountType.shop_personal) "个人" else "企业")

                                    btn.isEnabled = false
                                } else if (it.accountStatus == Constants.AccountStatus.failure) {

                                    statusLayout.visibility = View.VISIBLE
                                    statusText.text = "申请失败"
                                    statusContentText.visibility = View.GONE

                                    btn.isEnabled = true
                                } else if (it.accountStatus == Constants.AccountStatus.success) {

                                    statusLayout.visibility = View.VISIBLE
                                    statusText.text = "申请成功"
                                    statusContentText.visibility = View.GONE

                                    btn.isEnabled = false
                                } else {

                                    // An unrecognized status only re-enables the button; the
                                    // status panel keeps whatever an earlier account set.
                                    btn.isEnabled = true
                                }

                            }

                        }

                    }

                    override fun onCallError(error: String?) {
                        // The base handler runs first, then the loading view is swapped for an
                        // error view showing the message.
                        super.onCallError(error)
                        showErrorView(error)
                    }

                })

    }
}
