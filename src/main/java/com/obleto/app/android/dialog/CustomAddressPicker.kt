package com.obleto.app.android.dialog

import android.app.Activity
import android.app.AlertDialog
import android.widget.LinearLayout
import android.widget.NumberPicker
import com.github.gzuliyujiang.wheelview.contract.TextProvider
import com.google.gson.Gson
import com.obleto.app.android.entity.AreaDto

/**
 * Region picker: three linked wheels (province, city, district) fed by [CustomAddressProvider].
 * Until the caller has the server's area tree, the tree shipped in assets/area.json is shown.
 */
class CustomAddressPicker(private val activity: Activity, data: List<AreaDto>) {
    private val provider = CustomAddressProvider(data.ifEmpty {
        activity.assets.open("area.json").reader().use { Gson().fromJson(it, Array<AreaDto>::class.java).toList() }
    })
    private var pickedListener: ((Any?, Any?, Any?) -> Unit)? = null

    fun setLinkagePickedListener(listener: (first: Any?, second: Any?, third: Any?) -> Unit) {
        pickedListener = listener
    }

    fun show() {
        val wheels = List(3) { NumberPicker(activity).apply { descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS } }
        val columns = arrayOf<List<*>>(emptyList<Any>(), emptyList<Any>(), emptyList<Any>())
        fun fill(level: Int, items: List<*>) {
            columns[level] = items
            wheels[level].run {
                displayedValues = null
                minValue = 0
                maxValue = maxOf(items.size - 1, 0)
                displayedValues = items.map { (it as? TextProvider)?.provideText() ?: it.toString() }.ifEmpty { listOf("") }.toTypedArray()
                value = 0
            }
        }
        fill(0, provider.provideFirstData())
        fill(1, provider.linkageSecondData(0))
        fill(2, provider.linkageThirdData(0, 0))
        wheels[0].setOnValueChangedListener { _, _, first ->
            fill(1, provider.linkageSecondData(first))
            fill(2, provider.linkageThirdData(first, 0))
        }
        wheels[1].setOnValueChangedListener { _, _, second -> fill(2, provider.linkageThirdData(wheels[0].value, second)) }
        val row = LinearLayout(activity)
        wheels.forEach { row.addView(it, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f)) }
        AlertDialog.Builder(activity).setView(row)
            .setNegativeButton("取消", null)
            .setPositiveButton("确定") { _, _ ->
                val picked = wheels.mapIndexed { level, wheel -> columns[level].getOrNull(wheel.value) }
                pickedListener?.invoke(picked[0], picked[1], picked[2])
            }
            .show()
    }
}
