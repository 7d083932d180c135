/*
 * show() fills three NumberPickers from the provider and wires each wheel to refill the wheels to
 * its right. On confirm, it hands the three picked items to the listener set by
 * setLinkagePickedListener. columns() reads the current wheel positions every time, so the wheels'
 * values are the only selection state.
 */
package com.obleto.app.android.dialog

import android.app.Activity
import android.app.AlertDialog
import android.widget.LinearLayout
import android.widget.NumberPicker
import com.github.gzuliyujiang.wheelview.contract.TextProvider
import com.google.gson.Gson
import com.obleto.app.android.entity.AreaDto

/**
 * A three-column province/city/district wheel over the area tree, fed by CustomAddressProvider.
 * Until the server's tree has arrived, the tree shipped in assets/area.json is shown.
 */
class CustomAddressPicker(private val activity: Activity, data: List<AreaDto>) {
    private val provider = CustomAddressProvider(data.ifEmpty {
        // Only an empty list triggers the asset read. Gson parses the JSON array into AreaDto
        // objects, children included.
        activity.assets.open("area.json").reader().use { Gson().fromJson(it, Array<AreaDto>::class.java).toList() }
    })
    private val wheels = List(3) { NumberPicker(activity).apply { wrapSelectorWheel = false } }
    private var listener: ((Any?, Any?, Any?) -> Unit)? = null

    fun setLinkagePickedListener(l: (first: Any?, second: Any?, third: Any?) -> Unit) {
        listener = l
    }

    private fun fill(wheel: NumberPicker, items: List<*>) {
        // The old labels are cleared first, so the new range is never read against the previous
        // label array.
        wheel.displayedValues = null
        wheel.minValue = 0
        // An empty list still gets the range 0..0 with one blank label, so max never falls below
        // min. A list of 5 items gives 0..4.
        wheel.maxValue = maxOf(items.size - 1, 0)
        wheel.displayedValues = if (items.isEmpty()) arrayOf("") else
            items.map { (it as? TextProvider)?.provideText() ?: it.toString() }.toTypedArray()
        wheel.value = 0
    }

    /**
     * Recomputed on each call from the wheels' current values, so after wheel 0 moves, the second
     * column lists the new first entry's children.
     */
    private fun columns() = listOf(provider.provideFirstData(), provider.linkageSecondData(wheels[0].value),
        provider.linkageThirdData(wheels[0].value, wheels[1].value))

    fun show() {
        fill(wheels[0], provider.provideFirstData())
        fill(wheels[1], columns()[1])
        fill(wheels[2], columns()[2])
        // Wheel 1 is refilled and reset to 0 before columns() is called again for wheel 2, so the
        // third column follows the new choice. For example, moving to the province at index 4
        // shows districts for (4, 0).
        wheels[0].setOnValueChangedListener { _, _, _ -> fill(wheels[1], columns()[1]); fill(wheels[2], columns()[2]) }
        wheels[1].setOnValueChangedListener { _, _, _ -> fill(wheels[2], columns()[2]) }
        val row = LinearLayout(activity)
        wheels.forEach { row.addView(it, LinearLayout.LayoutParams(0, -2, 1f)) }
        AlertDialog.Builder(activity).setView(row).setNegativeButton("取消", null)
            .setPositiveButton("确定") { _, _ ->
                val picked = columns().mapIndexed { i, list -> list.getOrNull(wheels[i].value) }
                listener?.invoke(picked[0], picked[1], picked[2])
            }.show()
    }
}
