/*
 * Shows a centered popup with one input field. Confirming with non-empty text passes the text to
 * okCall and dismisses. Empty input shows a toast and keeps the popup open. Views are bound in
 * onCreate, and dismiss hides the keyboard before closing.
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

class SendGiftCardDialog(context: Context) : CenterPopupView(context) {

    private lateinit var titleText: TextView
    private lateinit var nameEt: XEditText
    private lateinit var okBtn: TextView

    /**
     * The default is a no-op, so the caller sets this to receive the entered value.
     */
    var okCall: (giftCard: String) -> Unit = {}


    private fun initViews(view: View) {
        titleText = view.findViewById(R.id.titleText)
        nameEt = view.findViewById(R.id.nameEt)
        okBtn = view.findViewById(R.id.okBtn)

    }

    override fun onCreate() {
        super.onCreate()

        initViews(this)

        okBtn.setOnClickListener {
            // The check reads the raw text, but the callback receives textEx.
            if (nameEt.text.isNullOrEmpty()) {
                Toaster.show("请输入用户id")
                return@setOnClickListener
            }
            okCall(nameEt.textEx)
            dismiss()
        }
    }

    override fun dismiss() {
        // The keyboard is hidden first so it does not stay on screen after the popup closes.
        hideInputMethod(nameEt)
        super.dismiss()
    }

    override fun getPopupWidth(): Int {
        // The width is the full screen width less 32.getDp(), which leaves a side margin.
        return XPopupUtils.getScreenWidth(context) - 32.getDp()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_send_gift_card
    }
}
