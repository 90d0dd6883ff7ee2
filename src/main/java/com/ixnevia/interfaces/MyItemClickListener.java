/*
 * Single-method callback reporting which list position was clicked in a RecyclerView.
 */
package com.ixnevia.interfaces;

/**
 * 封装的RecycleView点击事件
 */
public interface MyItemClickListener {
    void onClick(int position);
}
