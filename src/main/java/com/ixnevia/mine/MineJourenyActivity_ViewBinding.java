/*
 * Looks up the five views of the trip list screen in a root view and stores them in
 * MineJourenyActivity's fields; no click listeners are set here. The constructor must run before
 * the activity uses those fields. unbind nulls them again and can run only once.
 */
package com.ixnevia.mine;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.ixnevia.R;

public class MineJourenyActivity_ViewBinding implements Unbinder {
  private MineJourenyActivity target;

  public MineJourenyActivity_ViewBinding(MineJourenyActivity target) {
    // The decor view is the search root, so the activity's content must hold every id below.
    this(target, target.getWindow().getDecorView());
  }

  public MineJourenyActivity_ViewBinding(MineJourenyActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has the wrong type.
    target.mBack = Utils.findRequiredViewAsType(source, R.id.iv_app_retuen, "field 'mBack'", ImageView.class);
    target.mAppTitle = Utils.findRequiredViewAsType(source, R.id.tv_app_title, "field 'mAppTitle'", TextView.class);
    target.mLRecyclerView = Utils.findRequiredViewAsType(source, R.id.lrv_mine_joureny, "field 'mLRecyclerView'", LRecyclerView.class);
    target.rgOrder = Utils.findRequiredViewAsType(source, R.id.rg_order, "field 'rgOrder'", RadioGroup.class);
    target.flMineJourenyNoData = Utils.findRequiredViewAsType(source, R.id.fl_mine_joureny_no_data, "field 'flMineJourenyNoData'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    MineJourenyActivity target = this.target;
    // A second unbind fails here instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mAppTitle = null;
    target.mLRecyclerView = null;
    target.rgOrder = null;
    target.flMineJourenyNoData = null;
  }
}
