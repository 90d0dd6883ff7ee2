// Replacement for SmartRefreshLayout 1.x (com.scwang.smartrefresh; the served 2.x is renamed and
// built on the old support library). A vertical layout: header, the content from XML, footer.
// Pulling down while the content is at its top refreshes, pulling up at its bottom loads more;
// both call the OnRefreshLoadMoreListener until finishRefresh/finishLoadMore.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * Stacks the header, the first inflated child and the footer in a vertical LinearLayout and drives
 * them from raw touches. onInterceptTouchEvent claims a gesture once pullDirection sees a pull of
 * 8 dp or more that the content cannot scroll. Releasing it past the header or footer height
 * starts a refresh or a load-more. There is no offset animation: header and footer only change
 * visibility and title, and heights given in dp are converted by dp().
 */
public class SmartRefreshLayout extends LinearLayout implements RefreshLayout {
    private static DefaultRefreshHeaderCreator headerCreator;
    private static DefaultRefreshFooterCreator footerCreator;

    private RefreshHeader header;
    private RefreshFooter footer;
    private View content;
    private float headerHeight = 60, footerHeight = 60;
    private OnRefreshLoadMoreListener listener;
    private boolean enableLoadMore = true, noMoreData, refreshing, loading;
    private float downY;

    public static void setDefaultRefreshHeaderCreator(DefaultRefreshHeaderCreator creator) {
        headerCreator = creator;
    }

    public static void setDefaultRefreshFooterCreator(DefaultRefreshFooterCreator creator) {
        footerCreator = creator;
    }

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        content = getChildAt(0);
        if (content != null) {
            content.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        }
        header = headerCreator != null ? headerCreator.createRefreshHeader(getContext(), this) : new ClassicsHeader(getContext());
        footer = footerCreator != null ? footerCreator.createRefreshFooter(getContext(), this) : new ClassicsFooter(getContext());
        addView(header.getView(), 0, new LayoutParams(LayoutParams.MATCH_PARENT, dp(headerHeight)));
        addView(footer.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, dp(footerHeight)));
        header.getView().setVisibility(GONE);
        footer.getView().setVisibility(GONE);
    }

    @Override
    public SmartRefreshLayout setHeaderHeight(float dp) {
        headerHeight = dp;
        if (header != null) {
            header.getView().getLayoutParams().height = dp(dp);
        }
        return this;
    }

    @Override
    public SmartRefreshLayout setFooterHeight(float dp) {
        footerHeight = dp;
        if (footer != null) {
            footer.getView().getLayoutParams().height = dp(dp);
        }
        return this;
    }

    public void setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        this.listener = listener;
    }

    public SmartRefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        return this;
    }

    public SmartRefreshLayout setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
        showFooter();
        return this;
    }

    /**
     * Private here, unlike the library, where autoRefresh() is public and returns whether a
     * refresh began.
     */
    private void autoRefresh() {
        refreshing = true;
        header.getView().setVisibility(VISIBLE);
        header.showState("正在刷新...", true);
        if (listener != null) {
            listener.onRefresh(this);
        }
    }

    private void startLoadMore() {
        loading = true;
        showFooter();
        if (listener != null) {
            listener.onLoadMore(this);
        }
    }

    @Override
    public SmartRefreshLayout finishRefresh() {
        refreshing = false;
        // The header is hidden straight after this title is set, so the finished title is never
        // seen, unlike the library, which shows it briefly before closing the header.
        header.showState("刷新完成", false);
        header.getView().setVisibility(GONE);
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadMore() {
        loading = false;
        showFooter();
        return this;
    }

    public SmartRefreshLayout finishLoadMoreWithNoMoreData() {
        noMoreData = true;
        return finishLoadMore();
    }

    private void showFooter() {
        if (footer == null) {
            return;
        }
        footer.getView().setVisibility(loading || noMoreData ? VISIBLE : GONE);
        footer.showState(loading ? "正在加载..." : "没有更多数据了", loading);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            return pullDirection(ev.getY() - downY) != 0;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float dy = ev.getY() - downY;
        int direction = pullDirection(dy);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (direction > 0) {
                    header.getView().setVisibility(VISIBLE);
                    header.showState(dy >= dp(headerHeight) ? "释放立即刷新" : "下拉可以刷新", false);
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (direction > 0 && dy >= dp(headerHeight)) {
                    autoRefresh();
                } else if (direction < 0 && -dy >= dp(footerHeight)) {
                    startLoadMore();
                } else if (!refreshing) {
                    header.getView().setVisibility(GONE);
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (!refreshing) {
                    header.getView().setVisibility(GONE);
                }
                return true;
        }
        return super.onTouchEvent(ev);
    }

    /** 1 for a pull that can refresh, -1 for one that can load more, else 0. */
    private int pullDirection(float dy) {
        if (refreshing || loading || content == null || Math.abs(dy) < dp(8)) {
            return 0;
        }
        if (dy > 0 && !content.canScrollVertically(-1)) {
            return 1;
        }
        if (dy < 0 && enableLoadMore && !noMoreData && !content.canScrollVertically(1)) {
            return -1;
        }
        return 0;
    }

    private int dp(float dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }
}
