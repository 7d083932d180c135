// Stand-in for the BannerViewPager 3.5 library (not served): the page adapter; subclasses give the layout and bind one of the two bindData forms.
package com.zhpan.bannerview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseBannerAdapter<T> extends RecyclerView.Adapter<BaseViewHolder<T>> {
    protected List<T> mList = new ArrayList<>();
    BannerViewPager.OnPageClickListener pageClickListener;

    public abstract int getLayoutId(int viewType);

    public int getViewType(int position) {
        return 0;
    }

    protected void bindData(BaseViewHolder<T> holder, T data, int position, int pageSize) {
    }

    protected void bindData(BaseViewHolder<T> holder, T data, int position, int realPosition, int pageSize) {
        bindData(holder, data, position, pageSize);
    }

    public List<T> getData() {
        return mList;
    }

    void setData(List<T> list) {
        mList = list == null ? new ArrayList<>() : new ArrayList<>(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return getViewType(position);
    }

    @NonNull
    @Override
    public BaseViewHolder<T> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(viewType), parent, false);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new BaseViewHolder<>(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder<T> holder, int position) {
        // position and realPosition are the same here because this stub has no endless-loop page
        // range, unlike the library when looping is on.
        bindData(holder, mList.get(position), position, position, mList.size());
        holder.itemView.setOnClickListener(v -> {
            int pos = holder.getBindingAdapterPosition();
            if (pageClickListener != null && pos != RecyclerView.NO_POSITION) pageClickListener.onPageClick(v, pos);
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }
}
