/*
 * Shows the user's gift cards in a paged list under two filter tabs, one per redemption status,
 * and either returns a chosen card to the calling activity or gives it to another user. initView
 * wires the filter adapter, the card adapter and the refresh delegate, then calls fetchPageInfo.
 * That call refreshes the selected tab through the delegate's loadPage and also fetches the other
 * tab's total, so both tab labels carry a count. Both request paths write into the shared
 * filterList pairs and then notify searchFilterAdapter. Giving a card passes through a user-id
 * dialog, a confirmation dialog and a password dialog before sendCard posts it, and success
 * reloads through fetchPageInfo.
 */
package com.obleto.app.android.fragment.book

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hjq.toast.Toaster
import com.lxj.xpopup.XPopup
import com.lzy.okgo.OkGo
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.obleto.app.android.Constants
import com.obleto.app.android.R
import com.obleto.app.android.adapter.GiftCardAdapter
import com.obleto.app.android.adapter.GiftCardFilterAdapter
import com.obleto.app.android.base.BaseActivity
import com.obleto.app.android.base.BaseFragment
import com.obleto.app.android.base.BaseLazyLoadFragment
import com.obleto.app.android.dialog.MessageInfoDialog
import com.obleto.app.android.dialog.SendGiftCardDialog
import com.obleto.app.android.entity.BuyCardSuccessEvent
import com.obleto.app.android.entity.GiftCardDto
import com.obleto.app.android.entity.LzyResponse
import com.obleto.app.android.entity.PageDto
import com.obleto.app.android.entity.VarPair
import com.obleto.app.android.manager.PayManager
import com.obleto.app.android.net.SimpleHttpCallback
import com.obleto.app.android.util.Common
import com.obleto.app.android.util.SimpleOnRefreshLoadMoreListener
import com.obleto.app.android.util.paramEx
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MyGiftCardFragment : BaseLazyLoadFragment() {
    companion object {
        /**
         * The flag is stored under the "forReturn" key, which setupArguments reads back into the
         * forReturn field.
         */
        fun newInstance(forReturn: Boolean): MyGiftCardFragment {
            val args = Bundle()
            args.putBoolean("forReturn", forReturn)
            val fragment = MyGiftCardFragment()
            fragment.arguments = args
            fragment.setInflateLazy(true)
            return fragment
        }
    }
    private lateinit var filterRecyclerView: RecyclerView
    private lateinit var recyclerView: RecyclerView
    private lateinit var smartRefreshLayout: SmartRefreshLayout
    lateinit var searchFilterAdapter: GiftCardFilterAdapter
    /**
     * The redemption status of the selected tab. It starts at canGive to match filterList index 0,
     * changes on a tab click, and is read by loadPage when each request starts.
     */
    var filterId = Constants.RedemptionStatus.canGive

    private val refreshLayoutDelegate by lazy {
        return@lazy object : SimpleOnRefreshLoadMoreListener(false) {

            override fun invokeFragment(block: (BaseFragment) -> Unit) {
                block(this@MyGiftCardFragment)
            }

            override fun loadPage(page: Int, actionSuccess: (_page: Int, List<*>?) -> Unit, actionError: (_page: Int, error: String?) -> Unit) {
                // The status is captured when the request starts, so a reply that arrives after
                // the user switches tabs still updates the label of the tab it was fetched for.
                val currentFilterId = filterId
                OkGo.get<LzyResponse<PageDto<GiftCardDto>?>>("https://app.bookapp.example/app-api/pay/give-card/page")
                    .params(mapOf("pageNo" to page.toString(), "pageSize" to "10", "redemptionStatus" to currentFilterId.toString()))
                    .tag(this)
                    .execute(object : SimpleHttpCallback<LzyResponse<PageDto<GiftCardDto>?>>(false) {
                        override fun onCallSuccess(response: LzyResponse<PageDto<GiftCardDto>?>) {
                            actionSuccess(page, response.data?.list)
                            // Tab indices are fixed: canGive writes index 0 and any other status
                            // writes index 1. For example, a canGive reply with total 3 sets the
                            // first label's count to 3, and null data writes 0.
                            if (currentFilterId == Constants.RedemptionStatus.canGive) {
                                this@MyGiftCardFragment.filterList[0].second = String.format("可赠送(%d)", response.data?.total ?: 0)
                            }else {
                                this@MyGiftCardFragment.filterList[1].second = String.format("已送出(%d)", response.data?.total ?: 0)
                            }
                            searchFilterAdapter.notifyDataSetChanged()
                        }

                        // The base handling runs first, then the error and its page number go to
                        // the delegate.
                        override fun onCallError(error: String?) {
                            super.onCallError(error)
                            actionError(page, error)
                        }
                    })
            }
        }
    }

    private lateinit var mAdapter: GiftCardAdapter
    private var forReturn = false
    /**
     * Index 0 must stay canGive and index 1 sended, because both callbacks write by those indices.
     * The same list instance is handed to searchFilterAdapter, so after the pairs' second values
     * are changed, notifyDataSetChanged shows the new counts.
     */
    val filterList = listOf(VarPair(Constants.RedemptionStatus.canGive, "可赠送(0)"), VarPair(Constants.RedemptionStatus.sended, "已送出(0)"))
    override fun initView(view: View) {
        super.initView(view)
        initViews(view)
        filterRecyclerView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        searchFilterAdapter = GiftCardFilterAdapter()
        filterRecyclerView.adapter = searchFilterAdapter
        // The highlight moves before the item is read, so if getItem returns null the chosen tab
        // changes but filterId and the list stay as they were.
        searchFilterAdapter.setOnItemClickListener { adapter, _, position ->
            searchFilterAdapter.putChoosePostion(position)
            val item = searchFilterAdapter.getItem(position) ?: return@setOnItemClickListener
            filterId = item.first
            fetchPageInfo()
        }
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        mAdapter = GiftCardAdapter()
        recyclerView.adapter = mAdapter
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            val item = mAdapter.getItem(position) ?: return@setOnItemChildClickListener
            // Only the send button reacts. In forReturn mode the card goes back as the "info"
            // extra with RESULT_OK, and the host activity finishes without any dialog.
            if (view.id == R.id.sendBtn) {
                if (forReturn) {
                    activity?.let { ac ->
                        val intent = Intent()
                        intent.putExtra("info", item)
                        ac.setResult(Activity.RESULT_OK, intent)
                        ac.finish()
                    }
                    return@setOnItemChildClickListener
                }
                XPopup.Builder(requireContext())
                        .autoFocusEditText(true)
                        .autoOpenSoftInput(true)
                        .isDestroyOnDismiss(true)
                        .asCustom(SendGiftCardDialog(requireContext()).apply {
                            // userId comes from the send dialog. The steps that follow are
                            // confirmation, then password entry, then sendCard.
                            okCall = { userId ->
                                MessageInfoDialog.Builder(requireContext())
                                        .closeShow(true)
                                        .title("提示")
                                        .content("赠送会员卡操作不可逆")
                                        .cancleText("取消")
                                        .okText("确认")
                                        .okClick {
                                            val activity = activity
                                            // The password step needs a BaseActivity host, and
                                            // with any other host, confirming does nothing.
                                            if (activity is BaseActivity) {
                                                PayManager.showPasswordDialog(activity, {
                                                    it.showUseOtherBtn = false
                                                }, {
                                                    it.typeShow = "赠送卡片"
                                                    // The password is the first argument. The dialog is
                                                    // dismissed before the request is sent.
                                                    it.finishAction = { pw, _ ->
                                                        it.dismiss()
                                                        sendCard(item, userId, pw)
                                                    }
                                                })
                                            }
                                        }
                                        .build()
                                        .show()
                            }
                        }).show()
            }
        }
        // No automatic refresh: fetchPageInfo below loads. The delegate must be initialised
        // before fetchPageInfo calls requestRefresh on it.
        refreshLayoutDelegate.init(smartRefreshLayout, recyclerView, autoRefresh = false)
        // The adapter gets the filterList instance before any request starts, so the label updates
        // in the callbacks show on populated tabs.
        searchFilterAdapter.setNewData(filterList)
        fetchPageInfo()
    }

    internal fun sendCard(info: GiftCardDto, userId: String, password: String) {
        val request = OkGo.post<LzyResponse<Any>>(Constants.giveCard)
        // The card id and the recipient id are converted with Common.parseLong, while the level,
        // redeem code and password are sent as they are.
        val params = mapOf("id" to Common.parseLong(info.id), "cardLevel" to info.cardLevel,
                "redeemCode" to info.redeemCode, "donorId" to Common.parseLong(userId), "password" to password)
        // The callback receives the host activity only when it is a BaseActivity, and null
        // otherwise.
        request.paramEx(params).tag(this).execute(object : SimpleHttpCallback<LzyResponse<Any>>(activity = requireActivity() as? BaseActivity) {
            override fun onCallSuccess(response: LzyResponse<Any>) {
                Toaster.show("赠予成功")
                // Reloading refreshes the current tab's list and the other tab's count after the
                // card moves between statuses.
                fetchPageInfo()
            }

            // Failure adds nothing beyond the base handling, and the list is not reloaded.
            override fun onCallError(error: String?) {
                super.onCallError(error)
            }
        })
    }

    private fun initViews(view: View) {
        filterRecyclerView = view.findViewById(R.id.filterRecyclerView)
        recyclerView = view.findViewById(R.id.recyclerView)
        smartRefreshLayout = view.findViewById(R.id.smartRefreshLayout)
    }

    // Reloads the list for the current filter and fetches the count of the other filter tab
    override fun fetchPageInfo() {
        refreshLayoutDelegate.requestRefresh()
        // This picks the status opposite to filterId, so the request below counts the tab that is
        // not shown. For example, with filterId sended it asks for canGive and updates label index
        // 0.
        val currentFilterId = if (filterId == Constants.RedemptionStatus.canGive) {
            Constants.RedemptionStatus.sended
        }else Constants.RedemptionStatus.canGive
        // Only page 1 is requested and only its total is used. With no error override, a failed
        // request leaves the label unchanged.
        OkGo.get<LzyResponse<PageDto<GiftCardDto>?>>("https://app.bookapp.example/app-api/pay/give-card/page")
            .params(mapOf("pageNo" to "1", "pageSize" to "10", "redemptionStatus" to currentFilterId.toString()))
            .tag(this)
            .execute(object : SimpleHttpCallback<LzyResponse<PageDto<GiftCardDto>?>>(false) {
                override fun onCallSuccess(response: LzyResponse<PageDto<GiftCardDto>?>) {
                    if (currentFilterId == Constants.RedemptionStatus.canGive) {
                        this@MyGiftCardFragment.filterList[0].second = String.format("可赠送(%d)", response.data?.total ?: 0)
                    }else {
                        this@MyGiftCardFragment.filterList[1].second = String.format("已送出(%d)", response.data?.total ?: 0)
                    }
                    searchFilterAdapter.notifyDataSetChanged()
                }
            })
    }

    /**
     * A purchase refreshes only the visible list through the delegate, and the other tab's count
     * is not fetched again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: BuyCardSuccessEvent) {
        refreshLayoutDelegate.requestRefresh()
    }

    override fun setupArguments(args: Bundle?) {
        // Missing arguments give false, which keeps the send flow in place of returning a result.
        forReturn = args?.getBoolean("forReturn") ?: false
    }

    override fun getLayoutId(): Int = R.layout.fragment_my_gift_card

    override fun isHaveEventBus(): Boolean = true
}
