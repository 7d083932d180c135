/*
 * Kotlin extensions for Android views: two-digit number padding, typed access to a quick adapter
 * and setup of its empty-state view, visibility toggles and queries, and wrappers that forward
 * click and text-change handling to Views.
 */
package com.obleto.app.android.view

import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.obleto.app.android.R
import com.obleto.app.android.util.ex.Views

/**
 * Only values below 10 get a leading zero, so 7 gives "07" while 10 and 123 come back unchanged.
 */
fun Int.formatTwo(): String {
    return if (this < 10) {
        "0$this"
    } else {
        "$this"
    }
}

fun <T : Any?> RecyclerView.getQuickAdapter(): BaseQuickAdapter<T, BaseViewHolder>? {
    // The safe cast yields null when no adapter is set or it is not a BaseQuickAdapter; T and the
    // holder type are erased, so a wrong T is not caught here.
    return this.adapter as? BaseQuickAdapter<T, BaseViewHolder>
}

fun RecyclerView.bindAdapter(
    adapter: BaseQuickAdapter<*, *>,
    @LayoutRes emptyLayoutResId: Int = R.layout.layout_status_layout_manager_empty_wrap,
    @StringRes emptyTxt: Int = R.string.status_layout_manager_empty,
    @DrawableRes emptyImageResId: Int = R.drawable.status_layout_manager_ic_empty
): View {
    // Inflated against this RecyclerView for its layout params but not attached; the adapter shows
    // it as the empty view.
    val itemEmptyView =
        LayoutInflater.from(context).inflate(emptyLayoutResId, this, false)
    adapter.setEmptyView(itemEmptyView)
    // Both ids must exist in the given layout, or the setters below throw on a null view.
    val iv_empty = itemEmptyView.findViewById<ImageView>(R.id.status_layout_manager_iv_status_empty_img)
    val tv_empty = itemEmptyView.findViewById<TextView>(R.id.status_layout_manager_tv_status_empty_content)
    iv_empty.setImageResource(emptyImageResId)
    tv_empty.setText(emptyTxt)
    this.setAdapter(adapter)
    // Returned so callers can adjust the empty view further.
    return itemEmptyView
}

/**
 * Passing false reverses each toggle: hide(false) and invisible(false) make the view VISIBLE,
 * show(false) makes it GONE.
 */
fun View.hide(isTrue: Boolean = true) {
    this.visibility = if (isTrue) View.GONE else View.VISIBLE
}

fun View.show(isTrue: Boolean = true) {
    this.visibility = if (isTrue) View.VISIBLE else View.GONE
}

fun View.invisible(isTrue: Boolean = true) {
    this.visibility = if (isTrue) View.INVISIBLE else View.VISIBLE
}

fun View.isVisible(): Boolean {
    // Checks only this view's own flag, not whether its parents are shown.
    return View.VISIBLE == visibility
}


fun View.isShow(): Boolean {
    return isVisible()
}

fun View.isInvisible(): Boolean {
    return View.INVISIBLE == visibility
}


fun View.isGone(): Boolean {
    return View.GONE == visibility
}


fun View.isHide(): Boolean {
    return isGone()
}


/**
 * 防止连点事件
 */
fun View.onClick(
    doActionAfterTimes: Int = 1,
    millisecondInterval: Int = 800, action: () -> Unit
) {
    Views.onClick(this, doActionAfterTimes, millisecondInterval, action)
}

/**
 * 获取View id
 */
fun View.getViewId(): Int = if (id == View.NO_ID) {
    // With no id set, API 17 and up get a generated id and older versions fall back to the object
    // hash code.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
        View.generateViewId()
    } else {
        hashCode()
    }
} else id

fun EditText.textChange(
    timeout: Int = 300,
    ignoreEmpty: Boolean = false,
    action: (String) -> Unit
) {
    Views.textChange(this, timeout, ignoreEmpty, action)
}
