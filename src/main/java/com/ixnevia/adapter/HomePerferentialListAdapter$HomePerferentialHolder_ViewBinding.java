/*
 * Fills five views of a preferential list row from its root view: two image views, two text views
 * and a frame layout. Each is found by id and type and stored in the holder, and unbind clears
 * every field.
 */
package com.ixnevia.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixnevia.R;

public class HomePerferentialListAdapter$HomePerferentialHolder_ViewBinding implements Unbinder {
  private HomePerferentialListAdapter.HomePerferentialHolder target;

  @UiThread
  public HomePerferentialListAdapter$HomePerferentialHolder_ViewBinding(
      HomePerferentialListAdapter.HomePerferentialHolder target, View source) {
    this.target = target;

    target.imgLeaseItem = Utils.findRequiredViewAsType(source, R.id.img_lease_item, "field 'imgLeaseItem'", ImageView.class);
    target.txtLeaseNameItem = Utils.findRequiredViewAsType(source, R.id.txt_lease_name_item, "field 'txtLeaseNameItem'", TextView.class);
    target.txtLeaseDataItem = Utils.findRequiredViewAsType(source, R.id.txt_lease_data_item, "field 'txtLeaseDataItem'", TextView.class);
    target.imgLeaseDataItem = Utils.findRequiredViewAsType(source, R.id.img_lease_data_item, "field 'imgLeaseDataItem'", ImageView.class);
    // flLeaseDataItem is the frame that the adapter shows or hides according to the item's is_end
    // value.
    target.flLeaseDataItem = Utils.findRequiredViewAsType(source, R.id.fl_lease_data_item, "field 'flLeaseDataItem'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomePerferentialListAdapter.HomePerferentialHolder target = this.target;
    // The target is copied into a local and the field is nulled first, so a second unbind throws
    // here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgLeaseItem = null;
    target.txtLeaseNameItem = null;
    target.txtLeaseDataItem = null;
    target.imgLeaseDataItem = null;
    target.flLeaseDataItem = null;
  }
}
