/*
 * WebView that adds a horizontal ProgressBar ranging from 0 to 100 as its own child, placed at the
 * top-left through absolute layout params.
 */
package com.ixnevia.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.widget.ProgressBar;

/**
 * 顶部带加载进度条的 WebView。进度由页面自己的 WebChromeClient.onProgressChanged 驱动（public progressbar）。
 */
public class ProgressWebView extends WebView {
    public ProgressBar progressbar;

    public ProgressWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        progressbar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        progressbar.setMax(100);
        // 3dp converted to pixels and truncated, so a density of 2.75 gives 8.25, stored as 8.
        int height = (int) (3 * context.getResources().getDisplayMetrics().density);
        progressbar.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, height, 0, 0));
        addView(progressbar);
    }
}
