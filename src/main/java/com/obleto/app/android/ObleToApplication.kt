/*
 * Sets up the process at start: it installs MultiDex, records the instance for static access, and
 * initialises base helpers, language and activity tracking. It then runs the start-up tasks
 * through a TaskDispatcher and waits for them before configuring popups, RxJava error handling,
 * the video player and Umeng pre-initialisation. getResources and onConfigurationChanged keep the
 * language chosen through MultiLanguageUtil in force over the system one. initThirdSdk reruns four
 * of those tasks directly, and the companion exposes the instance to code that has no Context.
 */
package com.obleto.app.android

import android.app.Application
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Color
import androidx.multidex.MultiDex
import com.hjq.toast.Toaster
import com.lxj.xpopup.XPopup
import com.umeng.commonsdk.UMConfigure
import com.obleto.app.android.task.InitADTask
import com.obleto.app.android.task.InitAMapTask
import com.obleto.app.android.task.InitARouterTask
import com.obleto.app.android.task.InitAlbumTask
import com.obleto.app.android.task.InitAppManagerTask
import com.obleto.app.android.task.InitBugLyTask
import com.obleto.app.android.task.InitDeviceInfoTask
import com.obleto.app.android.task.InitGuideListTask
import com.obleto.app.android.task.InitOkHttpTask
import com.obleto.app.android.task.InitRefreshLayoutTask
import com.obleto.app.android.task.InitUMTask
import com.obleto.app.android.util.GlobalActivityStack
import com.obleto.app.android.util.font.MultiLanguageUtil
import com.obleto.base.helper.ObleToAppHelper
import com.obleto.base.log.YJLog
import com.obleto.task.dispatcher.TaskDispatcher
import io.reactivex.plugins.RxJavaPlugins
import xyz.doikki.videoplayer.exo.ExoMediaPlayerFactory
import xyz.doikki.videoplayer.player.VideoViewConfig
import xyz.doikki.videoplayer.player.VideoViewManager

class ObleToApplication : Application() {

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        // MultiDex is installed in attachBaseContext so that classes from secondary dex files can
        // be loaded by the time onCreate runs.
        MultiDex.install(this)
    }



    override fun onCreate() {
        super.onCreate()
        // app is set first so that any code run later in onCreate can read the companion's context
        // without a NullPointerException.
        app = this
        ObleToAppHelper.init(this, false)
        MultiLanguageUtil.init(this)
        GlobalActivityStack.registerCallback(this,null)
        //吐司
        Toaster.init(this)
        //T注册
        TaskDispatcher.init(this)
        //创建T实例
        val dispatcher: TaskDispatcher = TaskDispatcher.createInstance()
        //添加
        dispatcher.run {
            // Eleven tasks are registered in this order before start, and the code after await
            // runs only once await returns.
            addTask(InitGuideListTask())
                .addTask(InitOkHttpTask())
                .addTask(InitAppManagerTask())
                .addTask(InitAlbumTask())
                .addTask(InitADTask())//初始化广告模块
                .addTask(InitUMTask())//初始化友盟
                .addTask(InitBugLyTask())
                .addTask(InitAMapTask())
                .addTask(InitRefreshLayoutTask())
                .addTask(InitARouterTask())
                .addTask(InitDeviceInfoTask())
                .start()
            dispatcher.await()
        }

        XPopup.setShadowBgColor(Color.parseColor("#33000000"))
        // With a handler installed, errors RxJava cannot deliver are logged by message instead of
        // reaching the thread's uncaught exception handler and ending the process.
        RxJavaPlugins.setErrorHandler { e: Throwable? ->
            YJLog.e("RxJavaPlugins: " + e?.message)
        }
        VideoViewManager.setConfig(
            VideoViewConfig.newBuilder()
                .setPlayerFactory(ExoMediaPlayerFactory.create())
                .build()
        )
        UMConfigure.preInit(
            this,
            Constants.SDK.share_umeng_appkey,
            "android"
        )
    }


    override fun onConfigurationChanged(newConfig: Configuration) {
        // newConfig is ignored, and the superclass is given the configuration of the context
        // wrapped with the chosen language instead.
        super.onConfigurationChanged(
            MultiLanguageUtil.getInstance().wrap(this).applicationContext.resources.configuration
        )
    }

    override fun getResources(): Resources {
        val res = super.getResources()
        try {
            // Only the display language of the first locale is compared, so a change of country
            // alone triggers no update, while a French system with English chosen differs and
            // calls updateLocal. locales requires API 24, and any exception is printed and the
            // resources are returned unchanged.
            if (MultiLanguageUtil.getInstance() != null && (res.configuration.locales[0].displayLanguage != MultiLanguageUtil.getInstance()
                    .languageLocale.displayLanguage)
            ) {
                MultiLanguageUtil.getInstance().updateLocal(this, res)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return res
    }

    /** After the privacy consent: the start-up steps that skipped their work without it. */
    fun initThirdSdk() {
        // Each task's run is called directly on the calling thread, in this order, bypassing the
        // dispatcher, and the other start-up tasks are not repeated.
        listOf(InitDeviceInfoTask(), InitUMTask(), InitBugLyTask(), InitAMapTask()).forEach { it.run() }
    }

    companion object {
        private var app: ObleToApplication? = null

        /** The running application, for the code that has no context at hand. */
        val context: ObleToApplication @JvmName("context") get() = app!!

        @JvmStatic
        fun getContext(): ObleToApplication = app!!
    }
}
