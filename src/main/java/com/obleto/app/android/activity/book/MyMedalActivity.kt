/*
 * Shows medals as four swipeable pages, each a lazily loading fragment, with a tab indicator bound
 * to the pager and a title-bar button that opens the medal rules in the browser screen. The title
 * list and the fragment list are matched by position, so the fragment at index i gets the tab
 * labelled titles[i]; reordering one without the other mislabels the tabs.
 */
package com.obleto.app.android.activity.book

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.viewpager.widget.ViewPager

import com.obleto.app.android.R
import com.obleto.app.android.adapter.SimpleFragmentPagerAdapter
import com.obleto.app.android.base.BaseActivity
import com.obleto.app.android.base.BaseLazyLoadFragment
import com.obleto.app.android.activity.main.BrowserActivity
import com.obleto.app.android.fragment.book.MedalOfCategoryFragment
import com.obleto.app.android.fragment.book.MedalOfLimitFragment
import com.obleto.app.android.fragment.book.MedalOfMonthReadFragment
import com.obleto.app.android.fragment.book.MedalOfObleToFragment
import com.obleto.app.android.statistic.Protocol
import com.obleto.app.android.util.createAndBind

import net.lucode.hackware.magicindicator.MagicIndicator

class MyMedalActivity : BaseActivity() {

    override fun getLayoutId() = R.layout.activity_my_medal

    private val viewPager: ViewPager by lazy { findViewById(R.id.viewPager) }
    private val magicIndicator: MagicIndicator by lazy { findViewById(R.id.magicIndicator) }

    override fun initView(savedInstanceState: Bundle?) {
        setActivityTitle("全部勋章")
        val titles = listOf("云籍勋章", "类目勋章", "每月阅读勋章", "限时勋章")
        viewPager.adapter = SimpleFragmentPagerAdapter(
            supportFragmentManager, listOf<BaseLazyLoadFragment>(
                MedalOfObleToFragment.newInstance(),
                MedalOfCategoryFragment.newInstance(),
                MedalOfMonthReadFragment.newInstance(),
                MedalOfLimitFragment.newInstance()
            )
        )
        // Setting the limit to the page count (4) keeps every page's fragment alive once it is
        // created, so switching tabs does not rebuild them.
        viewPager.offscreenPageLimit = titles.size
        magicIndicator.createAndBind(
            viewPager, titles, R.color.c_999999, R.color.c_ff7033, 14f, 14f, true
        )
    }

    override fun wrapperTitleRightBtn(rightBtn: TextView) {
        rightBtn.run {
            visibility = View.VISIBLE
            setTextColor(Color.WHITE)
            textSize = 14f
            text = "说明"
            setOnClickListener {
                // The browser opens only inside the getProtocol callback, using the value it
                // passes as the page URL.
                Protocol.medalRule.getProtocol {
                    // The qualified this is needed because inside run the receiver is the
                    // TextView.
                    BrowserActivity.start(this@MyMedalActivity, title = "勋章规则", url = it)
                }
            }
        }
    }
}
