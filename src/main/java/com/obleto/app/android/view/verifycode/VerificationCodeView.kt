/*
 * Builds a six-box code entry from a horizontal row of equal-width TextViews with a full-size
 * EditText over them. The EditText has transparent text and no cursor, selection or long-press, so
 * taps reach it while only the boxes show what was typed. Every text change runs refreshBoxes with
 * the entered length, which redraws each box's dot and border. A sixth digit hands the whole code
 * to the listener. setEmpty clears the EditText, and that goes through the same watcher to reset
 * the boxes.
 */
package com.obleto.app.android.view.verifycode

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

/**
 * Row of six boxes for a numeric pay code. A transparent EditText over the boxes takes the
 * input; each box shows a dot for an entered digit, and the box to fill next is highlighted.
 * The listener hears when all boxes are filled.
 */
class VerificationCodeView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    /**
     * An abstract class rather than a fun interface, so Kotlin callers subclass it instead of
     * passing a lambda.
     */
    abstract class OnSimpleTextInputListener {
        abstract fun onTextInputCompleted(text: String)
    }

    private val density = resources.displayMetrics.density
    /**
     * Filled in index order in init, so index i is the box of the i-th digit.
     */
    private val boxes = ArrayList<TextView>()
    private val input = EditText(context)
    private var listener: OnSimpleTextInputListener? = null

    init {
        val row = LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL }
        for (i in 0 until LENGTH) {
            val box = TextView(context).apply {
                gravity = Gravity.CENTER
                textSize = 20f
                setTextColor(Color.parseColor("#333333"))
            }
            // Width 0 with weight 1 shares the row equally among the six boxes; the height is 46
            // dp in pixels, for example 138 px at density 3.
            val lp = LinearLayout.LayoutParams(0, (46 * density).toInt(), 1f)
            // An 8 dp gap goes before every box but the first, so the row has five gaps.
            if (i > 0) lp.leftMargin = (8 * density).toInt()
            row.addView(box, lp)
            boxes.add(box)
        }
        addView(row, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        input.apply {
            background = null
            setPadding(0, 0, 0, 0)
            setTextColor(Color.TRANSPARENT)
            isCursorVisible = false
            isLongClickable = false
            setTextIsSelectable(false)
            inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
            // Caps the text at LENGTH characters, so afterTextChanged never sees more than six and
            // the completion check can use equality.
            filters = arrayOf(InputFilter.LengthFilter(LENGTH))
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    val text = s?.toString().orEmpty()
                    refreshBoxes(text.length)
                    // Fires on each change that leaves exactly six digits; deleting below six or
                    // calling setEmpty does not call the listener.
                    if (text.length == LENGTH) listener?.onTextInputCompleted(text)
                }
            })
        }
        addView(input, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        // Draws the empty state before any input: no dots, and the first box has the dark border.
        refreshBoxes(0)
    }

    fun setOnTextInputListener(listener: OnSimpleTextInputListener?) {
        this.listener = listener
    }

    /** Clears every box and puts the input back on the first one. */
    fun setEmpty() {
        input.setText("")
    }

    private fun refreshBoxes(filled: Int) {
        boxes.forEachIndexed { i, box ->
            box.text = if (i < filled) "●" else ""
            // A new drawable is made for each box on every refresh, because the border colour
            // depends on the box's position relative to the filled count.
            box.background = GradientDrawable().apply {
                cornerRadius = 4 * density
                setColor(Color.WHITE)
                // Only the box at index filled gets the dark border. After two digits, box 2 is
                // dark and the rest are grey; at six digits no index equals 6, so every border is
                // grey. The stroke is one dp, and at least 1 px.
                setStroke(density.toInt().coerceAtLeast(1), Color.parseColor(if (i == filled) "#333333" else "#CDCDCD"))
            }
        }
    }

    private companion object {
        const val LENGTH = 6
    }
}
