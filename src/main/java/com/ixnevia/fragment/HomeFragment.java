/*
 * Drives the home screen. When the view is created it starts a banner carousel, builds a two-page
 * pager of HomePerferentialListFragment lists, shows the stored city and sign-in state, and fires
 * the home data requests. Each request goes out through postRequest with a numeric id.
 * onHttpSuccess or onHttpFailure then sends each reply, by that id, to code that fills the banner,
 * the three special-offer slots or the advert and keeps their data for later taps. Pull-to-refresh
 * clears the banner lists, repeats the requests and tells both child lists to refresh, while
 * EventBus events and activity results re-check sign-in or the city.
 */
package com.ixnevia.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.google.gson.Gson;
import com.luck.picture.lib.tools.SPUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.ixnevia.R;
import com.ixnevia.activity.CommonWebViewActivity;
import com.ixnevia.activity.LoginActivity;
import com.ixnevia.activity.MainActivity;
import com.ixnevia.activity.OpenAddressActivity;
import com.ixnevia.activity.SearchActivity;
import com.ixnevia.activity.SignInActivity;
import com.ixnevia.api.ApiUrl;
import com.ixnevia.bean.HomeSpecialBean;
import com.ixnevia.bean.PicListBean;
import com.ixnevia.bean.SignInStatusBean;
import com.ixnevia.bean.UserInfo;
import com.ixnevia.carport.CarDetailsActivity;
import com.ixnevia.event.HomeEvent;
import com.ixnevia.malls.IntegralMallActivity;
import com.ixnevia.network.Param;
import com.ixnevia.rentbuy.RentBuyListActivity;
import com.ixnevia.utils.ComTextUtils;
import com.ixnevia.utils.GlideImageLoader;
import com.ixnevia.utils.GlideUtils;
import com.ixnevia.utils.IntentUtils;
import com.ixnevia.view.HomeViewPager;
import com.ixnevia.view.JudgeNestedScrollView;
import com.ixnevia.view.ProportionImageView;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.ypy.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * OnBannerListener routes carousel taps to OnBannerClick, and OnRefreshListener supplies the
 * parameterless onRefresh below.
 */
public class HomeFragment extends BaseFragment implements OnRefreshListener, OnBannerListener {

    @BindView(R.id.rg_home_func_o)
    RadioGroup rgHomeFuncO;
    @BindView(R.id.rg_home_func_t)
    RadioGroup rgHomeFuncT;
    @BindView(R.id.srl_home)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.img_advert_home)
    ImageView imgAdvertHome;
    @BindView(R.id.jsv_home)
    JudgeNestedScrollView jsvHome;
    /**
     * Tab titles for stlHomePerferential. Their count and order must match the pages built in
     * initView, index 0 then 1.
     */
    private String[] mTitles = {"短租优惠", "长租优惠"};

    /**
     * Holds the two child list fragments. The adapter hands out these same instances, and the
     * refresh listener casts each back to HomePerferentialListFragment, so only that type may be
     * added.
     */
    private List<Fragment> fragmentList;
    @BindView(R.id.banner_home)
    Banner bannerHome;
    @BindView(R.id.linear_home_title_search)
    LinearLayout linearHomeTitleSearch;
    @BindView(R.id.txt_home_title_sign_in)
    TextView txtHomeTitleSignIn;
    @BindView(R.id.tv_home_title_city)
    TextView tvHomeTitleCity;
    @BindView(R.id.linear_stl_header)
    LinearLayout linearStlHeader;
    @BindView(R.id.piv_home_special_offer_car_one)
    ProportionImageView pivHomeSpecialOfferCarOne;
    @BindView(R.id.piv_home_special_offer_car_two)
    ProportionImageView pivHomeSpecialOfferCarTwo;
    @BindView(R.id.piv_home_special_offer_car_three)
    ProportionImageView pivHomeSpecialOfferCarThree;
    @BindView(R.id.iv_home_special_offer_car_one_end)
    ImageView ivHomeSpecialOfferCarOneEnd;
    @BindView(R.id.iv_home_special_offer_car_two_end)
    ImageView ivHomeSpecialOfferCarTwoEnd;
    @BindView(R.id.iv_home_special_offer_car_three_end)
    ImageView ivHomeSpecialOfferCarThreeEnd;
    @BindView(R.id.tv_home_car_one_name)
    TextView tvHomeCarOneName;
    @BindView(R.id.tv_home_car_one_price)
    TextView tvHomeCarOnePrice;
    @BindView(R.id.tv_home_car_two_name)
    TextView tvHomeCarTwoName;
    @BindView(R.id.tv_home_car_two_price)
    TextView tvHomeCarTwoPrice;
    @BindView(R.id.tv_home_car_three_name)
    TextView tvHomeCarThreeName;
    @BindView(R.id.tv_home_car_three_price)
    TextView tvHomeCarThreePrice;
    @BindView(R.id.stl_home_perferential)
    SlidingTabLayout stlHomePerferential;
    @BindView(R.id.vp_home_perferential)
    HomeViewPager vpHomePerferential;
    /**
     * Image URLs shown by the carousel. setBannerData appends to this list, so it is cleared
     * before every reload.
     */
    private List<String> bannerList = new ArrayList<>();
    /**
     * Runs parallel to bannerList. OnBannerClick indexes it with the banner position, so both
     * lists must come from the same response.
     */
    private List<PicListBean.HomeBannerData> bannerData = new ArrayList<>();
    /**
     * The last entries shown in special-offer slots one to three, written by setSpecialCarData and
     * read by clickMiddlePic. Each stays null until a reply fills its slot.
     */
    private HomeSpecialBean.SpecialCarData specialCarOneData, specialCarTwoData, specialCarThreeData;
    /**
     * The event_link of the first advert entry from reply 4013, used as a component name when the
     * advert image is tapped.
     */
    private String targetActivity;

    @Override
    protected void initUtils() {
        // Created here because initView adds the child pages to this list and the adapter reads
        // from it.
        fragmentList = new ArrayList<>();
        // The guard avoids registering twice if init runs again; onDestroy undoes this
        // registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }


    @Override
    protected void initView(View v) {
        //初始化轮播图
        bannerHome.setDelayTime(7000);
        // Sets 7000 ms between slides, and sends taps to OnBannerClick on this fragment.
        bannerHome.setImageLoader(new GlideImageLoader()).setOnBannerListener(this).start();
        //添加两个fragment：短租、长租
        Bundle bundle;
        // Builds two pages, each given a "car_type" argument of i + 7. Page 0 gets "7" and page 1
        // gets "8".
        for (int i = 0; i < 2; i++) {
            HomePerferentialListFragment fragment = new HomePerferentialListFragment();
            bundle = new Bundle();
            bundle.putString("car_type", String.valueOf(i + 7));
            fragment.setArguments(bundle);
            fragment.setViewPager(vpHomePerferential);
            fragmentList.add(fragment);
        }
        // The child fragment manager ties the pages' lifecycle to this fragment rather than to the
        // activity.
        MyFragmentAdapter myFragmentAdapter = new MyFragmentAdapter(this.getChildFragmentManager());
        vpHomePerferential.setAdapter(myFragmentAdapter);
        // Must run after setAdapter, because the tab layout reads the adapter and expects mTitles
        // to have as many entries as there are pages.
        stlHomePerferential.setViewPager(vpHomePerferential, mTitles);
        vpHomePerferential.setCurrentItem(0);
        vpHomePerferential.setOffscreenPageLimit(2);
        //禁止加载更多
        smartRefreshLayout.setEnableLoadMore(false);
        //判断当前签到状态
        judgeTime();

        setCity();
        //请求首页所有数据
        requestHomeData();
    }

    private void setCity() {
        // Only a non-null, non-empty stored address replaces the title text; otherwise the current
        // text stays.
        if (SPUtils.getInstance().getString("stoAddress") != null && !SPUtils.getInstance().getString("stoAddress").isEmpty()) {
            tvHomeTitleCity.setText(SPUtils.getInstance().getString("stoAddress"));
        }
    }


    //首页顶部轮播图请求
    private void requestBannerData() {
        Param homeBannerParam = new Param("type", "2");
        // The reply comes back under id 2002 and is parsed by setBannerData.
        postRequest(2002, ApiUrl.MY_BASE_URL + "getPicList", homeBannerParam);
    }

    //首页热门车型图请求
    private void requestHotCarData() {
        Param hotCarParam = new Param("type", "3");
        postRequest(2004, ApiUrl.MY_BASE_URL + "getPicList", hotCarParam);
    }

    //首页广告请求
    private void requestAdvertingData() {
        Param advertParam = new Param("type", "5");
        // Id 4013 is parsed inline in onHttpSuccess, which shows only the first entry.
        postRequest(4013, ApiUrl.MY_BASE_URL + "getPicList", advertParam);
    }

    //首页特价车辆请求
    private void requestSpecialCarData() {
        // Sends no parameters. The reply comes back under id 2003 and goes to setSpecialCarData.
        postRequest(2003, ApiUrl.MY_BASE_URL + "getDiscountIndex");
    }

    @Override
    protected void initListener() {
        //设置下拉刷新监听
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Cleared first because setBannerData appends. Without this, each refresh would
                // repeat the carousel images.
                bannerData.clear();
                bannerList.clear();
                //刷新头部
                requestHomeData();
                //刷新尾部,刷新两个不同类型的列表
                for (int i = 0; i < fragmentList.size(); i++) {
                    ((HomePerferentialListFragment) fragmentList.get(i)).sendRefresh();
                }
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
            }
        });

        vpHomePerferential.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                vpHomePerferential.resetHeight(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    //轮播图点击事件
    @Override
    public void OnBannerClick(int position) {
        // Taps before any banner data has arrived, or right after a refresh cleared the list, do
        // nothing.
        if (bannerData == null || bannerData.size() <= 0) {
            return;
        }
        PicListBean.HomeBannerData itemData = bannerData.get(position);
        if (itemData == null)
            return;
        // A matching title opens MainActivity on tab 3. The method does not return here, so an
        // item that also has an event_link then opens the web page as well.
        if ("车辆托管".equals(itemData.title)) {
            Intent intent = new Intent(parentContext, MainActivity.class);
            intent.putExtra("go_home_tab", 3);
            startActivity(intent);
        }
        // Items without a link stop here. Otherwise the web view gets an empty title and the link
        // as its URL.
        if (TextUtils.isEmpty(itemData.event_link))
            return;
        Intent intent = new Intent(parentContext, CommonWebViewActivity.class);
        intent.putExtra("webview_title", "");
        intent.putExtra("webview_url", itemData.event_link);
        startActivity(intent);
    }

    //首页点击事件
    @OnClick({R.id.rb_fq, R.id.txt_home_title_sign_in, R.id.img_advert_home,
            R.id.linear_home_title_search, R.id.tv_home_title_city, R.id.rb_jc, R.id.piv_home_special_offer_car_one,
            R.id.piv_home_special_offer_car_two, R.id.piv_home_special_offer_car_three, R.id.rb_sw, R.id.rb_hy, R.id.rb_pc,
            R.id.rb_suv, R.id.rb_dg, R.id.rb_jf
    })
    public void onViewClicked(View view) {
        // Search, city, sign-in and advert open their screens, with a login fallback where needed.
        // The rb_* entries open MainActivity on a tab or garage sub-tab, and the three offer
        // images go through clickMiddlePic.
        switch (view.getId()) {
            case R.id.linear_home_title_search: //顶部搜索框点击页面跳转
                startActivity(new Intent(parentContext, SearchActivity.class));
                break;
            case R.id.tv_home_title_city:   //点击标题城市跳转地址选择页面
                // Request code 1001 makes onActivityResult re-read the stored city when the picker
                // returns.
                startActivityForResult(new Intent(parentContext, OpenAddressActivity.class), 1001);
                break;
            case R.id.txt_home_title_sign_in://每日签到
                if (UserInfo.getInstance().isLogin()) {
                    startActivityForResult(new Intent(parentContext, SignInActivity.class), 1020);
                } else {
                    // The event reaches this fragment's onEvent, which runs judgeTime while still
                    // logged out and so resets the label. Returning from login with code 1001 only
                    // re-runs setCity.
                    EventBus.getDefault().post(new HomeEvent("go_garage_tab_index"));
                    startActivityForResult(new Intent(parentContext, LoginActivity.class), 1001);
                }
                break;
            //详情
            case R.id.img_advert_home:
                if (UserInfo.getInstance().isLogin()) {
                    // Nothing happens until an advert reply has set targetActivity.
                    if (targetActivity != null && !targetActivity.isEmpty()) {
                        startActivity(IntentUtils.componentIntent(parentContext, targetActivity, ""));
                    }
                } else {
                    EventBus.getDefault().post(new HomeEvent("go_garage_tab_index"));
                    startActivityForResult(new Intent(parentContext, LoginActivity.class), 1001);
                }
                break;
            case R.id.rb_jc://跳转车库对应分类
                // Category entries pass go_home_tab and, for tab 1, a go_garage_tab_index. For
                // example, rb_jc opens tab 1 at sub-tab 4, and rb_pc opens tab 1 at sub-tab 1.
                Intent intent = new Intent(parentContext, MainActivity.class);
                intent.putExtra("go_home_tab", 1);
                intent.putExtra("go_garage_tab_index", 4);
                startActivity(intent);
                break;
            case R.id.rb_sw://三五座
                Intent sw = new Intent(parentContext, MainActivity.class);
                sw.putExtra("go_home_tab", 1);
                sw.putExtra("go_garage_tab_index", 2);
                startActivity(sw);
                break;
            case R.id.rb_pc://皮卡
                Intent pc = new Intent(parentContext, MainActivity.class);
                pc.putExtra("go_home_tab", 1);
                pc.putExtra("go_garage_tab_index", 1);
                startActivity(pc);
                break;
            case R.id.rb_hy://货运
                // Passes only go_home_tab 2, with no sub-tab index.
                Intent hy = new Intent(parentContext, MainActivity.class);
                hy.putExtra("go_home_tab", 2);
                startActivity(hy);
                break;
            case R.id.rb_suv://跳转车库对应分类
                Intent suv = new Intent(parentContext, MainActivity.class);
                suv.putExtra("go_home_tab", 1);
                suv.putExtra("go_garage_tab_index", 3);
                startActivity(suv);
                break;
            case R.id.rb_fq://分期
                alertToast("正在来的路上...");
                break;
            case R.id.rb_dg://租购列表
                startActivity(new Intent(parentContext, RentBuyListActivity.class));
                break;
            case R.id.rb_jf://积分商城
                startActivity(new Intent(parentContext, IntegralMallActivity.class));
                break;
            case R.id.piv_home_special_offer_car_one:
                clickMiddlePic(specialCarOneData);
                break;
            case R.id.piv_home_special_offer_car_two:
                clickMiddlePic(specialCarTwoData);
                break;
            case R.id.piv_home_special_offer_car_three:
                clickMiddlePic(specialCarThreeData);
                break;
            default:
                break;
        }
    }

    private void clickMiddlePic(HomeSpecialBean.SpecialCarData carData) {
        // Taps are ignored for slots that no reply has filled and for entries without an id.
        if (carData == null || TextUtils.isEmpty(carData.id))
            return;
        // An is_end of "1" shows a toast instead of opening details, matching the end badge set by
        // setSpecialCarData.
        if ("1".equals(carData.is_end)) {
            alertToast("已售罄");
            return;
        }
        Intent intent = new Intent(parentContext, CarDetailsActivity.class);
        intent.putExtra("car_details_data", carData.id);
        intent.putExtra("isSpecialCar", true);
        startActivity(intent);
    }


    /**
     * On code 0 with a non-empty list, replaces bannerData and appends each url to bannerList in
     * the same order, then refreshes the carousel. A non-zero code shows the server's msg, and any
     * parse or null error shows error_json. An empty list leaves the carousel unchanged.
     */
    private void setBannerData(String strResult) {
        try {
            PicListBean homeBannerBean = new Gson().fromJson(strResult, PicListBean.class);
            if (homeBannerBean.code == 0) {
                if (homeBannerBean.data != null && homeBannerBean.data.size() > 0) {
                    bannerData = homeBannerBean.data;
                    for (int i = 0; i < homeBannerBean.data.size(); i++) {
                        bannerList.add(homeBannerBean.data.get(i).url);
                    }
                    bannerHome.update(bannerList);
                }
            } else {
                alertToast(homeBannerBean.msg);
            }
        } catch (Exception e) {
            e.printStackTrace();
            alertToast(R.string.error_json);
        }

    }

    /**
     * Fills up to three slots: indexes 0, 1 and 2 map to views one, two and three. Later entries
     * are ignored, and a null entry leaves its slot as it was. Each filled slot shows its end
     * badge when is_end is "1", loads its thumbnail, and builds its price text with signEndString
     * from "/天" and daily_rental. Exceptions, including a null data list, are only logged, with no
     * toast.
     */
    private void setSpecialCarData(String strResult) {
        try {

            HomeSpecialBean homeSpecialBean = new Gson().fromJson(strResult, HomeSpecialBean.class);
            if (homeSpecialBean.code == 0) {
                for (int i = 0; i < homeSpecialBean.data.size(); i++) {
                    if (i == 0 && homeSpecialBean.data.get(0) != null) {
                        if ("1".equals(homeSpecialBean.data.get(0).is_end)) {
                            ivHomeSpecialOfferCarOneEnd.setVisibility(View.VISIBLE);
                        } else {
                            ivHomeSpecialOfferCarOneEnd.setVisibility(View.GONE);
                        }
                        specialCarOneData = homeSpecialBean.data.get(0);
                        GlideUtils.loadCornerImageView(parentContext, homeSpecialBean.data.get(0).thumb_img, pivHomeSpecialOfferCarOne, 10, R.drawable.bg_f4f4f4, R.drawable.bg_f4f4f4);
                        tvHomeCarOneName.setText(homeSpecialBean.data.get(0).name);
                        tvHomeCarOnePrice.setText(ComTextUtils.signEndString("/天", homeSpecialBean.data.get(0).daily_rental));
                    } else if (i == 1 && homeSpecialBean.data.get(1) != null) {
                        if ("1".equals(homeSpecialBean.data.get(1).is_end)) {
                            ivHomeSpecialOfferCarTwoEnd.setVisibility(View.VISIBLE);
                        } else {
                            ivHomeSpecialOfferCarTwoEnd.setVisibility(View.GONE);
                        }
                        specialCarTwoData = homeSpecialBean.data.get(1);
                        GlideUtils.loadCornerImageView(parentContext, homeSpecialBean.data.get(1).thumb_img, pivHomeSpecialOfferCarTwo, 10, R.drawable.bg_f4f4f4, R.drawable.bg_f4f4f4);
                        tvHomeCarTwoName.setText(homeSpecialBean.data.get(1).name);
                        tvHomeCarTwoPrice.setText(ComTextUtils.signEndString("/天", homeSpecialBean.data.get(1).daily_rental));
                    } else if (i == 2 && homeSpecialBean.data.get(2) != null) {
                        if ("1".equals(homeSpecialBean.data.get(2).is_end)) {
                            ivHomeSpecialOfferCarThreeEnd.setVisibility(View.VISIBLE);
                        } else {
                            ivHomeSpecialOfferCarThreeEnd.setVisibility(View.GONE);
                        }
                        specialCarThreeData = homeSpecialBean.data.get(2);
                        GlideUtils.loadCornerImageView(parentContext, homeSpecialBean.data.get(2).thumb_img, pivHomeSpecialOfferCarThree, 10, R.drawable.bg_f4f4f4, R.drawable.bg_f4f4f4);
                        tvHomeCarThreeName.setText(homeSpecialBean.data.get(2).name);
                        tvHomeCarThreePrice.setText(ComTextUtils.signEndString("/天", homeSpecialBean.data.get(2).daily_rental));
                    }
                }
            } else {
                alertToast(homeSpecialBean.msg);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    //请求首页数据(轮播图、特价车辆、热门车型与广告)
    private void requestHomeData() {
        // Sends four separate posts. Replies can arrive in any order, because each is handled by
        // its own id.
        requestBannerData();
        requestSpecialCarData();
        requestHotCarData();
        requestAdvertingData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 1001 returns from both the address picker and login, and in both cases only the
        // city is re-read, whatever the result. Code 1020 from SignInActivity re-checks sign-in
        // only on RESULT_OK.
        switch (requestCode) {
            case 1001:
                setCity();
                break;
            case 1020://刷新签到状态
                if (resultCode == Activity.RESULT_OK) {
                    judgeTime();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onHttpFailure(int whichRequest) {
        super.onHttpFailure(whichRequest);
        // Ids 2008 and 4013 fall through to default, so their failures show no toast.
        switch (whichRequest) {
            case 2002:
                alertToast("请求轮播图数据失败");
                break;
            case 2003:
                alertToast("请求特价车辆数据失败");
                break;
            case 2004:
                alertToast("请求热门车型数据失败");
                break;
            default:
                break;
        }
        // Runs after every failure, so the pull indicator always stops.
        smartRefreshLayout.finishLoadMore().finishRefresh();
    }

    @Override
    protected void onHttpSuccess(int whichRequest, String strResult) {
        super.onHttpSuccess(whichRequest, strResult);
        switch (whichRequest) {

            //首页顶部轮播
            case 2002:
                setBannerData(strResult);
                break;
            //特价车辆
            case 2003:
                setSpecialCarData(strResult);
                break;
            case 2008:
                try {
                    SignInStatusBean signInStatusBean = new Gson().fromJson(strResult, SignInStatusBean.class);
                    if (signInStatusBean.code == 0) {
                        // A sign value of "0" shows the plain sign-in label, and any other value
                        // shows the signed-in label. A null data or sign throws, is caught below
                        // and is shown as error_json.
                        if (signInStatusBean.data.sign.equals("0")) {
                            txtHomeTitleSignIn.setText("签到");
                        } else {
                            txtHomeTitleSignIn.setText("已签到");
                        }
                    } else {
                        alertToast(signInStatusBean.msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    alertToast(getResources().getString(R.string.error_json));
                }
                break;
            case 4013:
                try {
                    HomeSpecialBean advertingBean = new Gson().fromJson(strResult, HomeSpecialBean.class);
                    if (advertingBean.code == 0) {
                        // Only the first entry is used. An empty or null list throws and shows
                        // error_json, keeping the previous image and targetActivity.
                        GlideUtils.loadImageView(parentContext, advertingBean.data.get(0).url, imgAdvertHome);
                        targetActivity = advertingBean.data.get(0).event_link;
                    } else {
                        alertToast(advertingBean.msg);
                    }
                } catch (Exception e) {
                    alertToast(getResources().getString(R.string.error_json));
                }
                break;

            default:
                break;
        }
        // Runs after every reply, so the pull indicator closes on the first of the four header
        // replies, not the last.
        smartRefreshLayout.finishLoadMore().finishRefresh();
    }


    //刷新
    @Override
    public void onRefresh() {
        // Does the same clearing as the pull-refresh listener, but does not tell the child lists
        // to refresh.
        bannerData.clear();
        bannerList.clear();
        requestHomeData();
    }

    /**
     * When logged in, posts the session to getMemberSign, and reply 2008 sets the label. When
     * logged out, resets the label at once with no request.
     */
    private void judgeTime() {
        if (UserInfo.getInstance().isLogin()) {
            Param homeSignInParam = new Param("session", UserInfo.getInstance().getSession());
            postRequest(2008, ApiUrl.MY_BASE_URL + "getMemberSign", homeSignInParam);
        } else {
            txtHomeTitleSignIn.setText("签到");
        }
    }

    /**
     * EventBus delivers HomeEvent through this onEvent method. Only the go_garage_tab_index type
     * re-checks sign-in; other types are ignored.
     */
    public void onEvent(HomeEvent event) {
        if ("go_garage_tab_index".equals(event.getType())) {
            judgeTime();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initUtils, so the bus stops delivering events to a
        // destroyed fragment.
        EventBus.getDefault().unregister(this);
    }


    @Override
    protected int getContentViewResourceId() {
        return R.layout.fragment_home;
    }


    /**
     * Pager adapter over fragmentList. getItem returns the stored instances rather than creating
     * new ones, and getCount reports 0 if the list does not exist yet.
     */
    class MyFragmentAdapter extends FragmentPagerAdapter {

        MyFragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            return fragmentList == null ? 0 : fragmentList.size();
        }
    }
}
