/*
 * Shows a dealer page: a list whose header holds the current user's profile, level badge, grade
 * labels and today/total income and join counts. initView binds the adapter and header, sets up
 * the refresh layout, wires header clicks to other screens and then calls fetchPageInfo.
 * fetchPageInfo fills the header from UserManager's stored info, and again from the callback given
 * to saveAndGet. The inner RefreshLayoutDelegate loads list pages over HTTP, passes each page's
 * list to its base listener's callbacks and writes the income and join totals into the header.
 * Every resume after the first asks the delegate for a refresh.
 */
package com.obleto.app.android.activity.my

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lzy.okgo.OkGo
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.obleto.app.android.Constants
import com.obleto.app.android.R
import com.obleto.app.android.adapter.AgentDetailAdapter
import com.obleto.app.android.base.BaseActivity
import com.obleto.app.android.entity.AgentAccountDetailDto
import com.obleto.app.android.entity.LzyResponse
import com.obleto.app.android.manager.UserManager
import com.obleto.app.android.net.SimpleHttpCallback
import com.obleto.app.android.util.Common
import com.obleto.app.android.util.SimpleOnRefreshLoadMoreListener
import com.obleto.app.android.util.messenger.ActivityMessenger
import com.obleto.app.android.util.showImage
import com.obleto.app.android.view.bindAdapter
import com.obleto.app.android.view.onClick

class AgentDetailActivity : BaseActivity() {

    override fun getLayoutId() = R.layout.activity_refresh_list

    private val smartRefreshLayout by lazy {
        findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)
    }

    private val recyclerView by lazy {
        findViewById<RecyclerView>(R.id.recyclerView)
    }

    private val contentLayout: View by lazy {
        findViewById<View>(R.id.contentLayout)
    }

    /**
     * Inflated with recyclerView as parent so it gets that parent's layout params, but not
     * attached (false), because the adapter adds it as a header. Every header field below is
     * looked up inside this one instance.
     */
    private val headerView by lazy {
        layoutInflater.inflate(R.layout.item_agent_detail_header, recyclerView, false)
    }

    /**
     * Assigned only in initView, so showEmptyView or any other use before initView throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mAdapter: AgentDetailAdapter

    override fun initView(savedInstanceState: Bundle?) {
        setActivityTitle("经销商")
        contentLayout.setBackgroundColor(Color.WHITE)

        recyclerView.layoutManager = LinearLayoutManager(this)
        mAdapter = AgentDetailAdapter()
        // The adapter is bound before the header is added and before refreshLayoutDelegate.init
        // gets recyclerView, so the delegate sees a list that already has its adapter.
        recyclerView.bindAdapter(mAdapter)
        mAdapter.addHeaderView(headerView)
        mAdapter.setHeaderAndEmpty(true)

        // With load-more off, new data only comes from a pull-to-refresh or from requestRefresh in
        // onResume.
        smartRefreshLayout.setEnableLoadMore(false)
        refreshLayoutDelegate.init(smartRefreshLayout, recyclerView)

        // These header lookups resolve lazily from headerView, which already exists here because
        // addHeaderView above forced its inflation.
        vipTxt.onClick {
            ActivityMessenger.startActivity(this, VipGradeActivity::class.java)
        }
        onlineShopTxt.onClick {
            ActivityMessenger.startActivity(this, AgentGradeActivity::class.java)
        }
        xjyjtTxt.onClick {
            ActivityMessenger.startActivity(this, AreaGradeActivity::class.java)
        }
        hhrTxt.onClick {
            ActivityMessenger.startActivity(this, HhrGradeActivity::class.java)
        }
        agentAccountBtn.onClick {
            MyAccountActivity.start(this, false)
        }
        fetchPageInfo()
    }

    /**************** 判断空数据 ********/
    override fun showEmptyView(emptyText: String) {
        // Passing null clears the list rows; the header keeps whatever user info and totals it
        // showed last.
        hideLoadingView()
        mAdapter.setNewData(null)
    }

    /*************** headerView ***********/
    private val totalJoinTxt by lazy {
        findHeaderViewById<TextView>(R.id.totalJoinTxt)
    }

    private val todayJoinTxt by lazy {
        findHeaderViewById<TextView>(R.id.todayJoinTxt)
    }

    private val totalIncomeTxt by lazy {
        findHeaderViewById<TextView>(R.id.totalIncomeTxt)
    }

    private val todayIncomeTxt by lazy {
        findHeaderViewById<TextView>(R.id.todayIncomeTxt)
    }

    private val hhrTxt by lazy {
        findHeaderViewById<TextView>(R.id.hhrTxt)
    }

    private val xjyjtTxt by lazy {
        findHeaderViewById<TextView>(R.id.xjyjtTxt)
    }

    private val onlineShopTxt by lazy {
        findHeaderViewById<TextView>(R.id.onlineShopTxt)
    }

    private val vipTxt by lazy {
        findHeaderViewById<TextView>(R.id.vipTxt)
    }

    private val introTxt by lazy {
        findHeaderViewById<TextView>(R.id.introTxt)
    }

    private val vipTypeImage by lazy {
        findHeaderViewById<ImageView>(R.id.vipTypeImage)
    }

    private val nameTxt by lazy {
        findHeaderViewById<TextView>(R.id.nameTxt)
    }

    private val avatarImage by lazy {
        findHeaderViewById<ImageView>(R.id.avatarImage)
    }

    private val agentAccountBtn by lazy {
        findHeaderViewById<View>(R.id.agentAccountBtn)
    }

    // the first resume skips the refresh, the page is loaded in initView
    private var firstResume = true

    /**
     * Reads UserManager.userInfo() on each call and rewrites every header label from it, so it can
     * be run any number of times to repaint the header.
     */
    private fun loadUserInfo() {
        val info = UserManager.userInfo()

        avatarImage.showImage(info.avatar, R.mipmap.ic_user_default_icon)
        nameTxt.text = Common.parseEmpty(info.nickname)
        introTxt.text = Common.parseEmpty(info.mark, "在这里留下你的个性签名吧~")

        // There is no else branch, so a level matching none of the four cases leaves vipTypeImage
        // showing its previous image.
        when (UserManager.userLevel()) {
            Constants.UserLevel.normal -> {
                vipTypeImage.setImageResource(R.mipmap.ic_mine_open_vip_icon)
            }
            Constants.UserLevel.vip -> {
                vipTypeImage.setImageResource(R.mipmap.ic_mine_vip_icon)
            }
            Constants.UserLevel.gold -> {
                vipTypeImage.setImageResource(R.mipmap.ic_mine_vip_gold_icon)
            }
            Constants.UserLevel.diamond -> {
                vipTypeImage.setImageResource(R.mipmap.ic_mine_vip_diamand_icon)
            }
        }

        // Any grade other than the three named ones falls back to the lv1 icon and its label.
        when (UserManager.userGrade()) {
            Constants.UserGrade.vip -> {
                vipTxt.setDrawableLeft(R.mipmap.ic_mine_lv2_icon)
                vipTxt.text = "VIP用户"
            }
            Constants.UserGrade.reader -> {
                vipTxt.setDrawableLeft(R.mipmap.ic_mine_lv3_icon)
                vipTxt.text = "阅读行者"
            }
            Constants.UserGrade.mentor -> {
                vipTxt.setDrawableLeft(R.mipmap.ic_mine_lv4_icon)
                vipTxt.text = "智慧导师"
            }
            else -> {
                vipTxt.setDrawableLeft(R.mipmap.ic_mine_lv1_icon)
                vipTxt.text = "普通用户"
            }
        }

        when (info.agentLevel) {
            Constants.AgentGrade.online_store -> {
                onlineShopTxt.text = "线上书店"
            }
            Constants.AgentGrade.online_area -> {
                onlineShopTxt.text = "区域书谷"
            }
            Constants.AgentGrade.online_city -> {
                onlineShopTxt.text = "城市文轩"
            }
            Constants.AgentGrade.online_province -> {
                onlineShopTxt.text = "升级书院"
            }
            else -> {
                onlineShopTxt.text = "普通用户"
            }
        }

        // Reset to VISIBLE before the when, so a GONE set by an earlier call does not stick once
        // allianceLevel later matches one of the three levels.
        xjyjtTxt.visibility = View.VISIBLE
        when (info.allianceLevel) {
            Constants.AllianceGrade.county -> {
                xjyjtTxt.text = "县级云籍堂"
            }
            Constants.AllianceGrade.city -> {
                xjyjtTxt.text = "市级云籍馆"
            }
            Constants.AllianceGrade.province -> {
                xjyjtTxt.text = "省级云籍馆"
            }
            else -> {
                xjyjtTxt.visibility = View.GONE
            }
        }

        // Visibility follows isBrokerageEnabled on every call, and the view is shown or hidden in
        // both directions.
        if (info.isBrokerageEnabled) {
            hhrTxt.visibility = View.VISIBLE
        } else {
            hhrTxt.visibility = View.GONE
        }
    }

    /**
     * compoundDrawables returns left, top, right, bottom; indices 1 to 3 are passed on as top, end
     * and bottom, so only the start drawable changes. The drawable comes from the activity's
     * getDrawable.
     */
    private fun TextView.setDrawableLeft(res: Int) {
        setCompoundDrawablesRelativeWithIntrinsicBounds(
            getDrawable(res),
            this.compoundDrawables[1],
            this.compoundDrawables[2],
            this.compoundDrawables[3]
        )
    }

    /**
     * Paints the header at once from the stored info, then repaints it in the callback passed to
     * saveAndGet, so the screen is never blank while that call runs.
     */
    override fun fetchPageInfo() {
        loadUserInfo()
        UserManager.saveAndGet(this, UserManager.userInfo()) {
            loadUserInfo()
        }
    }

    /**
     * The first call comes right after initView, which has already loaded the page, so only later
     * resumes, such as returning from a grade or account screen, trigger a refresh.
     */
    override fun onResume() {
        super.onResume()
        if (!firstResume) {
            refreshLayoutDelegate.requestRefresh(false)
        }
        firstResume = false
    }

    /**
     * The type is only checked when the result is used, so asking for an ImageView with a TextView
     * id fails with ClassCastException at the call site.
     */
    private fun <T : View> findHeaderViewById(id: Int): T {
        return headerView.findViewById<T>(id)
    }

    /**
     * Created lazily on its first use, refreshLayoutDelegate.init in initView.
     */
    private val refreshLayoutDelegate: RefreshLayoutDelegate by lazy {
        RefreshLayoutDelegate()
    }

    private inner class RefreshLayoutDelegate : SimpleOnRefreshLoadMoreListener() {

        override fun invokeActivity(block: (activity: BaseActivity) -> Unit) {
            block(this@AgentDetailActivity)
        }

        /**
         * Requests the page the base listener passes in, at 10 rows per page; for example page 2
         * sends pageNo "2" and pageSize "10".
         */
        override fun loadPage(
            page: Int,
            actionSuccess: (page: Int, result: List<*>?) -> Unit,
            actionError: (page: Int, errorMsg: String?) -> Unit) {

            val params = hashMapOf<String, String>()
            params.put("pageNo", "$page")
            params.put("pageSize", "10")

            // Tagging with the delegate lets OkGo.cancelTag(delegate) cancel these requests
            // together.
            OkGo.get<LzyResponse<AgentAccountDetailDto>>("https://app.example/app-api/pay/merchant/account/dealerInfo")
                .params(params)
                .tag(this)
                .execute(object : SimpleHttpCallback<LzyResponse<AgentAccountDetailDto>>(false) {
                    override fun onCallSuccess(response: LzyResponse<AgentAccountDetailDto>) {
                        // actionSuccess runs before the null check, so the base listener is still
                        // told the page finished even when data is null (with a null list); only
                        // the header totals are skipped in that case.
                        actionSuccess(page, response.data?.promotionDetailList)
                        val dto = response.data ?: return

                        todayIncomeTxt.text = Common.parseEmpty(dto.todayIncome)
                        // The "total income" label is filled from walletBalance, not from a
                        // separate total field.
                        totalIncomeTxt.text = Common.parseEmpty(dto.walletBalance)
                        todayJoinTxt.text = "${dto.todayPromotionNum}"
                        totalJoinTxt.text = "${dto.totalPromotionNum}"
                    }

                    override fun onCallError(error: String?) {
                        // The base handling runs first, then actionError reports the failed page
                        // number together with the message.
                        super.onCallError(error)
                        actionError(page, error)
                    }
                })
        }
    }
}
