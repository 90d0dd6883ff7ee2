// Replacement for SmartRefreshLayout 1.x's RefreshLayout interface (library not served for androidx).
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
    /** Height of the header in dp. */
    RefreshLayout setHeaderHeight(float dp);

    /** Height of the footer in dp. */
    RefreshLayout setFooterHeight(float dp);

    RefreshLayout finishRefresh();

    RefreshLayout finishLoadMore();
}
