/*
 * A public, do-nothing callback that takes no arguments.
 */
package com.obleto.app.android.view.layout

object BindDataCallback : () -> Unit {
    override fun invoke() {
    }
}
