/*
 * Base RecyclerView adapter for lists with a single row layout. It inflates getLayoutId() for each
 * holder and forwards binding to onBindItemHolder, with rows backed by mDataList. setDataList
 * replaces the contents, addAll appends, and clear empties, each sending its own change notice so
 * the list redraws.
 */
package com.ixnevia.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 通用列表适配器：一种布局，配合SuperViewHolder使用
 * 子类只需给出布局id和绑定方法
 */
public abstract class ListBaseAdapter<T> extends RecyclerView.Adapter<SuperViewHolder> {
    protected Context mContext;
    private LayoutInflater mInflater;

    /**
     * setDataList copies into this list, while getDataList hands out the same live list.
     */
    protected List<T> mDataList = new ArrayList<>();

    public ListBaseAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public SuperViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against parent without attaching, so the parent's layout params apply.
        View itemView = mInflater.inflate(getLayoutId(), parent, false);
        return new SuperViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull SuperViewHolder holder, int position) {
        onBindItemHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    /**
     * 布局id
     */
    public abstract int getLayoutId();

    /**
     * 绑定一行数据
     */
    public abstract void onBindItemHolder(SuperViewHolder holder, int position);

    public List<T> getDataList() {
        return mDataList;
    }

    /**
     * 替换全部数据
     */
    public void setDataList(Collection<T> list) {
        this.mDataList.clear();
        this.mDataList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * 追加数据（加载更多）
     */
    public void addAll(Collection<T> list) {
        int lastIndex = this.mDataList.size();
        // An empty page makes addAll return false and nothing is notified; otherwise, e.g. 10 old
        // rows plus 5 new, rows 10 to 14 are reported inserted.
        if (this.mDataList.addAll(list)) {
            notifyItemRangeInserted(lastIndex, list.size());
        }
    }

    public void clear() {
        mDataList.clear();
        notifyDataSetChanged();
    }
}
