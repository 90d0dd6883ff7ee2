/*
 * Binds the login screen's views to fields on LoginActivity and routes clicks on five of them to
 * the activity's onViewClicked(View). The constructor looks up each view by id under a root view
 * and assigns the typed fields. It also keeps its own reference to every clickable view, which
 * unbind later uses to detach the listeners before nulling everything. The layout must be in place
 * before construction, and unbind may run only once.
 */
package com.ixnevia.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixnevia.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View viewTextLoginGetCode;

  private View viewBtnLoginSure;

  private View viewTvLoginAccountRule;

  private View viewTvLoginPrivateRule;

  private View viewImgLoginClose;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // With no root given, the window's decor view is searched, so the content view must already be
    // set or every required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not an EditText; the quoted
    // description becomes part of that exception's message.
    target.edtLoginPhone = Utils.findRequiredViewAsType(source, R.id.edt_login_phone, "field 'edtLoginPhone'", EditText.class);
    target.edtLoginCode = Utils.findRequiredViewAsType(source, R.id.edt_login_code, "field 'edtLoginCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.text_login_get_code, "field 'textLoginGetCode' and method 'onViewClicked'");
    target.textLoginGetCode = Utils.castView(view, R.id.text_login_get_code, "field 'textLoginGetCode'", TextView.class);
    // The raw view is kept apart from the target field so unbind can still reach it and remove the
    // listener after the target's fields are cleared.
    viewTextLoginGetCode = view;
    // DebouncingOnClickListener suppresses a rapid repeat click before passing it on; all five
    // listeners forward to the same onViewClicked, which has to tell the views apart by their ids.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login_sure, "field 'btnLoginSure' and method 'onViewClicked'");
    target.btnLoginSure = Utils.castView(view, R.id.btn_login_sure, "field 'btnLoginSure'", Button.class);
    viewBtnLoginSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_account_rule, "field 'tvLoginAccountRule' and method 'onViewClicked'");
    target.tvLoginAccountRule = Utils.castView(view, R.id.tv_login_account_rule, "field 'tvLoginAccountRule'", TextView.class);
    viewTvLoginAccountRule = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_privite_rule, "field 'tvLoginPrivateRule' and method 'onViewClicked'");
    target.tvLoginPrivateRule = Utils.castView(view, R.id.tv_login_privite_rule, "field 'tvLoginPrivateRule'", TextView.class);
    viewTvLoginPrivateRule = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The close image gets a click listener but no target field, so unbind has nothing to null for
    // it on the activity.
    view = Utils.findRequiredView(source, R.id.img_login_close, "method 'onViewClicked'");
    viewImgLoginClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently succeeding.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target before the other steps marks this binding as used, which trips the guard
    // above on any later call.
    this.target = null;

    target.edtLoginPhone = null;
    target.edtLoginCode = null;
    target.textLoginGetCode = null;
    target.btnLoginSure = null;
    target.tvLoginAccountRule = null;
    target.tvLoginPrivateRule = null;

    // Removing each listener drops the anonymous listener from the view, and that listener
    // captures the activity.
    viewTextLoginGetCode.setOnClickListener(null);
    viewTextLoginGetCode = null;
    viewBtnLoginSure.setOnClickListener(null);
    viewBtnLoginSure = null;
    viewTvLoginAccountRule.setOnClickListener(null);
    viewTvLoginAccountRule = null;
    viewTvLoginPrivateRule.setOnClickListener(null);
    viewTvLoginPrivateRule = null;
    viewImgLoginClose.setOnClickListener(null);
    viewImgLoginClose = null;
  }
}
