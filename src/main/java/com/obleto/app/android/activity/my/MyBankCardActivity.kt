/*
 * Shows the bank cards bound to the shop company account in a pull-to-refresh list, and can act as
 * a picker that hands a tapped card back to its caller. The start function launches the screen
 * through a GhostFragment and passes a callback, whose presence switches on the isReturn mode. The
 * refresh delegate fetches the whole list in one request, because load-more is turned off. The
 * footer asks the server for a bind-card page and opens it in a browser, setting isNeedRefresh so
 * that onResume reloads the list once. Swiping a row open and pressing delete unbinds the card,
 * posts an UnBindBankCardEvent and drops the row.
 */
package com.obleto.app.android.activity.my

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hjq.toast.Toaster
import com.lzy.okgo.OkGo
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.obleto.app.android.Constants
import com.obleto.app.android.R
import com.obleto.app.android.activity.main.BrowserActivity
import com.obleto.app.android.adapter.MyBankCardAdapter
import com.obleto.app.android.base.BaseActivity
import com.obleto.app.android.entity.BankCardDto
import com.obleto.app.android.entity.LzyResponse
import com.obleto.app.android.entity.OpenAccountPageDao
import com.obleto.app.android.entity.UnBindBankCardEvent
import com.obleto.app.android.net.SimpleHttpCallback
import com.obleto.app.android.util.SimpleOnRefreshLoadMoreListener
import com.obleto.app.android.util.messenger.ActivityMessenger
import com.obleto.app.android.util.messenger.GhostFragment
import com.obleto.app.android.util.paramEx
import com.obleto.app.android.view.bindAdapter
import com.obleto.app.android.view.layout.dp
import com.obleto.app.android.view.onClick
import com.zerobranch.layout.SwipeLayout
import org.greenrobot.eventbus.EventBus

/**
 * desc: 银行卡信息
 */
class MyBankCardActivity : BaseActivity() {

    override fun getLayoutId() = R.layout.activity_refresh_list

    companion object {
        fun start(context: Activity, call: ((BankCardDto) -> Unit)? = null) {
            val intent = Intent(context, MyBankCardActivity::class.java)
            // This is true only when a callback was supplied, and it is read back into isReturn by
            // setupArguments.
            intent.putExtra("isReturn", call != null)
            // A headless fragment starts the activity and delivers the selected card back
            val fragment = GhostFragment()
            // The shared counter is bumped before use, so this launch gets a request code one
            // higher than the previous launch.
            ActivityMessenger.sRequestCode++
            fragment.init(ActivityMessenger.sRequestCode, intent) { result ->
                val info = result?.getSerializableExtra("info")
                (info as? BankCardDto)?.let { bean ->
                    call?.invoke(bean)
                }
                // The removal sits outside the let, so the fragment is removed even when the
                // result is null or holds no BankCardDto.
                context.fragmentManager.beginTransaction()
                    .remove(fragment)
                    .commitAllowingStateLoss()
            }
            context.fragmentManager.beginTransaction()
                .add(fragment, GhostFragment::class.java.simpleName)
                .commitAllowingStateLoss()
        }
    }

    private val smartRefreshLayout by lazy { findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout) }
    private val recyclerView by lazy { findViewById<RecyclerView>(R.id.recyclerView) }

    /**
     * Tapping a card only returns it and finishes the screen when this is true.
     */
    private var isReturn = false

    /**
     * This is assigned in initView, and reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mAdapter: MyBankCardAdapter

    private val refreshLayoutDelegate by lazy {
        object : SimpleOnRefreshLoadMoreListener() {

            /**
             * Inside this anonymous object, the BaseActivity receiver for block resolves to the
             * enclosing activity.
             */
            override fun invokeActivity(block: BaseActivity.() -> Unit) {
                block()
            }

            override fun loadPage(
                page: Int,
                actionSuccess: (Int, List<*>?) -> Unit,
                actionError: (Int, String?) -> Unit
            ) {
                // The page number is never sent, so every load returns the full list; this pairs
                // with setEnableLoadMore(false) in initView.
                OkGo.get<LzyResponse<List<BankCardDto>>>("https://app.shop.example/app-api/pay/merchant/account/bindcard/list")
                    .params(
                        mapOf(
                            "accountType" to Constants.AccountType.shop_company.toString()
                        )
                    )
                    .tag(this)
                    .execute(object : SimpleHttpCallback<LzyResponse<List<BankCardDto>>>(false) {

                        override fun onCallSuccess(response: LzyResponse<List<BankCardDto>>) {
                            // The page is echoed back, and a null data list is passed through as
                            // it is.
                            actionSuccess(page, response.data)
                        }

                        override fun onCallError(error: String?) {
                            // The base error handling runs first, and then the delegate is told
                            // which page failed.
                            super.onCallError(error)
                            actionError(page, error)
                        }

                    })
            }
        }
    }

    override fun setupArguments(args: Bundle?) {
        isReturn = args?.getBoolean("isReturn", false) ?: false
    }

    override fun initView(savedInstanceState: Bundle?) {
        setActivityTitle("银行卡")

        recyclerView.layoutManager = LinearLayoutManager(this)
        mAdapter = MyBankCardAdapter()
        mAdapter.setHeaderFooterEmpty(false, false)
        recyclerView.bindAdapter(mAdapter)
        smartRefreshLayout.setEnableLoadMore(false)
        refreshLayoutDelegate.init(smartRefreshLayout, recyclerView, false)

        // This adds 6 dp above the first card and below the last card, while keeping the existing
        // left and right padding.
        recyclerView.setPadding(recyclerView.paddingLeft, 6.dp, recyclerView.paddingRight, 6.dp)
        // With this off, rows scroll through the padding area instead of being cut off at it.
        recyclerView.clipToPadding = false

        val footer =
            layoutInflater.inflate(R.layout.item_my_bank_card_footer, recyclerView, false).apply {
                // Tapping the footer requests a bind-card page URL for the same shop company
                // account type.
                onClick {
                    OkGo.post<LzyResponse<OpenAccountPageDao>>(Constants.bindCardPage)
                        .paramEx(
                            mapOf(
                                "accountType" to Constants.AccountType.shop_company
                            )
                        )
                        .tag(this@MyBankCardActivity)
                        .execute(object : SimpleHttpCallback<LzyResponse<OpenAccountPageDao>>(
                            activity = this@MyBankCardActivity
                        ) {
                            override fun onCallSuccess(response: LzyResponse<OpenAccountPageDao>) {
                                val openAcctUrl = response.data?.openacctUrl
                                // A null URL and an empty URL both end in the failure toast, and
                                // no navigation happens.
                                if (openAcctUrl.isNullOrEmpty()) {
                                    Toaster.show("获取链接失败")
                                } else {
                                    // This is set before the browser opens, so that returning to
                                    // this screen triggers one refresh in onResume.
                                    isNeedRefresh = true
                                    BrowserActivity.start(this@MyBankCardActivity, openAcctUrl)
                                }
                            }
                        })
                }
            }

        mAdapter.addFooterView(footer)
        // The adapter position is used to look up the card, and a null item stops the handler.
        mAdapter.setOnItemChildClickListener { _, view, position ->
            val item = mAdapter.getItem(position) ?: return@setOnItemChildClickListener
            // Tapping the row body only does something in picker mode, where the card goes back in
            // the result extra "info".
            if (view.id == R.id.drag_item) {
                if (isReturn) {
                    val intent = Intent().putExtra("info", item)
                    setResult(RESULT_OK, intent)
                    finish()
                }
            } else {
                (view.parent?.parent as? SwipeLayout)?.also { swipeLayout ->
                    if (swipeLayout.isRightOpen) {
                        when (view.id) {
                            R.id.cancleBtn -> {
                                swipeLayout.close()
                            }
                            R.id.deleteBtn -> {
                                // The row is closed before the unbind request, so it snaps shut
                                // whether or not the call succeeds.
                                swipeLayout.close()
                                OkGo.post<LzyResponse<Any?>>(Constants.unBindCard)
                                    .paramEx(
                                        mapOf(
                                            "id" to item.id,
                                            "accountId" to item.accountId,
                                        )
                                    )
                                    .tag(this)
                                    .execute(object : SimpleHttpCallback<LzyResponse<Any?>>(
                                        activity = this
                                    ) {
                                        override fun onCallSuccess(response: LzyResponse<Any?>) {
                                            // 解绑成功
                                            EventBus.getDefault().post(
                                                UnBindBankCardEvent(item.id, item.accountId)
                                            )
                                            // The row is removed by the position captured at click
                                            // time, and only after the server confirms the unbind.
                                            mAdapter.remove(position)
                                        }
                                    })
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The empty body turns off the base class's loading view for this screen.
     */
    override fun showLoadingView(wrapperView: View, emptyText: String) {
        // 重写之后当前界面无LoadService
    }

    /**
     * This acts as a one-shot flag, set by the footer's success path and cleared by onResume.
     */
    var isNeedRefresh = false
    override fun onResume() {
        super.onResume()
        if (isNeedRefresh) {
            refreshLayoutDelegate.requestRefresh()
            // The flag is reset after the refresh request, so later resumes do not reload the list
            // again.
            isNeedRefresh = false
        }
    }

}
