/*
 * Wires a CarDetailsActivity's view fields to views found by id under a root view, and routes
 * clicks on five of those views to the activity's single onClick method. Build it only after the
 * activity's layout is in place, because every lookup is required: a missing or wrongly typed view
 * throws instead of leaving the field null. unbind reverses the work once. It nulls every bound
 * field on the activity and detaches the five click listeners, and a second call throws.
 */
package com.ixnevia.carport;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.ixnevia.R;
import com.ixnevia.view.MyListView;
import com.youth.banner.Banner;

public class CarDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private CarDetailsActivity target;

  /**
   * The five clickable views are kept here, apart from the activity's fields, so unbind can still
   * reach them to remove their listeners after it has nulled the target's fields.
   */
  private View ivAppRetuenClick;
  private View llCarDetailsServiceClick;
  private View llCarDetailsSureClick;
  private View linearCarDetailPictureClick;
  private View linearCarDetailVRClick;

  public CarDetailsActivity_ViewBinding(CarDetailsActivity target) {
    // The decor view is the root of the whole window, so every id in the activity's content layout
    // is found beneath it.
    this(target, target.getWindow().getDecorView());
  }

  public CarDetailsActivity_ViewBinding(final CarDetailsActivity target, View source) {
    this.target = target;

    View view;
    // The description string only feeds the exception message thrown when no view with this id
    // exists under source.
    view = Utils.findRequiredView(source, R.id.iv_app_retuen, "field 'ivAppRetuen' and method 'onClick'");
    target.ivAppRetuen = Utils.castView(view, R.id.iv_app_retuen, "field 'ivAppRetuen'", ImageView.class);
    ivAppRetuenClick = view;
    // Each clickable view gets its own listener that forwards the clicked view itself, so onClick
    // must tell the five sources apart by view id. The debouncing base class drops repeated clicks
    // that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views that only display data are bound without listeners; findRequiredViewAsType combines
    // the lookup and the type-checked cast.
    target.tvAppTitle = Utils.findRequiredViewAsType(source, R.id.tv_app_title, "field 'tvAppTitle'", TextView.class);
    target.bannerCarDetails = Utils.findRequiredViewAsType(source, R.id.banner_car_details, "field 'bannerCarDetails'", Banner.class);
    target.tvCarDetailsName = Utils.findRequiredViewAsType(source, R.id.tv_car_details_name, "field 'tvCarDetailsName'", TextView.class);
    target.tvCarDetailsPrice = Utils.findRequiredViewAsType(source, R.id.tv_car_details_price, "field 'tvCarDetailsPrice'", TextView.class);
    target.tvCarDetailsIntrocation = Utils.findRequiredViewAsType(source, R.id.tv_car_details_introcation, "field 'tvCarDetailsIntrocation'", TextView.class);
    target.listViewCarDetails = Utils.findRequiredViewAsType(source, R.id.listView_car_details_price, "field 'listViewCarDetails'", MyListView.class);
    target.tvCarDetailsTabTitle = Utils.findRequiredViewAsType(source, R.id.tv_car_details_tab_title, "field 'tvCarDetailsTabTitle'", SlidingTabLayout.class);
    target.viewpagerCarDetails = Utils.findRequiredViewAsType(source, R.id.viewpager_car_details, "field 'viewpagerCarDetails'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.ll_car_details_service, "field 'llCarDetailsService' and method 'onClick'");
    target.llCarDetailsService = Utils.castView(view, R.id.ll_car_details_service, "field 'llCarDetailsService'", LinearLayout.class);
    llCarDetailsServiceClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mCarPriceTitle = Utils.findRequiredViewAsType(source, R.id.tv_car_price_title, "field 'mCarPriceTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_car_details_sure, "field 'llCarDetailsSure' and method 'onClick'");
    target.llCarDetailsSure = Utils.castView(view, R.id.ll_car_details_sure, "field 'llCarDetailsSure'", LinearLayout.class);
    llCarDetailsSureClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mCarPriceInfo = Utils.findRequiredViewAsType(source, R.id.ll_car_price_info, "field 'mCarPriceInfo'", LinearLayout.class);
    target.mPriceCarInfo = Utils.findRequiredViewAsType(source, R.id.tv_price_car_info, "field 'mPriceCarInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_car_detail_picture, "field 'linearCarDetailPicture' and method 'onClick'");
    target.linearCarDetailPicture = Utils.castView(view, R.id.linear_car_detail_picture, "field 'linearCarDetailPicture'", LinearLayout.class);
    linearCarDetailPictureClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_car_detail_vr, "field 'linearCarDetailVR' and method 'onClick'");
    target.linearCarDetailVR = Utils.castView(view, R.id.linear_car_detail_vr, "field 'linearCarDetailVR'", LinearLayout.class);
    linearCarDetailVRClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field cleared before any other work, so a repeated
    // call fails at the check instead of touching views twice.
    CarDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views, so code that reads them
    // after unbind will get null.
    target.ivAppRetuen = null;
    target.tvAppTitle = null;
    target.bannerCarDetails = null;
    target.tvCarDetailsName = null;
    target.tvCarDetailsPrice = null;
    target.tvCarDetailsIntrocation = null;
    target.listViewCarDetails = null;
    target.tvCarDetailsTabTitle = null;
    target.viewpagerCarDetails = null;
    target.llCarDetailsService = null;
    target.mCarPriceTitle = null;
    target.llCarDetailsSure = null;
    target.mCarPriceInfo = null;
    target.mPriceCarInfo = null;
    target.linearCarDetailPicture = null;
    target.linearCarDetailVR = null;

    // Removing each listener breaks the link from the view back to the activity, since every
    // anonymous listener captures target; the saved view references are then nulled as well.
    ivAppRetuenClick.setOnClickListener(null);
    ivAppRetuenClick = null;
    llCarDetailsServiceClick.setOnClickListener(null);
    llCarDetailsServiceClick = null;
    llCarDetailsSureClick.setOnClickListener(null);
    llCarDetailsSureClick = null;
    linearCarDetailPictureClick.setOnClickListener(null);
    linearCarDetailPictureClick = null;
    linearCarDetailVRClick.setOnClickListener(null);
    linearCarDetailVRClick = null;
  }
}
