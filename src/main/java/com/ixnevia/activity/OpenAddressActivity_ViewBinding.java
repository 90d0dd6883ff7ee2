/*
 * Binds OpenAddressActivity's back button, title views and two grids from its layout. It sends
 * back-button clicks to the no-argument onViewClicked. The one-argument constructor looks views up
 * under the window's decor view. unbind nulls each bound field and removes the click listener, and
 * it throws if called a second time.
 */
package com.ixnevia.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixnevia.R;

public class OpenAddressActivity_ViewBinding implements Unbinder {
  private OpenAddressActivity target;

  /**
   * Kept only so unbind can clear the back button's listener.
   */
  private View view7f080170;

  public OpenAddressActivity_ViewBinding(OpenAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OpenAddressActivity_ViewBinding(final OpenAddressActivity target, View source) {
    this.target = target;

    View view;
    // Throws, naming the field and method, if the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.iv_app_retuen, "field 'ivAppRetuen' and method 'onViewClicked'");
    target.ivAppRetuen = Utils.castView(view, R.id.iv_app_retuen, "field 'ivAppRetuen'", ImageView.class);
    view7f080170 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvAppTitle = Utils.findRequiredViewAsType(source, R.id.tv_app_title, "field 'tvAppTitle'", TextView.class);
    target.tvAppRight = Utils.findRequiredViewAsType(source, R.id.tv_app_right, "field 'tvAppRight'", TextView.class);
    target.rvOpenAdd = Utils.findRequiredViewAsType(source, R.id.rv_open_add, "field 'rvOpenAdd'", RecyclerView.class);
    target.rvTheAdd = Utils.findRequiredViewAsType(source, R.id.rv_the_add, "field 'rvTheAdd'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    OpenAddressActivity target = this.target;
    // Guards against a second unbind after target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAppRetuen = null;
    target.tvAppTitle = null;
    target.tvAppRight = null;
    target.rvOpenAdd = null;
    target.rvTheAdd = null;

    view7f080170.setOnClickListener(null);
    view7f080170 = null;
  }
}
