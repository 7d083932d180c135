/*
 * Shows a centered popup announcing one medal, with a share button and a close button. When the
 * popup is created it fills the description, the ink reward line and the icon from medalInfo. The
 * share button stacks a ShareMedalDialog over this one and links the two, so closing the share
 * popup also closes this one. medalInfo has to be assigned before show(), because onCreate reads
 * it only once.
 */
package com.obleto.app.android.dialog

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.allen.library.SuperButton
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.interfaces.SimpleCallback
import com.lxj.xpopup.util.XPopupUtils
import com.obleto.app.android.R
import com.obleto.app.android.entity.MedalDto
import com.obleto.app.android.util.showImage
import com.obleto.app.android.view.CommonKt
import com.obleto.app.android.view.onClick
import java.util.Locale

class GetOneMedalDialog(context: Context):CenterPopupView(context) {

   /**
    * Read only in onCreate, so changes made after the popup is created are not reflected in its
    * views.
    */
   var medalInfo: MedalDto?=null

    private lateinit var shareBtn: SuperButton
    private lateinit var recBtn: SuperButton
    private lateinit var descTxt: TextView
    private lateinit var medalCountTxt: TextView
    private lateinit var mdCountTxt: TextView
    private lateinit var medalImage: ImageView

    private fun initViews(view: View) {
        descTxt = view.findViewById(R.id.descTxt)
        medalCountTxt = view.findViewById(R.id.medalCountTxt)
        mdCountTxt = view.findViewById(R.id.mdCountTxt)
        shareBtn = view.findViewById(R.id.shareBtn)
        recBtn = view.findViewById(R.id.recBtn)
        medalImage = view.findViewById(R.id.medalImage)
    }

    override fun onCreate() {
        super.onCreate()
        initViews(this)
        descTxt.text=medalInfo?.showDescription
        // The ink amount goes through CommonKt's parseMoney and is formatted into the reward
        // sentence using the device's default locale.
        mdCountTxt.text=String.format(Locale.getDefault(),"并且得到%s墨点奖励",with(CommonKt){ medalInfo?.ink.parseMoney() })

        shareBtn.onClick {
            // The share popup is destroyed on dismiss, so a fresh one is built on each tap.
            XPopup.Builder(context)
                    .isDestroyOnDismiss(true)
                    // Closing the share dialog also closes this one
                    .setPopupCallback(object : SimpleCallback() {
                        override fun onDismiss(popupView: BasePopupView?) {
                            this@GetOneMedalDialog.dismiss()
                        }
                    })
                    .asCustom(
                            ShareMedalDialog(context).apply {
                                // The share popup receives the same medal object that fills this
                                // one.
                                shareMedalDto = medalInfo
                            })
                    .show()
        }

        medalImage.showImage(medalInfo?.icon,R.mipmap.ic_medal_icon)

        recBtn.onClick {
            // Closes only this popup; no callback runs.
            this.dismiss()
        }
    }

    override fun getImplLayoutId(): Int= R.layout.dialog_get_one_medal

    /**
     * Width is 78% of the screen width, truncated: a 1080 px wide screen gives 842 px.
     */
    override fun getPopupWidth(): Int = (XPopupUtils.getScreenWidth(context)*0.78f).toInt()
}
