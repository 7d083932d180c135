package com.obleto.app.android.view.keybord

import android.content.res.Resources

/** Last measured soft keyboard height (px; a 250dp guess until measured) and whether it is showing. */
object InputMethodUtils {
    @JvmStatic
    var sKeyBoardHeight: Int = (250 * Resources.getSystem().displayMetrics.density).toInt()

    @JvmStatic
    var sIsKeyboardShowing: Boolean = false
}
