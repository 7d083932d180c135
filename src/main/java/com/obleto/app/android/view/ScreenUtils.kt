/*
 * Reads the status bar and navigation bar heights in pixels from the platform's own dimension
 * resources, looked up by name through the activity's resources.
 */
package com.obleto.app.android.view

import android.app.Activity

object ScreenUtils {

    @JvmStatic
    fun getStatusBarHeight(activity: Activity): Int = dimen(activity, "status_bar_height")

    /** Height of the navigation bar, 0 if the device has none. */
    @JvmStatic
    fun getNavigationBarHeight(activity: Activity): Int {
        val res = activity.resources
        val showId = res.getIdentifier("config_showNavigationBar", "bool", "android")
        // The height is 0 when the platform exposes config_showNavigationBar and it is false. If
        // that flag is not found, the dimension is used as is.
        if (showId > 0 && !res.getBoolean(showId)) return 0
        return dimen(activity, "navigation_bar_height")
    }

    private fun dimen(activity: Activity, name: String): Int {
        val res = activity.resources
        val id = res.getIdentifier(name, "dimen", "android")
        // getIdentifier returns 0 for an unknown name, which gives a height of 0.
        return if (id > 0) res.getDimensionPixelSize(id) else 0
    }
}
