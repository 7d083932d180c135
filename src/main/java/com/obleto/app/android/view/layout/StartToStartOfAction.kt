/*
 * Anchors a view's start to the start of the id from value.toLayoutId(), clearing startToEnd so
 * only one start anchor remains.
 */
package com.obleto.app.android.view.layout

import androidx.constraintlayout.widget.ConstraintLayout

class StartToStartOfAction(private val value: String) : (ConstraintLayout.LayoutParams) -> Unit {
    override fun invoke(params: ConstraintLayout.LayoutParams) {
        params.startToStart = value.toLayoutId()
        params.startToEnd = ConstraintLayout.LayoutParams.UNSET
    }
}
