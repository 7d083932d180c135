/*
 * Collects a short share note from the user in a centered popup. A watcher keeps a length counter
 * in step with the edit field. The three buttons differ in what okCall receives: cancel passes
 * null, confirm passes the entered text only when it is non-empty, and close does not call it at
 * all. Every closing path goes through the overridden dismiss, which hides the keyboard first.
 */
package com.obleto.app.android.dialog

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.hjq.toast.Toaster
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.xw.repo.XEditText
import com.obleto.app.android.R
import com.obleto.app.android.util.SimpleTextWatcher
import com.obleto.app.android.util.ex.dp
import com.obleto.app.android.util.ex.hideInputMethod

/**
 * 自己输入分享文字信息
 */
class ShareInputTextDialog(context: Context) : CenterPopupView(context) {
    /**
     * Used only as the denominator of the counter, so 12 characters display as "12/50".
     */
    private val maxLength = 50

    private lateinit var titleText: TextView
    private lateinit var closeBtn: ImageView
    private lateinit var nameEt: XEditText
    private lateinit var nameNumTxt: TextView
    private lateinit var cancleBtn: TextView
    private lateinit var okBtn: TextView

    /**
     * Defaults to a no-op lambda, so the buttons still work if the caller never assigns it.
     */
    var okCall: ((text: String?) -> Unit) = {}

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_share_input_text
    }

    private fun initViews(view: View) {
        titleText = view.findViewById(R.id.titleText)
        closeBtn = view.findViewById(R.id.closeBtn)
        nameEt = view.findViewById(R.id.nameEt)
        nameNumTxt = view.findViewById(R.id.nameNumTxt)
        cancleBtn = view.findViewById(R.id.cancleBtn)
        okBtn = view.findViewById(R.id.okBtn)
    }

    override fun onCreate() {
        super.onCreate()
        initViews(this)

        nameEt.addTextChangedListener(object : SimpleTextWatcher() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Counts textEx rather than the raw Editable, and updates on every edit.
                nameNumTxt.text = "${nameEt.textEx.length}/$maxLength"
            }
        })

        // Cancel reports null to the caller, while the close button below dismisses without
        // calling okCall.
        cancleBtn.setOnClickListener {
            okCall.invoke(null)
            this@ShareInputTextDialog.dismiss()
        }
        closeBtn.setOnClickListener {
            this@ShareInputTextDialog.dismiss()
        }
        okBtn.setOnClickListener {
            // Empty input keeps the popup open with a prompt and does not call okCall.
            if (nameEt.text.isNullOrEmpty()) {
                Toaster.show("请输入此刻的分享心得")
            } else {
                okCall.invoke(nameEt.textEx)
                this@ShareInputTextDialog.dismiss()
            }
        }
    }

    /**
     * Screen width minus 32dp, which leaves 16dp on each side of the centered popup.
     */
    override fun getPopupWidth(): Int {
        return XPopupUtils.getScreenWidth(context) - 32.dp
    }

    /**
     * All three buttons end here, so the soft keyboard is hidden before the popup closes on any
     * path.
     */
    override fun dismiss() {
        nameEt.hideInputMethod()
        super.dismiss()
    }
}
