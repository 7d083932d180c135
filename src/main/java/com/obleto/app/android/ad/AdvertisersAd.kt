/*
 * Builds ad objects in two steps: it looks up a provider class by string id and creates it by
 * reflection, then the AdType entry whose type matches the number turns that provider into an
 * AbsAdEvent. The getters default to null, so a provider that skips a format yields no ad. initAll
 * and preInitAll run one hook on every registered provider.
 */
package com.obleto.app.android.ad

import android.app.Application
import androidx.appcompat.app.AppCompatActivity
import com.obleto.app.android.util.safeGet

interface AdvertisersAd {

    fun init(app: Application)
    fun preInit(app: Application)
    fun getRewardAd(context: AppCompatActivity, posId: String): AbsAdEvent? = null
    fun getInterstitialAd(context: AppCompatActivity, posId: String): AbsAdEvent? = null
    fun getFullScreentVideo(context: AppCompatActivity, posId: String): AbsAdEvent? = null
    fun getNewsAd(context: AppCompatActivity, posId: String): AbsAdEvent? = null
    fun getExpressFeedFullVideAd(context: AppCompatActivity, posId: String): AbsAdEvent? = null

    companion object {

        /**
         * Returns null when the id is unknown, when construction throws, or when no AdType matches
         * adType. For example, an unregistered advertisersID stops at the early return.
         */
        fun newInstance(context: AppCompatActivity, advertisersID: String, adType: Int, posId: String): AbsAdEvent? {
            var advertisersAd: AdvertisersAd? = null
            try {
                advertisersAd =
                    AdvertisersId.values().find { it.id == advertisersID }?.advertisersClass?.constructors?.safeGet(0)
                        ?.call()
            } catch (e: Throwable) {
            }
            if (advertisersAd == null) return null ;

            val type = AdType.values().find { it.type == adType }
            return type?.newInstance?.invoke(advertisersAd, context, posId)
        }

        @JvmStatic
        fun initAll(app: Application) = invokeAll {
            it.init(app)
        }
        @JvmStatic
        fun preInitAll(app: Application) = invokeAll {
            it.preInit(app)
        }

        @JvmStatic
        fun invokeAll(block: (AdvertisersAd) -> Unit) {
            AdvertisersId.values().forEach {
                val advertisersAd = try {
                    it.advertisersClass.constructors.safeGet(0)?.call()
                } catch (e: Throwable) {
                    null
                }
                if (advertisersAd != null) {
                    block(advertisersAd)
                }
            }
        }
    }
}
