/*
 * Anchors a view's end to the end of the id from value.toLayoutId(), clearing endToStart so only
 * one end anchor remains.
 */
package com.obleto.app.android.view.layout

import androidx.constraintlayout.widget.ConstraintLayout

class EndToEndOfAction(private val value: String) : (ConstraintLayout.LayoutParams) -> Unit {
    override fun invoke(params: ConstraintLayout.LayoutParams) {
        params.endToEnd = value.toLayoutId()
        params.endToStart = ConstraintLayout.LayoutParams.UNSET
    }
}
