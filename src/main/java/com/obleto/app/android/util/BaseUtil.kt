/*
 * Extension helpers for the app's screens, network requests, list adapters and tab indicators.
 * updateApp drives an UpdateAppManager check whose version data comes from its own OkGo request,
 * turning the server reply into an UpdateAppBean or an error message. The paramEx overloads put a
 * serialized object as the JSON body of OkGo POST, PUT and DELETE requests. Other helpers read
 * lists by index without throwing, load images with Glide, look up views lazily and feed
 * BaseQuickAdapter lists. The two createAndBind functions build a CommonNavigator for a
 * MagicIndicator: one reports clicks to a callback, the other follows a ViewPager.
 */
package com.obleto.app.android.util

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.animation.OvershootInterpolator
import android.widget.ImageView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.hjq.toast.Toaster
import com.lzy.okgo.OkGo
import com.lzy.okgo.request.DeleteRequest
import com.lzy.okgo.request.PostRequest
import com.lzy.okgo.request.PutRequest
import com.vector.update_app.Action
import com.vector.update_app.UpdateAppBean
import com.vector.update_app.UpdateAppManager
import com.vector.update_app.UpdateCallback
import com.obleto.app.android.R
import com.obleto.app.android.base.BaseActivity
import com.obleto.app.android.base.BaseFragment
import com.obleto.app.android.entity.LzyResponse
import com.obleto.app.android.entity.UpdateDto
import com.obleto.app.android.net.SimpleHttpCallback
import com.obleto.app.android.util.ex.dp
import com.obleto.app.android.util.ex.dp2px
import com.obleto.app.android.view.ColorTransitionAndBoldPagerTitleView
import net.lucode.hackware.magicindicator.FragmentContainerHelper
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

/**
 * @param silentUpdate 是否静默检查,true时不显示加载框和提示信息
 * @param noNewAppAction 没有新版本的回调
 */
fun BaseActivity.updateApp(
    silentUpdate: Boolean,
    noNewAppAction: (() -> Unit)? = null
) {
    // The manager is built and used at once; checkNewApp2 hands control to the callback, whose
    // requestHttp must end in exactly one of success or error for the check to finish.
    UpdateAppManager.Builder()
        //当前Activity
        .setActivity(this)
        .setHttpManager(OkGoUpdateHttpUtil())
        //更新地址
        .setUpdateUrl("https://raw.githubusercontent.com/WVector/AppUpdateDemo/master/json/json.txt")
        //主题颜色
        .setThemeColor(Color.parseColor("#FA8A28"))
        //top bg
        .setTopOffset(14.dp)
        .setTopPic(R.mipmap.ic_update_app_top_bg)
        .build()
        //只检查新版本,版本信息由requestHttp请求
        .checkNewApp2(object : UpdateCallback() {
            override fun onBefore() {
                // onBefore and onAfter check the same flag, so a shown loading dialog is always
                // hidden again and a silent check never touches it.
                if (!silentUpdate) showLoadingDialog()
            }

            override fun onAfter() {
                if (!silentUpdate) hideLoadingDialog()
            }

            override fun noNewApp(error: String?) {
                // The toast is skipped in silent mode, but noNewAppAction runs in both modes.
                if (!silentUpdate) Toaster.show(error)
                noNewAppAction?.invoke()
            }

            override fun requestHttp(success: Action<UpdateAppBean>, error: Action<String>) {
                // Inside this anonymous callback, this is the UpdateCallback object, so the OkGo
                // request is tagged with it and can be cancelled by that tag.
                OkGo.get<LzyResponse<UpdateDto>>("https://api.example/app-api/app/version/check-new-version")
                    .params("version", "8")
                    .params("channelCode", "official")
                    .params("platform", "android")
                    .tag(this)
                    .execute(object : SimpleHttpCallback<LzyResponse<UpdateDto>>(false) {
                        override fun onCallSuccess(resp: LzyResponse<UpdateDto>) {
                            val body = resp.data
                            // A response with null data yields a null bean, which goes to the
                            // error branch below instead of success.
                            val bean = body?.let {
                                UpdateAppBean().apply {
                                    // The update flag is the string "Yes" or "No", set from
                                    // Common.isNewVersion on the installed version and the
                                    // server's version.
                                    setUpdate(if (Common.isNewVersion(packageManager.getPackageInfo(packageName, 0).versionName, it.version)) "Yes" else "No")
                                    setNewVersion(it.version)
                                    setApkFileUrl(it.downloadUrl)
                                    setUpdateLog(it.description)
                                    // Only updateType 0 sets the constraint flag; any other value
                                    // leaves it false.
                                    setConstraint(it.updateType == 0)//是否强制更新
                                }
                            }

                            if (bean != null) success.onAction(bean)
                            else error.onAction("获取版本信息失败")
                        }

                        override fun onCallError(e: String?) {
                            // The base handler runs first, then the manager gets the message, with
                            // a fixed fallback text when e is null.
                            super.onCallError(e)
                            error.onAction(e ?: "获取版本信息失败")
                        }
                    })
            }
        })
}


/**
 * Kotlin picks the most specific overload, so maps and lists use their own versions and anything
 * else falls to the Any version; all of them send Convert.toJson output as the JSON body via
 * upJson.
 */
fun <T> PostRequest<T>.paramEx(params: Map<String, Any?>) =
    upJson(Convert.toJson(params))

fun <T> PostRequest<T>.paramEx(params: Any) =
    upJson(Convert.toJson(params))

fun <T> PostRequest<T>.paramEx(params: List<Any>) =
    upJson(Convert.toJson(params))

fun <T> PutRequest<T>.paramEx(params: Map<String, Any?>) =
    upJson(Convert.toJson(params))

fun <T> DeleteRequest<T>.paramEx(params: Map<String, Any?>) =
    upJson(Convert.toJson(params))

fun <T> List<T>?.safeGet(position: Int): T? {
    // Null, empty or out-of-range input returns null instead of throwing; for a list of 2,
    // positions 0 and 1 return items while -1 or 2 return null.
    return if (this.isNullOrEmpty() || position < 0 || position >= this.size) null else
        this[position]
}

fun <T> Collection<T>?.safeGet(position: Int): T? {
    // elementAt walks the collection in its iteration order, so for sets the result depends on
    // that order.
    return if (this.isNullOrEmpty() || position < 0 || position >= this.size) null else
        this.elementAt(position)
}

fun ImageView.showImage(url: String?, placeholder: Int = R.drawable.shape_c1c8d7_10) {
    // 所在Activity已销毁时不再加载
    if (context !is Activity || (context as? Activity)?.isDestroyed != true) {
        Glide.with(this).load(url).placeholder(placeholder).error(placeholder).into(this)
    }
}

/**
 * let { this } keeps the receiver, so the holder is returned for chaining.
 */
fun BaseViewHolder.showImage(
    viewId: Int,
    url: String?,
    placeholder: Int = R.drawable.shape_c1c8d7_10
) =
    this.getView<ImageView>(viewId).showImage(url, placeholder).let { this }

/**
 * Requires rootView to be set; a null rootView throws.
 */
inline fun <reified T : View> BaseFragment.findViewById(id: Int) =
    rootView!!.findViewById<T>(id)

/**
 * The lookup runs on first access and is cached, so reading it before the content view is set
 * caches null for good.
 */
inline fun <reified T : View> Activity.id(id: Int): Lazy<T?> =
    lazy { findViewById<T?>(id) }

/**
 * If rootView is still null on first access, null is cached and later reads stay null.
 */
inline fun <reified T : View> BaseFragment.id(id: Int): Lazy<T?> =
    lazy { rootView?.findViewById<T?>(id) }

/**
 * apply returns the holder so calls can be chained.
 */
fun BaseViewHolder.setActivated(viewId: Int, isActivated: Boolean) =
    apply { getView<View>(viewId).isActivated=isActivated }

/**
 * A missing adapter or one that is not a BaseQuickAdapter makes this a silent no-op.
 */
@Suppress("UNCHECKED_CAST")
fun <T> RecyclerView.setNewData(list: List<T>?) {
    (adapter as? BaseQuickAdapter<T, *>)?.setNewData(list)
}

/**
 * Without a ViewPager, the indicator moves only through fragmentContainerHelper, so clicks both
 * notify call and animate the selection.
 */
fun MagicIndicator.createAndBind(context: Context, titles: List<String>, call: (Int) -> Unit) {
    val navigator = CommonNavigator(context)
    val fragmentContainerHelper = FragmentContainerHelper(this)
    // The helper animates the indicator over 300 ms with an overshoot tension of 2.0.
    fragmentContainerHelper.setInterpolator(OvershootInterpolator(2.0f))
    fragmentContainerHelper.setDuration(300)
    navigator.adapter = object : CommonNavigatorAdapter() {
        override fun getCount(): Int = titles.size


        override fun getTitleView(context: Context, index: Int): IPagerTitleView =
            ColorTransitionAndBoldPagerTitleView(context).apply {
                // Both colors are white, so selection changes no text color and only the indicator
                // line marks the current tab.
                val normalColor = ContextCompat.getColor(context, R.color.white)
                val selectedColor = ContextCompat.getColor(context, R.color.white)
                this.normalColor = normalColor
                this.selectedColor = selectedColor
                this.text = titles[index]
                setOnClickListener {
                    call(index)
                    fragmentContainerHelper.handlePageSelected(index)
                }
                this.normalTextSize = 14f
                this.selectedTextSize = 14f
            }


        override fun getIndicator(context: Context): IPagerIndicator = LinePagerIndicator(context).apply {
            // MODE_EXACTLY keeps the line at the fixed lineWidth rather than the title's width.
            mode = LinePagerIndicator.MODE_EXACTLY
            lineWidth = 20f.dp2px.toFloat()
            lineHeight = 3f.dp2px.toFloat()
            roundRadius = 2f.dp2px.toFloat()
            setColors(ContextCompat.getColor(context, R.color.white))
        }
    }
    this.navigator = navigator
}

/** 创建指示器并绑定ViewPager **/
fun MagicIndicator.createAndBind(
    viewPager: ViewPager,
    titles: List<String>,
    @ColorRes normalColor: Int = R.color.c_999999,
    @ColorRes selectedColor: Int = R.color.c_333333,
    selectedTextSize: Float = 14f,
    normalTextSize: Float = 14f,
    autoFixTitle: Boolean = false
) {
    val context: Context = viewPager.context
    val navigator = CommonNavigator(context)
    // Adjust mode spreads the titles over the full indicator width with no side padding.
    navigator.isAdjustMode = true
    navigator.leftPadding = 0
    navigator.rightPadding = 0
    navigator.adapter = object : CommonNavigatorAdapter() {
        override fun getCount(): Int = titles.size

        override fun getTitleWeight(context: Context?, index: Int): Float {
            // With autoFixTitle, each tab's share of the width follows its title length; titles of
            // 3 and 11 characters get weights 3 and 11, about 21% and 79%.
            return if (autoFixTitle) titles[index].length.toFloat()
            else super.getTitleWeight(context, index)
        }

        override fun getTitleView(context: Context, index: Int): IPagerTitleView =
            ColorTransitionAndBoldPagerTitleView(context).apply {
                this.normalColor = ContextCompat.getColor(context, normalColor)
                this.selectedColor = ContextCompat.getColor(context, selectedColor)
                this.text = titles[index]
                // A click only changes the ViewPager page; the indicator follows through the
                // binding below.
                setOnClickListener { viewPager.currentItem = index }
                this.normalTextSize = normalTextSize
                this.selectedTextSize = selectedTextSize
            }

        override fun getIndicator(context: Context): IPagerIndicator =
            LinePagerIndicator(context).apply {
                mode = LinePagerIndicator.MODE_EXACTLY
                lineWidth = 20f.dp2px.toFloat()
                lineHeight = 3f.dp2px.toFloat()
                roundRadius = 3f.dp2px.toFloat()
                setColors(Color.parseColor("#FD5D4A"))
            }
    }
    this.navigator = navigator
    // Binding after the navigator is set forwards the ViewPager's scroll and selection events, so
    // swipes and clicks both move the indicator.
    ViewPagerHelper.bind(this, viewPager)
}
