/*
 * Binds four views from a GarageFragment layout to the fragment's fields when constructed, and
 * sets them back to null in unbind. Each lookup is required and typed, so a missing id or a view
 * of the wrong class fails at construction instead of at first use.
 */
package com.ixnevia.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.ixnevia.R;

public class GarageFragment_ViewBinding implements Unbinder {
  private GarageFragment target;

  public GarageFragment_ViewBinding(GarageFragment target, View source) {
    this.target = target;

    target.tvHomeTitleName = Utils.findRequiredViewAsType(source, R.id.tv_home_title_name, "field 'tvHomeTitleName'", TextView.class);
    target.tvHomeTitleCity = Utils.findRequiredViewAsType(source, R.id.tv_home_title_city, "field 'tvHomeTitleCity'", TextView.class);
    target.tvGarageTabTitle = Utils.findRequiredViewAsType(source, R.id.tv_garage_tab_title, "field 'tvGarageTabTitle'", SlidingTabLayout.class);
    target.viewpagerGarage = Utils.findRequiredViewAsType(source, R.id.viewpager_garage, "field 'viewpagerGarage'", ViewPager.class);
  }

  @Override
  public void unbind() {
    GarageFragment target = this.target;
    // Clearing target before the fields makes the binding single-use. A second unbind call finds
    // null and throws instead of touching the fragment again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHomeTitleName = null;
    target.tvHomeTitleCity = null;
    target.tvGarageTabTitle = null;
    target.viewpagerGarage = null;
  }
}
