/*
 * Binds the three views that AccountBalanceActivity marks with @BindView to their layout ids, and
 * sets those fields back to null on unbind.
 */
package com.ixnevia.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.ixnevia.R;

public class AccountBalanceActivity_ViewBinding implements Unbinder {
  private AccountBalanceActivity target;

  public AccountBalanceActivity_ViewBinding(AccountBalanceActivity target) {
    // When only the activity is given, views are looked up under its window's decor view, so the
    // content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public AccountBalanceActivity_ViewBinding(AccountBalanceActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception that names the field if the id is missing or the view has
    // another type.
    target.mBack = Utils.findRequiredViewAsType(source, R.id.iv_app_retuen, "field 'mBack'", ImageView.class);
    target.mAppTitle = Utils.findRequiredViewAsType(source, R.id.tv_app_title, "field 'mAppTitle'", TextView.class);
    target.mRecycRlerView = Utils.findRequiredViewAsType(source, R.id.lrv_deal_record, "field 'mRecycRlerView'", LRecyclerView.class);
  }

  @Override
  public void unbind() {
    AccountBalanceActivity target = this.target;
    // A second unbind throws, because the first one clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mAppTitle = null;
    target.mRecycRlerView = null;
  }
}
