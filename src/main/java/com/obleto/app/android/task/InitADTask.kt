/*
 * Startup task that passes the app context to AdvertisersAd.preInitAll; it is the only task here
 * that overrides runOnMainThread, returning true.
 */
package com.obleto.app.android.task

import com.obleto.ads.ad.AdvertisersAd
import com.obleto.base.helper.ObleToAppHelper
import com.obleto.task.Task

class InitADTask : Task() {
    override fun run() {
        AdvertisersAd.preInitAll(ObleToAppHelper.context)
    }

    override fun needWait(): Boolean {
        return true
    }

    override fun runOnMainThread(): Boolean {
        return true
    }
}
