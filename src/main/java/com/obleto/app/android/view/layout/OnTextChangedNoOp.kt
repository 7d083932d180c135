/*
 * A shared, do-nothing onTextChanged handler, used as TextWatcher's default.
 */
package com.obleto.app.android.view.layout

internal object OnTextChangedNoOp : (CharSequence, Int, Int, Int) -> Unit {
    override fun invoke(p1: CharSequence, p2: Int, p3: Int, p4: Int) {
    }
}
