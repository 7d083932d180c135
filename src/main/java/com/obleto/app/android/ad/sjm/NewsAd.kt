/*
 * Requests a feed ad tagged with the user id. No listener callback does anything, so success,
 * clicks and errors are ignored.
 */
package com.obleto.app.android.ad.sjm

import androidx.appcompat.app.AppCompatActivity
import com.sjm.sjmsdk.ad.SjmAdError
import com.sjm.sjmsdk.ad.SjmNewsAd
import com.sjm.sjmsdk.ad.SjmNewsListener
import com.obleto.app.android.ad.AbsAdEvent

/**
 * 信息流
 */
class NewsAd(context: AppCompatActivity, posId: String) : AbsAdEvent(context, posId) {
    private lateinit var newsAd: SjmNewsAd

    override fun showAd() {
        newsAd = SjmNewsAd(context, posId, adListener)
        // userId comes from AbsAdEvent and is set before loadAd, so the request carries it.
        newsAd.setUserId(userId)
        newsAd.loadAd()
    }

    private val adListener = object : SjmNewsListener {
        override fun onSuccess() {
        }

        override fun onSjmAdError(p0: SjmAdError?) {

        }

        override fun onSjmAdClicked(p0: String?) {

        }

    }
}
