@file:JvmName("Layout")

package com.obleto.app.android.view.layout

import android.content.res.Resources
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import kotlin.math.roundToInt

const val match_parent = ViewGroup.LayoutParams.MATCH_PARENT
const val wrap_content = ViewGroup.LayoutParams.WRAP_CONTENT
const val gravity_center = Gravity.CENTER
val scale_center_crop = ImageView.ScaleType.CENTER_CROP

/** dp → px */
val Int.dp: Int
    @JvmName("intDp") get() = (this * Resources.getSystem().displayMetrics.density).roundToInt()

@JvmName("intGetDp")
fun Int.getDp(): Int = dp

fun getDp(value: Int): Int = value.dp

/** View id for a string name; the same name always gives the same positive id. */
fun String.toLayoutId(): Int = (hashCode() and 0x00FFFFFF) or 0x01000000

/** The fragment shown on the current page of a ViewPager backed by a fragment pager adapter. */
fun getCurrentFragment(viewPager: ViewPager): Fragment? {
    val adapter = viewPager.adapter ?: return null
    val item = viewPager.currentItem
    if (item !in 0 until adapter.count) return null
    adapter.startUpdate(viewPager)
    val fragment = adapter.instantiateItem(viewPager, item)
    adapter.finishUpdate(viewPager)
    return fragment as? Fragment
}
