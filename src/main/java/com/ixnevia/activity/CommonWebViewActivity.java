/*
 * Shows a web page in an in-app WebView under a title bar with a back button. The caller passes
 * the page address and an optional title as intent extras, which initUtils reads before initView
 * configures the WebView and loads the address. If no title is given, the first non-empty page
 * title is shown and kept. tel: links go to the dialer and downloads are handed to another app.
 * SSL errors stop the load, and the back button steps back through web history before closing the
 * activity.
 */
package com.ixnevia.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.DownloadListener;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixnevia.R;
import com.ixnevia.view.ProgressWebView;

public class CommonWebViewActivity extends BaseActivity {
   /**
    * These three fields are filled when BaseActivity binds views in onContentChanged; onDestroy
    * sets basewebWebview back to null.
    */
   @BindView(R.id.iv_app_retuen)
   ImageView ivAppRetuen;
   @BindView(R.id.tv_app_title)
   TextView tvAppTitle;
   @BindView(R.id.baseweb_webview)
   ProgressWebView basewebWebview;

   /**
    * Title shown in the bar. If null or empty, the title comes from the page, and the first page
    * title received is stored here so later pages cannot change it.
    */
   private String titleStr = "";

   private String url;

   /**
    * 初始化Activity涉及的工具类
    */
   @Override
   protected void initUtils() {
       // Both extras are null when absent; a null title leaves the bar to the page-title logic
       // below.
       titleStr = getIntent().getStringExtra("webview_title");
       url = getIntent().getStringExtra("webview_url");
   }

   /**
    * 初始化界面布局
    */
   @Override
   protected void initView() {
       // setText with a null title shows an empty bar until a page title arrives.
       tvAppTitle.setText(titleStr);
       //支持App内部JavaScript调用
       basewebWebview.getSettings().setJavaScriptEnabled(true);

       //设置缓存模式：不使用缓存
       basewebWebview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

       basewebWebview.getSettings().setAllowFileAccess(true);//支持文件访问
       basewebWebview.getSettings().setUseWideViewPort(true);//将图片调整到适合webView的大小
       basewebWebview.getSettings().setLoadWithOverviewMode(true);// 缩放至屏幕的大小

       basewebWebview.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
       // Software layer: this view is drawn without hardware acceleration.
       basewebWebview.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

       // DOM storage and web databases are enabled, so pages that keep data in localStorage or a
       // web database can do so.
       basewebWebview.getSettings().setDomStorageEnabled(true);
       basewebWebview.getSettings().setDatabaseEnabled(true);
       if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
           // Before API 19 the database location is set by hand, built from the app's package
           // name.
           basewebWebview.getSettings().setDatabasePath("/data/data/" + basewebWebview.getContext().getPackageName() + "/databases/");
       }


       if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
           // On API 21+ a secure page may not load insecure sub-resources; such requests are
           // blocked.
           basewebWebview.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
       }


       basewebWebview.loadUrl(url);
   }

   /**
    * 初始化监听事件
    */

   @Override
   protected void initListener() {
       basewebWebview.setWebViewClient(new WebViewClient() {
           @Override
           public void onPageFinished(WebView view, String url) {
               // Uses the finished page's title only while no caller title and no earlier page
               // title exist; onReceivedTitle usually fills it sooner.
               if (TextUtils.isEmpty(titleStr) && !TextUtils.isEmpty(view.getTitle())) {
                   tvAppTitle.setText(view.getTitle());
               }
               super.onPageFinished(view, url);

           }

           @Override
           public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
               // Any certificate error cancels the request, so that page or resource is not loaded
               // and no prompt is shown.
               handler.cancel();
           }

           @Override
           public boolean shouldOverrideUrlLoading(WebView view, String urlnew) {
               // tel: links open the dialer with the number filled in and return true, so the
               // WebView does not try to load them. Every other link returns false and loads in
               // this WebView. Example: tel:123 opens the dialer, while an https address stays in
               // the page.
               if (!TextUtils.isEmpty(urlnew)) {
                   try {
                       Uri url = Uri.parse(urlnew);
                       if ("tel".equals(url.getScheme())) {
                           Intent intent = new Intent(Intent.ACTION_DIAL, url);
                           startActivity(intent);
                           return true;
                       }
                   } catch (Exception e) {
                       // Parse or start failures are printed and fall through to false, leaving
                       // the link to the WebView.
                       e.printStackTrace();
                   }
               }
               return false;
           }

           @Override
           public void onPageStarted(WebView view, String url, Bitmap favicon) {
               super.onPageStarted(view, url, favicon);
           }

           @Override
           public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
               super.onReceivedError(view, errorCode, description, failingUrl);
           }

           @Override
           public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
               return super.shouldInterceptRequest(view, url);

           }
       });
       basewebWebview.setDownloadListener(new DownloadListener() {
           @Override
           public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
               // 处理下载请求
               Uri uri = Uri.parse(url);
               // A download URL that no app can view is ignored, as in shouldOverrideUrlLoading.
               Intent intent = new Intent(Intent.ACTION_VIEW, uri);
               try {
                   startActivity(intent);
               } catch (ActivityNotFoundException e) {
                   e.printStackTrace();
               }
           }
       });

       basewebWebview.setWebChromeClient(new WebChromeClient() {
           @Override
           public void onReceivedTitle(WebView view, String title) {
               super.onReceivedTitle(view, title);
               if (TextUtils.isEmpty(titleStr) && !TextUtils.isEmpty(title)) {
                   // Storing the title makes it stick. Example: opened with no title extra, page
                   // "Home" sets the bar to "Home", and navigating to "News" leaves "Home" shown.
                   titleStr = title;
                   tvAppTitle.setText(title);
               }
           }

           @Override
           public void onProgressChanged(WebView view, int newProgress) {
               // Guards against calls arriving after onDestroy has set the field to null.
               if (null != basewebWebview) {
                   // At 100 the bar is hidden. Any lower value shows the bar again if hidden and
                   // sets its level, so a new load brings it back. Example: 40 shows it at 40,
                   // then 100 hides it.
                   if (newProgress == 100) {
                       basewebWebview.progressbar.setVisibility(View.GONE);
                   } else {
                       if (basewebWebview.progressbar.getVisibility() == View.GONE) {
                           basewebWebview.progressbar.setVisibility(View.VISIBLE);
                       }
                       basewebWebview.progressbar.setProgress(newProgress);
                   }
               }
               super.onProgressChanged(view, newProgress);
           }

           @Override
           public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                return true;
            }

           public void openFileChooser(ValueCallback<Uri> valueCallback) {

            }

           public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType) {

            }

           public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {

            }

       });

   }


   @Override
   public void onDestroy() {
       // super runs first, so BaseActivity's handler queue is already emptied before the WebView
       // is torn down.
       super.onDestroy();
       if (basewebWebview != null) {
           // Clears history and cache, disk included via true. It then detaches the view from its
           // parent before destroy and nulls the field for the check in onProgressChanged.
           basewebWebview.clearHistory();
           basewebWebview.clearCache(true);
           ((ViewGroup) basewebWebview.getParent()).removeView(basewebWebview);
           basewebWebview.destroy();
           basewebWebview = null;
       }
   }

   @OnClick({R.id.iv_app_retuen})
   public void onClick(View view) {
       // Back steps through WebView history first and closes the activity only when there is
       // nothing left to go back to.
       if (view.getId() == R.id.iv_app_retuen) {
           if (basewebWebview.canGoBack()) {
               basewebWebview.goBack();// 返回前一个页面
           } else {
               finish();
           }
       }
   }

   @Override
   protected int getContentViewResourceId() {
       // The layout must provide iv_app_retuen, tv_app_title and baseweb_webview, since each is
       // looked up as a required view.
       return R.layout.activity_common_web_view;
   }
}
