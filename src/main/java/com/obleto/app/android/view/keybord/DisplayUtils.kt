/*
 * Returns the status bar height in pixels from the system resources, needing no context, or 0 when
 * the platform does not define that dimension.
 */
package com.obleto.app.android.view.keybord

import android.content.res.Resources

object DisplayUtils {

    @JvmStatic
    fun getStatusBarHeight(): Int {
        val res = Resources.getSystem()
        val id = res.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) res.getDimensionPixelSize(id) else 0
    }
}
