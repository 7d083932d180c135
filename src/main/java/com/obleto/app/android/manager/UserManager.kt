package com.obleto.app.android.manager

import android.content.Context
import com.dylanc.mmkv.MMKVOwner
import com.dylanc.mmkv.mmkvInt
import com.lzy.okgo.OkGo
import com.obleto.app.android.activity.my.LoginActivity
import com.obleto.app.android.entity.LzyResponse
import com.obleto.app.android.entity.UserInfo
import com.obleto.app.android.net.SimpleHttpCallback
import com.obleto.app.android.util.font.MultiLanguageUtil
import com.obleto.base.mmkv.MMKVLoginInfo
import com.obleto.base.mmkv.MMKVUserInfo

/**
 * The logged-in member and the app's own settings. The member and tokens live in MMKVUserInfo, so
 * that the token refresh reads the same token the requests carry; consent, guide and online
 * service in MMKVLoginInfo; font size and language here.
 */
object UserManager : MMKVOwner(id = "AppSettings") {
    private const val host = "https://app.example/app-api"

    /** 1 is the normal size; see AdujstFontScaleDialog. */
    private var fontIndex by mmkvInt(1)
    private var language by mmkvInt(MultiLanguageUtil.LANGUAGE_SYSTEM)

    /** Nothing to load: the stored member is read on demand. */
    fun init() {}

    /** Nothing to prepare on the main screen either. */
    fun initOnMainAct() {}

    fun isLogin(): Boolean = MMKVUserInfo.isLogin()

    fun userInfo(): UserInfo = MMKVUserInfo.userInfo

    fun userLevel(): Int = userInfo().cardLevel

    fun userGrade(): Int = userInfo().grade

    fun userToken(): String? = MMKVUserInfo.userToken()

    fun save(userInfo: UserInfo) {
        MMKVUserInfo.userInfo = userInfo
    }

    /**
     * Stores the member (with the tokens it carries), then fetches the profile again and calls
     * back once it is stored, or with the stored one when the fetch fails.
     */
    fun saveAndGet(owner: Any, userInfo: UserInfo?, callback: () -> Unit) {
        userInfo?.let { save(it) }
        OkGo.get<LzyResponse<UserInfo>>("$host/member/user/get")
            .tag(owner)
            .execute(object : SimpleHttpCallback<LzyResponse<UserInfo>>(false) {
                override fun onCallSuccess(response: LzyResponse<UserInfo>) {
                    response.data?.let {
                        val stored = userInfo()
                        it.userToken = stored.userToken
                        it.refreshToken = stored.refreshToken
                        save(it)
                    }
                    callback()
                }

                override fun onCallError(error: String?) {
                    callback()
                }
            })
    }

    /** Logs out at the server, then forgets the member whatever it answered. */
    fun logout(callback: () -> Unit) {
        OkGo.post<LzyResponse<Any?>>("$host/member/auth/logout")
            .tag(this)
            .execute(object : SimpleHttpCallback<LzyResponse<Any?>>(false) {
                override fun onCallSuccess(response: LzyResponse<Any?>) {
                    realLogout()
                    callback()
                }

                override fun onCallError(error: String?) {
                    realLogout()
                    callback()
                }
            })
    }

    /** Forgets the member and tokens on this device. */
    fun realLogout() {
        MMKVUserInfo.clearUserInfo()
    }

    /** Opens the login screen when logged out; true when it did. */
    fun toLogin(context: Context): Boolean {
        if (isLogin()) return false
        LoginActivity.start(context)
        return true
    }

    fun isPopuAgreement(): Boolean = MMKVLoginInfo.isPrivacyGranted

    fun setPopuAgreement(granted: Boolean) {
        MMKVLoginInfo.isPrivacyGranted = granted
    }

    /** True once the first-run guide has been shown. */
    fun isShowGuide(): Boolean = MMKVLoginInfo.isShowGuide

    fun setShowGuide(shown: Boolean) {
        MMKVLoginInfo.isShowGuide = shown
    }

    /** The online-service page's link: the stored one, else the server's. */
    fun getOnlineService(owner: Any, callback: (url: String) -> Unit) {
        val stored = MMKVLoginInfo.onlineServiceUrl
        if (stored.isNotEmpty()) return callback(stored)
        OkGo.get<LzyResponse<String>>("$host/member/app-config/online-service")
            .tag(owner)
            .execute(object : SimpleHttpCallback<LzyResponse<String>>(false) {
                override fun onCallSuccess(response: LzyResponse<String>) {
                    val url = response.data ?: return
                    MMKVLoginInfo.onlineServiceUrl = url
                    callback(url)
                }
            })
    }

    fun getCurrentFontIndex(): Int = fontIndex

    fun setCurrentFontIndex(index: Int) {
        fontIndex = index
    }

    /** Index 1 is the normal size; each step is 10%. */
    fun getFontScale(): Float = 1 + (fontIndex - 1) * 0.1f

    fun getLanguageId(): Int = language

    fun setLanguageId(id: Int) {
        language = id
    }
}
