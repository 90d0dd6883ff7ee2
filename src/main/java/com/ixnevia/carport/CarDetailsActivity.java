/*
 * Shows one rental car's detail screen: a photo carousel, name, headline price and intro, a table
 * of prices across four member columns, and a three-tab pager for configuration, services and
 * usage process, plus booking and customer-service actions. Intent extras read in initUtils decide
 * the mode, and initView relies on them to build the pager and banner and, unless the car is only
 * being viewed, to send three POSTs with request codes 1005, 1006 and 1007. onHttpSuccess routes
 * each response by code to a setter, and also runs the booking check chain (1009, or 2007 and then
 * ReserveNowActivity) and fills the service dialog (3008).
 */
package com.ixnevia.carport;

import android.Manifest;
import android.content.Intent;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.Gson;
import com.ixnevia.R;
import com.ixnevia.activity.BaseActivity;
import com.ixnevia.activity.CommonWebViewActivity;
import com.ixnevia.activity.LoginActivity;
import com.ixnevia.adapter.CarDetailsMessageAdater;
import com.ixnevia.adapter.CarDetailsPriceAdater;
import com.ixnevia.api.ApiUrl;
import com.ixnevia.bean.AboutMeBean;
import com.ixnevia.bean.BannerDataBean;
import com.ixnevia.bean.CarDetailsDispositionBean;
import com.ixnevia.bean.CarDetailsPriceBean;
import com.ixnevia.bean.CarDetailsPriceDefiningBean;
import com.ixnevia.bean.MineBean;
import com.ixnevia.bean.ReserveNowBean;
import com.ixnevia.bean.UserInfo;
import com.ixnevia.myview.AskServiceDialog;
import com.ixnevia.myview.AuthenticationInfoDialog;
import com.ixnevia.network.Param;
import com.ixnevia.utils.GlideImageLoader;
import com.ixnevia.utils.Utils;
import com.ixnevia.view.MyListView;
import com.ixnevia.vr.VrHtmlActivity;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 汽车详情界面
 */
public class CarDetailsActivity extends BaseActivity implements View.OnClickListener,
        OnBannerListener, AskServiceDialog.ServiceData {

    @BindView(R.id.iv_app_retuen)
    ImageView ivAppRetuen;   //返回
    @BindView(R.id.tv_car_details_name)
    TextView tvCarDetailsName;   // 汽车名称
    @BindView(R.id.tv_car_details_price)
    TextView tvCarDetailsPrice;   // 汽车详情价格
    @BindView(R.id.tv_car_details_introcation)
    TextView tvCarDetailsIntrocation;   // 汽车详情介绍
    @BindView(R.id.listView_car_details_price)
    MyListView listViewCarDetails;   // 汽车价格定义
    @BindView(R.id.tv_car_details_tab_title)
    SlidingTabLayout tvCarDetailsTabTitle;   // 汽车标题选项卡
    @BindView(R.id.viewpager_car_details)
    ViewPager viewpagerCarDetails;    // 类别选项卡
    @BindView(R.id.ll_car_details_sure)
    LinearLayout llCarDetailsSure;     // 确定
    @BindView(R.id.ll_car_details_service)
    LinearLayout llCarDetailsService;  // 客服
    @BindView(R.id.banner_car_details)
    Banner bannerCarDetails;        // 顶部轮播图
    @BindView(R.id.tv_app_title)
    TextView tvAppTitle;          // 顶部汽车标题
    @BindView(R.id.ll_car_price_info)
    LinearLayout mCarPriceInfo;
    @BindView(R.id.tv_price_car_info)
    TextView mPriceCarInfo;
    @BindView(R.id.tv_car_price_title)
    TextView mCarPriceTitle;
    @BindView(R.id.linear_car_detail_vr)
    LinearLayout linearCarDetailVR;    // 跳转到VR页面
    @BindView(R.id.linear_car_detail_picture)
    LinearLayout linearCarDetailPicture;  // 跳转到实拍页面
    /**
     * The six configuration text views below are not bound by ButterKnife because they live in the
     * inflated pager page, so initView looks them up and setDispositionData writes to them.
     */
    private TextView tvVehicleAllocationMoney;   // 车辆配置汽车详情的价格
    private TextView tvVehicleAllocationDoor;    // 车辆配置汽车详情的车门
    private TextView tvVehicleAllocationAt;      // 车辆配置汽车详情的AT
    private TextView tvVehicleAllocationEngine;  // 车辆配置汽车详情的排放标准
    private TextView tvVehicleAllocationSpeed;   // 车辆配置汽车详情的加速时间
    private TextView tvVehicleAllocationDisplacement;  // 车辆配置汽车详情的排量
    private TextView tvLookMore;                 // 用车流程下面查看更多
    /**
     * Created lazily by showAskServiceDialog and filled by the 3008 response; onDestroy dismisses
     * it and clears the reference.
     */
    private AskServiceDialog askServiceDialog;
    /**
     * The order must match viewList as filled in initView, because the tab layout pairs each title
     * with the page at the same index.
     */
    private String[] mTitles = {"车辆配置", "特色服务", "用车流程"};
    private List<View> viewList = new ArrayList<>();
    /**
     * When true, no data is requested, the VR and picture entries are forced visible, and the flag
     * is forwarded to the booking screen.
     */
    private boolean isToViewCar;  // 是否跳转过来查看车辆的 传递到预定立即用车页面
    /**
     * The id is sent as car_id in every car request and in the VR, picture and booking intents. A
     * non-empty carRentString switches the banner price and the price table from daily rates to
     * package rates.
     */
    private String carIDString,   // 汽车id
            carRentString,    // 汽车长租
            replaceUrl;
    /**
     * Selects the special-price layout in initView, lets setDispositionData fill the remark text,
     * and is forwarded to the booking screen.
     */
    private boolean isSpeicalCar; // 是否是特价车辆
    // 没有轮转图时使用的替换图
    private List<String> replaceArr = new ArrayList<>();


    /**
     * Reads every intent extra into fields before any view work, since initView and the request
     * methods read these fields.
     */
    @Override
    protected void initUtils() {
        carIDString = getIntent().getStringExtra("car_details_data");

        isSpeicalCar = getIntent().getBooleanExtra("isSpecialCar", false);
        isToViewCar = getIntent().getBooleanExtra("isToViewCar", false);
        carRentString = getIntent().getStringExtra("car_rent");
        replaceUrl = getIntent().getStringExtra("replaceUrl");
        // The fallback list stays empty when no replaceUrl was passed, so a car without slideshow
        // images then gives the banner an empty list.
        if (replaceUrl != null && !replaceUrl.isEmpty()) {
            replaceArr.add(replaceUrl);
        }
    }


    /**
     * 界面初始化
     */
    @Override
    protected void initView() {
        // Special cars show a single remark text in place of the price table container; other cars
        // show the container and hide the remark.
        if (isSpeicalCar) {
            mCarPriceTitle.setText("特价详情");
            mCarPriceInfo.setVisibility(View.GONE);
            mPriceCarInfo.setVisibility(View.VISIBLE);
        } else {
            mCarPriceTitle.setText("车辆价格");
            mCarPriceInfo.setVisibility(View.VISIBLE);
            mPriceCarInfo.setVisibility(View.GONE);
        }
        // In view-only mode the banner request is never sent, so the VR and picture entries are
        // shown here; otherwise they start hidden and setBannerData decides from the vr and sp
        // counts.
        if (isToViewCar) {
            linearCarDetailPicture.setVisibility(View.VISIBLE);
            linearCarDetailVR.setVisibility(View.VISIBLE);
        } else {
            linearCarDetailPicture.setVisibility(View.GONE);
            linearCarDetailVR.setVisibility(View.GONE);
        }
        LayoutInflater layoutInflater = LayoutInflater.from(CarDetailsActivity.this);
        // The pages are inflated with a null parent because the pager adapter attaches them
        // itself.
        View vehicleAllocation = layoutInflater.inflate(R.layout.vehicle_allocation_details, null);  // 车辆配置详情页
        View specialService = layoutInflater.inflate(R.layout.special_service_car_details, null);  // 特色服务详情页
        View tansportProcess = layoutInflater.inflate(R.layout.transport_process_car_details, null);  // 用车流程页
        // 车辆配置详情页控件初始化
        tvVehicleAllocationMoney = vehicleAllocation.findViewById(R.id.tv_vehicle_allocation_money);
        tvVehicleAllocationDoor = vehicleAllocation.findViewById(R.id.tv_vehicle_allocation_door);
        tvVehicleAllocationAt = vehicleAllocation.findViewById(R.id.tv_vehicle_allocation_at);
        tvVehicleAllocationEngine = vehicleAllocation.findViewById(R.id.tv_vehicle_allocation_engine);
        tvVehicleAllocationSpeed = vehicleAllocation.findViewById(R.id.tv_vehicle_allocation_speed);
        tvVehicleAllocationDisplacement = vehicleAllocation.findViewById(R.id.tv_vehicle_allocation_displacement);
        // 用车流程页控件
        tvLookMore = tansportProcess.findViewById(R.id.tv_tansport_process_look);
        // Page order here is the tab order: configuration, services, process.
        viewList.add(vehicleAllocation);  // 车辆配置详情页
        viewList.add(specialService);   // 特色服务详情页
        viewList.add(tansportProcess);  // 用车流程页
        CarDetailsMessageAdater carDetailsMessageAdater = new CarDetailsMessageAdater(viewList);
        viewpagerCarDetails.setAdapter(carDetailsMessageAdater);
        tvCarDetailsTabTitle.setViewPager(viewpagerCarDetails, mTitles);
        // A limit equal to the page count (3) keeps every page within reach of any selected page,
        // so the pager retains all three instead of destroying the far one.
        viewpagerCarDetails.setOffscreenPageLimit(mTitles.length);
        // 轮转
        //设置布局属性
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(Utils.getWidthPixels(this), Utils.getWidthPixels(this) * 198 / 375);
        layoutParams.gravity = Gravity.CENTER;
        bannerCarDetails.setLayoutParams(layoutParams);
        //设置轮播时间
        bannerCarDetails.setDelayTime(7000);
        //设置图片
        bannerCarDetails.setImageLoader(new GlideImageLoader()).setOnBannerListener(this).start();
        // 请求数据
        if (!isToViewCar) {
            // The three requests run in parallel, each opening the progress indicator, and each
            // success or failure callback stops it; their responses may arrive in any order, and
            // each setter touches separate views apart from the VR and picture visibility, which
            // only the banner data sets.
            requestBanner();   // 获取轮转和基本数据
            requestPrice();     // 获取汽车价格
            requestDisposition();  //获取汽车配置
        }
        //请求 拨打电话权限 和存储权限
        requestPermission(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CALL_PHONE}, 1004);
    }

    // 权限问题的回调
    @Override
    public void permissionFail(int requestCode) {
        super.permissionFail(requestCode);
        // Only this screen's own permission request code gets the storage and phone warning; other
        // codes are left to the base class.
        if (requestCode == 1004) {
            alertToast("请开启存储权限和打电话权限");
        }
    }

    // 请求轮转图数据
    private void requestBanner() {
        Utils.showProgress(this);
        // The response returns through onHttpSuccess with code 1005 and is handled by
        // setBannerData.
        postRequest(1005, ApiUrl.MY_BASE_URL + "v2_getCarBanner", new Param("car_id", carIDString));
    }

    // 请求汽车价格
    private void requestPrice() {
        Utils.showProgress(this);
        // The response returns through onHttpSuccess with code 1006 and is handled by
        // setPriceData.
        postRequest(1006, ApiUrl.MY_BASE_URL + "getCarPrice", new Param("car_id", carIDString));
    }

    // 请求汽车配置
    private void requestDisposition() {
        Utils.showProgress(this);
        // The response returns through onHttpSuccess with code 1007 and is handled by
        // setDispositionData.
        postRequest(1007, ApiUrl.MY_BASE_URL + "getCarDisposition", new Param("car_id", carIDString));
    }

    /**
     * 按钮的点击事件
     */
    @Override
    protected void initListener() {
        // tvLookMore is assigned in initView, so initView must have run before this method or this
        // call has no view to use.
        tvLookMore.setOnClickListener(this);
        viewpagerCarDetails.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Forces a new measure pass after each page change so the pager is sized again for
                // the page now shown.
                viewpagerCarDetails.requestLayout();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    @OnClick({R.id.iv_app_retuen, R.id.ll_car_details_sure,    // 返回和确定
            R.id.ll_car_details_service,   // 客服
            R.id.linear_car_detail_vr, R.id.linear_car_detail_picture    // 跳转到VR详情和图片查看详情
    })
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_app_retuen:
                finish();
                break;
            case R.id.tv_tansport_process_look:  // 用车流程查看更多
                // Opens the shared web view activity with an empty title and a fixed page address.
                startActivity(new Intent(this, CommonWebViewActivity.class)
                        .putExtra("webview_title", "")
                        .putExtra("webview_url", "https://img.carrental.example/html/ycxz.html"));
                break;
            case R.id.ll_car_details_sure:  // 立即预定上面确定
                // 验证登陆
                if (UserInfo.getInstance().isLogin()) {
                    // 验证认证状态
                    if ("2".equals(UserInfo.getInstance().getAuthStauts())) {
                        // 预定前请求
                        Utils.showProgress(this);
                        // Status "2" goes straight to the pre-order check (1009), whose success
                        // opens the booking screen.
                        postRequest(1009, ApiUrl.MY_BASE_URL + "v2_beforeOrder",
                                new Param("session", UserInfo.getInstance().getSession()), new Param("car_id", carIDString));
                    } else {
                        Utils.showProgress(this);
                        // Any other cached status first refreshes the member's auth data (2007);
                        // the handler saves it, re-reads the user and only then decides between
                        // booking and the authentication dialog.
                        postRequest(2007, ApiUrl.MY_BASE_URL + "getMemberAuth",
                                new Param("session", UserInfo.getInstance().getSession()));
                    }

                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
            case R.id.ll_car_details_service:
                // 在线客服
                showAskServiceDialog();
                break;
            case R.id.linear_car_detail_vr:   // 跳转到VR页面
                Intent intentVr = new Intent(this, VrHtmlActivity.class);
                intentVr.putExtra("detailId", carIDString);
                startActivity(intentVr);
                break;
            case R.id.linear_car_detail_picture:    // 跳转到图片页面
                Intent intent = new Intent(this, ToViewPictureActivity.class);
                // Passes the title currently shown, which setBannerData sets from the car name
                // when banner data has loaded.
                intent.putExtra("title", tvAppTitle.getText().toString());
                intent.putExtra("detailId", carIDString);
                startActivity(intent);
                break;
            default:
                break;


        }
    }

    @Override
    protected void onHttpFailure(int requestCode) {
        super.onHttpFailure(requestCode);
        Utils.stopProgress();
        alertToast(R.string.error_nonet);
    }

    @Override
    protected void onHttpSuccess(int requestCode, String response) {
        super.onHttpSuccess(requestCode, response);
        // The progress indicator is stopped before dispatch, so it closes even for codes that no
        // case handles.
        Utils.stopProgress();
        switch (requestCode) {
            case 3008: // 获取客服
                try {
                    AboutMeBean aboutMeBean = new Gson()
                            .fromJson(response, AboutMeBean.class);
                    // A non-zero code or missing data shows the server message and leaves the
                    // dialog as it is; a parse exception shows the JSON error toast.
                    if (aboutMeBean.code == 0 && aboutMeBean.data != null) {
                        askServiceDialog.setData(aboutMeBean.data);
                    } else {
                        alertToast(aboutMeBean.msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    alertToast(R.string.error_json);
                }
                break;
            case 1009:  // 预定前检查, 成功后跳转预定页面
                try {
                    ReserveNowBean reserveNowBean = new Gson()
                            .fromJson(response, ReserveNowBean.class);
                    // Code 0 means booking may go ahead; the car id, rent mode, special flag, view
                    // flag and the intro text as shown are passed to ReserveNowActivity.
                    if (reserveNowBean.code == 0) {  // 跳页面
                        Intent intent = new Intent(this, ReserveNowActivity.class);
                        intent.putExtra("car_id", carIDString);
                        intent.putExtra("car_rent", carRentString);
                        intent.putExtra("isSpeicalCar", isSpeicalCar);
                        intent.putExtra("isToViewCar", isToViewCar);
                        intent.putExtra("car_introdution", tvCarDetailsIntrocation.getText().toString());
                        startActivity(intent);

                    } else {
                        alertToast(reserveNowBean.msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    alertToast(R.string.error_json);
                }
                break;
            case 1005:  // 轮转图  和这个 详情相关
                setBannerData(response);
                break;
            case 1006:  // 汽车 价格
                setPriceData(response);
                break;
            case 1007:  // 汽车 配置
                setDispositionData(response);
                break;
            case 2007:
                try {
                    Log.v("TAG", "KKKK===" + response);
                    MineBean mineBean = new Gson().fromJson(response,
                            MineBean.class);
                    if (mineBean.code == 0 && mineBean.data != null) {
                        // The raw auth_status is saved first, then the id-card and driving fields
                        // are saved under rules that depend on it.
                        UserInfo.saveOtherParam(CarDetailsActivity.this, "authStatus", mineBean.data.auth_status);
                        switch (mineBean.data.auth_status) {
                            // Status "0": a sub-status of "3" is stored as "0", any other value as
                            // received; for example auth_idcard "3" and auth_driving "1" are
                            // stored as authIdCard "0" and authDriving "1".
                            case "0":
                                if (mineBean.data.auth_idcard.equals("3")) {
                                    UserInfo.saveOtherParam(CarDetailsActivity.this, "authIdCard", "0");
                                } else {
                                    UserInfo.saveOtherParam(CarDetailsActivity.this, "authIdCard", mineBean.data.auth_idcard);
                                }
                                if (mineBean.data.auth_driving.equals("3")) {
                                    UserInfo.saveOtherParam(CarDetailsActivity.this, "authDriving", "0");
                                } else {
                                    UserInfo.saveOtherParam(CarDetailsActivity.this, "authDriving", mineBean.data.auth_driving);

                                }
                                break;
                            // Status "1": authIdCard is always stored as "3", and the driving
                            // field follows the same "3" to "0" rule as above.
                            case "1":
                                UserInfo.saveOtherParam(CarDetailsActivity.this, "authIdCard", "3");
                                if (mineBean.data.auth_driving.equals("3")) {
                                    UserInfo.saveOtherParam(CarDetailsActivity.this, "authDriving", "0");
                                } else {
                                    UserInfo.saveOtherParam(CarDetailsActivity.this, "authDriving", mineBean.data.auth_driving);
                                }
                                break;
                            // Any other status stores both sub-statuses exactly as received.
                            default:
                                UserInfo.saveOtherParam(CarDetailsActivity.this, "authIdCard", mineBean.data.auth_idcard);
                                UserInfo.saveOtherParam(CarDetailsActivity.this, "authDriving", mineBean.data.auth_driving);
                                break;
                        }
                        // Re-reads the saved values into the shared UserInfo so getAuthStauts
                        // below sees the status just stored rather than the stale one checked in
                        // onClick.
                        UserInfo.readUserInfo(CarDetailsActivity.this, UserInfo.getInstance());
                        // After the refresh, status "2" opens the booking screen with the same
                        // extras as the 1009 path; any other status shows the authentication info
                        // dialog instead.
                        if ("2".equals(UserInfo.getInstance().getAuthStauts())) {  // 验证成功 跳转 预定页面
                            Intent intent2 = new Intent(this, ReserveNowActivity.class);
                            intent2.putExtra("car_id", carIDString);
                            intent2.putExtra("car_rent", carRentString);
                            intent2.putExtra("isToViewCar", isToViewCar);
                            intent2.putExtra("isSpeicalCar", isSpeicalCar);
                            intent2.putExtra("car_introdution", tvCarDetailsIntrocation.getText().toString());
                            startActivity(intent2);
                        } else {
                            AuthenticationInfoDialog authenticationInfoDialog = new AuthenticationInfoDialog(CarDetailsActivity.this);
                            authenticationInfoDialog.show();
                        }

                    } else {
                        alertToast(mineBean.msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    alertToast(R.string.error_json);
                }
                break;
        }
    }

    // 设置配置界面的值
    private void setDispositionData(String response) {
        try {
            CarDetailsDispositionBean carDetailsDispositionBean = new Gson().fromJson(response, CarDetailsDispositionBean.class);
            if (carDetailsDispositionBean.code == 0 && carDetailsDispositionBean.data != null) {
                // The market price gets a 万 suffix, so a value of 25.8 is shown as 25.8万.
                tvVehicleAllocationMoney.setText(carDetailsDispositionBean.data.market_price + "万");  // 车辆配置的价格
                tvVehicleAllocationDoor.setText(carDetailsDispositionBean.data.door_number);  // 车辆配置的车门
                tvVehicleAllocationAt.setText(carDetailsDispositionBean.data.auto_gears);    // 车辆配置的AT
                tvVehicleAllocationEngine.setText(carDetailsDispositionBean.data.emission);  //  车辆配置的排放标准
                tvVehicleAllocationSpeed.setText(carDetailsDispositionBean.data.acceleration);  // 车辆配置的加速时间
                tvVehicleAllocationDisplacement.setText(carDetailsDispositionBean.data.ceiling);  //  车辆配置的排量
                // The remark text view is only visible for special cars, so it is filled only
                // then.
                if (isSpeicalCar) {
                    mPriceCarInfo.setText(carDetailsDispositionBean.data.remark);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            alertToast(R.string.error_json);
        }
    }

    // 设置价格界面的值
    private void setPriceData(String response) {
        try {
            CarDetailsPriceBean carDetailsPriceBean = new Gson().fromJson(response, CarDetailsPriceBean.class);
            List<CarDetailsPriceDefiningBean> priceList = new ArrayList<>();
            // With no rent package, five rows are built: one day, one week, half month, one month
            // and deposit, each time row using the matching rate field with a /天 suffix.
            if (carRentString == null || carRentString.isEmpty()) {   //若参数长租为null
                // Reads data entries 0 to 3 by index; an exception thrown while building goes to
                // the catch below, which shows the JSON error toast and sets no adapter.
                if (carDetailsPriceBean.code == 0 && carDetailsPriceBean.data != null && carDetailsPriceBean.data.size() > 0) {
                    //一天
                    CarDetailsPriceDefiningBean carDetailsPriceDefiningBean1 = new CarDetailsPriceDefiningBean();
                    carDetailsPriceDefiningBean1.time_title = "一天";
                    carDetailsPriceDefiningBean1.member_one_price = carDetailsPriceBean.data.get(0).day + "/天";

                    carDetailsPriceDefiningBean1.member_two_price = carDetailsPriceBean.data.get(1).day + "/天";

                    carDetailsPriceDefiningBean1.member_three_price = carDetailsPriceBean.data.get(2).day + "/天";

                    carDetailsPriceDefiningBean1.member_four_price = carDetailsPriceBean.data.get(3).day + "/天";
                    //一周
                    CarDetailsPriceDefiningBean carDetailsPriceDefiningBean2 = new CarDetailsPriceDefiningBean();
                    carDetailsPriceDefiningBean2.time_title = "一周";

                    carDetailsPriceDefiningBean2.member_one_price = carDetailsPriceBean.data.get(0).week + "/天";

                    carDetailsPriceDefiningBean2.member_two_price = carDetailsPriceBean.data.get(1).week + "/天";

                    carDetailsPriceDefiningBean2.member_three_price = carDetailsPriceBean.data.get(2).week + "/天";

                    carDetailsPriceDefiningBean2.member_four_price = carDetailsPriceBean.data.get(3).week + "/天";
                    //半月
                    CarDetailsPriceDefiningBean carDetailsPriceDefiningBean3 = new CarDetailsPriceDefiningBean();
                    carDetailsPriceDefiningBean3.time_title = "半月";

                    carDetailsPriceDefiningBean3.member_one_price = carDetailsPriceBean.data.get(0).half_month + "/天";

                    carDetailsPriceDefiningBean3.member_two_price = carDetailsPriceBean.data.get(1).half_month + "/天";

                    carDetailsPriceDefiningBean3.member_three_price = carDetailsPriceBean.data.get(2).half_month + "/天";

                    carDetailsPriceDefiningBean3.member_four_price = carDetailsPriceBean.data.get(3).half_month + "/天";
                    //一月
                    CarDetailsPriceDefiningBean carDetailsPriceDefiningBean4 = new CarDetailsPriceDefiningBean();
                    carDetailsPriceDefiningBean4.time_title = "一月";

                    carDetailsPriceDefiningBean4.member_one_price = carDetailsPriceBean.data.get(0).month + "/天";

                    carDetailsPriceDefiningBean4.member_two_price = carDetailsPriceBean.data.get(1).month + "/天";

                    carDetailsPriceDefiningBean4.member_three_price = carDetailsPriceBean.data.get(2).month + "/天";

                    carDetailsPriceDefiningBean4.member_four_price = carDetailsPriceBean.data.get(3).month + "/天";
                    //押金
                    CarDetailsPriceDefiningBean carDetailsPriceDefiningBean5 = new CarDetailsPriceDefiningBean();
                    carDetailsPriceDefiningBean5.time_title = "押金";
                    // The deposit keeps 免押金 as is and otherwise gets 元 appended, so a deposit of
                    // "2000" is shown as 2000元.
                    carDetailsPriceDefiningBean5.member_one_price = "免押金".equals(carDetailsPriceBean.data.get(0).deposit) ?
                            "免押金" : carDetailsPriceBean.data.get(0).deposit + "元";
                    carDetailsPriceDefiningBean5.member_two_price = "免押金".equals(carDetailsPriceBean.data.get(1).deposit) ?
                            "免押金" : carDetailsPriceBean.data.get(1).deposit + "元";
                    carDetailsPriceDefiningBean5.member_three_price = "免押金".equals(carDetailsPriceBean.data.get(2).deposit) ?
                            "免押金" : carDetailsPriceBean.data.get(2).deposit + "元";
                    carDetailsPriceDefiningBean5.member_four_price = "免押金".equals(carDetailsPriceBean.data.get(3).deposit) ?
                            "免押金" : carDetailsPriceBean.data.get(3).deposit + "元";
                    priceList.add(carDetailsPriceDefiningBean1);
                    priceList.add(carDetailsPriceDefiningBean2);
                    priceList.add(carDetailsPriceDefiningBean3);
                    priceList.add(carDetailsPriceDefiningBean4);
                    priceList.add(carDetailsPriceDefiningBean5);
                }
            } else {    // 若参数不为Null
                if (carDetailsPriceBean.code == 0 && carDetailsPriceBean.data != null && carDetailsPriceBean.data.size() > 0) {
                    //套餐天数
                    CarDetailsPriceDefiningBean carDetailsPriceDefiningBean1 = new CarDetailsPriceDefiningBean();
                    carDetailsPriceDefiningBean1.time_title = carRentString + "天";

                    // Package prices are shown exactly as received, with no unit suffix.
                    carDetailsPriceDefiningBean1.member_one_price = carDetailsPriceBean.data.get(0).package_rental;

                    carDetailsPriceDefiningBean1.member_two_price = carDetailsPriceBean.data.get(1).package_rental;

                    carDetailsPriceDefiningBean1.member_three_price = carDetailsPriceBean.data.get(2).package_rental;

                    carDetailsPriceDefiningBean1.member_four_price = carDetailsPriceBean.data.get(3).package_rental;
                    //续租
                    CarDetailsPriceDefiningBean carDetailsPriceDefiningBean2 = new CarDetailsPriceDefiningBean();
                    carDetailsPriceDefiningBean2.time_title = "续租";

                    carDetailsPriceDefiningBean2.member_one_price = carDetailsPriceBean.data.get(0).day + "/天";

                    carDetailsPriceDefiningBean2.member_two_price = carDetailsPriceBean.data.get(1).day + "/天";

                    carDetailsPriceDefiningBean2.member_three_price = carDetailsPriceBean.data.get(2).day + "/天";

                    carDetailsPriceDefiningBean2.member_four_price = carDetailsPriceBean.data.get(3).day + "/天";
                    //押金
                    CarDetailsPriceDefiningBean carDetailsPriceDefiningBean3 = new CarDetailsPriceDefiningBean();
                    carDetailsPriceDefiningBean3.time_title = "押金";

                    carDetailsPriceDefiningBean3.member_one_price = "免押金".equals(carDetailsPriceBean.data.get(0).deposit) ?
                            "免押金" : carDetailsPriceBean.data.get(0).deposit + "元";

                    carDetailsPriceDefiningBean3.member_two_price = "免押金".equals(carDetailsPriceBean.data.get(1).deposit) ?
                            "免押金" : carDetailsPriceBean.data.get(1).deposit + "元";

                    carDetailsPriceDefiningBean3.member_three_price = "免押金".equals(carDetailsPriceBean.data.get(2).deposit) ?
                            "免押金" : carDetailsPriceBean.data.get(2).deposit + "元";

                    carDetailsPriceDefiningBean3.member_four_price = "免押金".equals(carDetailsPriceBean.data.get(3).deposit) ?
                            "免押金" : carDetailsPriceBean.data.get(3).deposit + "元";

                    priceList.add(carDetailsPriceDefiningBean1);
                    priceList.add(carDetailsPriceDefiningBean2);
                    priceList.add(carDetailsPriceDefiningBean3);
                }
            }
            // A new adapter is set even when the list is empty, so a non-zero response code leaves
            // an empty table and shows no toast.
            CarDetailsPriceAdater carDetailsPriceAdater = new CarDetailsPriceAdater(CarDetailsActivity.this);
            listViewCarDetails.setAdapter(carDetailsPriceAdater);
            carDetailsPriceAdater.setDataList(priceList);
        } catch (Exception e) {
            e.printStackTrace();
            alertToast(R.string.error_json);
        }
    }

    //设置轮转图
    private void setBannerData(String json) {
        try {
            BannerDataBean bannerDataBean = new Gson().fromJson(json, BannerDataBean.class);
            if (bannerDataBean.code == 0 && bannerDataBean.data != null) {
                tvAppTitle.setText(bannerDataBean.data.name);  // 轮转图上面的标题
                tvCarDetailsName.setText(bannerDataBean.data.name); //  汽车标题
                // The headline price follows the same rent-mode switch as the price table: the
                // daily rate without a package, or the package price over the minimum days with
                // one, so a formatted package price of 299 with min_day 3 is shown as ¥299/3天.
                if (carRentString == null || carRentString.isEmpty()) {
                    tvCarDetailsPrice.setText(String.format("¥%s/天", Utils.delPoint(bannerDataBean.data.daily_rental)));  // 页面的价格
                } else {
                    tvCarDetailsPrice.setText(String.format("¥%s/%s天", Utils.delPoint(bannerDataBean.data.package_rental), bannerDataBean.data.min_day)); // 页面的价格
                }
                // This intro text is later passed on to the booking screen, so booking before this
                // response arrives passes whatever text the view holds then.
                tvCarDetailsIntrocation.setText(bannerDataBean.data.brief);  // 汽车介绍
                // 没有图片的时候需要做处理  设置为占位图
                if (bannerDataBean.data.slideshow == null || bannerDataBean.data.slideshow.isEmpty()) {
                    bannerCarDetails.update(replaceArr);
                } else {
                    bannerCarDetails.update(bannerDataBean.data.slideshow);  // 轮转图
                }
                // vr and sp are treated as counts: the entry is shown only when the value is
                // present and above zero; null, zero or negative hides it.
                if (bannerDataBean.data.vr != null) {
                    if (bannerDataBean.data.vr > 0) {
                        linearCarDetailVR.setVisibility(View.VISIBLE);
                    } else {
                        linearCarDetailVR.setVisibility(View.GONE);
                    }
                } else {
                    linearCarDetailVR.setVisibility(View.GONE);
                }
                if (bannerDataBean.data.sp != null) {
                    if (bannerDataBean.data.sp > 0) {
                        linearCarDetailPicture.setVisibility(View.VISIBLE);
                    } else {
                        linearCarDetailPicture.setVisibility(View.GONE);
                    }
                } else {
                    linearCarDetailPicture.setVisibility(View.GONE);
                }
            } else {
                alertToast(bannerDataBean.msg);
            }
        } catch (Exception e) {
            e.printStackTrace();
            alertToast(R.string.error_json);
        }
    }

    // 轮转图的 item点击
    @Override
    public void OnBannerClick(int position) {


    }

    //显示在线客服
    private void showAskServiceDialog() {
        // An existing dialog that is hidden is shown again; when there is none, or when it is
        // already showing, a new dialog is built, wired back to this activity for its data
        // request, and shown.
        if (askServiceDialog != null && !askServiceDialog.isShowing()) {
            askServiceDialog.show();
        } else {
            askServiceDialog = new AskServiceDialog(this);
            askServiceDialog.setServiceData(this);
            askServiceDialog.show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the dialog before the activity goes away; the reference is then cleared.
        Utils.dismissAllDialog(askServiceDialog);
        askServiceDialog = null;
    }

    // 获取客服
    @Override
    public void getServiceData() {
        // No progress indicator is opened here, but onHttpSuccess and onHttpFailure stop it
        // regardless.
        postRequest(3008, ApiUrl.MY_BASE_URL + "getAbout");
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected int getContentViewResourceId() {
        return R.layout.activity_car_details;
    }
}
