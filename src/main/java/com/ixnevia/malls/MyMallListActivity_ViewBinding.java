/*
 * Butter Knife binding for MyMallListActivity. The constructor finds each required view, stores it
 * in the activity's fields, and sends debounced taps on the back icon to onViewClicked. unbind
 * nulls those fields and detaches the listener, and a second call throws.
 */
package com.ixnevia.malls;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ixnevia.R;

public class MyMallListActivity_ViewBinding implements Unbinder {
  private MyMallListActivity target;

  /**
   * Held only so unbind can remove the click listener set on it.
   */
  private View view7f080170;

  public MyMallListActivity_ViewBinding(MyMallListActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public MyMallListActivity_ViewBinding(final MyMallListActivity target, View source) {
    this.target = target;

    View view;
    target.tvAppTitle = Utils.findRequiredViewAsType(source, R.id.tv_app_title, "field 'tvAppTitle'", TextView.class);
    target.rvMyMall = Utils.findRequiredViewAsType(source, R.id.rv_my_mall, "field 'rvMyMall'", RecyclerView.class);
    target.txtMyMallNoData = Utils.findRequiredViewAsType(source, R.id.txt_my_mall_no_data, "field 'txtMyMallNoData'", TextView.class);
    target.srlMyMall = Utils.findRequiredViewAsType(source, R.id.srl_my_mall, "field 'srlMyMall'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_app_retuen, "method 'onViewClicked'");
    view7f080170 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MyMallListActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAppTitle = null;
    target.rvMyMall = null;
    target.txtMyMallNoData = null;
    target.srlMyMall = null;

    view7f080170.setOnClickListener(null);
    view7f080170 = null;
  }
}
