// Replacement for LRecyclerView (com.github.jdsjlzx; not served, and built on the old support
// library): a RecyclerView with pull-to-refresh (pull down at the top, or refresh()) and load-more
// (scroll or pull up at the bottom). refreshComplete(pageSize) ends either; a page shorter than
// pageSize ends the list, as does setNoMore(true). Works with an LRecyclerViewAdapter.
package com.github.jdsjlzx.recyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnNetWorkErrorListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;

/**
 * Keeps the refresh and load-more state in its own flags and shows it as text on the two plain
 * rows that LRecyclerViewAdapter creates. Pulls are read from raw touches in dispatchTouchEvent.
 * refreshComplete or an adapter change ends the page. When the inner item count grew by less than
 * pageSize since beginPage recorded it, noMore is set and the load-more row stays on its end text.
 */
public class LRecyclerView extends RecyclerView {
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private OnNetWorkErrorListener netWorkErrorListener;
    private LRecyclerViewAdapter wrapper;
    private boolean loadMoreEnabled = true, noMore, refreshing, loading, pulling;
    /** Inner item count when the running load began, and whether items changed since. */
    private int pageStart, pageSize;
    private boolean pageChanged;
    private float downY;

    public LRecyclerView(Context context) {
        this(context, null);
    }

    public LRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        super.setAdapter(adapter);
        if (adapter instanceof LRecyclerViewAdapter) {
            wrapper = (LRecyclerViewAdapter) adapter;
            wrapper.registerAdapterDataObserver(new AdapterDataObserver() {
                @Override
                public void onChanged() {
                    pageLoaded();
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    pageLoaded();
                }
            });
        }
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    /** Clicking the load-more row when idle calls reload. */
    public void setOnNetWorkErrorListener(OnNetWorkErrorListener listener) {
        netWorkErrorListener = listener;
    }

    public void setLoadMoreEnabled(boolean enabled) {
        loadMoreEnabled = enabled;
        showState();
    }

    /** The replacement has one progress style. */
    public void setRefreshProgressStyle(int style) {
    }

    /**
     * Ignores the style, unlike the library, where this sets the progress animation of the
     * load-more row.
     */
    public void setLoadingMoreProgressStyle(int style) {
    }

    public void refresh() {
        if (refreshListener == null || refreshing) {
            return;
        }
        refreshing = true;
        loading = false;
        noMore = false;
        showState();
        scrollToPosition(0);
        refreshListener.onRefresh();
        beginPage();
    }

    private void loadMore() {
        if (loadMoreListener == null || !loadMoreEnabled || noMore || refreshing || loading
                || wrapper == null || wrapper.getInnerItemCount() == 0) {
            return;
        }
        loading = true;
        showState();
        beginPage();
        loadMoreListener.onLoadMore();
    }

    private void beginPage() {
        pageStart = wrapper == null ? 0 : wrapper.getInnerItemCount();
        pageSize = 0;
        pageChanged = false;
    }

    /** Ends the refresh or load-more; a page of fewer than pageSize items means no more. */
    public void refreshComplete(int pageSize) {
        refreshing = false;
        loading = false;
        this.pageSize = pageSize;
        if (pageChanged) {
            pageLoaded();
        }
        showState();
    }

    private void pageLoaded() {
        pageChanged = true;
        if (pageSize > 0 && wrapper != null) {
            if (wrapper.getInnerItemCount() - pageStart < pageSize) {
                noMore = true;
            }
            pageSize = 0;
            showState();
        }
    }

    public void setNoMore(boolean noMore) {
        this.noMore = noMore;
        loading = false;
        showState();
    }

    /** Shows the refresh and load-more rows of the adapter for the current state. */
    void showState() {
        if (wrapper == null) {
            return;
        }
        if (wrapper.refreshView != null) {
            wrapper.refreshView.setVisibility(refreshing || pulling ? VISIBLE : GONE);
            wrapper.refreshView.setText(refreshing ? "正在刷新..." : "下拉刷新");
        }
        if (wrapper.footerView != null) {
            boolean show = wrapper.getInnerItemCount() > 0 && (loadMoreEnabled || noMore);
            wrapper.footerView.setVisibility(show ? VISIBLE : GONE);
            wrapper.footerView.setText(loading ? "正在加载..." : noMore ? "已经全部为你呈现了" : "上拉加载更多");
            wrapper.footerView.setOnClickListener(loading || noMore ? null : new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (netWorkErrorListener != null) {
                        netWorkErrorListener.reload();
                    } else {
                        loadMore();
                    }
                }
            });
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == SCROLL_STATE_IDLE && !canScrollVertically(1)) {
            loadMore();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        float dy = e.getY() - downY;
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = e.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (!pulling && !refreshing && dy > 0 && !canScrollVertically(-1)) {
                    pulling = true;
                    showState();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                float distance = 60 * getResources().getDisplayMetrics().density;
                if (pulling) {
                    pulling = false;
                    if (dy >= distance && e.getActionMasked() == MotionEvent.ACTION_UP) {
                        refresh();
                    }
                    showState();
                } else if (-dy >= distance && !canScrollVertically(1) && e.getActionMasked() == MotionEvent.ACTION_UP) {
                    loadMore();
                }
                break;
        }
        return super.dispatchTouchEvent(e);
    }
}
