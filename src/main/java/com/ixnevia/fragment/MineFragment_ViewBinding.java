/*
 * Connects MineFragment to its inflated layout. The constructor finds each required view in
 * source, writes it into the fragment's matching field, and gives each clickable view a listener
 * that forwards the click to MineFragment.onClick. Each clickable view is also kept in one of the
 * view7f… fields, including those with no fragment field, so unbind can later remove the
 * listeners. unbind clears the fragment's fields and the listeners, and a second call throws.
 */
package com.ixnevia.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixnevia.R;

/**
 * Holds the fragment only between construction and unbind; unbind clears it.
 */
public class MineFragment_ViewBinding implements Unbinder {
  private MineFragment target;

  /**
   * Each view7f… field keeps one clickable view so unbind can remove its listener; they are set in
   * the constructor and cleared in unbind.
   */
  private View view7f080164;

  private View view7f0803fa;

  private View view7f080468;

  private View view7f080194;

  private View view7f0801c5;

  private View view7f0801ae;

  private View view7f0801c6;

  private View view7f08013f;

  private View view7f080487;

  private View view7f0804c4;

  private View view7f08013e;

  private View view7f0800f0;

  private View view7f0801c0;

  private View view7f0801c1;

  private View view7f0801c2;

  private View view7f0801c3;

  private View view7f0801c4;

  /**
   * Builds every binding at once. A missing view or one of the wrong type stops construction with
   * an exception whose message names the field or method being bound.
   */
  public MineFragment_ViewBinding(MineFragment target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the error raised when the view is absent from the
    // layout.
    view = Utils.findRequiredView(source, R.id.img_user_header, "field 'mUserHeader' and method 'onClick'");
    target.mUserHeader = Utils.castView(view, R.id.img_user_header, "field 'mUserHeader'", ImageView.class);
    view7f080164 = view;
    // DebouncingOnClickListener collapses rapid repeated taps into one call, so onClick does not
    // open the same screen twice from a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views with no click handler are found and typed in one step and are not kept here, since
    // unbind has no listener to remove from them.
    target.mUserPhone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'mUserPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_user_residue_money, "field 'mUserResidueMoney' and method 'onClick'");
    target.mUserResidueMoney = Utils.castView(view, R.id.tv_user_residue_money, "field 'mUserResidueMoney'", TextView.class);
    view7f0803fa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mConsumptionMoney = Utils.findRequiredViewAsType(source, R.id.tv_consumption_money, "field 'mConsumptionMoney'", TextView.class);
    target.txtMineIm = Utils.findRequiredViewAsType(source, R.id.txt_mine_im, "field 'txtMineIm'", TextView.class);
    target.txtImNew = Utils.findRequiredViewAsType(source, R.id.txt_im_new, "field 'txtImNew'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_mine_coupons, "field 'txtMineCoupons' and method 'onClick'");
    target.txtMineCoupons = Utils.castView(view, R.id.txt_mine_coupons, "field 'txtMineCoupons'", TextView.class);
    view7f080468 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_car_collection, "field 'mCarCollection' and method 'onClick'");
    target.mCarCollection = Utils.castView(view, R.id.linear_car_collection, "field 'mCarCollection'", LinearLayout.class);
    view7f080194 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_unverified, "field 'mUnverified' and method 'onClick'");
    target.mUnverified = Utils.castView(view, R.id.linear_unverified, "field 'mUnverified'", LinearLayout.class);
    view7f0801c5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_mine_data, "field 'mMineData' and method 'onClick'");
    target.mMineData = Utils.castView(view, R.id.linear_mine_data, "field 'mMineData'", LinearLayout.class);
    view7f0801ae = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_use_car_notice, "field 'mUseCarNotice' and method 'onClick'");
    target.mUseCarNotice = Utils.castView(view, R.id.linear_use_car_notice, "field 'mUseCarNotice'", LinearLayout.class);
    view7f0801c6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_mine_setting, "field 'imgMineSetting' and method 'onClick'");
    target.imgMineSetting = Utils.castView(view, R.id.img_mine_setting, "field 'imgMineSetting'", ImageView.class);
    view7f08013f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The points text is both a bound field and a click target, so it is kept in a view7f… field
    // as well.
    view = Utils.findRequiredView(source, R.id.txt_number_mine_info, "field 'txtNumberMineInfo' and method 'onClick'");
    target.txtNumberMineInfo = Utils.castView(view, R.id.txt_number_mine_info, "field 'txtNumberMineInfo'", TextView.class);
    view7f080487 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Click-only views have no field in the fragment. They are found without a type check, so any
    // view type with this id works.
    view = Utils.findRequiredView(source, R.id.txt_top_up, "method 'onClick'");
    view7f0804c4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_mine_service, "method 'onClick'");
    view7f08013e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_mine_im, "method 'onClick'");
    view7f0800f0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_trip_1, "method 'onClick'");
    view7f0801c0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_trip_2, "method 'onClick'");
    view7f0801c1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_trip_3, "method 'onClick'");
    view7f0801c2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_trip_4, "method 'onClick'");
    view7f0801c3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_trip_5, "method 'onClick'");
    view7f0801c4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Can run only once per binding: the first call clears target, and a second call throws.
   */
  @Override
  public void unbind() {
    MineFragment target = this.target;
    // The null target also tells apart an earlier unbind from a binding that is still live.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields means code that runs after unbind fails fast instead of
    // touching old views.
    target.mUserHeader = null;
    target.mUserPhone = null;
    target.mUserResidueMoney = null;
    target.mConsumptionMoney = null;
    target.txtMineIm = null;
    target.txtImNew = null;
    target.txtMineCoupons = null;
    target.mCarCollection = null;
    target.mUnverified = null;
    target.mMineData = null;
    target.mUseCarNotice = null;
    target.imgMineSetting = null;
    target.txtNumberMineInfo = null;

    // Removing each listener drops the reference from the view back to the fragment; the stored
    // view is then released too.
    view7f080164.setOnClickListener(null);
    view7f080164 = null;
    view7f0803fa.setOnClickListener(null);
    view7f0803fa = null;
    view7f080468.setOnClickListener(null);
    view7f080468 = null;
    view7f080194.setOnClickListener(null);
    view7f080194 = null;
    view7f0801c5.setOnClickListener(null);
    view7f0801c5 = null;
    view7f0801ae.setOnClickListener(null);
    view7f0801ae = null;
    view7f0801c6.setOnClickListener(null);
    view7f0801c6 = null;
    view7f08013f.setOnClickListener(null);
    view7f08013f = null;
    view7f080487.setOnClickListener(null);
    view7f080487 = null;
    view7f0804c4.setOnClickListener(null);
    view7f0804c4 = null;
    view7f08013e.setOnClickListener(null);
    view7f08013e = null;
    view7f0800f0.setOnClickListener(null);
    view7f0800f0 = null;
    view7f0801c0.setOnClickListener(null);
    view7f0801c0 = null;
    view7f0801c1.setOnClickListener(null);
    view7f0801c1 = null;
    view7f0801c2.setOnClickListener(null);
    view7f0801c2 = null;
    view7f0801c3.setOnClickListener(null);
    view7f0801c3 = null;
    view7f0801c4.setOnClickListener(null);
    view7f0801c4 = null;
  }
}
