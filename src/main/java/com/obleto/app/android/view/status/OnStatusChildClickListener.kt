package com.obleto.app.android.view.status

import android.view.View

/** Clicks on the retry views of the status layouts. */
interface OnStatusChildClickListener {
    fun onEmptyChildClick(view: View)

    fun onErrorChildClick(view: View)

    fun onCustomerChildClick(view: View)
}
