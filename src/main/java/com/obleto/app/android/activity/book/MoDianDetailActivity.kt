/*
 * Sets the title and builds a two-tab screen. A ViewPager holds two MoDianDetailFragment pages,
 * created with arguments 0 and 1, and a MagicIndicator is bound to it with one title per page.
 */
package com.obleto.app.android.activity.book

import android.os.Bundle
import androidx.viewpager.widget.ViewPager
import com.obleto.app.android.R
import com.obleto.app.android.adapter.SimpleFragmentPagerAdapter
import com.obleto.app.android.base.BaseActivity
import com.obleto.app.android.fragment.main.MoDianDetailFragment
import com.obleto.app.android.util.createAndBind
import net.lucode.hackware.magicindicator.MagicIndicator

class MoDianDetailActivity : BaseActivity() {

    override fun getLayoutId(): Int =
        R.layout.activity_modian_detail

    private val viewPager by lazy { findViewById<ViewPager>(R.id.viewPager) }
    private val magicIndicator by lazy { findViewById<MagicIndicator>(R.id.magicIndicator) }

    override fun initView(savedInstanceState: Bundle?) {
        setActivityTitle("墨点详情")

        // Title order must match the fragment order in the adapter, because the indicator labels
        // pages by position.
        val titles = listOf(
            "墨点记录", "共建奖励"
        )
        viewPager.run {
            adapter =
                SimpleFragmentPagerAdapter(
                    supportFragmentManager,
                    listOf(
                        MoDianDetailFragment.newInstance(0),
                        MoDianDetailFragment.newInstance(1),
                    )
                )
            // With two pages, a limit equal to the title count keeps both fragments alive when
            // switching tabs instead of rebuilding them.
            offscreenPageLimit = titles.size
        }

        // Normal and selected text use the same size, so the selected tab is not enlarged.
        magicIndicator.createAndBind(
            viewPager,
            titles,
            normalTextSize = 16f,
            selectedTextSize = 16f
        )

    }

}
