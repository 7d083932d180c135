/*
 * A do-nothing handler matching the item-click listener signature of
 * SetOnItemClickGestureListener.
 */
package com.obleto.app.android.view.layout

import android.view.View

internal object OnItemClickNoOp : (View, Int, Float, Float) -> Unit {
    override fun invoke(p1: View, p2: Int, p3: Float, p4: Float) {
    }
}
