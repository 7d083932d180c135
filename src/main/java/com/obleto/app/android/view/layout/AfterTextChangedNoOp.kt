/*
 * A shared, do-nothing afterTextChanged handler, used as TextWatcher's default.
 */
package com.obleto.app.android.view.layout

import android.text.Editable

internal object AfterTextChangedNoOp : (Editable) -> Unit {
    override fun invoke(p1: Editable) {
    }
}
