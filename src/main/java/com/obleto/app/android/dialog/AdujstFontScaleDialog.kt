/*
 * Shows a bottom sheet where the user picks one of four font-size steps on a slider, previews the
 * step on a sample text, and saves it on confirmation. onCreate binds the views, sets up the
 * slider from the stored index and records the sample's unscaled size, which setTextSize later
 * rescales.
 */
package com.obleto.app.android.dialog

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.allen.library.SuperButton
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.obleto.app.android.R
import com.obleto.app.android.activity.main.MainActivity
import com.obleto.app.android.manager.UserManager
import com.obleto.app.android.util.GlobalActivityStack
import com.obleto.app.android.util.ex.dp
import com.obleto.app.android.util.ex.dp2px
import com.obleto.app.android.util.ex.px2sp
import com.obleto.app.android.util.ex.sp2px
import com.obleto.app.android.view.font.FontSliderBar
import com.obleto.app.android.view.onClick
import android.view.View

class AdujstFontScaleDialog(context: Context) : BottomPopupView(context) {

    private lateinit var closeBtn: TextView
    private lateinit var topTitle: TextView
    private lateinit var saveBtn: SuperButton
    private lateinit var fontContentText: TextView
    /**
     * Sample text size in pixels with the current app font scale divided out, so previews are not
     * scaled twice.
     */
    private var textsize1: Float = 0.toFloat()
    lateinit var fontSliderBar: FontSliderBar

    private fun initViews(view: View) {
        closeBtn = view.findViewById<TextView>(R.id.close_btn)
        topTitle = view.findViewById<TextView>(R.id.top_title)
        saveBtn = view.findViewById<SuperButton>(R.id.saveBtn)
        fontContentText = view.findViewById<TextView>(R.id.fontContentText)
        fontSliderBar = view.findViewById<FontSliderBar>(R.id.fontSliderBar)
    }

    override fun onCreate() {
        super.onCreate()
        initViews(this)
        fontSliderBar
            .setTickCount(4)
            .setTickHeight(12.dp2px.toFloat())
            .setBarColor(ContextCompat.getColor(context, R.color.c_cdcdcd))
            .setTextColor(ContextCompat.getColor(context, R.color.c_333333))
            .setTextPadding(10.dp)
            .setTextSize(14f.sp2px.toFloat())
            .setThumbRadius(12.dp)
            .setThumbColorNormal(Color.parseColor("#33000000"))
            .setThumbColorPressed(Color.parseColor("#33000000"))
            .setThumbIndex(UserManager.getCurrentFontIndex())
            .setOnSliderBarChangeListener { _, index ->
                if(index > 3){
                    // Indices above 3 are ignored, which leaves the preview unchanged.
                    return@setOnSliderBarChangeListener
                }
                // Tick index to scale: 0 gives 0.9, 1 gives 1.0, 2 gives 1.1 and 3 gives 1.2.
                val curScale = 1 + (index - 1) * 0.1f
                setTextSize(curScale)
            }
        closeBtn.setOnClickListener{
            dismiss()
        }
        // With a stored scale of 1.1 and a shown size of 44 px, the base becomes 40 px, so step 3
        // previews at 48 px.
        textsize1 = fontContentText.textSize / UserManager.getFontScale()
        saveBtn.onClick {
            MessageInfoDialog.Builder(context)
                .cancleText("取消")
                .okText("确定")
                .title("提示")
                .content("新的设置需要重启APP才能生效")
                .okClick {
                    // Save the chosen font index and restart the app from MainActivity
                    dismiss()
                    // The index is saved before every activity is finished and MainActivity is
                    // started again.
                    UserManager.setCurrentFontIndex(fontSliderBar.currentIndex)
                    GlobalActivityStack.finishAll()
                    context.startActivity(Intent()
                        .setClass(context, MainActivity::class.java)
                        .setFlags(0))
                }
                .build()
            .show()
        }
    }

    private fun setTextSize(curScale: Float) {
        val textSize: Float = textsize1 * curScale
        // TextView.setTextSize(Float) takes sp, so the pixel value is converted back before it is
        // set.
        fontContentText.setTextSize(textSize.px2sp)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_adujst_font_scale
    }

    companion object{
        /**
         * Destroy-on-dismiss means each call builds a new dialog, which reads the stored index
         * again.
         */
        fun show(context: Context){
            XPopup.Builder(context)
                .isDestroyOnDismiss(true)
                .asCustom(AdujstFontScaleDialog(context))
                .show()
        }
    }
}
