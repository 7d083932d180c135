/*
 * Holds three text-change handlers, each defaulting to a shared no-op and replaceable after
 * construction.
 */
package com.obleto.app.android.view.layout

import android.text.Editable

class TextWatcher(var beforeTextChanged: (CharSequence, Int, Int, Int) -> Unit = BeforeTextChangedNoOp, var onTextChanged: (CharSequence, Int, Int, Int) -> Unit = OnTextChangedNoOp, var afterTextChanged: (Editable) -> Unit = AfterTextChangedNoOp)
