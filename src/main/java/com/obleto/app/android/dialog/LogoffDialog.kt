/*
 * Confirms an account logoff in a centered popup. The next button runs nextCall and then closes,
 * and the cancel button only closes.
 */
package com.obleto.app.android.dialog

import android.content.Context
import android.view.View
import com.allen.library.SuperButton
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.obleto.app.android.R
import com.obleto.app.android.view.onClick

class LogoffDialog(context: Context):CenterPopupView(context) {
    /**
     * Default is a no-op, so the caller sets it before showing the popup.
     */
    var nextCall: ()->Unit={}

    private lateinit var nextBtn: SuperButton
    private lateinit var cancleBtn: SuperButton

    private fun initViews(view: View) {
        nextBtn = view.findViewById(R.id.nextBtn)
        cancleBtn = view.findViewById(R.id.cancleBtn)
    }

    override fun onCreate() {
        super.onCreate()
        initViews(this)

        nextBtn.onClick {
            // The callback runs before dismiss, so it executes while the popup is still open.
            nextCall()
            dismiss()
        }
        cancleBtn.onClick {
            dismiss()
        }
    }

    override fun getImplLayoutId(): Int=R.layout.dialog_logoff

    /**
     * Same 78% of screen width as the medal popup.
     */
    override fun getPopupWidth(): Int=(XPopupUtils.getScreenWidth(context)*0.78f).toInt()
}
