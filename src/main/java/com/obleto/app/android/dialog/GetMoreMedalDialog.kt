/*
 * Centered popup, 78% of the screen wide, that shows the medals in medalList as a horizontal
 * strip. It also shows how many medals there are and the total of their ink values, and recBtn
 * only dismisses it. medalList must be set before onCreate, which builds the adapter and texts
 * from it. A pre-draw listener pads the strip once, so that a medal at either end can sit in the
 * center. beforeShow then scrolls to the middle medal.
 */
package com.obleto.app.android.dialog

import android.content.Context
import android.view.View
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.allen.library.SuperButton
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.obleto.app.android.R
import com.obleto.app.android.adapter.MoreMedalAdapter
import com.obleto.app.android.entity.MedalDto
import com.obleto.app.android.util.ex.getDp
import com.obleto.app.android.view.onClick
import com.obleto.app.android.view.CommonKt.parseMoney
import java.util.Locale

class GetMoreMedalDialog(context: Context) : CenterPopupView(context) {
    private lateinit var medalRecyclerView: RecyclerView
    private lateinit var medalCountTxt: TextView
    private lateinit var mdCountTxt: TextView
    private lateinit var recBtn: SuperButton
    var medalList: List<MedalDto>? = null
    private lateinit var mAdapter: MoreMedalAdapter
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_get_more_medal
    }

    /**
     * For example, a 1080 px screen gives 842.4, which toInt truncates to 842.
     */
    override fun getPopupWidth(): Int {
        return (XPopupUtils.getScreenWidth(context) * 0.78f).toInt()
    }
    private fun initViews(view: View) {
        medalCountTxt = view.findViewById(R.id.medalCountTxt)
        mdCountTxt = view.findViewById(R.id.mdCountTxt)
        recBtn = view.findViewById(R.id.recBtn)
        medalRecyclerView = view.findViewById(R.id.medalRecyclerView)
    }

    override fun onCreate() {
        super.onCreate()
        initViews(this)
        medalRecyclerView.layoutManager = LinearLayoutManager(context,RecyclerView.HORIZONTAL,false)
        mAdapter = MoreMedalAdapter(medalList)
        medalRecyclerView.adapter=mAdapter
        // The padding depends on the first child's width, which is only known after layout, so it
        // is computed just before drawing. The listener then removes itself, but if an exception
        // is thrown it stays and runs again on the next pre-draw.
        medalRecyclerView.viewTreeObserver.addOnPreDrawListener(object :ViewTreeObserver.OnPreDrawListener{
            override fun onPreDraw(): Boolean {
                try {
                    // With no medals there is no child to measure, so the listener is removed
                    // without adding padding.
                    if (medalList.isNullOrEmpty()) {
                        medalRecyclerView.viewTreeObserver.removeOnPreDrawListener(this)
                        return true
                    }
                    // Pad both sides so the first and last medal can be centered in the popup
                    val halfPopupWidth = popupWidth / 2
                    val halfMedalWidth =
                        medalRecyclerView.getChildAt(0).width / 2
                    // Worked example: popupWidth 842 gives 421, and a 200 px child gives 100. If
                    // 12.getDp() returns 36, the padding is 421 - 100 - 36 = 285 px on each side.
                    val padding = halfPopupWidth - halfMedalWidth - 12.getDp()
                    medalRecyclerView.setPadding(padding, 0, padding, 0)
                    medalRecyclerView.viewTreeObserver.removeOnPreDrawListener(this)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                return true
            }
        })
        medalCountTxt.text = String.format(Locale.getDefault(), "恭喜您获得%d枚勋章", medalList?.size?:0)
        // totalInk stays null when medalList is null, and that null value is what parseMoney
        // receives.
        val totalInk = medalList?.sumBy { it.ink }
        mdCountTxt.text = String.format(Locale.getDefault(), "并且得到%s墨点奖励", totalInk.parseMoney())
        recBtn.onClick {
            dismiss()
        }
    }

    override fun beforeShow() {
        super.beforeShow()
        // Integer division picks the middle: 5 medals scroll to position 2, 4 medals also to 2,
        // and an empty or null list to 0.
        medalRecyclerView.scrollToPosition((medalList?.size ?: 0) / 2)
    }
}
