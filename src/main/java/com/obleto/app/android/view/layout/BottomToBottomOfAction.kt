/*
 * Anchors a view's bottom to the bottom of the id from value.toLayoutId(), clearing bottomToTop so
 * only one bottom anchor remains.
 */
package com.obleto.app.android.view.layout

import androidx.constraintlayout.widget.ConstraintLayout

class BottomToBottomOfAction(private val value: String) : (ConstraintLayout.LayoutParams) -> Unit {
    override fun invoke(params: ConstraintLayout.LayoutParams) {
        params.bottomToBottom = value.toLayoutId()
        params.bottomToTop = ConstraintLayout.LayoutParams.UNSET
    }
}
