package com.obleto.base.adapter

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/** A row of BaseRecyclerViewAdapter, carrying the binding of its views. */
class BaseBindViewHolder<B : ViewBinding>(val binding: B) : RecyclerView.ViewHolder(binding.root)
