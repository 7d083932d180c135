/*
 * Shows a list of strings in a partial-shadow popup whose height is capped at 60% of the screen.
 * Callers set mData, selectedIndex and selectListener before the popup is created, because
 * onCreate copies them into a DropDownAdapter. Tapping a row passes its string and position to
 * selectListener and then dismisses the popup.
 */
package com.obleto.app.android.dialog

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lxj.xpopup.impl.PartShadowPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.obleto.app.android.R
import com.obleto.app.android.adapter.DropDownAdapter
import kotlin.math.roundToInt

class DropDownListDialog(context: Context) : PartShadowPopupView(context) {
    private lateinit var recyclerView: RecyclerView
    var mData: List<String>? = null
    var selectListener: (String, Int) -> Unit = { _, _ -> }
    var selectedIndex = -1

    override fun getImplLayoutId(): Int = R.layout.dialog_drop_down_list

    /**
     * For example, a 2000 px screen gives a maximum height of 1200 px.
     */
    override fun getMaxHeight(): Int {
        return (XPopupUtils.getScreenHeight(context) * 0.6f).roundToInt()
    }

    private fun initViews(view: View) {
        recyclerView = view.findViewById(R.id.recyclerView)
    }

    override fun onCreate() {
        super.onCreate()
        initViews(this)
        recyclerView.layoutManager = LinearLayoutManager(context)
        // A null mData becomes an empty list. The adapter gets a new list, so changes to mData
        // after onCreate are not shown.
        var adapter =
            DropDownAdapter(mData.orEmpty().toMutableList(), selectedIndex)
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.getItem(position) ?: return@setOnItemClickListener
            selectListener(item, position)
            dismiss()
        }
        recyclerView.adapter = adapter
    }
}
