// Stand-in for BaseRecyclerViewAdapterHelper 2.x (not served): tap on a child view registered with
// BaseViewHolder.addOnClickListener; position is the data position (headers excluded).
package com.chad.library.adapter.base.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public interface OnItemChildClickListener {
    void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
}
