/*
 * Shows one GetOneMedalDialog for the given medal on the current activity and runs a callback once
 * it is dismissed; isShowing lets callers and popu itself avoid opening a second dialog while this
 * one is up.
 */
package com.obleto.app.android.statistic

import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupStatus
import com.lxj.xpopup.interfaces.SimpleCallback
import com.obleto.app.android.dialog.GetOneMedalDialog
import com.obleto.app.android.entity.MedalDto
import com.obleto.app.android.util.GlobalActivityStack

class MedalPopuEvent(private val medals: MedalDto) {
    private var popuView: BasePopupView? = null

    val isShowing : Boolean
        get() = popuView?.popupStatus == PopupStatus.Showing || popuView?.popupStatus == PopupStatus.Show

    fun popu(nextAction: () -> Unit){
        // Both early returns skip nextAction, so the callback runs only for a dialog that was
        // actually shown.
        if(isShowing)return
        // When no activity is tracked, no popup is shown.
        val context = GlobalActivityStack.currentActivity?:return
        val dialog = GetOneMedalDialog(context).apply {
            medalInfo = medals
            // Stored before show so that isShowing tracks this dialog's status.
            popuView = this
        }
        XPopup
            .Builder(context)
            .setPopupCallback(object : SimpleCallback() {
                override fun onDismiss(popupView: BasePopupView) {
                    nextAction.invoke()
                }
            })
            .asCustom(dialog)
            .show()
    }

}
