/*
 * Connects CommonWebViewActivity's annotated fields and click handler to views in its layout, and
 * undoes that in unbind. The constructor looks up each id as a required view, so a missing or
 * wrongly typed view throws at bind time. The back icon forwards clicks to onClick through a
 * debouncing listener that drops rapid repeat clicks.
 */
package com.ixnevia.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixnevia.R;
import com.ixnevia.view.ProgressWebView;

public class CommonWebViewActivity_ViewBinding implements Unbinder {
  private CommonWebViewActivity target;

  private View ivAppRetuenView;

  public CommonWebViewActivity_ViewBinding(CommonWebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CommonWebViewActivity_ViewBinding(final CommonWebViewActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_app_retuen, "field 'ivAppRetuen' and method 'onClick'");
    target.ivAppRetuen = Utils.castView(view, R.id.iv_app_retuen, "field 'ivAppRetuen'", ImageView.class);
    ivAppRetuenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvAppTitle = Utils.findRequiredViewAsType(source, R.id.tv_app_title, "field 'tvAppTitle'", TextView.class);
    target.basewebWebview = Utils.findRequiredViewAsType(source, R.id.baseweb_webview, "field 'basewebWebview'", ProgressWebView.class);
  }

  @Override
  public void unbind() {
    CommonWebViewActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAppRetuen = null;
    target.tvAppTitle = null;
    target.basewebWebview = null;

    // Removes the click listener so the view no longer points back to the activity.
    ivAppRetuenView.setOnClickListener(null);
    ivAppRetuenView = null;
  }
}
