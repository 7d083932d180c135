/*
 * Serves as the base for the app's screens: onCreate fixes portrait orientation, passes saved
 * state or intent extras to setupArguments, sets the layout from getLayoutId or getContentView,
 * wires the shared back and title-right views, then calls initView and styles the status bar.
 * Subclasses opt into EventBus and override hooks for arguments, views and reloading, while the
 * base owns a list status layout, a loading dialog, a disposable bag and a weak cache of tagged
 * objects. onDestroy unregisters EventBus, cancels OkGo requests tagged with the activity and
 * disposes Rx work, and intent extras are copied into saved state so a recreated screen sees the
 * same arguments.
 */
package com.obleto.app.android.base

import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.lzy.okgo.OkGo
import com.obleto.app.android.R
import com.obleto.app.android.dialog.LoadingDialog
import com.obleto.app.android.manager.UserManager
import com.obleto.app.android.util.UIStatusBarHelper
import com.obleto.app.android.util.font.MultiLanguageUtil
import com.obleto.app.android.view.status.OnStatusChildClickListener
import com.obleto.app.android.view.status.StatusLayoutManager
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import org.greenrobot.eventbus.EventBus
import java.io.Serializable
import java.lang.ref.WeakReference

/**
 * 基础类
 */
abstract class BaseActivity : AppCompatActivity() {
    /**
     * Built by the first showLoadingView call; until then the empty, error and hide calls do
     * nothing.
     */
    protected var statusLayoutManager: StatusLayoutManager? = null
    /**
     * Created on the first addDisposable call and disposed in onDestroy.
     */
    private var compositeDisposable: CompositeDisposable? = null
    private var progressDialog: LoadingDialog? = null
    /**
     * Values are held weakly, so a cached object can be collected once nothing else refers to it,
     * after which lookups return null.
     */
    private val tagInstances: HashMap<String, WeakReference<Any>> by lazy {
        HashMap<String, WeakReference<Any>>()
    }

    /**
     * 是否设置为深色状态栏（白字）由子类去设置
     * 默认false,即白底黑字
     */
    protected open fun isStatusWhiteModel(): Boolean = false

    /**
     * 是否全屏状态，设置true -> 全屏状态，状态栏透明，false 正常状况下的显示情况
     */
    protected open fun isFullscreenStatus(): Boolean = true

    /**
     * Called from onCreate and again from onRestoreInstanceState, so an override runs twice with
     * the same bundle when state is restored.
     */
    protected open fun setupArguments(args: Bundle?) {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //禁止横屏
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        //设置绑定参数
        if (savedInstanceState != null) {
            // Saved state wins over the intent; it holds the extras that onSaveIntent copied.
            setupArguments(savedInstanceState)
        } else if (intent != null) {
            setupArguments(intent.extras)
        }
        //装载视图
        loadContentView()
        // The registration check keeps EventBus from throwing on a second register of the same
        // subscriber.
        if (isHaveEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        //设置首个控件返回点击回调
        findViewById<View?>(R.id.iv_bar_back)?.setOnClickListener {
            onBackBtnClick()
        }
        findViewById<View?>(R.id.iv_back_text)?.setOnClickListener {
            onBackBtnClick()
        }

        //顶部右边对应的控件回调
        findViewById<TextView?>(R.id.tvBarRightBtn)?.let { tvBarRightBtn ->
            wrapperTitleRightBtn(tvBarRightBtn)
        }

        // Runs after setContentView and the shared title-bar listeners, so subclass views can
        // already be looked up here.
        initView(savedInstanceState)

        // Applied last because it looks up R.id.toolbar in the content view set by
        // loadContentView.
        onStatusBarColor()
    }

    /**
     * 标题栏右边按钮控件
     */
    protected open fun wrapperTitleRightBtn(rightBtn: TextView) {

    }

    /**
     * 左边后退点击按钮回调点击按钮
     */
    protected open fun onBackBtnClick() {
        onBackPressed()
    }

    /**
     * 第一次调用获取视图内容
     */
    protected open fun loadContentView() {
        // A positive layout id takes priority; otherwise getContentView is used, and a null view
        // leaves the activity without content.
        if (getLayoutId() > 0) {
            setContentView(getLayoutId())
        } else {
            val view: View? = getContentView()
            view?.let { this.setContentView(it) }
        }
    }

    /**
     * 重写获取视图内容
     */
    protected open fun getContentView(): View? {
        return null
    }

    /**
     * 获取视图layout
     */
    protected abstract fun getLayoutId(): Int

    /**
     * 初始化View UI控件
     */
    protected abstract fun initView(savedInstanceState: Bundle?)

    /**
     * 显示加载中（be careful 此方法只是用于列表视图的加载视图的显示，如果配合 [showLoadingDialog。hideLoadingDialog]使用，会造成混乱)
     * @param emptyText 显示无数据本文框default
     * @param wrapperView 被封装的视图
     */
    open fun showLoadingView(wrapperView: View, emptyText: String = "暂无数据") {
        // Only the first call builds the manager, so later calls ignore their wrapperView and
        // emptyText and just show loading again; the empty and error views are built with their
        // click views hidden.
        if (statusLayoutManager == null) {
            statusLayoutManager = StatusLayoutManager.Builder(wrapperView)
                    .setDefaultEmptyText(emptyText)
                    .setDefaultEmptyClickViewVisible(false)
                    .setDefaultErrorClickViewVisible(false)
                    .setOnStatusChildClickListener(object : OnStatusChildClickListener {
                        override fun onEmptyChildClick(view: View) {
                            // Every child click on the status layout goes to fetchPageInfo, which
                            // does nothing unless overridden.
                            fetchPageInfo()
                        }

                        override fun onErrorChildClick(view: View) {
                            fetchPageInfo()
                        }

                        override fun onCustomerChildClick(view: View) {
                            fetchPageInfo()
                        }
                    })
                    .build()
        }
        statusLayoutManager?.showLoadingLayout()
    }

    /**
     * 请重新获取数据接口,例如 http network get 接口
     */
    protected open fun fetchPageInfo() {

    }

    /**
     * 本包含视图的加载提示
     */
    fun hideLoadingView() {
        statusLayoutManager?.showSuccessLayout()
    }

    /**
     * 显示空视图
     * @param emptyText 显示文本(default)
     */
    open fun showEmptyView(emptyText: String = "暂无数据") {
        statusLayoutManager?.showEmptyLayout(emptyText)
    }

    /**
     * 显示错误视图
     * @param errorText 错误显示文本(default)
     */
    fun showErrorView(errorText: String? = "网络错误") {
        statusLayoutManager?.showErrorLayout(errorText)
    }

    /**
     * 设置状态栏颜色（子类可以自行重写）
     */
    protected open fun onStatusBarColor() {
        if (isFullscreenStatus()) {
            //设置全屏
            findViewById<View?>(R.id.toolbar)?.let { toolbar ->
                UIStatusBarHelper.setStatusBarPaddingAndHeight(toolbar)
            }
            UIStatusBarHelper.translucent(this)
        } else {
            UIStatusBarHelper.setStatusbarBackground(this, ContextCompat.getColor(this, R.color.white))
        }
        if (isStatusWhiteModel()) {
            //设置黑色背景
            UIStatusBarHelper.setStatusBarDarkMode(this)
        } else {
            //设置白色背景
            UIStatusBarHelper.setStatusBarLightMode(this)
        }
    }

    /**
     * 设置标题
     */
    protected fun setActivityTitle(titleRes: Int) {
        val titleStr = getString(titleRes)
        setActivityTitle(titleStr)
    }

    /**
     * 设置标题
     */
    protected fun setActivityTitle(titleStr: String) {
        findViewById<TextView?>(R.id.tv_bar_title)?.text = titleStr
    }

    /**
     * 显示加载框
     * @param message  显示加载的文案 default
     * 它适用与全部乃至弹出层的**全局加载框**
     */
    fun showLoadingDialog(message: String = "加载中..") {
        // The dialog is built once with the first message and reused after that; any exception
        // while showing is printed rather than thrown.
        try {
            if (progressDialog == null) {
                progressDialog = LoadingDialog(this@BaseActivity, message)
            }
            progressDialog?.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 隐藏加载框
     */
    fun hideLoadingDialog() {
        try {
            if (progressDialog?.isShowing == true) {
                progressDialog?.dismiss()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onStop() {
        // Dismissed on stop so the dialog is not left up while the activity is in the background.
        hideLoadingDialog()
        super.onStop()
    }

    /**
     * 是否需要订阅EventBus(子类设置true进行观察EventBus事件)
     */
    protected open fun isHaveEventBus(): Boolean {
        return false
    }

    /**
     * [Disposable]添加
     * @param disposable add
     */
    open fun addDisposable(disposable: Disposable) {
        if (compositeDisposable == null) {
            compositeDisposable = CompositeDisposable()
        }
        compositeDisposable?.add(disposable)
    }

    /**
     * 销毁 ！！！
     */
    protected fun destroyDisposable() {
        // Dispose runs only on a bag that exists and is not already disposed.
        if (compositeDisposable != null && !compositeDisposable!!.isDisposed) {
            compositeDisposable?.dispose()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        //反注销EventBus
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        // Cancels OkGo requests that were tagged with this activity.
        OkGo.getInstance().cancelTag(this)
        //销毁rx
        destroyDisposable()
    }

    /**
     * @param manager 装载fragment
     * @param aClass fragment字节码
     * @param containerId 需要装载的视图id
     * @param args 参数传递
     * @return Fragment Cache Object
     */
    protected open fun addFragment(manager: FragmentManager,
                                   aClass: Class<out BaseFragment?>,
                                   containerId: Int,
                                   args: Bundle? = null): Fragment? {
        // The class name is the tag, so each fragment class has at most one instance per manager.
        val tag: String? = aClass.name
        var fragment: Fragment? = manager.findFragmentByTag(tag)
        val fragmentTransaction = manager.beginTransaction()
        if (fragment == null) {
            try {
                // Needs a public no-argument constructor; if creation fails the error is printed,
                // nothing is committed and null is returned.
                fragment = aClass.newInstance()
                fragment?.let {
                    fragmentTransaction.add(containerId, it, tag)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            //判断fragment 是否已经添加
            if (!fragment.isAdded) {
                //将之前的fragment添加到事务中
                fragmentTransaction.add(containerId, fragment, tag)
            } else {
                //将添加过的fragment显示出来
                if (fragment.isHidden) {
                    fragmentTransaction.show(fragment)
                }
            }
        }
        // Arguments are replaced on every call, also for a fragment that was already shown, and
        // null args clear them; the commit allows state loss, so it does not throw after state has
        // been saved.
        if (fragment != null) {
            //设置传递的参数
            fragment.arguments = args
            //隐藏除了tag指定的fragment，显示tag的fragment
            hideBeforeFragment(manager, fragmentTransaction, fragment)
            //提交事务
            fragmentTransaction.commitAllowingStateLoss()
        }
        return fragment
    }

    /**
     * 隐藏除了tag指定的所有fragment
     */
    protected fun hideBeforeFragment(manager: FragmentManager,
                                     transaction: FragmentTransaction,
                                     currentFragment: Fragment) {
        val fragments = manager.fragments
        for (item in fragments) {
            // Every other visible fragment in the manager is hidden, whatever container it sits
            // in, leaving the current one as the only one shown.
            if (item !== currentFragment && !item.isHidden) {
                transaction.hide(item)
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        //系统回收之前保存值
        onSaveIntent(outState)
    }

    /**
     * 将附带之前的bundle值进行值保存，再次创建传递过来
     * @param savedInstanceState Cache数据
     * 【此操作是用于 by system is killing to recycle.】
     */
    protected open fun onSaveIntent(savedInstanceState: Bundle) {
        // Copies each intent extra into the outgoing state so that onCreate can hand it to
        // setupArguments when the activity is recreated.
        if (intent != null) {
            val extras: Bundle? = intent?.extras
            extras?.let {
                for (key in it.keySet()) {
                    // Keys whose value is null are skipped.
                    val value = it[key] ?: continue
                    // Order matters: String, Int and the other boxed types are also Serializable
                    // but hit their own branch first, a value that is both Parcelable and
                    // Serializable is stored as Parcelable, and a Double goes through
                    // putSerializable.
                    when (value) {
                        is String -> {
                            savedInstanceState.putString(key, value)
                        }
                        is Int -> {
                            savedInstanceState.putInt(key, value)
                        }
                        is Boolean -> {
                            savedInstanceState.putBoolean(key, value)
                        }
                        is Float -> {
                            savedInstanceState.putFloat(key, value)
                        }
                        is Long -> {
                            savedInstanceState.putLong(key, value)
                        }
                        is Parcelable -> {
                            savedInstanceState.putParcelable(key, value)
                        }
                        is Serializable -> {
                            savedInstanceState.putSerializable(key, value)
                        }
                        else -> {
                            // Only values that are neither Parcelable nor Serializable reach here,
                            // and they come back as their toString text, not their own type.
                            savedInstanceState.putString(key, value.toString())
                        }
                    }
                }
            }
        }
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        setupArguments(savedInstanceState)
    }

    //region tag instances of TagInstances
    /**
     * 根据tag获取缓存对象
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : Any?> getTagInstances(index: String): T? {
        // The cast to T is unchecked, so a wrong type is not caught here and only fails where the
        // caller uses the value; a missing or collected entry gives null.
        val reference: WeakReference<Any>? = tagInstances[index]
        return reference?.get() as? T?
    }

    /**
     * 缓存对象
     */
    fun saveTagInstances(index: String, value: Any) {
        // Saving under an existing index replaces the earlier reference.
        tagInstances[index] = WeakReference(value)
    }
    //endregion

    override fun getResources(): Resources {
        // Every call resets a fresh configuration to defaults, sets the user's font scale from
        // UserManager and applies it to the activity's resources, so text size follows that
        // setting rather than the system one.
        val resources: Resources = super.getResources()
        val configuration: Configuration = Configuration()
        configuration.setToDefaults()
        configuration.fontScale = UserManager.getFontScale()
        resources.updateConfiguration(configuration, resources.displayMetrics)
        return resources
    }

    override fun attachBaseContext(newBase: Context?) {
        // Above API level 24 the base context is first rebuilt from its own configuration, which
        // needs newBase to be non-null; both paths then go through MultiLanguageUtil.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
            val context = newBase!!.createConfigurationContext(newBase.resources.configuration)
            super.attachBaseContext(MultiLanguageUtil.getInstance().attachBaseContext(context))
        } else {
            super.attachBaseContext(MultiLanguageUtil.getInstance().attachBaseContext(newBase))
        }
    }
}
