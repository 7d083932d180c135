/*
 * Shows one product's detail page. The id arrives as the "id" intent extra, setupArguments stores
 * it, and fetchPageInfo requests the detail with it. A successful response flows into
 * loadPageInfo, which keeps the DTO for the buy button, refills the banner images, renders the
 * HTML description with RichText and fills the text views. The price shown and the upgrade hint
 * both depend on the current user level, and each member level shows its own price beside the
 * struck-through full price. RichText's cache is set up in initView and released in onDestroy.
 */
package com.obleto.app.android.activity.book

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.lzy.okgo.OkGo
import com.obleto.app.android.Constants
import com.obleto.app.android.R
import com.obleto.app.android.adapter.BookBannerAdapter
import com.obleto.app.android.base.BaseActivity
import com.obleto.app.android.entity.BannerData
import com.obleto.app.android.entity.BookDetailDto
import com.obleto.app.android.entity.LzyResponse
import com.obleto.app.android.manager.UserManager
import com.obleto.app.android.net.SimpleHttpCallback
import com.obleto.app.android.util.Common
import com.obleto.app.android.util.ComplexSpannableStringUtils
import com.obleto.app.android.util.ex.getDp
import com.obleto.app.android.util.ex.getDp2px
import com.obleto.app.android.util.safeGet
import com.obleto.app.android.view.CommonKt.parseMoney
import com.obleto.app.android.view.onClick
import com.zhpan.bannerview.BannerViewPager
import com.zzhoujay.richtext.RichText

class BuyBookDetailActivity : BaseActivity() {

    companion object {
        /**
         * The "id" key must match the one setupArguments reads, or bookId stays empty and the
         * request goes out with an empty id.
         */
        fun start(context: Context, bookId: String) {
            val intent = Intent(context, BuyBookDetailActivity::class.java).apply {
                putExtra("id", bookId)
            }
            context.startActivity(intent)
        }
    }

    override fun getLayoutId(): Int =
        R.layout.activity_buy_book_detail

    private val bannerViewPager by lazy { findViewById<BannerViewPager<BannerData>>(R.id.bannerViewPager) }

    /**
     * Backing list for the banner: loadPageInfo clears and refills it on each response, and the
     * page-click listener indexes into it by position.
     */
    private val bannerList = arrayListOf<BannerData>()

    private val buyBtn by lazy { findViewById<TextView>(R.id.buyBtn) }
    private val detailText by lazy { findViewById<TextView>(R.id.detailText) }
    private val descTxt by lazy { findViewById<TextView>(R.id.descTxt) }
    private val authorTxt by lazy { findViewById<TextView>(R.id.authorTxt) }
    private val titleTxt by lazy { findViewById<TextView>(R.id.titleTxt) }
    private val couponValueTxt by lazy { findViewById<TextView>(R.id.couponValueTxt) }
    private val priceTxt by lazy { findViewById<TextView>(R.id.priceTxt) }
    private val vipTypeTxt by lazy { findViewById<TextView>(R.id.vipTypeTxt) }

    /**
     * Last loaded detail; it stays null until a request succeeds, and the buy button reads it
     * through a null-tolerant chain.
     */
    private var bookDetailInfo: BookDetailDto? = null
    /**
     * Product id sent as the request parameter; it is empty when no argument was passed.
     */
    private var bookId = ""


    override fun initView(savedInstanceState: Bundle?) {

        setActivityTitle("商品详情")

        // Auto-play is off, so pages change only by swiping; create() is called last, after the
        // adapter and indicator settings are in place.
        bannerViewPager.run {
            setScrollDuration(600)
            registerLifecycleObserver(lifecycle)
            setIndicatorStyle(0)
            setIndicatorSlideMode(2)
            setAutoPlay(false)
            setInterval(3000)
            setIndicatorGravity(0x0000)
            setIndicatorSliderRadius(getDp2px(4f))
            setIndicatorHeight(getDp2px(8f))
            setIndicatorSliderWidth(getDp2px(8f))
            setIndicatorMargin(0, 0, 0, getDp(30f))
            setIndicatorSliderColor(Color.parseColor("#D9D9D9"), Color.parseColor("#333333"))
            setAdapter(BookBannerAdapter())
            setOnPageClickListener { view, position ->
                val info = bannerList[position]
            }
            create()
        }

        // Passing a null typeface makes the view use the default family in bold italic.
        couponValueTxt.setTypeface(null, Typeface.BOLD_ITALIC)

        buyBtn.onClick {
            // Passes the first SKU's id from the loaded detail; before a response arrives,
            // bookDetailInfo is null and the id argument becomes null.
            PayOrderActivity.start(this, bookId, bookDetailInfo?.skus?.safeGet(0)?.id)
        }

        // The RichText cache directory is set before fetchPageInfo starts, so it exists by the
        // time loadPageInfo calls fromHtml.
        RichText.initCacheDir(this)
        RichText.debugMode = true
        fetchPageInfo()
    }

    private fun loadPageInfo(info: BookDetailDto?) {
        // A null detail, as passed on a failed request, returns here and leaves every view as it
        // was.
        if (info == null) return
        this.bookDetailInfo = info
        // Clearing first means a response without slider pictures still refreshes the banner to
        // empty instead of keeping the old images.
        bannerList.clear()
        if (!info.sliderPicUrls.isNullOrEmpty()) {
            info.sliderPicUrls.map {
                BannerData().apply {
                    imageUrl = it
                }
            }.run {
                bannerList.addAll(this)
            }
        }
        bannerViewPager.refreshData(bannerList)

        // A missing description renders as empty HTML.
        RichText.fromHtml(info.description ?: "").into(detailText)
        titleTxt.text = Common.parseEmpty(info.name)
        authorTxt.text = String.format("作者：%s 著", Common.parseEmpty(info.author))
        descTxt.text = Common.parseEmpty(info.introduction)
        // Only the four listed levels are handled; any other value leaves the price, level tag and
        // hint views untouched.
        val userLevel = UserManager.userLevel()
        if (userLevel == Constants.UserLevel.normal) {
            // Normal users see only the full price, scaled 1.33, followed by a smaller,
            // translucent unit.
            priceTxt.text = ComplexSpannableStringUtils
                .getBuilder("￥ ")
                .append(info.price.parseMoney())
                .setProportion(1.33f)
                .append(" 元").setProportion(0.77f)
                .setForegroundColor(Color.parseColor("#66ffffff"))
                .create()

            // The hint shows the saving from upgrading: a price of 100 and a vipPrice of 80 give a
            // difference of 20, which is passed to parseMoney.
            couponValueTxt.text = String.format("开通vip最高可减%s元", (info.price - info.vipPrice).parseMoney())
        } else if (userLevel == Constants.UserLevel.vip) {
            vipTypeTxt.visibility = View.VISIBLE
            vipTypeTxt.text = "VIP卡"
            // Each member level shows its own price first and then the full price, struck through,
            // for comparison.
            priceTxt.text = ComplexSpannableStringUtils
                .getBuilder("￥ ")
                .append(info.vipPrice.parseMoney())
                .setProportion(1.33f)
                .append(" 元  ").setProportion(0.77f)
                .setForegroundColor(Color.parseColor("#66ffffff"))
                .append("${info.price.parseMoney()} ").setStrikethrough().setProportion(0.77f)
                .setForegroundColor(Color.parseColor("#66ffffff"))
                .create()

            // The hint compares this level's price with the next level up, here vipPrice minus
            // goldPrice.
            couponValueTxt.text = String.format("开通金卡最高可减%s元", (info.vipPrice - info.goldPrice).parseMoney())

        } else if (userLevel == Constants.UserLevel.gold) {
            vipTypeTxt.visibility = View.VISIBLE
            vipTypeTxt.text = "金卡"
            priceTxt.text = ComplexSpannableStringUtils
                .getBuilder("￥ ")
                .append(info.goldPrice.parseMoney())
                .setProportion(1.33f)
                .append(" 元  ").setProportion(0.77f)
                .setForegroundColor(Color.parseColor("#66ffffff"))
                .append("${info.price.parseMoney()} ").setStrikethrough().setProportion(0.77f)
                .setForegroundColor(Color.parseColor("#66ffffff"))
                .create()

            couponValueTxt.text = String.format("开通钻石卡最高可减%s元", (info.goldPrice - info.diamondPrice).parseMoney())
        } else if (userLevel == Constants.UserLevel.diamond) {
            vipTypeTxt.visibility = View.VISIBLE
            vipTypeTxt.text = "钻石卡"
            priceTxt.text = ComplexSpannableStringUtils
                .getBuilder("￥ ")
                .append(info.diamondPrice.parseMoney())
                .setProportion(1.33f)
                .append(" 元  ").setProportion(0.77f)
                .setForegroundColor(Color.parseColor("#66ffffff"))
                .append("${info.price.parseMoney()} ").setStrikethrough().setProportion(0.77f)
                .setForegroundColor(Color.parseColor("#66ffffff"))
                .create()

            // The diamond branch has no next-level price to compare against, so the hint is
            // cleared.
            couponValueTxt.text = ""
        }
    }

    /**
     * Requests the detail by bookId, so setupArguments must already have set it. The request is
     * tagged with this activity.
     */
    override fun fetchPageInfo() {
        OkGo.get<LzyResponse<BookDetailDto>>("https://app.bookstore.example/app-api/product/spu/get-detail")
            .tag(this)
            .params("id", bookId)
            .execute(object : SimpleHttpCallback<LzyResponse<BookDetailDto>>(false) {
                override fun onCallSuccess(response: LzyResponse<BookDetailDto>) {
                    loadPageInfo(response.data)
                }

                // After the base error handling, passes null, which loadPageInfo ignores.
                override fun onCallError(error: String?) {
                    super.onCallError(error)
                    loadPageInfo(null)
                }
            })
    }


    override fun onDestroy() {
        super.onDestroy()
        // Releases the RichText resources used for the description rendered in loadPageInfo.
        RichText.recycle()
    }


    override fun setupArguments(args: Bundle?) {
        // Falls back to an empty id when the bundle or the key is missing.
        bookId = args?.getString("id") ?: ""
    }

}
