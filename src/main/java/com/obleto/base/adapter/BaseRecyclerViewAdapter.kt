/*
 * Keeps its own list of rows and leaves inflating and binding to the subclass. onCreateViewHolder
 * asks getViewBinding for a binding and wraps it in a BaseBindViewHolder, and onBindViewHolder
 * passes that row's item to onBindDefViewHolder. setData replaces every row, while addAll appends
 * and announces only the new range. One click listener serves every row.
 */
package com.obleto.base.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * A RecyclerView adapter over a list of T; the subclass makes each row's binding and fills it.
 */
abstract class BaseRecyclerViewAdapter<T, B : ViewBinding> : RecyclerView.Adapter<BaseBindViewHolder<B>>() {

    /**
     * Elements are copied in, so later changes to a list passed to setData or addAll do not change
     * the rows.
     */
    private val data = mutableListOf<T>()

    private var onItemClick: ((view: View, position: Int) -> Unit)? = null

    abstract fun getViewBinding(layoutInflater: LayoutInflater, parent: ViewGroup, viewType: Int): B

    abstract fun onBindDefViewHolder(holder: BaseBindViewHolder<B>, item: T?, position: Int)

    /** Replaces the rows; null (a failed load) leaves the list empty. */
    @SuppressLint("NotifyDataSetChanged")
    fun setData(list: List<T>?) {
        data.clear()
        list?.let { data.addAll(it) }
        notifyDataSetChanged()
    }

    /** Appends the rows after the present ones. */
    fun addAll(list: List<T>?) {
        if (list.isNullOrEmpty()) return
        // The old size is the first new position: 10 rows plus 5 new ones notifies positions 10 to
        // 14.
        val start = data.size
        data.addAll(list)
        notifyItemRangeInserted(start, list.size)
    }

    fun getItem(position: Int): T? = data.getOrNull(position)

    fun setOnItemClickListener(listener: (view: View, position: Int) -> Unit) {
        onItemClick = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseBindViewHolder<B> {
        val holder = BaseBindViewHolder(getViewBinding(LayoutInflater.from(parent.context), parent, viewType))
        // The position is read at click time, since the holder may be bound to another row by
        // then; it is NO_POSITION (-1) while the row is being removed.
        holder.itemView.setOnClickListener { onItemClick?.invoke(it, holder.bindingAdapterPosition) }
        return holder
    }

    override fun onBindViewHolder(holder: BaseBindViewHolder<B>, position: Int) {
        onBindDefViewHolder(holder, getItem(position), position)
    }

    override fun getItemCount(): Int = data.size
}
