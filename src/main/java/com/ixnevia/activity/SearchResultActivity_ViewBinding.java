/*
 * Connects SearchResultActivity's annotated fields and its back-button click to views in the
 * layout. The constructor looks up each required view in the source and assigns it. unbind then
 * clears the fields and the click listener so the activity can be released.
 */
package com.ixnevia.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.ixnevia.R;
import com.ixnevia.view.MultiStateView;

public class SearchResultActivity_ViewBinding implements Unbinder {
  private SearchResultActivity target;

  private View ivAppRetuen;

  public SearchResultActivity_ViewBinding(SearchResultActivity target) {
    // Without an explicit source, the whole window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public SearchResultActivity_ViewBinding(final SearchResultActivity target, View source) {
    this.target = target;

    View view;
    target.tvAppTitle = Utils.findRequiredViewAsType(source, R.id.tv_app_title, "field 'tvAppTitle'", TextView.class);
    target.multiStateView = Utils.findRequiredViewAsType(source, R.id.multiStateView, "field 'multiStateView'", MultiStateView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", LRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_app_retuen, "method 'onClickView'");
    ivAppRetuen = view;
    // Repeated rapid taps are debounced before onClickView is called.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SearchResultActivity target = this.target;
    // A second unbind throws, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAppTitle = null;
    target.multiStateView = null;
    target.mRecyclerView = null;

    // Removing the listener drops the view's reference to the activity.
    ivAppRetuen.setOnClickListener(null);
    ivAppRetuen = null;
  }
}
