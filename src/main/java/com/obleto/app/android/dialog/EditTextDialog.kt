/*
 * Shows a centered popup with a text field, and when submit is pressed with non-empty text it
 * passes that text to the remark callback and closes.
 */
package com.obleto.app.android.dialog

import android.content.Context
import android.widget.TextView
import com.hjq.toast.Toaster
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.xw.repo.XEditText
import com.obleto.app.android.R
import com.obleto.app.android.util.ex.getDp

class EditTextDialog(context: Context, private val remark: (String) -> Unit) :
    CenterPopupView(context) {

    private lateinit var submit: TextView
    private lateinit var nameEt: XEditText


    override fun onCreate() {
        super.onCreate()
        initView()
    }

    private fun initView() {
        submit = findViewById<TextView>(R.id.submit)
        nameEt = findViewById<XEditText>(R.id.nameEt)
        submit.setOnClickListener {
            // Null or empty input shows a toast and keeps the popup open, so remark is never
            // invoked with an empty value.
            if (nameEt.text.isNullOrEmpty()) {
                Toaster.show("请输入备注")
                return@setOnClickListener
            }
            remark.invoke(nameEt.textEx)
            dismiss()
        }
    }

    override fun getPopupWidth(): Int {
        // Width is the screen width minus 32 dp.
        return XPopupUtils.getScreenWidth(context) - getDp(32)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_input_exchange_remark
    }
}
