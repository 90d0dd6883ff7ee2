// Replacement for SmartRefreshLayout 1.x's RefreshFooter (library not served for androidx).
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface RefreshFooter {
    View getView();

    /** Shows the state's title; busy shows the progress drawable. */
    void showState(CharSequence title, boolean busy);
}
