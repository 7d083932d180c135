/*
 * Builds the user's personal-centre tab. It draws the profile from the cached user info in
 * UserManager, then redraws it when a refresh call returns. A separate wallet request fills in the
 * balance. initView binds every view first, then installs the scroll and refresh listeners and
 * loads the data; resuming the fragment after the first time loads the data again. While the page
 * scrolls, the toolbar background fades from clear to opaque, and the status bar mode flips once
 * the scroll passes offsetHeight. Clicks on most entries open another activity; the ID text copies
 * the user ID instead.
 */
package com.obleto.app.android.fragment.main

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.hjq.toast.Toaster
import com.lzy.okgo.OkGo
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.obleto.app.android.Constants
import com.obleto.app.android.R
import com.obleto.app.android.activity.book.SignSuccessActivity
import com.obleto.app.android.activity.main.MainActivity
import com.obleto.app.android.activity.main.VipCenterActivity
import com.obleto.app.android.activity.my.AgentDetailActivity
import com.obleto.app.android.activity.my.ApplyAgentActivity
import com.obleto.app.android.activity.my.GiftCardActivity
import com.obleto.app.android.activity.my.InviteFriendsActivity
import com.obleto.app.android.activity.my.MessageListActivity
import com.obleto.app.android.activity.my.MyAccountActivity
import com.obleto.app.android.activity.my.MyClassmateActivity
import com.obleto.app.android.activity.my.MyCollectActivity
import com.obleto.app.android.activity.my.MyInfoActivity
import com.obleto.app.android.activity.my.MyMdActivity
import com.obleto.app.android.activity.my.MyOrderActivity
import com.obleto.app.android.activity.my.OfflineShopActivity
import com.obleto.app.android.activity.my.VipGradeActivity
import com.obleto.app.android.base.BaseLazyLoadFragment
import com.obleto.app.android.entity.AccountDetailDto
import com.obleto.app.android.entity.LzyResponse
import com.obleto.app.android.manager.UserManager
import com.obleto.app.android.net.SimpleHttpCallback
import com.obleto.app.android.util.Common
import com.obleto.app.android.util.UIStatusBarHelper
import com.obleto.app.android.util.ex.getDp
import com.obleto.app.android.util.messenger.ActivityMessenger
import com.obleto.app.android.util.showImage
import com.obleto.app.android.view.CommonKt
import com.obleto.app.android.view.NestedObservableScrollView
import com.obleto.app.android.view.onClick
import java.util.Locale
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 *@description: 个人中心Fragment
 */
class MineFragment : BaseLazyLoadFragment() {


    companion object {
        /**
         * Creates the fragment with setInflateLazy(true) already set, so callers do not need to
         * set it themselves.
         */
        fun newInstance(): MineFragment {
            val fragment = MineFragment()
            fragment.setInflateLazy(true)
            return fragment
        }
    }


    override fun getLayoutId(): Int {
        return R.layout.fragment_mine
    }

    /**
     * Tracks which status bar mode was last applied, so scrollAlpha switches the mode only when
     * the scroll crosses offsetHeight and not on every scroll event.
     */
    private var isStatusWhiteText = true
    /**
     * The scroll distance over which the toolbar background goes from fully clear to fully opaque;
     * scrollAlpha divides the current scrollY by it.
     */
    private val offsetHeight = getDp(100f)
    /**
     * These lateinit views are assigned only in initViews. Reading any of them before initView has
     * run throws UninitializedPropertyAccessException.
     */
    private lateinit var scrollView: NestedObservableScrollView
    private lateinit var smartRefreshLayout: SmartRefreshLayout
    private lateinit var mineToolBar: View
    private lateinit var avatarImage: ImageView
    private lateinit var nameTxt: TextView
    private lateinit var vipTypeImage: ImageView
    private lateinit var introTxt: TextView
    private lateinit var gradeImage: ImageView
    private lateinit var gradeTxt: TextView
    private lateinit var gradeLayout: LinearLayout
    private lateinit var moDianValueTxt: TextView
    private lateinit var balanceValueTxt: TextView
    private lateinit var myAccountBtn: View
    private lateinit var myMdBtn: View
    private lateinit var myOrderBtn: TextView
    private lateinit var myCollectBtn: TextView
    private lateinit var myGiftBtn: TextView
    private lateinit var myHomieBtn: TextView
    private lateinit var inviteBtn: TextView
    private lateinit var offlineShopBtn: TextView
    private lateinit var signInBtn: TextView
    private lateinit var alarmBtn: ImageView
    private lateinit var setBtn: ImageView
    private lateinit var topMineLayout: ConstraintLayout
    private lateinit var myAgentBtn: View
    private lateinit var applyAgentBtn: View
    private lateinit var userIdTxt: TextView

    override fun initView(view: View) {
        super.initView(view)
        // Must run first, because every later step here reads the lateinit views.
        initViews(view)
        // Pads the toolbar by the status bar height so its content sits below the system bar.
        UIStatusBarHelper.setStatusBarHeightWithPadding(mineToolBar)
        // 使用NestedObservableScrollView滑动监听
        scrollView.setOnScrollChangedListener { scroller: NestedObservableScrollView, l: Int, t: Int, oldl: Int, oldt: Int -> scrollAlpha(scroller.scrollY) }
        // A pull-to-refresh runs the same load as the first open; the spinner is stopped inside
        // fetchPageInfo's user-info callback.
        smartRefreshLayout.setOnRefreshListener { fetchPageInfo() }
        // Starts the toolbar fully transparent, to match a scroll position of 0.
        setTitleBackgroud(0, 0)
        initListener()
        fetchPageInfo()
    }


    override fun onFragmentResume(firstResume: Boolean) {
        super.onFragmentResume(firstResume)
        // The first resume is skipped because initView already calls fetchPageInfo; later resumes
        // reload so changes made in other screens show up.
        if (!firstResume) {
            fetchPageInfo()
        }
    }


    /**
     * 加载用户信息
     */
    private fun loadUserInfo() {
        // Reads the cached user object, so this method does no network work and can be called both
        // before and after the refresh.
        val userInfo = UserManager.userInfo()
        userIdTxt.text = String.format(Locale.getDefault(), "ID:%s", Common.parseEmpty(userInfo.userUniqueId))
        avatarImage.showImage(userInfo.avatar, R.mipmap.ic_user_default_icon)
        nameTxt.text = Common.parseEmpty(userInfo.nickname)
        // A missing signature falls back to a placeholder text that invites the user to write one.
        introTxt.text = Common.parseEmpty(userInfo.mark, "在这里留下你的个性签名吧~")

        //用户等级
        val userLevel = UserManager.userLevel()
        // A level matching none of the four constants leaves vipTypeImage showing whatever image
        // it had before.
        if (userLevel == Constants.UserLevel.normal) {
            vipTypeImage.setImageResource(R.mipmap.ic_mine_open_vip_icon)
        } else if (userLevel == Constants.UserLevel.vip) {
            vipTypeImage.setImageResource(R.mipmap.ic_mine_vip_icon)
        } else if (userLevel == Constants.UserLevel.gold) {
            vipTypeImage.setImageResource(R.mipmap.ic_mine_vip_gold_icon)
        } else if (userLevel == Constants.UserLevel.diamond) {
            vipTypeImage.setImageResource(R.mipmap.ic_mine_vip_diamand_icon)
        }

        //用户等级
        val userGrade = UserManager.userGrade()
        // As with the level above, an unmatched grade changes neither the icon nor the label. The
        // normal grade uses grey text; every other grade uses orange.
        if (userGrade == Constants.UserGrade.normal) {
            gradeImage.setImageResource(R.mipmap.ic_mine_lv1_icon)
            gradeTxt.text = "普通用户"
            gradeTxt.setTextColor(ContextCompat.getColor(requireContext(), R.color.c_666666))
        } else if (userGrade == Constants.UserGrade.vip) {
            gradeImage.setImageResource(R.mipmap.ic_mine_lv2_icon)
            gradeTxt.text = "VIP用户"
            gradeTxt.setTextColor(ContextCompat.getColor(requireContext(), R.color.c_ff7e00))
        } else if (userGrade == Constants.UserGrade.reader) {
            gradeImage.setImageResource(R.mipmap.ic_mine_lv3_icon)
            gradeTxt.text = "阅读行者"
            gradeTxt.setTextColor(ContextCompat.getColor(requireContext(), R.color.c_ff7e00))
        } else if (userGrade == Constants.UserGrade.mentor) {
            gradeImage.setImageResource(R.mipmap.ic_mine_lv4_icon)
            gradeTxt.text = "智慧导师"
            gradeTxt.setTextColor(ContextCompat.getColor(requireContext(), R.color.c_ff7e00))
        }

        moDianValueTxt.text = CommonKt.parseMoney(userInfo.ink, false)
        //是否显示申请代理入口
        if (userInfo.agentEnabled == 1) {
            applyAgentBtn.visibility = View.VISIBLE
        } else {
            applyAgentBtn.visibility = View.GONE
        }
        //是否显示我的代理
        if (userInfo.agentEnabled == 2) {
            myAgentBtn.visibility = View.VISIBLE
        } else {
            myAgentBtn.visibility = View.GONE
        }
    }


    override fun fetchPageInfo() {
        // Draws the cached data at once, so the page is filled before the refresh callback
        // arrives.
        loadUserInfo()
        // The callback stops the refresh spinner and draws the page again, this time from the info
        // UserManager holds after saveAndGet.
        UserManager.saveAndGet(this, UserManager.userInfo()) {
            smartRefreshLayout.finishRefresh()
            loadUserInfo()
        }

        // The balance request runs independently of the user-info refresh. The spinner does not
        // wait for it, and a failure leaves the old balance text in place.
        OkGo.get<LzyResponse<AccountDetailDto>>("https://api.example/app-api/pay/wallet/get")
            .params("walletType", Constants.AccountType.personal + 1)
            .tag(this)
            .execute(object : SimpleHttpCallback<LzyResponse<AccountDetailDto>>(false) {
                override fun onCallSuccess(response: LzyResponse<AccountDetailDto>) {
                    balanceValueTxt.text = CommonKt.parseMoney(response.data?.balance, true)
                }
            })
    }


    private fun initListener() {
        // Opens the drawer only when the host is MainActivity; in any other host the click does
        // nothing.
        setBtn.setOnClickListener { (activity as? MainActivity)?.openDrawerLayout() }
        applyAgentBtn.onClick {
            ActivityMessenger.startActivity(requireContext(), ApplyAgentActivity::class.java)
        }
        myAgentBtn.onClick {
            ActivityMessenger.startActivity(requireContext(), AgentDetailActivity::class.java)
        }
        alarmBtn.onClick {
            ActivityMessenger.startActivity(requireContext(), MessageListActivity::class.java)
        }
        inviteBtn.onClick {
            ActivityMessenger.startActivity(requireContext(), InviteFriendsActivity::class.java)
        }
        myGiftBtn.onClick {
            ActivityMessenger.startActivity(requireContext(), GiftCardActivity::class.java)
        }
        myMdBtn.onClick {
            ActivityMessenger.startActivity(requireContext(), MyMdActivity::class.java)
        }
        myAccountBtn.onClick {
            // Unlike the other entries, this one starts through MyAccountActivity.start and passes
            // true.
            MyAccountActivity.start(requireContext(), true)
        }
        myOrderBtn.onClick {
            ActivityMessenger.startActivity(requireContext(), MyOrderActivity::class.java)
        }

        offlineShopBtn.onClick {
            ActivityMessenger.startActivity(requireContext(), OfflineShopActivity::class.java)
        }
        myCollectBtn.onClick {
            ActivityMessenger.startActivity(requireContext(), MyCollectActivity::class.java)
        }
        myHomieBtn.onClick {
            ActivityMessenger.startActivity(requireContext(), MyClassmateActivity::class.java)
        }
        vipTypeImage.onClick {
            ActivityMessenger.startActivity(requireContext(), VipCenterActivity::class.java)
        }
        gradeLayout.onClick {
            ActivityMessenger.startActivity(requireContext(), VipGradeActivity::class.java)
        }
        signInBtn.onClick {
            SignSuccessActivity.start(requireContext())
        }
        topMineLayout.onClick {
            ActivityMessenger.startActivity(requireContext(), MyInfoActivity::class.java)
        }
        // Copies the raw userUniqueId, without the "ID:" prefix shown in the text, and then shows
        // a "copied" toast.
        userIdTxt.setOnClickListener {
            Common.copy(UserManager.userInfo().userUniqueId)
            Toaster.show("复制成功")
        }
    }

    /**
     * 设置标题栏透明度
     */
    private fun scrollAlpha(y: Int) {
        // Within the fade range, alpha grows linearly with the scroll. For example, with
        // offsetHeight 200 and y 50: 50 / 200 * 255 = 63.75, which rounds to 64. At y equal to
        // offsetHeight it reaches 255.
        if (y <= offsetHeight) {
            setTitleBackgroud(0, (abs(y).toFloat() / offsetHeight * 255).roundToInt())
            // Scrolling back into the fade range restores the status bar mode that goes with the
            // white-text state, once per crossing.
            if (!isStatusWhiteText) {
                UIStatusBarHelper.setStatusBarDarkMode(requireActivity())
                isStatusWhiteText = true
            }
        } else if (isStatusWhiteText) {
            setTitleBackgroud(1, 0)
            UIStatusBarHelper.setStatusBarLightMode(requireActivity())
            isStatusWhiteText = false
        }
    }


    /**
     * When visible is 0, the toolbar takes alpha (0 to 255). Any other value makes the toolbar
     * fully opaque and ignores alpha.
     */
    private fun setTitleBackgroud(visible: Int, alpha: Int) {
        if (visible == 0) {
            // mutate() gives this view its own drawable state, so changing the alpha does not also
            // change other views that share the same background resource.
            mineToolBar.background.mutate().alpha = alpha
        } else {
            mineToolBar.background.mutate().alpha = 255
        }
    }


    private fun initViews(view: View) {
        // Every ID must exist in fragment_mine with a compatible view type; otherwise the
        // assignment fails when the view is created.
        userIdTxt = view.findViewById(R.id.userIdTxt)
        myAccountBtn = view.findViewById(R.id.myAccountBtn)
        myMdBtn = view.findViewById(R.id.myMdBtn)
        myAgentBtn = view.findViewById(R.id.myAgentBtn)
        applyAgentBtn = view.findViewById(R.id.applyAgentBtn)
        topMineLayout = view.findViewById(R.id.topMineLayout)
        scrollView = view.findViewById(R.id.scrollView)
        smartRefreshLayout = view.findViewById(R.id.smartRefreshLayout)
        mineToolBar = view.findViewById(R.id.mineToolBar)
        avatarImage = view.findViewById(R.id.avatarImage)
        nameTxt = view.findViewById(R.id.nameTxt)
        vipTypeImage = view.findViewById(R.id.vipTypeImage)
        introTxt = view.findViewById(R.id.introTxt)
        gradeImage = view.findViewById(R.id.gradeImage)
        gradeTxt = view.findViewById(R.id.gradeTxt)
        gradeLayout = view.findViewById(R.id.gradeLayout)
        moDianValueTxt = view.findViewById(R.id.moDianValueTxt)
        balanceValueTxt = view.findViewById(R.id.balanceValueTxt)
        myOrderBtn = view.findViewById(R.id.myOrderBtn)
        myCollectBtn = view.findViewById(R.id.myCollectBtn)
        myGiftBtn = view.findViewById(R.id.myGiftBtn)
        myHomieBtn = view.findViewById(R.id.myHomieBtn)
        inviteBtn = view.findViewById(R.id.inviteBtn)
        offlineShopBtn = view.findViewById(R.id.offlineShopBtn)
        signInBtn = view.findViewById(R.id.signInBtn)
        alarmBtn = view.findViewById(R.id.alarmBtn)
        setBtn = view.findViewById(R.id.setBtn)
    }


}
