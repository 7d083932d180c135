/*
 * Extends NestedScrollView so that each onScrollChanged call, after the base class has handled it,
 * is passed on with the view itself to one optional listener.
 */
package com.obleto.app.android.view

import android.content.Context
import android.util.AttributeSet
import androidx.core.widget.NestedScrollView

/**
 * NestedScrollView that reports every scroll change (new and old x/y) to one listener.
 */
class NestedObservableScrollView(context: Context, attrs: AttributeSet?) : NestedScrollView(context, attrs) {

    fun interface OnScrollChangedListener {
        fun onScrollChanged(scrollView: NestedObservableScrollView, l: Int, t: Int, oldl: Int, oldt: Int)
    }

    private var listener: OnScrollChangedListener? = null

    /**
     * A new listener replaces the old one, and null stops the callbacks.
     */
    fun setOnScrollChangedListener(listener: OnScrollChangedListener?) {
        this.listener = listener
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        listener?.onScrollChanged(this, l, t, oldl, oldt)
    }
}
