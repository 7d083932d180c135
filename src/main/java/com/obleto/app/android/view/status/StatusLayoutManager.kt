/*
 * Keeps one slot in the content view's parent and swaps what fills it between the content view and
 * status layouts. The status layouts are inflated on first use and then reused. The parent and the
 * content view's layout params are captured on the first show call. Each later call removes the
 * current view from its slot and adds the requested one with those params. Click views in the
 * empty and error layouts forward to the builder's listener, and the builder sets whether they are
 * visible.
 */
package com.obleto.app.android.view.status

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.obleto.app.android.R

/**
 * Swaps [contentView] in its parent for a loading, empty or error layout and back. Nothing is
 * swapped while the content view has no parent.
 */
class StatusLayoutManager private constructor(builder: Builder) {

    private val contentView: View = builder.contentView
    private val emptyText: String? = builder.emptyText
    private val emptyClickVisible = builder.emptyClickVisible
    private val errorClickVisible = builder.errorClickVisible
    private val listener: OnStatusChildClickListener? = builder.listener
    private val inflater = LayoutInflater.from(contentView.context)

    private var parent: ViewGroup? = null
    private var params: ViewGroup.LayoutParams? = null
    /**
     * The view now in the slot; it starts as the content view.
     */
    private var current: View = contentView
    private var loadingLayout: View? = null
    private var emptyLayout: View? = null
    private var errorLayout: View? = null

    fun showLoadingLayout() {
        val layout = loadingLayout ?: inflate(R.layout.layout_status_layout_manager_loading).also { loadingLayout = it }
        show(layout)
    }

    fun showSuccessLayout() = show(contentView)

    fun showEmptyLayout(text: String?) {
        // The click view's visibility and listener are set once, when the layout is first
        // inflated.
        val layout = emptyLayout ?: inflate(R.layout.layout_status_layout_manager_empty).also { v ->
            emptyLayout = v
            v.findViewById<View?>(R.id.status_layout_manager_bt_status_empty_click)?.apply {
                visibility = if (emptyClickVisible) View.VISIBLE else View.GONE
                setOnClickListener { listener?.onEmptyChildClick(it) }
            }
        }
        (text ?: emptyText)?.let { layout.findViewById<TextView?>(R.id.status_layout_manager_tv_status_empty_content)?.text = it }
        // Text passed in wins over the default empty text. When both are null, the text already
        // shown stays.
        show(layout)
    }

    fun showErrorLayout(text: String?) {
        val layout = errorLayout ?: inflate(R.layout.layout_status_layout_manager_error).also { v ->
            errorLayout = v
            v.findViewById<View?>(R.id.status_layout_manager_bt_status_error_click)?.apply {
                visibility = if (errorClickVisible) View.VISIBLE else View.GONE
                setOnClickListener { listener?.onErrorChildClick(it) }
            }
        }
        // A null text keeps whatever the error text view already shows.
        text?.let { layout.findViewById<TextView?>(R.id.status_layout_manager_tv_status_error_content)?.text = it }
        show(layout)
    }

    private fun inflate(layoutId: Int): View {
        // The parent is passed only so the layout's root params are read; the inflated view is not
        // attached here.
        val root = (contentView.parent as? ViewGroup) ?: parent
        return if (root != null) inflater.inflate(layoutId, root, false) else inflater.inflate(layoutId, null)
    }

    private fun show(layout: View) {
        if (parent == null) {
            // Without a parent, nothing is captured and nothing is swapped; a later call tries
            // again.
            parent = contentView.parent as? ViewGroup ?: return
            params = contentView.layoutParams
        }
        // Showing the view already in the slot does nothing.
        if (layout === current) return
        val parent = parent ?: return
        val index = parent.indexOfChild(current)
        // If the current view is no longer a child of the captured parent, no swap happens.
        if (index < 0) return
        parent.removeViewAt(index)
        (layout.parent as? ViewGroup)?.removeView(layout)
        // Reuses the content view's params, so each status layout takes the same place. The
        // removal from any old parent just before keeps addView from failing on a view that still
        // has a parent.
        parent.addView(layout, index, params ?: layout.layoutParams)
        current = layout
    }

    /**
     * Collects the options for a new manager; the empty and error click views default to visible.
     */
    class Builder(internal val contentView: View) {
        internal var emptyText: String? = null
        internal var emptyClickVisible = true
        internal var errorClickVisible = true
        internal var listener: OnStatusChildClickListener? = null

        fun setDefaultEmptyText(text: String?) = apply { emptyText = text }

        fun setDefaultEmptyClickViewVisible(visible: Boolean) = apply { emptyClickVisible = visible }

        fun setDefaultErrorClickViewVisible(visible: Boolean) = apply { errorClickVisible = visible }

        fun setOnStatusChildClickListener(listener: OnStatusChildClickListener?) = apply { this.listener = listener }

        fun build() = StatusLayoutManager(this)
    }
}
