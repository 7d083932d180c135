/*
 * Shows a user's study summary and earned medals on a lazily loaded screen. initView binds the
 * views, sets up the two grids and their clicks, then calls fetchPageInfo, which runs again on
 * every resume after the first. fetchPageInfo fills the avatar and account age from UserManager,
 * then sends three separate GET requests: the study summary fills the totals and up to eight
 * detail cells, the medal page fills the medal grid and count, and unread new medals are queued in
 * medalPops and shown as popups one after another. Pull-to-refresh only closes its indicator.
 */
package com.obleto.app.android.fragment.main

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lxj.xpopup.XPopup
import com.lzy.okgo.OkGo
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.obleto.app.android.R
import com.obleto.app.android.activity.book.MyMedalActivity
import com.obleto.app.android.activity.book.MyMedalHistoryActivity
import com.obleto.app.android.adapter.OwnMedalAdapter
import com.obleto.app.android.adapter.StudyDetailAdapter
import com.obleto.app.android.base.BaseLazyLoadFragment
import com.obleto.app.android.dialog.LookMedalDialog
import com.obleto.app.android.entity.LzyResponse
import com.obleto.app.android.entity.MedalDto
import com.obleto.app.android.entity.PageDto
import com.obleto.app.android.entity.StudyInfoItem
import com.obleto.app.android.entity.StudySummaryDto
import com.obleto.app.android.manager.UserManager
import com.obleto.app.android.net.SimpleHttpCallback
import com.obleto.app.android.statistic.MedalPopuEvent
import com.obleto.app.android.util.Common
import com.obleto.app.android.util.UIStatusBarHelper
import com.obleto.app.android.util.messenger.ActivityMessenger
import com.obleto.app.android.util.showImage
import com.obleto.app.android.view.bindAdapter
import com.obleto.app.android.view.getQuickAdapter
import com.obleto.app.android.view.onClick
import me.grantland.widget.AutofitTextView
import kotlin.math.roundToLong

class StudyFragment : BaseLazyLoadFragment(), OnRefreshListener {
    private lateinit var smartRefreshLayout: SmartRefreshLayout
    private lateinit var xzLable1Txt: TextView

    private lateinit var xzCountText: TextView

    private lateinit var xzLable2Txt: TextView

    private lateinit var totalStudyDuraLableTxt: TextView

    private lateinit var totalStudyDuraTxt: TextView

    private lateinit var todayDurationTxt: AutofitTextView

    private lateinit var totalDayTxt: AutofitTextView

    private lateinit var bookCountTxt: AutofitTextView

    private lateinit var detailRecyclerView: RecyclerView

    private lateinit var ownMedalRecyclerView: RecyclerView

    private lateinit var xzIconImage: ImageView

    private lateinit var avatarImage: ImageView

    private lateinit var myMedalHistoryBtn: View

    private lateinit var myAllMedalBtn: View

    /**
     * FIFO queue of medal popups waiting to be shown. The head stays in the list while its popup
     * is open and is removed only from its completion callback in checkMedalPop.
     */
    private val medalPops = ArrayList<MedalPopuEvent>()

    companion object {
        fun newInstance(): StudyFragment {
            val fragment = StudyFragment()
            fragment.inflateLazy = true
            return fragment
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_study

    override fun initView(rootView: View) {
        super.initView(rootView)
        // Must run first, because every lateinit view used below is assigned there; reading one
        // before that throws UninitializedPropertyAccessException.
        initViews(rootView)
        UIStatusBarHelper.setViewForStatusBarMargin(xzIconImage)

        smartRefreshLayout.setOnRefreshListener(this)

        detailRecyclerView.layoutManager = GridLayoutManager(context, 2)
        detailRecyclerView.adapter = StudyDetailAdapter()

        ownMedalRecyclerView.layoutManager = GridLayoutManager(context, 3)
        val adapter = OwnMedalAdapter()
        // A null item, such as a stale position, opens nothing; otherwise the clicked medal is
        // handed to a LookMedalDialog before it is shown.
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.getItem(position) ?: return@setOnItemClickListener
            XPopup.Builder(requireContext()).isDestroyOnDismiss(true)
                .asCustom(LookMedalDialog(requireContext()).apply {
                    medalDto = item
                })
                .show()
        }
        // fetchPageInfo later finds this adapter through getQuickAdapter and skips the list update
        // if that lookup returns null.
        ownMedalRecyclerView.bindAdapter(adapter)

        myMedalHistoryBtn.onClick {
            ActivityMessenger.startActivity(requireContext(), MyMedalHistoryActivity::class.java)
        }

        myAllMedalBtn.onClick {
            ActivityMessenger.startActivity(requireContext(), MyMedalActivity::class.java)
        }

        // The first load happens here, which is why onFragmentResume reloads only when first is
        // false, so opening the screen does not fetch twice.
        fetchPageInfo()
    }


    override fun onFragmentResume(first: Boolean) {
        super.onFragmentResume(first)
        if (!first) {
            fetchPageInfo()
        }
    }

    override fun fetchPageInfo() {
        // Reads local user data at once, so the avatar and day count update before any network
        // reply.
        loadUserInfo()
        OkGo.get<LzyResponse<StudySummaryDto>>("https://api.example/app-api/product/video/get-study-category-overview")
            .tag(this)
            .execute(object : SimpleHttpCallback<LzyResponse<StudySummaryDto>>() {
                override fun onCallSuccess(response: LzyResponse<StudySummaryDto>) {
                    // When data is null the previous summary values stay on screen.
                    response.data?.run {
                        loadSummaryInfo(this)
                    }
                }
            })

        OkGo.get<LzyResponse<PageDto<MedalDto>>>("https://api.example/app-api/product/medal-record/page")
            .params("pageSize", -1)
            .tag(this)
            .execute(object : SimpleHttpCallback<LzyResponse<PageDto<MedalDto>>>() {
                override fun onCallSuccess(response: LzyResponse<PageDto<MedalDto>>) {
                    ownMedalRecyclerView.getQuickAdapter<MedalDto>()?.run {
                        setNewData(response.data?.list)
                    }
                    // The badge shows the server's total rather than the list size, and falls back
                    // to 0 when data is null.
                    xzCountText.text = (response.data?.total ?: 0).toString()
                }
            })

        OkGo.get<LzyResponse<List<MedalDto>>>("https://api.example/app-api/product/medal-record/unread-new")
            .tag(this)
            .execute(object : SimpleHttpCallback<LzyResponse<List<MedalDto>>>(false) {
                override fun onCallSuccess(response: LzyResponse<List<MedalDto>>) {
                    response.data?.run {
                        // Only a non-empty list reaches the popup queue.
                        if (isNotEmpty()) {
                            insertMedalPop(this)
                        }
                    }
                }
            })
    }

    /**
     * Appends one event per medal in server order, then asks checkMedalPop to show the head if
     * nothing is showing yet.
     */
    private fun insertMedalPop(medals: List<MedalDto>) {
        if (medals.isNotEmpty()) {
            medals.forEach {
                medalPops.add(MedalPopuEvent(it))
            }
        }
        checkMedalPop()
    }

    // Shows queued medal popups one at a time; the next one is shown when the current one is done.
    private fun checkMedalPop() {
        if (medalPops.isNotEmpty()) {
            val popu = medalPops[0]
            // Resumes refetch unread medals while a popup may still be open, so this return stops
            // a second popup from opening; new events wait until the open one's callback removes
            // it and recurses.
            if (popu.isShowing) return
            popu.popu {
                // Removal must happen before the recursive call so that index 0 then holds the
                // next pending event.
                medalPops.remove(popu)
                checkMedalPop()
            }
        }
    }

    private fun loadSummaryInfo(info: StudySummaryDto) {
        totalStudyDuraTxt.text = Common.parseEmpty(info.totalStudyShow)
        todayDurationTxt.text = Common.formatBigNum(info.todayStudyMinute.toString())
        bookCountTxt.text = Common.formatBigNum(info.totalProductNum)

        detailRecyclerView.getQuickAdapter<StudyInfoItem>()?.run {
            setNewData(info.children?.run {
                // Caps the two-column grid at eight cells. For example, 11 children give
                // subList(0, 8), indices 0 to 7, shown as four rows. A list of eight or fewer is
                // passed whole, and null children pass null.
                if (size > 8) {
                    subList(0, 8)
                } else {
                    this
                }
            })
        }
    }

    private fun loadUserInfo() {
        val userInfo = UserManager.userInfo()
        avatarImage.showImage(userInfo.avatar, R.mipmap.ic_user_default_icon)

        // Number of days since the account was created
        val userCreateTime = userInfo.userCreateTime
        // Elapsed milliseconds are divided by 86,400,000 as a Float and rounded to the nearest
        // whole day. For example, an account created 36 hours ago gives 129,600,000 / 86,400,000 =
        // 1.5, which rounds to 2.
        totalDayTxt.text =
            Common.formatBigNum((((System.currentTimeMillis() - userCreateTime) / (1000 * 60 * 60 * 24f)).roundToLong()).toString())
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Only ends the refresh animation; nothing is reloaded here, since data reloads come from
        // initView and onFragmentResume.
        refreshLayout.finishRefresh()
    }

    /**
     * Looks up each view by id in the fragment_study layout; this must be called with the inflated
     * root before any field is read.
     */
    private fun initViews(contentView: View) {
        xzIconImage = contentView.findViewById(R.id.xzIconImage)
        avatarImage = contentView.findViewById(R.id.avatarImage)
        xzLable1Txt = contentView.findViewById(R.id.xzLable1Txt)
        xzCountText = contentView.findViewById(R.id.xzCountText)
        xzLable2Txt = contentView.findViewById(R.id.xzLable2Txt)
        totalStudyDuraLableTxt = contentView.findViewById(R.id.totalStudyDuraLableTxt)
        totalStudyDuraTxt = contentView.findViewById(R.id.totalStudyDuraTxt)
        todayDurationTxt = contentView.findViewById(R.id.todayDurationTxt)
        totalDayTxt = contentView.findViewById(R.id.totalDayTxt)
        bookCountTxt = contentView.findViewById(R.id.bookCountTxt)
        detailRecyclerView = contentView.findViewById(R.id.detailRecyclerView)
        ownMedalRecyclerView = contentView.findViewById(R.id.ownMedalRecyclerView)
        smartRefreshLayout = contentView.findViewById(R.id.smartRefreshLayout)
        myMedalHistoryBtn = contentView.findViewById(R.id.myMedalHistoryBtn)
        myAllMedalBtn = contentView.findViewById(R.id.myAllMedalBtn)
    }

}
