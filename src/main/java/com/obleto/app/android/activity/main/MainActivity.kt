/*
 * Hosts five lazily loaded fragments in a non-swiping pager that a custom row of tab views drives,
 * plus an end-side drawer whose header holds account and settings entries. initView selects tab 0,
 * wires each tab click to setCurrentItem, attaches the pager adapter and drawer listeners, then
 * calls UserManager.initOnMainAct and updateApp. The shared tabIndex tracks the selected tab, and
 * setCurrentItem sends logged-out users to login for any tab except the first. The avatar is
 * refreshed on resume and whenever a UserAvatarChangeEvent arrives. The selected tab is kept
 * across recreation under the "type" bundle key, and start(index) can switch tabs through
 * onNewIntent.
 */
package com.obleto.app.android.activity.main

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.IdRes
import androidx.drawerlayout.widget.DrawerLayout

import com.allen.library.SuperButton
import com.google.android.material.navigation.NavigationView
import com.hjq.toast.Toaster
import com.obleto.app.android.R
import com.obleto.app.android.activity.my.AboutUsActivity
import com.obleto.app.android.activity.my.AccountSafeActivity
import com.obleto.app.android.activity.my.AddressListActivity
import com.obleto.app.android.activity.my.CacheListActivity
import com.obleto.app.android.activity.my.LoginActivity
import com.obleto.app.android.activity.my.MyInfoActivity
import com.obleto.app.android.adapter.SimpleFragmentPagerAdapter
import com.obleto.app.android.base.BaseActivity
import com.obleto.app.android.base.BaseLazyLoadFragment
import com.obleto.app.android.dialog.AdujstFontScaleDialog
import com.obleto.app.android.dialog.MessageInfoDialog
import com.obleto.app.android.entity.UserAvatarChangeEvent
import com.obleto.app.android.fragment.main.CategoryFragment
import com.obleto.app.android.fragment.main.HomeFragment
import com.obleto.app.android.fragment.main.MineFragment
import com.obleto.app.android.fragment.main.MissionFragment
import com.obleto.app.android.fragment.main.StudyFragment
import com.obleto.app.android.manager.UserManager
import com.obleto.app.android.util.UIStatusBarHelper
import com.obleto.app.android.util.messenger.ActivityMessenger
import com.obleto.app.android.util.showImage
import com.obleto.app.android.util.updateApp
import com.obleto.app.android.view.NoScrollViewPager
import com.obleto.app.android.view.onClick

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MainActivity : BaseActivity() {

    /**
     * Views resolve on first access, so none of these may be touched before the layout is set.
     */
    private val tabLayout: LinearLayout by lazy { findViewById<LinearLayout>(R.id.tabLayout) }
    private val viewPager: NoScrollViewPager by lazy { findViewById<NoScrollViewPager>(R.id.viewPager) }
    private val navigationView by lazy { findViewById<NavigationView>(R.id.navigation_view) }
    internal val drawerLayout by lazy { findViewById<DrawerLayout>(R.id.drawerLayout) }
    /**
     * The drawer's buttons and avatar live in the NavigationView's first header, so they are
     * looked up there through findHeaderViewById.
     */
    private val navigationHeaderView by lazy { navigationView.getHeaderView(0) }
    private val logoutBtn by lazy { findViewById<SuperButton>(R.id.logoutBtn) }

    private val aboutUsBtn by lazy { findHeaderViewById<TextView>(R.id.aboutUsBtn) }
    private val rateAppBtn by lazy { findHeaderViewById<TextView>(R.id.rateAppBtn) }
    private val cleanCacheBtn by lazy { findHeaderViewById<TextView>(R.id.cleanCacheBtn) }
    private val fontBtn by lazy { findHeaderViewById<TextView>(R.id.fontBtn) }
    private val addressBtn by lazy { findHeaderViewById<TextView>(R.id.addressBtn) }
    private val accountSafeBtn by lazy { findHeaderViewById<TextView>(R.id.accountSafeBtn) }
    private val myInfoBtn by lazy { findHeaderViewById<TextView>(R.id.myInfoBtn) }
    private val avatarImage by lazy { findHeaderViewById<ImageView>(R.id.avatarImage) }
    private val avatarImageLayout by lazy { findHeaderViewById<View>(R.id.avatarImageLayout) }
    private val onlineServerBtn by lazy { findHeaderViewById<View>(R.id.onlineServerBtn) }

    companion object {
        /**
         * An index of -1 asks for no tab change; onNewIntent only honours values 0..3 when the
         * intent reaches an existing instance.
         */
        fun start(context: Context, index: Int = -1) {
            val intent = Intent(context, MainActivity::class.java)
            intent.putExtra("type", index)
            context.startActivity(intent)
        }
    }

    override fun getLayoutId() = R.layout.activity_main

    override fun initView(savedInstanceState: Bundle?) {
        UIStatusBarHelper.setViewForStatusBarMargin(avatarImageLayout)

        // Tab 0 bypasses the login gate and tabIndex starts at -1, so the first tab is always
        // activated here with the dark status bar.
        setCurrentItem(0)
        for (index in 0 until tabLayout.childCount) {
            tabLayout.getChildAt(index).setOnClickListener {
                setCurrentItem(index)
            }
        }
        // The page limit equals the tab count, so with five tabs every created page stays retained
        // instead of being destroyed when far off screen.
        viewPager.offscreenPageLimit = tabLayout.childCount

        // The order must match the tab children, because setCurrentItem uses one position for both
        // the tab row and the pager.
        val list = listOf<BaseLazyLoadFragment>(
                HomeFragment.newInstance(),
                CategoryFragment.newInstance(),
                StudyFragment.newInstance(),
                MissionFragment.newInstance(),
                MineFragment.newInstance()
        )
        viewPager.adapter = SimpleFragmentPagerAdapter(supportFragmentManager, list)
        initListener()
        UserManager.initOnMainAct()

        updateApp(true)

    }

    override fun isHaveEventBus() = true

    /**
     * Logged-out users keep whatever the image already shows; otherwise the avatar loads with the
     * default icon as fallback.
     */
    private fun loadUserInfo() {
        if (UserManager.isLogin()){
            val userInfo = UserManager.userInfo()
            avatarImage.showImage(userInfo.avatar,R.mipmap.ic_user_default_icon)
        }
    }

    /**
     * Runs on the main thread because it ends in view updates.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(msg: UserAvatarChangeEvent) {
        fetchPageInfo()
    }

    /**
     * The avatar is drawn twice: once from the cached user info, then again in the callback after
     * saveAndGet has stored and re-read it.
     */
    override fun fetchPageInfo() {
        loadUserInfo()
        UserManager.saveAndGet(this,UserManager.userInfo()) {
            loadUserInfo()
        }
    }

    override fun onResume() {
        super.onResume()
        loadUserInfo()

    }

    private fun initListener() {
        // The "cancel" slot carries the confirm text, so cancleClick performs the logout and the
        // ok button is the stay option; the drawer closes as soon as the dialog shows, not after
        // the choice.
        logoutBtn.onClick {
            MessageInfoDialog.Builder(this)
                    .title("退出登录")
                    .content("亲爱的用户，确认要退出登录吗")
                    .cancleText("确定")
                    .cancleClick {
                        UserManager.logout {
                            LoginActivity.startFinshAll()
                        }
                    }
                    .okText("再看一会")
                    .build()
                    .show()
            drawerLayout.closeDrawer(Gravity.END)

        }
        avatarImage.onClick {
            ActivityMessenger.startActivity(this, MyInfoActivity::class.java)
            drawerLayout.closeDrawer(Gravity.END)
        }
        myInfoBtn.onClick {
            ActivityMessenger.startActivity(this, MyInfoActivity::class.java)
            drawerLayout.closeDrawer(Gravity.END)
        }
        accountSafeBtn.onClick {
            ActivityMessenger.startActivity(this, AccountSafeActivity::class.java)
            drawerLayout.closeDrawer(Gravity.END)
        }


        addressBtn.onClick {
            ActivityMessenger.startActivity(this, AddressListActivity::class.java)
            drawerLayout.closeDrawer(Gravity.END)
        }
        fontBtn.onClick {
            AdujstFontScaleDialog.show(this)
            drawerLayout.closeDrawer(Gravity.END)
        }

        cleanCacheBtn.onClick {
            ActivityMessenger.startActivity(this, CacheListActivity::class.java)
            drawerLayout.closeDrawer(Gravity.END)
        }

        // With no app able to open the market URI, ActivityNotFoundException shows a toast; any
        // other failure is only logged, and the drawer closes in every case.
        rateAppBtn.onClick {
            try {
                val uri = Uri.parse("market://details?id=com.obleto.app.android")
                val intent = Intent(Intent.ACTION_VIEW, uri)
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                Toaster.show("请去应用市场给个好评噢")
            } catch (e: Exception) {
                e.printStackTrace()
            }
            drawerLayout.closeDrawer(Gravity.END)
        }
        // The drawer closes inside the callback, so it stays open until getOnlineService delivers
        // a URL.
        onlineServerBtn.onClick {
            UserManager.getOnlineService(this){
                BrowserActivity.start(this,it,"在线客服")
                drawerLayout.closeDrawer(Gravity.END)
            }
        }

        aboutUsBtn.onClick {
            ActivityMessenger.startActivity(this, AboutUsActivity::class.java)
            drawerLayout.closeDrawer(Gravity.END)
        }
    }

    /**
     * Lets hosted fragments open the end drawer.
     */
    fun openDrawerLayout() {
        drawerLayout.openDrawer(Gravity.END)
    }

    /**
     * -1 means no tab has been selected yet.
     */
    private var tabIndex = -1
    private fun setCurrentItem(position: Int) {

        // For example, a logged-out tap on tab 2 opens login and leaves tabIndex and the pager
        // unchanged.
        if (!UserManager.isLogin() && position != 0) {
            UserManager.toLogin(this)
            return
        }
        // Re-selecting the current tab does nothing, so the status bar mode is not reapplied.
        if (tabIndex == position) return
        // Only the previously activated tab is cleared; on the first call there is none.
        if (tabIndex != -1) {
            tabLayout.getChildAt(tabIndex).isActivated = false
        }
        tabLayout.getChildAt(position).isActivated = true
        tabIndex = position
        viewPager.currentItem = tabIndex
        // Tab 0 gets the dark status bar mode and every other tab the light one.
        if (tabIndex == 0) {
            UIStatusBarHelper.setStatusBarDarkMode(this)
        } else {
            UIStatusBarHelper.setStatusBarLightMode(this)
        }

    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        var type = -1
        if (intent != null) {
            type = intent.getIntExtra("type", -1)
        }
        // For example, start(context, 2) selects tab 2 when logged in, while start(context, 4) is
        // ignored here.
        if (type in 0..3) {
            setCurrentItem(type)
        }
    }

    /**
     * The same "type" key as the intent extra holds the selected tab index.
     */
    override fun onSaveIntent(savedInstanceState: Bundle) {
        super.onSaveIntent(savedInstanceState)
        savedInstanceState.putInt("type", tabIndex)

    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        val type = savedInstanceState.getInt("type", -1)
        // Any existing tab index is restored; -1 means nothing was saved.
        if (type in 0 until tabLayout.childCount) {
            // Restoring passes through setCurrentItem, so the login gate still applies, and a
            // saved 0 is a no-op because initView already selected it.
            setCurrentItem(type)
        }
    }

    /**
     * The lookup is limited to the first header view; T is taken from the caller's expected type.
     */
    private fun <T : View> findHeaderViewById(@IdRes resId: Int): T {
        return navigationHeaderView.findViewById(resId)
    }

    override fun isStatusWhiteModel() = true
}
