/*
 * Butter Knife binding for AboutMeActivity: construction looks up its nine views by id and stores
 * them in its fields, and unbind clears them again. The one-argument constructor uses the window's
 * decor view as the root for the lookups. findRequiredViewAsType fails when an id is missing or
 * has another view type, and its description string names the field in that error. unbind may run
 * only once per binding; a second call throws.
 */
package com.ixnevia.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixnevia.R;

public class AboutMeActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which makes it the once-only flag for clearing.
   */
  private AboutMeActivity target;

  @UiThread
  public AboutMeActivity_ViewBinding(AboutMeActivity target) {
    // Looking up from the decor view means the activity's layout must already be set before this
    // runs, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutMeActivity_ViewBinding(AboutMeActivity target, View source) {
    this.target = target;

    // The quoted text, such as "field 'mAboutMeImg'", is used only in the error raised when the
    // view is missing or mistyped.
    target.mAboutMeImg = Utils.findRequiredViewAsType(source, R.id.iv_about_me, "field 'mAboutMeImg'", ImageView.class);
    target.mDouyinAccount = Utils.findRequiredViewAsType(source, R.id.tv_douyin_account, "field 'mDouyinAccount'", TextView.class);
    target.mGuanfangWeb = Utils.findRequiredViewAsType(source, R.id.tv_guanfang_web, "field 'mGuanfangWeb'", TextView.class);
    target.mGuanfangPhone = Utils.findRequiredViewAsType(source, R.id.tv_guanfang_phone, "field 'mGuanfangPhone'", TextView.class);
    target.mGuanfangWechat = Utils.findRequiredViewAsType(source, R.id.tv_guanfang_wechat, "field 'mGuanfangWechat'", TextView.class);
    target.mGuanfangService = Utils.findRequiredViewAsType(source, R.id.tv_guanfang_service, "field 'mGuanfangService'", TextView.class);
    target.tvAccountRule = Utils.findRequiredViewAsType(source, R.id.tv_about_account_rule, "field 'tvAccountRule'", TextView.class);
    target.tvPriviteRule = Utils.findRequiredViewAsType(source, R.id.tv_about_privite_rule, "field 'tvPriviteRule'", TextView.class);
    target.ivAppRetuen = Utils.findRequiredViewAsType(source, R.id.iv_app_retuen, "field 'ivAppRetuen'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutMeActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field stops the activity keeping references to views after unbinding.
    target.mAboutMeImg = null;
    target.mDouyinAccount = null;
    target.mGuanfangWeb = null;
    target.mGuanfangPhone = null;
    target.mGuanfangWechat = null;
    target.mGuanfangService = null;
    target.tvAccountRule = null;
    target.tvPriviteRule = null;
    target.ivAppRetuen = null;
  }
}
