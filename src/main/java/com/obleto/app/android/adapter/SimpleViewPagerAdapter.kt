package com.obleto.app.android.adapter

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter

/** A ViewPager adapter over a fixed list of views, one page each. */
class SimpleViewPagerAdapter(private val views: List<View>) : PagerAdapter() {
    override fun getCount() = views.size

    override fun isViewFromObject(view: View, obj: Any) = view === obj

    override fun instantiateItem(container: ViewGroup, position: Int): Any =
        views[position].also { container.addView(it) }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }
}
