// Replacement for LRecyclerView's OnLoadMoreListener (the load-more callback; library not served for androidx).
package com.github.jdsjlzx.interfaces;

public interface OnLoadMoreListener {
    void onLoadMore();
}
