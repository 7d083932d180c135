/*
 * Shows PAGE_COUNT ScreenSlideFragment pages in a ViewPager, with a dots indicator bound to the
 * same pager. endTutorial records the guide flag through UserManager. It then opens MainActivity
 * unless UserManager.toLogin(this) returns true, and finishes the guide either way.
 */
package com.obleto.app.android.activity.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import com.obleto.app.android.R
import com.obleto.app.android.base.BaseActivity
import com.obleto.app.android.fragment.main.ScreenSlideFragment
import com.obleto.app.android.manager.UserManager
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator

/** First-run guide: swipeable pages, the last one's button ends it and stores the guide flag. */
class GuideActivity : BaseActivity() {

    companion object {
        private const val PAGE_COUNT = 3

        fun start(context: Context) {
            context.startActivity(Intent(context, GuideActivity::class.java))
        }
    }

    override fun getLayoutId() = R.layout.activity_guide

    override fun initView(savedInstanceState: Bundle?) {
        val pager = findViewById<ViewPager>(R.id.pager)
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the page on screen is resumed and the
        // other created pages stop at STARTED.
        pager.adapter = object : FragmentStatePagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount() = PAGE_COUNT
            // The third argument is true only for the last page, which with 3 pages is position 2.
            override fun getItem(position: Int) =
                ScreenSlideFragment.newInstance(position, null, position == PAGE_COUNT - 1)
        }
        findViewById<DotsIndicator>(R.id.dots_indicator).setViewPager(pager)
    }

    fun endTutorial() {
        // The flag is stored before any navigation, so it is set whichever screen opens next.
        UserManager.setShowGuide(true)
        if (!UserManager.toLogin(this)) {
            MainActivity.start(this)
        }
        finish()
    }
}
