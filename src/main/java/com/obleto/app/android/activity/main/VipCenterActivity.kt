/*
 * Shows a membership purchase screen where a non-looping carousel of three cards (index 0, 1, 2
 * for vip, gold and diamond) decides which benefits, price and validity text are shown through
 * loadPage. The buy button first checks the agreement box, then gets a location, then requests an
 * order over HTTP and hands the returned order to payManager. loadUserInfo fills the header and
 * moves the carousel according to the user's current level. A successful payment refreshes the
 * user info and closes the screen.
 */
package com.obleto.app.android.activity.main

import android.graphics.Color
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.ViewTreeObserver
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.viewpager2.widget.ViewPager2

import com.allen.library.SuperButton
import com.hjq.toast.Toaster
import com.lxj.xpopup.util.XPopupUtils
import com.lzy.okgo.OkGo
import com.obleto.app.android.Constants
import com.obleto.app.android.R
import com.obleto.app.android.adapter.VipTypeBannerAdapter
import com.obleto.app.android.base.BaseActivity
import com.obleto.app.android.entity.LzyResponse
import com.obleto.app.android.entity.SimpleOrderDto
import com.obleto.app.android.manager.PayManager
import com.obleto.app.android.manager.UserManager
import com.obleto.app.android.net.SimpleHttpCallback
import com.obleto.app.android.provider.IPayCallback
import com.obleto.app.android.statistic.Protocol
import com.obleto.app.android.util.Common
import com.obleto.app.android.util.ComplexSpannableStringUtils
import com.obleto.app.android.util.NoRefCopySpan
import com.obleto.app.android.util.TheLocationManager
import com.obleto.app.android.util.showImage
import com.obleto.app.android.util.ex.dp
import com.obleto.app.android.util.ex.dp2px
import com.obleto.app.android.view.onClick
import com.obleto.app.android.view.show
import com.obleto.app.android.view.drag.SlidingUpPanelLayout
import com.zhpan.bannerview.BannerViewPager

/**
 * Acts as its own IPayCallback, so payManager reports payment results back to success, cancel and
 * failed below.
 */
class VipCenterActivity : BaseActivity(), IPayCallback {
    override fun getLayoutId(): Int = R.layout.activity_vip_center

    override fun isStatusWhiteModel(): Boolean = true

    private val slidingLayout by lazy { findViewById<SlidingUpPanelLayout>(R.id.sliding_layout) }
    private val scrollView by lazy { findViewById<NestedScrollView>(R.id.scrollView) }
    private val agreementCheckBox by lazy { findViewById<CheckBox>(R.id.agreementCheckBox) }
    private val buyBtn by lazy { findViewById<SuperButton>(R.id.buyBtn) }
    private val contentLayout by lazy { findViewById<LinearLayout>(R.id.contentLayout) }
    /**
     * Items are drawable resource ids. Its currentItem index is read both by loadPage and by the
     * order request, so both must keep the same 0/1/2 order as the list passed to create.
     */
    val productView by lazy { findViewById<BannerViewPager<Int>>(R.id.productView) }
    private val topMineLayout by lazy { findViewById<ConstraintLayout>(R.id.topMineLayout) }
    private val introTxt by lazy { findViewById<TextView>(R.id.introTxt) }
    private val vipTypeImage by lazy { findViewById<ImageView>(R.id.vipTypeImage) }
    private val nameTxt by lazy { findViewById<TextView>(R.id.nameTxt) }
    private val avatarImageLayout by lazy { findViewById<CardView>(R.id.avatarImageLayout) }
    private val avatarImage by lazy { findViewById<ImageView>(R.id.avatarImage) }
    private val toolbar by lazy { findViewById<Toolbar>(R.id.toolbar) }
    private val ivBarBack by lazy { findViewById<AppCompatImageView>(R.id.iv_bar_back) }
    private val titleTopTxt by lazy { findViewById<SuperButton>(R.id.titleTopTxt) }
    private val mdDescTxt by lazy { findViewById<TextView>(R.id.mdDescTxt) }
    private val moreDescTxt by lazy { findViewById<TextView>(R.id.moreDescTxt) }
    private val bookDescTxt by lazy { findViewById<TextView>(R.id.bookDescTxt) }
    private val incomeDescTxt by lazy { findViewById<TextView>(R.id.incomeDescTxt) }
    /**
     * Created on first use, in practice when an order is shown. setIPayCallback's return value is
     * what gets stored, so it must return the PayManager.
     */
    val payManager by lazy { PayManager(this).setIPayCallback(this) }

    override fun initView(savedInstanceState: Bundle?) {
        ivBarBack.setColorFilter(Color.WHITE)
        toolbar.setBackgroundColor(Color.TRANSPARENT)
        productView.apply {
            registerLifecycleObserver(lifecycle)
            setAdapter(VipTypeBannerAdapter())
            setOnPageClickListener({ _, _ -> }, true)
                .setPageMargin(0)
                .setScrollDuration(800)
                .setNeedRealPosition(false)
                .setCanLoop(false)
                .registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                    override fun onPageSelected(position: Int) {
                        // Refreshes titles, benefits, price and button visibility whenever the
                        // user swipes or the code sets currentItem.
                        loadPage(position)
                    }
                })
                .setRevealWidth((XPopupUtils.getScreenWidth(this@VipCenterActivity) - 335f.dp2px) / 2)
                .setPageStyle(8, 0.9f)
                .setAutoPlay(false)
                .create(
                    listOf(
                        R.mipmap.ic_vip_first_card_image,
                        R.mipmap.ic_vip_gold_image,
                        R.mipmap.ic_vip_diamand_image
                    )
                )
        }

        // Sizes are only known once layout has run, so the panel is set up just before the first
        // draw.
        contentLayout.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                try {
                    val height: Int = contentLayout.height //内容区的高度
                    // The anchor is a fraction of the panel's height. For example, 109dp at
                    // density 3 is 327 px, and 327 / 2000 px gives 0.1635.
                    slidingLayout.setAnchorPoint(
                        109.dp.toFloat() / slidingLayout.height.toFloat()
                    )
                    // The collapsed panel takes whatever height the content area leaves. For
                    // example, 2000 − 1400 gives 600 px.
                    slidingLayout.setPanelHeight(slidingLayout.height - height)
                    // Removed only after success, so it runs once. If an exception is thrown, it
                    // is retried on the next pre-draw. Returning true lets the frame draw.
                    contentLayout.viewTreeObserver.removeOnPreDrawListener(this)
                }catch (e:Exception){
                    e.printStackTrace()
                }
                return true
            }
        })

        // Without a movement method the click span inside the checkbox text would not receive
        // taps.
        agreementCheckBox.movementMethod = LinkMovementMethod()
        agreementCheckBox.text =
            ComplexSpannableStringUtils.getBuilder("开通前阅读并同意")
                .append("《会员协议》")
                .setForegroundColor(Color.parseColor("#CDA57C"))
                .setClickSpan(NoRefCopySpan {
                    // The agreement URL is fetched first, and the browser opens only inside the
                    // callback once it arrives.
                    Protocol.userAgreement.getProtocol {
                        BrowserActivity.start(this@VipCenterActivity, title = "会员协议", url = it)
                    }
                }).create()
        buyBtn.onClick {
            // Nothing is requested until the agreement is ticked.
            if (!agreementCheckBox.isChecked) {
                Toaster.show("开通前阅读并同意《会员协议》")
                return@onClick
            }
            // Province, city and district from the location result are sent with the order. If
            // locating fails, the flow stops before any loading dialog is shown.
            TheLocationManager.getInstance().start(this,
                TheLocationManager.open_vip, {
                    if (!it.success) {
                        Toaster.show("定位失败")
                        return@start
                    }
                    showLoadingDialog()
                    OkGo.get<LzyResponse<SimpleOrderDto>>("https://api.example/app-api/trade/order/create-card")
                        .params(
                            "cardType", when (productView.currentItem) {
                                0 -> Constants.UserLevel.vip
                                1 -> Constants.UserLevel.gold
                                else -> Constants.UserLevel.diamond
                            }
                        )
                        .params("deliveryType", "2")
                        .params("province", it.province)
                        .params("city", it.city)
                        .params("district", it.district)
                        .tag(this)
                        .execute(object : SimpleHttpCallback<LzyResponse<SimpleOrderDto>>() {
                            override fun onCallSuccess(response: LzyResponse<SimpleOrderDto>) {
                                // The return exits onCallSuccess, so the failure toast below runs
                                // only when data is null. On this path the loading dialog is not
                                // hidden here.
                                response.data?.let { order ->
                                    payManager.showPayDialog(order)
                                    return
                                }
                                hideLoadingDialog()
                                Toaster.show("生成订单失败")
                            }

                            override fun onCallError(error: String?) {
                                super.onCallError(error)
                                // Hides the loading dialog after the parent's error handling.
                                hideLoadingDialog()
                            }
                        })
                })
        }
        // Fills the first card's texts directly. fetchPageInfo may then move the carousel.
        loadPage(0)
        fetchPageInfo()
    }

    override fun success() {
        // Reloads user data so the new level is reflected, then closes the screen.
        fetchPageInfo()
        finish()
    }

    /**
     * Both cancel and failed leave the screen unchanged.
     */
    override fun cancel() {

    }

    override fun failed(code: Int, message: String) {
    }

    override fun fetchPageInfo() {
        // Shows the cached user info at once, then again when saveAndGet calls back with saved
        // data.
        loadUserInfo()
        UserManager.saveAndGet(this, UserManager.userInfo()) {
            loadUserInfo()
        }
    }

    private fun loadUserInfo() {
        val userInfo = UserManager.userInfo()
        avatarImage.showImage(userInfo.avatar, R.mipmap.ic_user_default_icon)
        nameTxt.text = Common.parseEmpty(userInfo.nickname)

        // A vip user is moved to the gold card and gold or diamond users to the diamond card, so
        // the carousel starts at a card above or equal to their level. Changing currentItem
        // triggers onPageSelected and so loadPage. A normal user, or any other value, leaves the
        // carousel where it is.
        when (UserManager.userLevel()) {
            Constants.UserLevel.normal -> {
                vipTypeImage.setImageResource(R.mipmap.ic_mine_open_vip_icon)
            }
            Constants.UserLevel.vip -> {
                productView.currentItem = 1
                vipTypeImage.setImageResource(R.mipmap.ic_mine_vip_icon)
            }
            Constants.UserLevel.gold -> {
                productView.currentItem = 2
                vipTypeImage.setImageResource(R.mipmap.ic_mine_vip_gold_icon)
            }
            Constants.UserLevel.diamond -> {
                productView.currentItem = 2
                vipTypeImage.setImageResource(R.mipmap.ic_mine_vip_diamand_icon)
            }
        }
    }

    /**
     * Each index sets its own texts, price and pageLevel. Any position other than 0 or 1 is
     * treated as diamond.
     */
    private fun loadPage(position: Int) {
        val levelName: String
        val pageLevel: Int
        when (position) {
            0 -> {
                titleTopTxt.text = "VIP卡等级权益"
                incomeDescTxt.text = "10倍普通收益上限"
                bookDescTxt.text = "专属VIP价"
                moreDescTxt.text = "VIP视频畅通看"
                buyBtn.text = "￥199/年  立即开通"
                levelName = "VIP卡"
                pageLevel = Constants.UserLevel.vip
            }
            1 -> {
                titleTopTxt.text = "金卡等级权益"
                incomeDescTxt.text = "15倍普通收益上限"
                bookDescTxt.text = "专属VIP金卡价"
                moreDescTxt.text = "VIP金卡视频畅通看"
                buyBtn.text = "￥1990/年  立即开通"
                levelName = "金卡"
                pageLevel = Constants.UserLevel.gold
            }
            else -> {
                titleTopTxt.text = "钻石卡等级权益"
                incomeDescTxt.text = "无限收益上限"
                bookDescTxt.text = "专属VIP钻卡价"
                moreDescTxt.text = "VIP钻卡视频畅通看"
                buyBtn.text = "￥19900/年  立即开通"
                levelName = "钻石卡"
                pageLevel = Constants.UserLevel.diamond
            }
        }
        // Relies on level constants being ordered numerically. For example, a gold user viewing
        // the vip card sees neither the button nor the checkbox.
        buyBtn.show(UserManager.userLevel() < pageLevel)
        agreementCheckBox.show(UserManager.userLevel() < pageLevel)

        //会员有效期
        val validText: String = let {
            // Looks for a period whose cardLevel matches this page. If the list is null or has no
            // match, a prompt to open the card is shown instead of dates.
            val optional = UserManager.userInfo().cardPeriodList?.firstOrNull {
                it.cardLevel == pageLevel
            }
            if (optional != null) {
                String.format("会员有效期:%s至%s", optional.startTime, optional.endTime)
            } else {
                String.format("开通%s享更多会员特权", levelName)
            }
        }
        introTxt.text = validText
    }

}
