/*
 * Maps each server protocol type number to a shared-preferences key and fetches that protocol's
 * text for a callback. getProtocol first reads any cached ProtocolDto JSON. When the network is
 * connected it requests the text by type, caches the response with a save time under spKey and
 * passes the fresh content on; otherwise it passes the cached content. Missing content is always
 * delivered as an empty string.
 */
package com.obleto.app.android.statistic

import androidx.core.content.edit
import com.lzy.okgo.OkGo
import com.obleto.app.android.base.BaseActivity
import com.obleto.app.android.entity.LzyResponse
import com.obleto.app.android.entity.ProtocolDto
import com.obleto.app.android.net.SimpleHttpCallback
import com.obleto.app.android.util.Common
import com.obleto.app.android.util.Convert
import com.obleto.app.android.util.GlobalActivityStack
import com.obleto.app.android.util.globalSp

/**
 * Declaration order does not follow type, so ordinal cannot stand in for type; for example,
 * aboutUs is type 1 but is declared third.
 */
enum class Protocol(val type : Int , val spKey : String) {
    // 关于用户
    userAgreement (type = 2 , spKey = "userAgreement"),
    // 关于隐私
    privacyPolicy (type = 3 , spKey = "privacyPolicy"),
    // 关于我们
    aboutUs       (type = 1 , spKey = "aboutUs"),
    // 资质证照
    zhiZhao       (type = 4 , spKey = "zhiZhao"),
    // 如何获取门店
    getMdRule       (type = 5 , spKey = "getMdRule"),
    // 奖章规则
    medalRule       (type = 6 , spKey = "medalRule"),
    // 会员发展规则
    userDevelopRule (type = 7 , spKey = "userDevelopRule"),
    // 最大收益的规则
    maxIncomeRule   (type = 8 , spKey = "maxIncomeRule"),
    // 门店赚钱方法
    getMoneyWay   (type = 9 , spKey = "getMoneyWay"),
    joinWay   (type = 10 , spKey = "joinWay"),
    realName   (type = 11 , spKey = "realName")
    ;
    fun getProtocol(action: (String) -> Unit) {
        // 先读取本地缓存，无网络时使用
        val dto = runCatching {
            val dtojson = globalSp.getString(spKey, "")
            Convert.fromJson(dtojson, ProtocolDto::class.java)
        }.getOrNull()
        val content = dto?.content;
        // When connected the cached content is not used; action runs only from onCallSuccess.
        if (Common.isNetworkConnected()) {
            OkGo.get<LzyResponse<ProtocolDto>>("https://app.example/app-api/member/app-protocol/get")
                .params("type", type)
                .execute(object :
                    SimpleHttpCallback<LzyResponse<ProtocolDto>>(
                        activity = GlobalActivityStack.currentActivity as? BaseActivity
                    ) {
                    override fun onCallSuccess(response: LzyResponse<ProtocolDto>) {
                        val dto = response.data?.apply {
                            saveTime = System.currentTimeMillis()
                        }
                        if (dto != null) {
                            val jsonDto = Convert.toJson(dto)
                            if (jsonDto != null) {
                                // commit = true writes synchronously before action is invoked.
                                globalSp.edit(commit = true) {
                                    putString(spKey, jsonDto)
                                }
                            }
                        }
                        action.invoke(response.data?.content ?: "")
                    }
                })
        }else{
            action.invoke(content?:"")
        }
    }
}
