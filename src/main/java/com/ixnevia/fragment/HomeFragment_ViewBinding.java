/*
 * Connects a HomeFragment to views inside its root view. The constructor looks up each view by id,
 * stores it in the matching fragment field, and attaches click listeners that all forward to
 * target.onViewClicked. Each view given a listener is also kept in a private field here, because
 * unbind needs it to detach the listener after clearing the fragment fields. Construction expects
 * every listed id to be present in source, and unbind may run only once.
 */
package com.ixnevia.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.ixnevia.R;
import com.ixnevia.view.HomeViewPager;
import com.ixnevia.view.JudgeNestedScrollView;
import com.ixnevia.view.ProportionImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

/**
 * Implements Unbinder so the fragment can release all of these references through one call.
 */
public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Set from construction until unbind; null afterwards marks the binding as released.
   */
  private HomeFragment target;

  /**
   * One field per view that gets a listener; several of them, the rb views, have no fragment field
   * at all, so these are the only references unbind can use.
   */
  private View imgAdvertHomeView;
  private View linearHomeTitleSearchView;
  private View txtHomeTitleSignInView;
  private View tvHomeTitleCityView;
  private View pivHomeSpecialOfferCarOneView;
  private View pivHomeSpecialOfferCarTwoView;
  private View pivHomeSpecialOfferCarThreeView;
  private View rbFqView;
  private View rbJcView;
  private View rbSwView;
  private View rbHyView;
  private View rbPcView;
  private View rbSuvView;
  private View rbDgView;
  private View rbJfView;

  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view while its field and listener are set.
    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error message.
    target.rgHomeFuncO = Utils.findRequiredViewAsType(source, R.id.rg_home_func_o, "field 'rgHomeFuncO'", RadioGroup.class);
    target.rgHomeFuncT = Utils.findRequiredViewAsType(source, R.id.rg_home_func_t, "field 'rgHomeFuncT'", RadioGroup.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_home, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    // Clickable views are found untyped first so the same reference can be cast for the fragment
    // field and kept for unbind.
    view = Utils.findRequiredView(source, R.id.img_advert_home, "field 'imgAdvertHome' and method 'onViewClicked'");
    target.imgAdvertHome = Utils.castView(view, R.id.img_advert_home, "field 'imgAdvertHome'", ImageView.class);
    imgAdvertHomeView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before doClick runs; every clickable
    // view funnels into the single onViewClicked, which receives the clicked view to tell them
    // apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a listener need no private copy, since unbind only nulls their fragment
    // fields.
    target.jsvHome = Utils.findRequiredViewAsType(source, R.id.jsv_home, "field 'jsvHome'", JudgeNestedScrollView.class);
    target.bannerHome = Utils.findRequiredViewAsType(source, R.id.banner_home, "field 'bannerHome'", Banner.class);
    // The search row takes clicks through the same handler as the advert image above.
    view = Utils.findRequiredView(source, R.id.linear_home_title_search, "field 'linearHomeTitleSearch' and method 'onViewClicked'");
    target.linearHomeTitleSearch = Utils.castView(view, R.id.linear_home_title_search, "field 'linearHomeTitleSearch'", LinearLayout.class);
    linearHomeTitleSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title sign-in text is both a fragment field and a click source.
    view = Utils.findRequiredView(source, R.id.txt_home_title_sign_in, "field 'txtHomeTitleSignIn' and method 'onViewClicked'");
    target.txtHomeTitleSignIn = Utils.castView(view, R.id.txt_home_title_sign_in, "field 'txtHomeTitleSignIn'", TextView.class);
    txtHomeTitleSignInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title city text follows the same pattern: field, kept reference, debounced listener.
    view = Utils.findRequiredView(source, R.id.tv_home_title_city, "field 'tvHomeTitleCity' and method 'onViewClicked'");
    target.tvHomeTitleCity = Utils.castView(view, R.id.tv_home_title_city, "field 'tvHomeTitleCity'", TextView.class);
    tvHomeTitleCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only header container; no listener, so no private field.
    target.linearStlHeader = Utils.findRequiredViewAsType(source, R.id.linear_stl_header, "field 'linearStlHeader'", LinearLayout.class);
    // The three offer images take clicks; their end images and the name and price texts bound
    // after them are display-only.
    view = Utils.findRequiredView(source, R.id.piv_home_special_offer_car_one, "field 'pivHomeSpecialOfferCarOne' and method 'onViewClicked'");
    target.pivHomeSpecialOfferCarOne = Utils.castView(view, R.id.piv_home_special_offer_car_one, "field 'pivHomeSpecialOfferCarOne'", ProportionImageView.class);
    pivHomeSpecialOfferCarOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.piv_home_special_offer_car_two, "field 'pivHomeSpecialOfferCarTwo' and method 'onViewClicked'");
    target.pivHomeSpecialOfferCarTwo = Utils.castView(view, R.id.piv_home_special_offer_car_two, "field 'pivHomeSpecialOfferCarTwo'", ProportionImageView.class);
    pivHomeSpecialOfferCarTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.piv_home_special_offer_car_three, "field 'pivHomeSpecialOfferCarThree' and method 'onViewClicked'");
    target.pivHomeSpecialOfferCarThree = Utils.castView(view, R.id.piv_home_special_offer_car_three, "field 'pivHomeSpecialOfferCarThree'", ProportionImageView.class);
    pivHomeSpecialOfferCarThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These nine lookups only fill fields, so a missing id here still fails construction.
    target.ivHomeSpecialOfferCarOneEnd = Utils.findRequiredViewAsType(source, R.id.iv_home_special_offer_car_one_end, "field 'ivHomeSpecialOfferCarOneEnd'", ImageView.class);
    target.ivHomeSpecialOfferCarTwoEnd = Utils.findRequiredViewAsType(source, R.id.iv_home_special_offer_car_two_end, "field 'ivHomeSpecialOfferCarTwoEnd'", ImageView.class);
    target.ivHomeSpecialOfferCarThreeEnd = Utils.findRequiredViewAsType(source, R.id.iv_home_special_offer_car_three_end, "field 'ivHomeSpecialOfferCarThreeEnd'", ImageView.class);
    target.tvHomeCarOneName = Utils.findRequiredViewAsType(source, R.id.tv_home_car_one_name, "field 'tvHomeCarOneName'", TextView.class);
    target.tvHomeCarOnePrice = Utils.findRequiredViewAsType(source, R.id.tv_home_car_one_price, "field 'tvHomeCarOnePrice'", TextView.class);
    target.tvHomeCarTwoName = Utils.findRequiredViewAsType(source, R.id.tv_home_car_two_name, "field 'tvHomeCarTwoName'", TextView.class);
    target.tvHomeCarTwoPrice = Utils.findRequiredViewAsType(source, R.id.tv_home_car_two_price, "field 'tvHomeCarTwoPrice'", TextView.class);
    target.tvHomeCarThreeName = Utils.findRequiredViewAsType(source, R.id.tv_home_car_three_name, "field 'tvHomeCarThreeName'", TextView.class);
    target.tvHomeCarThreePrice = Utils.findRequiredViewAsType(source, R.id.tv_home_car_three_price, "field 'tvHomeCarThreePrice'", TextView.class);
    // The tab layout and pager are stored only; no listener or pairing happens in this class.
    target.stlHomePerferential = Utils.findRequiredViewAsType(source, R.id.stl_home_perferential, "field 'stlHomePerferential'", SlidingTabLayout.class);
    target.vpHomePerferential = Utils.findRequiredViewAsType(source, R.id.vp_home_perferential, "field 'vpHomePerferential'", HomeViewPager.class);
    // The rb views are bound for clicks only; the description names just the method because no
    // field receives the view.
    view = Utils.findRequiredView(source, R.id.rb_fq, "method 'onViewClicked'");
    rbFqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same click-only wiring as the previous view.
    view = Utils.findRequiredView(source, R.id.rb_jc, "method 'onViewClicked'");
    rbJcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_sw, "method 'onViewClicked'");
    rbSwView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_hy, "method 'onViewClicked'");
    rbHyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_pc, "method 'onViewClicked'");
    rbPcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_suv, "method 'onViewClicked'");
    rbSuvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_dg, "method 'onViewClicked'");
    rbDgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Last click-only view; if any of these ids is missing, construction throws and no partial
    // binding is returned.
    view = Utils.findRequiredView(source, R.id.rb_jf, "method 'onViewClicked'");
    rbJfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reading target into a local lets the method mark the binding released before clearing the
    // fragment's fields.
    HomeFragment target = this.target;
    // A second unbind finds target null and throws instead of calling into views already dropped.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor filled, so the fragment keeps no view references after
    // unbind.
    target.rgHomeFuncO = null;
    target.rgHomeFuncT = null;
    target.smartRefreshLayout = null;
    target.imgAdvertHome = null;
    target.jsvHome = null;
    target.bannerHome = null;
    target.linearHomeTitleSearch = null;
    target.txtHomeTitleSignIn = null;
    target.tvHomeTitleCity = null;
    target.linearStlHeader = null;
    target.pivHomeSpecialOfferCarOne = null;
    target.pivHomeSpecialOfferCarTwo = null;
    target.pivHomeSpecialOfferCarThree = null;
    target.ivHomeSpecialOfferCarOneEnd = null;
    target.ivHomeSpecialOfferCarTwoEnd = null;
    target.ivHomeSpecialOfferCarThreeEnd = null;
    target.tvHomeCarOneName = null;
    target.tvHomeCarOnePrice = null;
    target.tvHomeCarTwoName = null;
    target.tvHomeCarTwoPrice = null;
    target.tvHomeCarThreeName = null;
    target.tvHomeCarThreePrice = null;
    target.stlHomePerferential = null;
    target.vpHomePerferential = null;

    // Each listener is an anonymous class holding target, so removing it stops the views from
    // keeping the fragment reachable; the private reference is dropped right after.
    imgAdvertHomeView.setOnClickListener(null);
    imgAdvertHomeView = null;
    linearHomeTitleSearchView.setOnClickListener(null);
    linearHomeTitleSearchView = null;
    txtHomeTitleSignInView.setOnClickListener(null);
    txtHomeTitleSignInView = null;
    tvHomeTitleCityView.setOnClickListener(null);
    tvHomeTitleCityView = null;
    pivHomeSpecialOfferCarOneView.setOnClickListener(null);
    pivHomeSpecialOfferCarOneView = null;
    pivHomeSpecialOfferCarTwoView.setOnClickListener(null);
    pivHomeSpecialOfferCarTwoView = null;
    pivHomeSpecialOfferCarThreeView.setOnClickListener(null);
    pivHomeSpecialOfferCarThreeView = null;
    // The click-only views get the same treatment, since this class held their only references.
    rbFqView.setOnClickListener(null);
    rbFqView = null;
    rbJcView.setOnClickListener(null);
    rbJcView = null;
    rbSwView.setOnClickListener(null);
    rbSwView = null;
    rbHyView.setOnClickListener(null);
    rbHyView = null;
    rbPcView.setOnClickListener(null);
    rbPcView = null;
    rbSuvView.setOnClickListener(null);
    rbSuvView = null;
    rbDgView.setOnClickListener(null);
    rbDgView = null;
    rbJfView.setOnClickListener(null);
    rbJfView = null;
  }
}
