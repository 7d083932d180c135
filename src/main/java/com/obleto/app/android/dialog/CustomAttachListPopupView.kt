/*
 * Set up through the chained setters before it is shown. onCreate then puts an ItemAdapter on the
 * layout's RecyclerView. The adapter builds each row in code from texts, with the icon lists read
 * at the same position. The setters' fields are read at bind time, so they must be set before rows
 * are bound.
 */
package com.obleto.app.android.dialog

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.lxj.xpopup.core.AttachPopupView
import com.lxj.xpopup.interfaces.OnSelectListener
import com.obleto.app.android.R

/**
 * List popup anchored to a view (built by AttachListDialog): one row per text, each with an
 * optional icon given as a drawable resource or an image URL. A tap reports the row and closes.
 * The layout (bindLayout, default dialog_attach_impl_list) must hold a RecyclerView with id
 * recyclerView.
 */
class CustomAttachListPopupView(context: Context) : AttachPopupView(context) {
    /**
     * 0 means no custom layout, and getImplLayoutId falls back to the default.
     */
    private var layoutId = 0
    private var texts: List<String> = emptyList()
    private var iconRes: List<Int>? = null
    private var iconUrls: List<String>? = null
    private var selectListener: OnSelectListener? = null

    fun bindLayout(layoutId: Int): CustomAttachListPopupView {
        this.layoutId = layoutId
        return this
    }

    /**
     * Both setters replace texts, but each leaves the other icon list untouched. When both lists
     * are set, a resource at a position wins over the URL.
     */
    fun setStringData(data: List<String>, icons: List<Int>?): CustomAttachListPopupView {
        texts = data
        iconRes = icons
        return this
    }

    fun setStringDataUrl(data: List<String>, urls: List<String>?): CustomAttachListPopupView {
        texts = data
        iconUrls = urls
        return this
    }

    fun setOnSelectListener(listener: OnSelectListener?): CustomAttachListPopupView {
        selectListener = listener
        return this
    }

    override fun getImplLayoutId(): Int = if (layoutId != 0) layoutId else R.layout.dialog_attach_impl_list

    override fun onCreate() {
        super.onCreate()
        findViewById<RecyclerView>(R.id.recyclerView).adapter = ItemAdapter()
    }

    /**
     * Converts dp to pixels with the screen density and truncates the result. At density 3, dp(16)
     * is 48 and dp(18) is 54.
     */
    private fun dp(value: Int) =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value.toFloat(), resources.displayMetrics).toInt()

    private inner class ItemAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = texts.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // Rows are built in code rather than from a layout. Child 0 is the icon and child 1
            // the text, the order onBindViewHolder relies on.
            val row = LinearLayout(parent.context).apply {
                orientation = LinearLayout.HORIZONTAL
                gravity = Gravity.CENTER_VERTICAL
                setPadding(dp(16), dp(12), dp(16), dp(12))
                layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                // The icon is an 18dp square with 8dp of space before the text.
                addView(ImageView(parent.context), LinearLayout.LayoutParams(dp(18), dp(18)).apply { marginEnd = dp(8) })
                addView(TextView(parent.context).apply {
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
                    setTextColor(Color.parseColor("#333333"))
                })
            }
            return object : RecyclerView.ViewHolder(row) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val row = holder.itemView as LinearLayout
            val icon = row.getChildAt(0) as ImageView
            val text = row.getChildAt(1) as TextView
            text.text = texts[position]
            // A missing or shorter icon list yields null here, so rows past its end get no icon.
            val res = iconRes?.getOrNull(position)
            val url = iconUrls?.getOrNull(position)
            // Visibility is set on every branch because recycled rows keep their last state. A row
            // that showed an icon must hide it when reused for a row without one.
            when {
                res != null -> { icon.visibility = View.VISIBLE; icon.setImageResource(res) }
                // Only a non-empty URL is loaded, and Glide.with(icon) ties the load to the view's
                // lifecycle.
                !url.isNullOrEmpty() -> { icon.visibility = View.VISIBLE; Glide.with(icon).load(url).into(icon) }
                else -> icon.visibility = View.GONE
            }
            row.setOnClickListener {
                // The position is read at click time, not captured at bind time, so it stays right
                // after items move. NO_POSITION means the row is no longer in the adapter, and the
                // click is ignored.
                val index = holder.adapterPosition
                if (index == RecyclerView.NO_POSITION) return@setOnClickListener
                // Reports the index and its text before dismissing the popup.
                selectListener?.onSelect(index, texts[index])
                dismiss()
            }
        }
    }
}
