/*
 * Providers implement this contract: lifecycle hooks plus optional ad factories that return null
 * when a format is unsupported. The companion builds each AdvertisersId class by reflection and
 * runs a block on every instance it can construct.
 */
package com.obleto.ads.ad

import android.app.Application
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity

import com.obleto.base.util.safeGet

interface AdvertisersAd {

    fun preInit(app: Application)
    fun init(app: Application)

    fun getSplashAd(context: AppCompatActivity, posId: String, view: ViewGroup?): AbsAdEvent? = null
    fun getRewardAd(context: AppCompatActivity, posId: String): AbsAdEvent? = null
    fun getFullScreenVideo(context: AppCompatActivity, posId: String): AbsAdEvent? = null
    fun getInterstitialAd(context: AppCompatActivity, posId: String): AbsAdEvent? = null
    fun getExpressFeedFullVideAd(context: AppCompatActivity, posId: String): AbsAdEvent? = null
    fun getNewsAd(context: AppCompatActivity, posId: String): AbsAdEvent? = null

    companion object {
        /**
         * 遍历id 查找到实现类
         */
        @JvmStatic
        fun invokeAll(block: (AdvertisersAd) -> Unit) {
            // Providers are visited in enum declaration order, ZJ before CSJ.
            AdvertisersId.values().forEach { adIds ->
                // Classes that cannot be instantiated are skipped
                val advertisersAd = try {
                    // Each call builds a new instance from the first constructor with no
                    // arguments. So preInitAll and initAll work on different objects, and any
                    // failure to construct silently skips that provider.
                    adIds.advertisersClass.constructors.safeGet(0)?.call()
                } catch (e: Throwable) {
                    null
                }
                advertisersAd?.let(block)
            }
        }

        @JvmStatic
        fun initAll(app: Application) {
            invokeAll { it.init(app) }
        }
        @JvmStatic
        fun preInitAll(app: Application) {
            invokeAll { it.preInit(app) }
        }

    }
}
