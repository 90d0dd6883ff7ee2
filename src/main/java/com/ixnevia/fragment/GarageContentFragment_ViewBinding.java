/*
 * Binds the tab's recycler and state views from the fragment's root view. Having no click
 * bindings, unbind only clears the two fields, and it throws if called twice.
 */
package com.ixnevia.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.ixnevia.R;
import com.ixnevia.view.MultiStateView;

public class GarageContentFragment_ViewBinding implements Unbinder {
  private GarageContentFragment target;

  /**
   * The only constructor takes the root view as source, which is the view BaseFragment passes to
   * ButterKnife.bind.
   */
  public GarageContentFragment_ViewBinding(GarageContentFragment target, View source) {
    this.target = target;

    target.multiStateView = Utils.findRequiredViewAsType(source, R.id.multiStateView, "field 'multiStateView'", MultiStateView.class);
    target.mRecycRlerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecycRlerView'", LRecyclerView.class);
  }

  @Override
  public void unbind() {
    GarageContentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.multiStateView = null;
    target.mRecycRlerView = null;
  }
}
