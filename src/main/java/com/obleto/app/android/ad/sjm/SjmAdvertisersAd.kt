/*
 * Adapts the Sjm ad SDK to the app's AdvertisersAd interface. preInit installs an SjmController
 * built with false, which refuses the SDK location, phone state, MAC, OAID, network and
 * installed-package access. init later swaps in one built with true and starts the SDK with the
 * app context and the configured app id. Each getter wraps one ad format in its own new
 * AbsAdEvent.
 */
package com.obleto.app.android.ad.sjm

import android.app.Application

import androidx.appcompat.app.AppCompatActivity

import com.sjm.sjmsdk.SjmSdk
import com.sjm.sjmsdk.utils.SjmCustomController
import com.obleto.app.android.ObleToApplication
import com.obleto.app.android.Constants
import com.obleto.app.android.ad.AbsAdEvent
import com.obleto.app.android.ad.AdvertisersAd

class SjmAdvertisersAd : AdvertisersAd {
    private var isInit = false

    override fun preInit(app: Application) {
        SjmCustomController.getInstance().setCustomController(SjmController(false))
    }

    override fun init(app: Application) {
        if (isInit) return
        try {
            SjmCustomController.getInstance().setCustomController(SjmController(true))
            SjmSdk.init(ObleToApplication.context, Constants.SDK.sjm_sdk_app_id)
        } catch (e: Exception) {
        } catch (e: Error) {
        }
        // Set after the try, so even when SjmSdk.init throws an Exception or Error the failure is
        // swallowed and later init calls return early without retrying.
        isInit = true
    }

    override fun getRewardAd(context: AppCompatActivity, posId: String): AbsAdEvent {
        return RewardAd(context, posId)
    }

    override fun getFullScreentVideo(context: AppCompatActivity, posId: String): AbsAdEvent {
        return FullScreenVideoAd(context, posId)
    }

    override fun getInterstitialAd(context: AppCompatActivity, posId: String): AbsAdEvent {
        return InterstitialAd(context, posId)
    }

    override fun getExpressFeedFullVideAd(context: AppCompatActivity, posId: String): AbsAdEvent {
        return ExpressFeedFullViewAd(context, posId)
    }

    override fun getNewsAd(context: AppCompatActivity, posId: String): AbsAdEvent {
        return NewsAd(context, posId)
    }

}
