/*
 * A shared, do-nothing click handler for a single View.
 */
package com.obleto.app.android.view.layout

import android.view.View

internal object OnClickNoOp : (View) -> Unit {
    override fun invoke(p1: View) {
    }
}
