// Replacement for LRecyclerView's OnRefreshListener (the pull-to-refresh callback; library not served for androidx).
package com.github.jdsjlzx.interfaces;

public interface OnRefreshListener {
    void onRefresh();
}
