/*
 * Connects a MyCarActivity to its layout with ButterKnife helpers. The constructor finds the
 * title, list, hosting button and refresh layout by id under the source view and stores them in
 * the activity's fields. Clicks on the hosting button and the return icon go to
 * onViewClicked(View), which tells them apart by id. unbind may run once: it nulls those fields,
 * removes both listeners and its own references, and throws IllegalStateException if called again.
 */
package com.ixnevia.rentbuy;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ixnevia.R;

public class MyCarActivity_ViewBinding implements Unbinder {
  private MyCarActivity target;

  private View btnGoHostingView;

  private View ivAppRetuenView;

  public MyCarActivity_ViewBinding(MyCarActivity target) {
    // The default source is the window's decor view, so lookups need the content view already
    // inflated.
    this(target, target.getWindow().getDecorView());
  }

  public MyCarActivity_ViewBinding(final MyCarActivity target, View source) {
    this.target = target;

    View view;
    target.tvAppTitle = Utils.findRequiredViewAsType(source, R.id.tv_app_title, "field 'tvAppTitle'", TextView.class);
    target.rvMyCarList = Utils.findRequiredViewAsType(source, R.id.rv_my_car_list, "field 'rvMyCarList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_go_hosting, "field 'btnGoHosting' and method 'onViewClicked'");
    target.btnGoHosting = Utils.castView(view, R.id.btn_go_hosting, "field 'btnGoHosting'", Button.class);
    btnGoHostingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.srlMyCar = Utils.findRequiredViewAsType(source, R.id.srl_my_car, "field 'srlMyCar'", SmartRefreshLayout.class);
    // The return icon is bound only for its click and has no activity field.
    view = Utils.findRequiredView(source, R.id.iv_app_retuen, "method 'onViewClicked'");
    ivAppRetuenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    MyCarActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAppTitle = null;
    target.rvMyCarList = null;
    target.btnGoHosting = null;
    target.srlMyCar = null;

    btnGoHostingView.setOnClickListener(null);
    btnGoHostingView = null;
    ivAppRetuenView.setOnClickListener(null);
    ivAppRetuenView = null;
  }
}
