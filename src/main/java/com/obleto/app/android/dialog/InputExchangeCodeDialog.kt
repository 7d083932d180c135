/*
 * Collects an exchange code in a centered popup. When OK is pressed with a non-empty field, it
 * hands the code to okCall and closes. The soft keyboard is hidden on every dismissal.
 */
package com.obleto.app.android.dialog

import android.content.Context
import android.view.View
import android.widget.TextView
import com.hjq.toast.Toaster
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.xw.repo.XEditText
import com.obleto.app.android.R
import com.obleto.app.android.util.ex.getDp
import com.obleto.app.android.util.ex.hideInputMethod

class InputExchangeCodeDialog(context: Context):CenterPopupView(context) {

    private lateinit var titleText: TextView
    private lateinit var nameEt: XEditText
    private lateinit var okBtn: TextView

    /**
     * Defaults to doing nothing, so it must be assigned before the user presses OK for the code to
     * be used.
     */
    var okCall:(String)->Unit={
        it   ->
    }

    private fun initViews(view: View) {
        titleText = view.findViewById(R.id.titleText)
        nameEt = view.findViewById(R.id.nameEt)
        okBtn = view.findViewById(R.id.okBtn)
    }

    override fun onCreate() {
        super.onCreate()
        initViews(this)

        okBtn.setOnClickListener {
            // Only null or zero-length text is refused, with a toast prompt, and the popup stays
            // open.
            if(nameEt.text.isNullOrEmpty()){
                Toaster.show("输入兑换码")
                return@setOnClickListener
            }
            // The callback runs before dismiss, so the popup is still showing while it executes.
            this.okCall(nameEt.textEx)
            this.dismiss()
        }

    }

    /**
     * Overridden so that the keyboard for the code field is hidden before the normal dismissal,
     * whichever path closes the popup.
     */
    override fun dismiss() {
        hideInputMethod(nameEt)
        super.dismiss()
    }

    override fun getPopupWidth(): Int =XPopupUtils.getScreenWidth(context)- getDp(32)

    override fun getImplLayoutId(): Int{
        return R.layout.dialog_input_exchange_code
    }
}
