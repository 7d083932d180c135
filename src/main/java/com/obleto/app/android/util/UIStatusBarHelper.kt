package com.obleto.app.android.util

import android.app.Activity
import android.content.res.Resources
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

/** Status bar colour, icon mode and room for views drawn under a translucent status bar. */
@Suppress("DEPRECATION")
object UIStatusBarHelper {

    @JvmStatic
    fun getStatusBarHeight(): Int {
        val res = Resources.getSystem()
        val id = res.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) res.getDimensionPixelSize(id) else (24 * res.displayMetrics.density).toInt()
    }

    /** Draws the content under a transparent status bar. */
    @JvmStatic
    fun translucent(activity: Activity) {
        val window = activity.window
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        val decor = window.decorView
        decor.systemUiVisibility = decor.systemUiVisibility or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        window.statusBarColor = Color.TRANSPARENT
    }

    @JvmStatic
    fun setStatusbarBackground(activity: Activity, color: Int) {
        val window = activity.window
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = color
    }

    /** White status bar icons, for dark backgrounds. */
    @JvmStatic
    fun setStatusBarDarkMode(activity: Activity) {
        val decor = activity.window.decorView
        decor.systemUiVisibility = decor.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
    }

    /** Dark status bar icons, for light backgrounds. */
    @JvmStatic
    fun setStatusBarLightMode(activity: Activity) {
        val decor = activity.window.decorView
        decor.systemUiVisibility = decor.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }

    /** Adds the status bar height to the view's top padding and, if it has a fixed height, to its height. */
    @JvmStatic
    fun setStatusBarPaddingAndHeight(view: View) {
        val bar = getStatusBarHeight()
        view.layoutParams?.let { if (it.height > 0) it.height += bar; view.layoutParams = it }
        view.setPadding(view.paddingLeft, view.paddingTop + bar, view.paddingRight, view.paddingBottom)
    }

    @JvmStatic
    fun setStatusBarHeightWithPadding(view: View) = setStatusBarPaddingAndHeight(view)

    /** Makes the view [heightDp] dp tall plus the status bar, which it keeps clear with top padding. */
    @JvmStatic
    fun setStatusBarHeightWithPadding(view: View, heightDp: Int) {
        val bar = getStatusBarHeight()
        val height = (heightDp * view.resources.displayMetrics.density + 0.5f).toInt() + bar
        val params = view.layoutParams ?: ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
        params.height = height
        view.layoutParams = params
        view.setPadding(view.paddingLeft, view.paddingTop + bar, view.paddingRight, view.paddingBottom)
    }

    /** Moves the view down by the status bar height through its top margin. */
    @JvmStatic
    fun setViewForStatusBarMargin(view: View) {
        val params = view.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        params.topMargin += getStatusBarHeight()
        view.layoutParams = params
    }
}
