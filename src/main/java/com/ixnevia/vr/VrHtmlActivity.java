/*
 * Activity that shows a web page built from the base URL and the detailId extra, with JavaScript
 * and DOM storage enabled. Back first walks the WebView's own history and leaves the activity only
 * when there is none. The WebView is destroyed before the activity finishes its own destroy.
 */
package com.ixnevia.vr;

import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.ixnevia.R;
import com.ixnevia.activity.BaseActivity;
import com.ixnevia.api.ApiUrl;

/**
 * @name 车辆VR全景页（extra detailId = 车辆/租购详情id），网页由服务器按id给出
 */
public class VrHtmlActivity extends BaseActivity {

    private WebView webView;

    @Override
    protected int getContentViewResourceId() {
        return R.layout.activity_vr_html;
    }

    @Override
    protected void initUtils() {
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tv_app_title)).setText("VR看车");
        webView = findViewById(R.id.web_vr_html);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(ApiUrl.MY_BASE_URL + "vrHtml?id=" + getIntent().getStringExtra("detailId"));
    }

    @Override
    protected void initListener() {
        findViewById(R.id.iv_app_retuen).setOnClickListener(v -> finish());
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        webView.destroy();
        super.onDestroy();
    }
}
