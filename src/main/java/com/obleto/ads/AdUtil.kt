/*
 * Preloads ads for two fixed slot IDs through the mediation SDK. An unmuted mediation slot is
 * wrapped in an AdSlot with orientation 1. That slot is paired with the ID list into one request,
 * and the request goes to the SDK's mediation manager as a single-entry list.
 */
package com.obleto.ads

import android.app.Activity
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.mediation.IMediationPreloadRequestInfo
import com.bytedance.sdk.openadsdk.mediation.MediationPreloadRequestInfo
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot

object AdUtil {
    /**
     * 穿山甲广告拉取
     */
    fun mediationPreloadAds(activity: Activity) {
        val mediationAdSlot = MediationAdSlot.Builder().setMuted(false).build()

        val adslot = AdSlot.Builder()
            .setMediationAdSlot(mediationAdSlot)
            .setOrientation(1)
            .build()

        val mAdSlotList: MutableList<String> = ArrayList<String>()
        mAdSlotList.add("103253069")
        mAdSlotList.add("103250001")

        val bannerPreloadRequestInfo = MediationPreloadRequestInfo(
            7, adslot, mAdSlotList
        )

        val infoList: MutableList< IMediationPreloadRequestInfo> =
            ArrayList<IMediationPreloadRequestInfo>()
        infoList.add(bannerPreloadRequestInfo)
        val mMediationManager = TTAdSdk.getMediationManager()
        // The safe call means that when getMediationManager returns null, nothing is preloaded and
        // no error is raised.
        mMediationManager?.preload(activity, infoList, 2, 2)
    }
}
