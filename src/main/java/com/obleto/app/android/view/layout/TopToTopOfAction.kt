/*
 * Anchors a view's top to the top of the id from value.toLayoutId(), clearing topToBottom so only
 * one top anchor remains.
 */
package com.obleto.app.android.view.layout

import androidx.constraintlayout.widget.ConstraintLayout

class TopToTopOfAction(private val value: String) : (ConstraintLayout.LayoutParams) -> Unit {
    override fun invoke(params: ConstraintLayout.LayoutParams) {
        params.topToTop = value.toLayoutId()
        params.topToBottom = ConstraintLayout.LayoutParams.UNSET
    }
}
