/*
 * Keeps the signed-in user's record as one Parcelable in the UserInfo MMKV store and derives login
 * state and a Bearer header value from it. A token change reads the record, edits it and writes it
 * back whole.
 */
package com.obleto.base.mmkv

import com.dylanc.mmkv.MMKVOwner
import com.dylanc.mmkv.mmkvParcelable
import com.obleto.base.model.UserInfo

// 用户相关信息
object MMKVUserInfo : MMKVOwner(id = "UserInfo") {

    fun resetToken(userToken: String?, refreshToken: String?) {
        if (userToken == null || refreshToken == null) {
            return
        }
        var mTempInfo = userInfo;
        mTempInfo.userToken = userToken
        mTempInfo.refreshToken = refreshToken
        userInfo = mTempInfo
    }

    // 获取token
    @JvmStatic
    fun userToken(): String? {
        val userToken = userInfo.userToken
        // A null or empty token is returned as it is, with no Bearer prefix.
        return if (userToken != null && userToken.isNotEmpty())
            String.format("Bearer %s", userToken)
        else
            userToken

    }

    // 判断是否登录
    @JvmStatic
    fun isLogin() = userInfo.userId != null

    // 根据key移除对应value
    fun clearUserInfo() = kv.removeValueForKey("userInfo")


    // 用户信息
    var userInfo by mmkvParcelable(UserInfo())
}
