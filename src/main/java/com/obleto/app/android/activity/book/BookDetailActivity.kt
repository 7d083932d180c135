/*
 * Shows one book's detail page and lets the user collect it, share it, buy it or open its chapter
 * videos. setupArguments reads the book id from the "id" extra, and fetchPageInfo loads the detail
 * with that id. On success loadPageInfo fills the header, the tags, the level-dependent price and
 * the chapter list, and keeps the result in bookDetailInfo for sharing and for building the intent
 * passed to VideoListActivity. The sliding panel is sized by loadPanelHeight on the first pre-draw
 * and again after the first data load. A VideoAttributeChangeEvent subscription keeps chapter view
 * and comment counts current.
 */
package com.obleto.app.android.activity.book

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.view.MarginLayoutParamsCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.allen.library.SuperButton
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.lxj.xpopup.XPopup
import com.lzy.okgo.OkGo
import com.obleto.app.android.Constants
import com.obleto.app.android.R
import com.obleto.app.android.activity.main.VipCenterActivity
import com.obleto.app.android.adapter.BookDetailAdapter
import com.obleto.app.android.base.BaseActivity
import com.obleto.app.android.dialog.MessageInfoDialog
import com.obleto.app.android.dialog.ShareBookDialog
import com.obleto.app.android.dialog.ShareInputTextDialog
import com.obleto.app.android.entity.BookDetailDto
import com.obleto.app.android.entity.BookDto
import com.obleto.app.android.entity.BookIntentInfo
import com.obleto.app.android.entity.BookLookCountChange
import com.obleto.app.android.entity.CollectEvent
import com.obleto.app.android.entity.LzyResponse
import com.obleto.app.android.entity.VideoAttributeChangeEvent
import com.obleto.app.android.manager.UserManager
import com.obleto.app.android.net.SimpleHttpCallback
import com.obleto.app.android.util.BlurTransformation
import com.obleto.app.android.util.ComplexSpannableStringUtils
import com.obleto.app.android.util.createAndBind
import com.obleto.app.android.util.messenger.ActivityMessenger
import com.obleto.app.android.util.paramEx
import com.obleto.app.android.util.Common.parseEmpty
import com.obleto.app.android.util.showImage
import com.obleto.app.android.view.CommonKt.parseMoney
import com.obleto.app.android.view.bindAdapter
import com.obleto.app.android.view.drag.SlidingUpPanelLayout
import com.obleto.app.android.view.layout.dp
import com.obleto.app.android.view.layout.gravity_center
import com.obleto.app.android.view.layout.match_parent
import com.obleto.app.android.view.layout.wrap_content
import com.obleto.app.android.view.onClick

import kotlin.properties.Delegates
import kotlin.reflect.KProperty

import net.lucode.hackware.magicindicator.MagicIndicator

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Nearly every click handler first calls UserManager.toLogin and stops when it returns true, so
 * these actions run only for a logged-in user.
 */
class BookDetailActivity : BaseActivity() {

    override fun getLayoutId(): Int {
        return R.layout.activity_book_detail
    }

    private val toolbar: Toolbar by lazy { findViewById(R.id.toolbar) }

    /**
     * Its panelHeight and anchorPoint are not set from the layout; loadPanelHeight computes them
     * from the measured heights of contentLayout and spaceTxt.
     */
    private val sliding_layout: SlidingUpPanelLayout by lazy { findViewById(R.id.sliding_layout) }
    private val dragView: LinearLayout by lazy { findViewById(R.id.dragView) }
    private val recyclerView: RecyclerView by lazy { findViewById(R.id.recyclerView) }

    private val buyBtn: SuperButton by lazy { findViewById(R.id.buyBtn) }
    private val priceTxt: TextView by lazy { findViewById(R.id.priceTxt) }
    //收藏
    private val collectBtn: LinearLayout by lazy { findViewById(R.id.collectBtn) }
    private val collectTxt: TextView by lazy { findViewById(R.id.collectTxt) }
    private val collectImage: ImageView by lazy { findViewById(R.id.collectImage) }
    //播放全本
    private val playBtn: LinearLayout by lazy { findViewById(R.id.playBtn) }
    private val playTxt: TextView by lazy { findViewById(R.id.playTxt) }
    private val playImage: ImageView by lazy { findViewById(R.id.playImage) }

    private val magicIndicator: MagicIndicator by lazy { findViewById(R.id.magicIndicator) }
    private val plateNameTxt: TextView by lazy { findViewById(R.id.plateNameTxt) }
    private val speakerNameTxt: TextView by lazy { findViewById(R.id.speakerNameTxt) }
    private val avatarImage: ImageView by lazy { findViewById(R.id.avatarImage) }
    private val authorNameTxt: TextView by lazy { findViewById(R.id.authorNameTxt) }
    private val nameTxt: TextView by lazy { findViewById(R.id.nameTxt) }
    private val bookCoverImage: ImageView by lazy { findViewById(R.id.bookCoverImage) }
    private val bookBgImage: ImageView by lazy { findViewById(R.id.bookBgImage) }
    private val iv_bar_back: ImageView by lazy { findViewById(R.id.iv_bar_back) }

    /**
     * The measured height of this view is used as the panel head height in loadPanelHeight, and
     * its first pre-draw triggers the first panel sizing.
     */
    private val contentLayout: View by lazy { findViewById(R.id.contentLayout) }

    private val bookDescTxt: TextView by lazy { findViewById(R.id.bookDescTxt) }
    private val speakerDescTxt: TextView by lazy { findViewById(R.id.speakerDescTxt) }

    //分享
    private val ivBarRightBtn: ImageView by lazy { findViewById(R.id.ivBarRightBtn) }
    private val openVipBannerImage: ImageView by lazy { findViewById(R.id.openVipBannerImage) }
    private val tagLayout: LinearLayout by lazy { findViewById(R.id.tagLayout) }
    /**
     * Only its on-screen bottom edge is used, to work out how far the panel can slide before it
     * reaches the anchor point.
     */
    private val spaceTxt: View by lazy { findViewById(R.id.spaceTxt) }


    /**
     * The first read of this lazy value sets the layout manager and binds the adapter to the list,
     * so any code that touches mAdapter also wires up recyclerView.
     */
    private val mAdapter by lazy {
        BookDetailAdapter().apply {
            recyclerView.layoutManager = LinearLayoutManager(this@BookDetailActivity)
            recyclerView.bindAdapter(this)
        }
    }

    /**
     * Index 0 shows the book description and index 1 shows the speaker description. INVISIBLE
     * rather than GONE keeps both texts laid out, so the area keeps its size when the tab
     * switches.
     */
    private var currentDescPosition by Delegates.observable(0) { _: KProperty<*>, _: Int, newValue: Int ->
        bookDescTxt.visibility = if (newValue == 0) View.VISIBLE else View.INVISIBLE
        speakerDescTxt.visibility = if (newValue == 1) View.VISIBLE else View.INVISIBLE
    }

    override fun initView(savedInstanceState: Bundle?) {
        iv_bar_back.setColorFilter(Color.WHITE)

        // The observer runs on every assignment, even when the value does not change, so this line
        // applies the starting visibilities.
        currentDescPosition = 0
        // The two tab titles map in order to indices 0 and 1, and the selected index is written
        // into currentDescPosition.
        magicIndicator.createAndBind(this, listOf("书籍介绍", "讲书人介绍")) {
            currentDescPosition = it
        }

        toolbar.setBackgroundColor(Color.TRANSPARENT)

        mAdapter.setOnItemClickListener { adapter, view, position ->
            if (UserManager.toLogin(this)) {
                return@setOnItemClickListener
            }
            val videoInfo = mAdapter.getItem(position) ?: return@setOnItemClickListener
            // Levels are compared as numbers, so a chapter opens only when its requireLevel is no
            // higher than the user's level. Otherwise a dialog names the required tier; any level
            // outside the three listed gives an empty name.
            if (videoInfo.requireLevel > UserManager.userLevel()) {
                MessageInfoDialog.Builder(this).closeShow(true)
                    .content(
                        String.format(
                            "此章节需要开通%s\n才可以观看",
                            when (videoInfo.requireLevel) {
                                Constants.UserLevel.vip -> "VIP"
                                Constants.UserLevel.gold -> "金卡"
                                Constants.UserLevel.diamond -> "钻石卡"
                                else -> ""
                            }
                        )
                    ).okText("前往开通")
                    .okClick {
                        ActivityMessenger.startActivity(this, VipCenterActivity::class)
                    }.build().show()

                return@setOnItemClickListener
            }

            // Passes the whole chapter list with the tapped position, so the player starts at that
            // chapter and can move through the others.
            VideoListActivity.start(
                this,
                mAdapter.data,
                position,
                createBookIntent(),
                false
            )
        }

        //分享
        ivBarRightBtn.visibility = View.VISIBLE
        ivBarRightBtn.setImageResource(R.mipmap.ic_book_detail_share_icon)
        ivBarRightBtn.onClick {
            if (UserManager.toLogin(this)) return@onClick
            toShare()
        }

        buyBtn.onClick {
            if (UserManager.toLogin(this)) return@onClick
            BuyBookDetailActivity.start(this, bookId)
        }
        collectBtn.onClick {
            if (UserManager.toLogin(this)) return@onClick
            handleCollect()
        }
        playBtn.onClick {
            if (UserManager.toLogin(this)) return@onClick
            // Same as a chapter tap but always starts from position 0, the first chapter in the
            // list.
            VideoListActivity.start(this, mAdapter.data, 0, createBookIntent(), false)
        }

        openVipBannerImage.onClick {
            if (UserManager.toLogin(this)) return@onClick
            ActivityMessenger.startActivity(this, VipCenterActivity::class)
        }

        // The pre-draw listener is registered before the request starts, so the panel is sized
        // from the empty layout at once and does not wait for the network.
        initListener()
        // The loading view stays over the sliding layout until fetchPageInfo calls hideLoadingView
        // on success or showErrorView on failure.
        showLoadingView(sliding_layout)
        fetchPageInfo()
    }

    private fun loadPageInfo(info: BookDetailDto?) {
        // Stored before the null check, so an error clears any earlier detail and both
        // createBookIntent and sharing then see null.
        bookDetailInfo = info
        info ?: return

        bookCoverImage.showImage(info.picUrl)
        // The same cover picture is loaded a second time through a blur transformation to fill the
        // background.
        Glide.with(this)
            .load(info.picUrl)
            .apply(
                RequestOptions.bitmapTransform(BlurTransformation(this, 25, 3))
            ).into(bookBgImage)

        nameTxt.text = info.name.parseEmpty()
        authorNameTxt.text = String.format("作者：%s", info.author.parseEmpty())
        avatarImage.showImage(info.tellerIcon)
        speakerNameTxt.text = String.format("讲书人：%s", info.tellerName.parseEmpty())
        plateNameTxt.text = info.categoryName.parseEmpty()

        // Existing tags are cleared first, so loading the page again does not add the tag chips
        // twice.
        tagLayout.removeAllViews()
        if (!info.tags.isNullOrEmpty()) {
            info.tags?.forEach {
                val txt = TextView(tagLayout.context)
                txt.layoutParams = ViewGroup.MarginLayoutParams(
                    if (wrap_content > 0) wrap_content.dp else wrap_content,
                    txt.layoutParams?.height ?: 0
                )
                txt.layoutParams = ViewGroup.MarginLayoutParams(
                    txt.layoutParams?.width ?: 0,
                    if (match_parent > 0) match_parent.dp else match_parent
                )
                txt.setPadding(6.dp, txt.paddingTop, 6.dp, txt.paddingBottom)
                txt.gravity = gravity_center
                (txt.layoutParams as? ViewGroup.MarginLayoutParams)?.let { params ->
                    MarginLayoutParamsCompat.setMarginStart(params, 12.dp)
                }
                txt.setBackgroundResource(R.drawable.shape_fcf2e6_r_10)

                txt.text = String.format("#%s", it.name.parseEmpty())
                txt.textSize = 12f
                txt.setTextColor(
                    ContextCompat.getColorStateList(
                        txt.context,
                        R.color.c_ff7033
                    )
                )

                tagLayout.addView(txt)
            }
        }

        bookDescTxt.text = info.introduction.parseEmpty()
        speakerDescTxt.text = info.tellerDescription.parseEmpty()

        // Only a value of 1 counts as collected; any other value shows the uncollected state.
        notifyCollect(info.myFavorite == 1)

        //价格
        openVipBannerImage.visibility = View.GONE
        val userLevel = UserManager.userLevel()
        if (userLevel == Constants.UserLevel.normal) {
            openVipBannerImage.visibility = View.VISIBLE
            // For a normal user the price is a smaller currency sign followed by the regular
            // price.
            priceTxt.text = ComplexSpannableStringUtils.getBuilder("￥")
                .setProportion(0.75f) //设置相对原始文字的比例为0.75f
                .append(info.price.parseMoney()).create()
        } else if (userLevel == Constants.UserLevel.vip) {
            // Member levels show a label, their own tier price in the accent color, and then the
            // regular price in gray, smaller and struck through for comparison.
            priceTxt.text = ComplexSpannableStringUtils.getBuilder("会员价 ")
                .setProportion(0.75f)
                .append("￥").setProportion(0.75f)
                .setForegroundColor(ContextCompat.getColor(this, R.color.c_ff7033))
                .append(info.vipPrice.parseMoney())
                .setForegroundColor(ContextCompat.getColor(this, R.color.c_ff7033))
                .append(info.price.parseMoney())
                .setForegroundColor(ContextCompat.getColor(this, R.color.c_999999))
                .setProportion(0.75f) //设置相对原始文字的比例为0.75f
                .setStrikethrough() //设置中划线并加删除线
                .create()
        } else if (userLevel == Constants.UserLevel.gold) {
            priceTxt.text = ComplexSpannableStringUtils.getBuilder("会员价 ")
                .setProportion(0.75f)
                .append("￥ ").setProportion(0.75f)
                .setForegroundColor(ContextCompat.getColor(this, R.color.c_ff7033))
                .append(info.goldPrice.parseMoney())
                .setForegroundColor(ContextCompat.getColor(this, R.color.c_ff7033))
                .append(info.price.parseMoney())
                .setForegroundColor(ContextCompat.getColor(this, R.color.c_999999))
                .setProportion(0.75f) //设置相对原始文字的比例为0.75f
                .setStrikethrough() //设置中划线并加删除线
                .create()
        } else if (userLevel == Constants.UserLevel.diamond) {
            priceTxt.text = ComplexSpannableStringUtils.getBuilder("会员价 ")
                .setProportion(0.75f)
                .append("￥ ").setProportion(0.75f)
                .setForegroundColor(ContextCompat.getColor(this, R.color.c_ff7033))
                .append(info.diamondPrice.parseMoney())
                .setForegroundColor(ContextCompat.getColor(this, R.color.c_ff7033))
                .append(info.price.parseMoney())
                .setForegroundColor(ContextCompat.getColor(this, R.color.c_999999))
                .setProportion(0.75f) //设置相对原始文字的比例为0.75f
                .setStrikethrough() //设置中划线并加删除线
                .create()
        }


        // The first loaded data can change the content height, so the panel is measured again
        // once, after the chapters are set.
        mAdapter.setNewData(info.video)
        if (firstTag) {
            loadPanelHeight()
            firstTag = false
        }
    }

    /**
     * Stays true until the first successful or failed load calls loadPageInfo with data, which
     * limits the extra panel sizing to that first time.
     */
    private var firstTag = true

    /**
     * Runs on the main thread and ignores events that have no bookId or videoId, or that belong to
     * another book. Only the first chapter with a matching id is updated: its view count is left
     * alone for comment-only events, its comment count is always copied, and only that row is
     * redrawn.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: VideoAttributeChangeEvent) {
        if (event.bookId.isNullOrEmpty()) {
            return
        }
        if (event.videoId.isNullOrEmpty() || this.bookId != event.bookId) {
            return
        }
        val list = mAdapter.data
        if (list.isNullOrEmpty()) return
        list.forEachIndexed { index, videoInfo ->
            if (videoInfo.id == event.videoId) {
                if (!event.isOnlyComment) {
                    videoInfo.browseCount = event.lookCount
                }
                videoInfo.comments = event.commentCount
                mAdapter.notifyItemChanged(index)
                return
            }
        }
    }

    /**
     * Built fresh on each use. If the detail has not loaded or failed to load, name and author are
     * null while the id is still set.
     */
    private fun createBookIntent(): BookIntentInfo {
        return BookIntentInfo().also {
            it.id = bookId
            it.name = bookDetailInfo?.name
            it.author = bookDetailInfo?.author
        }
    }

    private var bookDetailInfo: BookDetailDto? = null

    /**
     * Empty until setupArguments runs, and stays empty when the extra is missing.
     */
    private var bookId = ""

    /**
     * The button's activated state is the only record of whether the book is collected;
     * handleCollect reads it to decide which request to send.
     */
    private fun notifyCollect(isCollected: Boolean) {
        collectBtn.isActivated = isCollected
        collectTxt.text = if (isCollected) "已收藏" else "立即收藏"
    }

    /**
     * The state is read once, before the request. On success it flips to the opposite and a
     * CollectEvent is posted; on failure nothing changes. Two taps before a response both send the
     * same request, because the state has not flipped yet.
     */
    private fun handleCollect() {
        val activated = collectBtn.isActivated
        if (activated) {
            OkGo.delete<LzyResponse<Any?>>("https://app.bookstore.example/app-api/product/favorite/delete").tag(this)
                .paramEx(mapOf("spuId" to bookId))
                .execute(object : SimpleHttpCallback<LzyResponse<Any?>>(activity = this) {
                    override fun onCallSuccess(response: LzyResponse<Any?>) {
                        notifyCollect(!activated)
                        EventBus.getDefault().post(CollectEvent())
                    }
                })
        } else {
            OkGo.post<LzyResponse<Any?>>("https://app.bookstore.example/app-api/product/favorite/create").tag(this)
                .paramEx(mapOf("spuId" to bookId))
                .execute(object : SimpleHttpCallback<LzyResponse<Any?>>(activity = this) {
                    override fun onCallSuccess(response: LzyResponse<Any?>) {
                        notifyCollect(!activated)
                        EventBus.getDefault().post(CollectEvent())
                    }
                })
        }

    }

    /**
     * On success the view count is broadcast as BookLookCountChange before the UI is filled, but
     * only when data is present. A null data field still hides the loading view and runs
     * loadPageInfo with null.
     */
    override fun fetchPageInfo() {
        OkGo.get<LzyResponse<BookDetailDto>>("https://app.bookstore.example/app-api/product/spu/get-detail").tag(this)
            .params("id", bookId)
            .execute(object : SimpleHttpCallback<LzyResponse<BookDetailDto>>(false) {
                override fun onCallSuccess(response: LzyResponse<BookDetailDto>) {
                    val data = response.data
                    if (data != null) {
                        EventBus.getDefault()
                            .post(BookLookCountChange(data.id, data.hotCount))
                    }
                    hideLoadingView()
                    loadPageInfo(response.data)
                }

                // Clearing the page data comes before the error view, so later shares and chapter
                // intents carry no stale detail.
                override fun onCallError(error: String?) {
                    super.onCallError(error)
                    loadPageInfo(null)

                    showErrorView(error)
                }
            })
    }

    /**
     * The listener removes itself after its first call, so it sizes the panel exactly once.
     * Returning true lets that frame draw, and the isDestroyed check skips measuring views of a
     * finished activity.
     */
    private fun initListener() {
        //监听界面加载完成
        contentLayout.viewTreeObserver.addOnPreDrawListener(object :
            ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                try {
                    if (!isDestroyed) {
                        loadPanelHeight()
                    }
                    //移除监听事件
                    contentLayout.viewTreeObserver.removeOnPreDrawListener(this)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                return true
            }
        })

    }

    /**
     * For example, with a sliding layout height of 2000 and a content height of 1200, panelHeight
     * is 800. If the sliding layout's top is at screen y 100 and spaceTxt's top is at 400 with a
     * height of 50, spaceBottom is 350 and the anchor is 1 - 350/1200, about 0.708.
     */
    private fun loadPanelHeight() {
        //获取坐标
        val point1 = IntArray(2)
        val point2 = IntArray(2)
        sliding_layout.getLocationOnScreen(point1)
        spaceTxt.getLocationOnScreen(point2)

        val panelHeadHeight = contentLayout.height

        val panelHeight = sliding_layout.height - panelHeadHeight
        val spaceBottom = (point2[1] + spaceTxt.height) - point1[1]
        sliding_layout.anchorPoint = 1 - spaceBottom / panelHeadHeight.toFloat()

        sliding_layout.panelHeight = panelHeight
        // Sizes the blurred background to cover the toolbar as well as the panel head. Only the
        // existing params object is changed; no new layout params are set.
        val bgParams: ViewGroup.LayoutParams = bookBgImage.layoutParams
        bgParams.height = panelHeadHeight + toolbar.height
    }

    /**
     * Sharing takes two steps: this input dialog collects text, and its okCall passes that text on
     * to toNextShare.
     */
    private fun toShare() {
        val builder = XPopup.Builder(this)
            .isDestroyOnDismiss(true)
            .autoFocusEditText(true)
            .autoOpenSoftInput(true)
        val shareInputTextDialog = ShareInputTextDialog(this)
        shareInputTextDialog.okCall = {
            toNextShare(it)
        }
        builder.asCustom(shareInputTextDialog).show()
    }

    /**
     * The share dialog gets the current bookDetailInfo, which is null if the detail has not loaded
     * or failed to load.
     */
    private fun toNextShare(text: String?) {
        val builder = XPopup.Builder(this)
            .isDestroyOnDismiss(true)
            .shadowBgColor(Color.parseColor("#99000000"))
        val shareBookDialog = ShareBookDialog(this)
        shareBookDialog.bookDetailDto = bookDetailInfo
        shareBookDialog.inputText = text
        builder.asCustom(shareBookDialog).show()
    }

    /**
     * The "id" key matches the extra written by start; a missing bundle or key leaves bookId
     * empty.
     */
    override fun setupArguments(args: Bundle?) {
        bookId = args?.getString("id") ?: ""
    }

    companion object {
        /**
         * Both overloads end in the String version, which puts the id under the "id" key that
         * setupArguments reads.
         */
        fun start(context: Context, book: BookDto) {
            start(context, book.id)
        }

        fun start(context: Context, bookId: String) {
            val intent = Intent(context, BookDetailActivity::class.java)
            intent.putExtra("id", bookId)
            context.startActivity(intent)
        }
    }

    /**
     * Returns true to opt into the event bus; onMessageEvent receives events only if this activity
     * is registered.
     */
    override fun isHaveEventBus(): Boolean {
        return true
    }

    override fun isStatusWhiteModel(): Boolean {
        return true
    }

}
