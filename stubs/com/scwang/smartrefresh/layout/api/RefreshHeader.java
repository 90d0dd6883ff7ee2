// Replacement for SmartRefreshLayout 1.x's RefreshHeader (library not served for androidx).
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface RefreshHeader {
    View getView();

    /** Shows the state's title; busy shows the progress drawable instead of the arrow. */
    void showState(CharSequence title, boolean busy);
}
