/*
 * Shows a centered popup with a medal's image and description, both taken from medalDto, plus a
 * close button and a share button. medalDto has to be set before the popup is created, because
 * onCreate reads it only once to fill the views. The share button opens a new ShareMedalDialog
 * that carries the same medalDto, then dismisses this popup.
 */
package com.obleto.app.android.dialog

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.allen.library.SuperButton
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.obleto.app.android.R
import com.obleto.app.android.entity.MedalDto
import com.obleto.app.android.util.Common.parseEmpty
import com.obleto.app.android.util.showImage

class LookMedalDialog(context: Context) : CenterPopupView(context) {
    private lateinit var closeBtn: ImageView
    private lateinit var medalImage : ImageView
    private lateinit var descTxt : TextView
    private lateinit var shareBtn: SuperButton
    /**
     * Read only in onCreate, so assigning it after the popup has been created does not update the
     * shown text or image.
     */
    var medalDto: MedalDto? = null

    override fun onCreate() {
        super.onCreate()

        // Must run before the listeners below, since reading a lateinit field before it is
        // assigned throws.
        initViews(this)
        closeBtn.setOnClickListener {
            this.dismiss()
        }
        shareBtn.setOnClickListener {
            XPopup.Builder(context)
                .isDestroyOnDismiss(true)
                .asCustom(ShareMedalDialog(context).also {
                    it.shareMedalDto = medalDto
                }).show()
            // The share popup is already showing when this one dismisses, so the user goes
            // straight from one to the other.
            this.dismiss()
        }
        descTxt.text = medalDto?.showDescription.parseEmpty()
        medalImage.showImage(medalDto?.icon, R.mipmap.ic_medal_icon)
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_look_medal

    /**
     * For example, on a 1080px-wide screen this gives 842px (1080 × 0.78 = 842.4, truncated).
     */
    override fun getPopupWidth(): Int = (XPopupUtils.getScreenWidth(context) * 0.78f).toInt()

    private fun initViews(view: View) {
        closeBtn = view.findViewById(R.id.closeBtn)
        medalImage = view.findViewById(R.id.medalImage)
        descTxt = view.findViewById(R.id.descTxt)
        shareBtn = view.findViewById(R.id.shareBtn)
    }
}
