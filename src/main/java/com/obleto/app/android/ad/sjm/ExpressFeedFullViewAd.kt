/*
 * Shows a full-screen content feed in a fragment pushed over the activity's content view, and the
 * SDK content ad renders into it. showAd first removes any earlier ConitanerFragment found by its
 * tag, then adds a new one to the back stack. The SDK show call waits in the fragment's
 * initViewCall, so it runs only when the fragment invokes that callback.
 */
package com.obleto.app.android.ad.sjm

import androidx.appcompat.app.AppCompatActivity
import com.kwad.sdk.api.KsContentPage.ContentItem
import com.sjm.sjmsdk.ad.SjmAdError
import com.sjm.sjmsdk.ad.SjmContentAd
import com.sjm.sjmsdk.ad.SjmContentAdListener
import com.obleto.app.android.R
import com.obleto.app.android.ad.AbsAdEvent
import com.obleto.app.android.fragment.main.ConitanerFragment

class ExpressFeedFullViewAd(context: AppCompatActivity, posId: String) : AbsAdEvent(context, posId) {
    private lateinit var contentAd: SjmContentAd

    override fun showAd() {
        contentAd = SjmContentAd(context, adListener, posId)
        val mainFrag = context.supportFragmentManager.findFragmentByTag(ConitanerFragment::class.simpleName)
        if (mainFrag != null) {
            // Removing the old instance keeps repeated calls from stacking fragments under one
            // tag. commitAllowingStateLoss lets this go ahead even after the activity has saved
            // its state.
            context.supportFragmentManager.beginTransaction().remove(mainFrag).commitAllowingStateLoss()
        }

        val conitanerFragment = ConitanerFragment()
        // Passes the new fragment's own child fragment manager, so the SDK content lands inside
        // this fragment.
        conitanerFragment.initViewCall = {
            contentAd.showAd(R.id.main_frame_layout, conitanerFragment.childFragmentManager)
        }
        // Adding to the back stack under the class name lets the Back button pop the feed.
        context.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, conitanerFragment, ConitanerFragment::class.simpleName)
            .addToBackStack(ConitanerFragment::class.simpleName)
            .commitAllowingStateLoss()
    }

    /**
     * Every callback is empty, so errors and playback events are ignored.
     */
    private val adListener = object : SjmContentAdListener {
        override fun onSjmAdError(arg0: SjmAdError?) {
        }

        override fun onPageResume(arg0: ContentItem?) {
        }

        override fun onVideoPlayResume(arg0: ContentItem?) {
        }

        override fun onVideoPlayPaused(arg0: ContentItem?) {
        }

        override fun onPagePause(arg0: ContentItem?) {
        }

        override fun onVideoPlayStart(arg0: ContentItem?) {
        }

        override fun onVideoPlayError(arg0: ContentItem?, arg1: Int, arg2: Int) {
        }

        override fun onVideoPlayCompleted(arg0: ContentItem?) {
        }

        override fun onPageEnter(arg0: ContentItem?) {
        }

        override fun onPageLeave(arg0: ContentItem?) {
        }
    }
}
