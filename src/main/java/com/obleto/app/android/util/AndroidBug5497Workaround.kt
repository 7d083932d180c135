/*
 * Resizes an activity's content to the visible window area while the soft keyboard is open.
 * assistActivity builds an instance that listens for global layout changes on the content's first
 * child. On each change it compares the visible frame's bottom with the last one and resizes the
 * child only when that value has moved.
 */
package com.obleto.app.android.util

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.widget.FrameLayout

/**
 * For full-screen/translucent windows where adjustResize has no effect: shrinks the content view to
 * the visible area while the soft keyboard is open.
 */
class AndroidBug5497Workaround private constructor(activity: Activity) {
    private val content: FrameLayout = activity.findViewById(android.R.id.content)
    private val child: View? = content.getChildAt(0)
    private var lastUsableHeight = 0

    init {
        child?.viewTreeObserver?.addOnGlobalLayoutListener { resize() }
    }

    private fun resize() {
        val child = child ?: return
        val r = Rect()
        child.getWindowVisibleDisplayFrame(r)
        val usable = r.bottom
        if (usable == lastUsableHeight) return
        val full = child.rootView.height
        val keyboard = full - usable
        val params = child.layoutParams ?: return
        // The keyboard counts as open only when it covers more than a quarter of the root height.
        // For example, a full height of 2000 and a visible bottom of 1200 give a keyboard of 800,
        // which is more than 500, so the height becomes 1200. Otherwise the child goes back to
        // MATCH_PARENT.
        params.height = if (keyboard > full / 4) full - keyboard else FrameLayout.LayoutParams.MATCH_PARENT
        child.requestLayout()
        lastUsableHeight = usable
    }

    companion object {
        @JvmStatic
        fun assistActivity(activity: Activity) {
            AndroidBug5497Workaround(activity)
        }
    }
}
