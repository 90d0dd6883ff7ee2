/*
 * Runs the daily points sign-in screen. It has a seven-day strip showing which days of the week
 * are signed, a sign button, a banner that opens the lucky draw, and a horizontal list of
 * recommended products. Three requests share onHttpSuccess and are told apart by type: 3021 loads
 * the week's status, 3022 signs in, and 4008 loads five recommendations. A successful sign-in sets
 * RESULT_OK, saves today's date under a session-based key and re-requests the week status. That
 * reply redraws the strip and sets the button's text, which later decides what a tap on the button
 * does. selectWeek indexes txtList and imgList, so setSignAll must have filled them before a 3021
 * reply is handled.
 */
package com.ixnevia.activity;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ixnevia.MyApplication;
import com.ixnevia.R;
import com.ixnevia.adapter.RecommendIntegralAdapter;
import com.ixnevia.api.ApiUrl;
import com.ixnevia.bean.AuthenticationBean;
import com.ixnevia.bean.IntegralMallBean;
import com.ixnevia.bean.SignBean;
import com.ixnevia.bean.UserInfo;
import com.ixnevia.interfaces.MyItemClickListener;
import com.ixnevia.malls.GoodsDetailActivity;
import com.ixnevia.malls.IntegralListActivity;
import com.ixnevia.malls.IntegralMallActivity;
import com.ixnevia.malls.LuckyDrawActivity;
import com.ixnevia.network.Param;
import com.ixnevia.utils.GlideUtils;
import com.ixnevia.utils.SharePreferenceUtils;
import com.ixnevia.utils.Utils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class SignInActivity extends BaseActivity {
    @BindView(R.id.tv_app_title)
    TextView tvAppTitle;
    @BindView(R.id.img_sign_adv)
    ImageView imgSignAdv;

    @BindView(R.id.img_sign_1)
    ImageView imgSign1;
    @BindView(R.id.img_sign_2)
    ImageView imgSign2;
    @BindView(R.id.img_sign_3)
    ImageView imgSign3;
    @BindView(R.id.img_sign_4)
    ImageView imgSign4;
    @BindView(R.id.img_sign_5)
    ImageView imgSign5;
    @BindView(R.id.img_sign_6)
    ImageView imgSign6;
    @BindView(R.id.img_sign_7)
    ImageView imgSign7;

    @BindView(R.id.img_sign_ok_1)
    ImageView imgSignOk1;
    @BindView(R.id.img_sign_ok_2)
    ImageView imgSignOk2;
    @BindView(R.id.img_sign_ok_3)
    ImageView imgSignOk3;
    @BindView(R.id.img_sign_ok_4)
    ImageView imgSignOk4;
    @BindView(R.id.img_sign_ok_5)
    ImageView imgSignOk5;
    @BindView(R.id.img_sign_ok_6)
    ImageView imgSignOk6;
    @BindView(R.id.img_sign_ok_7)
    ImageView imgSignOk7;

    @BindView(R.id.img_one)
    ImageView imgOne;
    @BindView(R.id.img_two)
    ImageView imgTwo;


    @BindView(R.id.txt_sign_1)
    TextView txtSign1;
    @BindView(R.id.txt_sign_2)
    TextView txtSign2;
    @BindView(R.id.txt_sign_3)
    TextView txtSign3;
    @BindView(R.id.txt_sign_4)
    TextView txtSign4;
    @BindView(R.id.txt_sign_5)
    TextView txtSign5;
    @BindView(R.id.txt_sign_6)
    TextView txtSign6;
    @BindView(R.id.txt_sign_7)
    TextView txtSign7;

    @BindView(R.id.txt_click_sign)
    TextView txtClickSign;

    @BindView(R.id.linear_sign_1)
    LinearLayout linearSign1;
    @BindView(R.id.linear_sign_2)
    LinearLayout linearSign2;
    @BindView(R.id.linear_sign_3)
    LinearLayout linearSign3;
    @BindView(R.id.linear_sign_4)
    LinearLayout linearSign4;
    @BindView(R.id.linear_sign_5)
    LinearLayout linearSign5;
    @BindView(R.id.linear_sign_6)
    LinearLayout linearSign6;
    @BindView(R.id.linear_sign_7)
    LinearLayout linearSign7;

    @BindView(R.id.rv_integral_exchange)
    RecyclerView rvIntegralExchange;

    /**
     * Screen width in pixels, which setAdv needs to size the banner; it is set before setAdv runs.
     */
    private int pixelWidth;
    /**
     * After selectWeek it reflects only the last entry in weeks. setToday reads it to pick the
     * button text and whether the button can be clicked.
     */
    private boolean isToday = false;
    private RecommendIntegralAdapter recommendIntegralAdapter;
    private String advUrl="https://img.app.example/images/lottery.png";

    /**
     * These parallel lists map index i to day i+1. txtList holds the unsigned labels and imgList
     * the signed check images, so a day shows one or the other.
     */
    private ArrayList<TextView> txtList;
    private ArrayList<ImageView> imgList;

    @Override
    protected int getContentViewResourceId() {
        return R.layout.activity_signin;
    }

    @Override
    protected void initUtils() {
        tvAppTitle.setText("签到领积分");

        linearSign1.setSelected(true);
        pixelWidth = Utils.getWidthPixels(this);
        recommendIntegralAdapter = new RecommendIntegralAdapter(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvIntegralExchange.setLayoutManager(layoutManager);
        rvIntegralExchange.setAdapter(recommendIntegralAdapter);
        // The banner image comes from a fixed URL, and setAdv then resizes its view to the screen.
        GlideUtils.loadImageView(this,advUrl,imgSignAdv);
        setAdv();
        getRecommendMall();
    }

    @Override
    protected void initView() {
        // The week status reply is drawn with the lists that setSignAll builds next.
        sendSignSituation();
        setSignAll();
    }


    @Override
    protected void initListener() {
        recommendIntegralAdapter.setMyItemClickListener(new MyItemClickListener() {
            @Override
            public void onClick(int productId) {
                Intent intent = new Intent(SignInActivity.this, GoodsDetailActivity.class);
                // The adapter hands back the tapped product's id, which goes out as the "id" extra.
                intent.putExtra("id",String.valueOf(productId));
                startActivity(intent);
            }
        });
    }
    private void sendSignSituation() {
        // The reply to type 3021 is passed to selectWeek when it has data.
        postRequest(3021, ApiUrl.MY_BASE_URL+"memberSignWeek"
                ,new Param("session",UserInfo.getInstance().getSession()));
    }
    private void sendSign() {
        postRequest(3022, ApiUrl.MY_BASE_URL+"membersign"
                ,new Param("session",UserInfo.getInstance().getSession()));
    }


    private void getRecommendMall() {
        // Asks for five products, and the reply fills the horizontal list.
        postRequest(4008, ApiUrl.MY_BASE_URL+"getProductRecommends"
                ,new Param("num","5"));
    }

    @Override
    protected void onHttpSuccess(int requestType, String data) {
        super.onHttpSuccess(requestType, data);
        switch (requestType) {
            case 4008:
                try {
                    IntegralMallBean bean = new Gson().fromJson(data, IntegralMallBean.class);
                    // A non-zero code leaves the list unchanged and shows nothing. Only a parse
                    // failure shows the JSON error toast.
                    if (bean.code == 0) {
                        recommendIntegralAdapter.setDataList(bean.data);
                        recommendIntegralAdapter.notifyDataSetChanged();
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    alertToast(getResources().getString(R.string.error_json));
                }
                break;

            case 3021:
                try{
                    SignBean bean=new Gson().fromJson(data, SignBean.class);
                    // A missing data block means the server sent an error, so its msg is shown
                    // instead of redrawing the strip.
                    if (bean.data != null) {
                        selectWeek(bean.data);
                    }else{
                        alertToast(bean.msg);
                    }
                }catch (Exception e){
                    alertToast(R.string.error_json);
                    return;
                }

                break;
            case 3022:
                try{
                    AuthenticationBean signBeans = new Gson().fromJson(data, AuthenticationBean.class);
                    if (signBeans.code == 0 ) {
                        // isToday is set at once, but the button text only changes when the
                        // re-requested week status arrives and selectWeek recomputes isToday.
                        isToday=true;
                        setResult(RESULT_OK);
                        // The date is stored as "sign_date_" plus the session, with today
                        // formatted as yyyy-MM-dd, so each session has its own record.
                        saveSignDate();
                        sendSignSituation();
                    }else{
                        alertToast(signBeans.msg);
                    }
                }catch (Exception e){
                    alertToast(R.string.error_json);
                    return;
                }
                break;
        }

    }


    @OnClick({R.id.iv_app_retuen,R.id.txt_click_sign,R.id.txt_go_integral_list,R.id.txt_sign_more,R.id.img_sign_adv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_app_retuen:
                finish();
                break;
            case R.id.img_sign_adv:
                startActivity(new Intent(SignInActivity.this, LuckyDrawActivity.class));
                break;
            case R.id.txt_click_sign:
                // The button's text is its state. "去抽奖", set only after a full seven-day week,
                // opens the lucky draw. Any other text plays the two pulse animations and sends
                // the sign-in request.
                if(txtClickSign.getText().toString().equals("去抽奖")) {
                    startActivity(new Intent(SignInActivity.this, LuckyDrawActivity.class));
                }else{
                    animateImgTwo();
                    animateImgOne();
                    sendSign();
                }
                break;
            case R.id.txt_sign_more:
                startActivity(new Intent(SignInActivity.this, IntegralMallActivity.class));
                break;
            case R.id.txt_go_integral_list:
                startActivity(new Intent(SignInActivity.this, IntegralListActivity.class));
                break;
        }
    }

    private void setAdv() {
        // The width is the screen less two 15dp side margins, and the height keeps a 345:65 ratio.
        // For example, at 1080 px and density 3, the margins are 45 px each, so the width is 990
        // and the height is 990*65/345 = 186 after integer division.
        LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(pixelWidth - Utils.dip2px(this, 15) * 2,
                (pixelWidth - Utils.dip2px(this, 15) * 2) * 65 / 345);
        linearLayoutParams.gravity = Gravity.CENTER;
        linearLayoutParams.topMargin = Utils.dip2px(this, 20);
        linearLayoutParams.bottomMargin = Utils.dip2px(this, 20);
        linearLayoutParams.leftMargin=Utils.dip2px(this, 15);
        linearLayoutParams.rightMargin=Utils.dip2px(this, 15);
        imgSignAdv.setLayoutParams(linearLayoutParams);
    }


    private void animateImgTwo() {
        // The set shares one interpolator, and its 800 ms duration covers both the 1.0 to 1.2
        // scale about the centre and the fade to 0.1 alpha. With no fill-after, the image returns
        // to normal when it ends.
        AnimationSet animationSet1 = new AnimationSet(true);
        ScaleAnimation scaleAnimation1 = new ScaleAnimation(
                1.0f, 1.2f, 1.0f, 1.2f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        AlphaAnimation alphaAnimation1 = new AlphaAnimation(1.0f, 0.1f);
        scaleAnimation1.setDuration(800L);
        animationSet1.setDuration(800L);

        animationSet1.addAnimation(scaleAnimation1);
        animationSet1.addAnimation(alphaAnimation1);
        imgTwo.startAnimation(animationSet1);
    }

    /**
     * Same pulse as animateImgTwo, applied to imgOne; the sign click starts both together.
     */
    private void animateImgOne() {
        AnimationSet animationSet1 = new AnimationSet(true);
        ScaleAnimation scaleAnimation1 = new ScaleAnimation(
                1.0f, 1.2f, 1.0f, 1.2f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        AlphaAnimation alphaAnimation1 = new AlphaAnimation(1.0f, 0.1f);
        scaleAnimation1.setDuration(800L);
        animationSet1.setDuration(800L);

        animationSet1.addAnimation(scaleAnimation1);
        animationSet1.addAnimation(alphaAnimation1);
        imgOne.startAnimation(animationSet1);
    }

    private void setSignAll(){

        // Every label starts selected; selectWeek later deselects each unsigned day except the
        // last entry in weeks.
        txtSign1.setSelected(true);
        txtSign2.setSelected(true);
        txtSign3.setSelected(true);
        txtSign4.setSelected(true);
        txtSign5.setSelected(true);
        txtSign6.setSelected(true);
        txtSign7.setSelected(true);

        txtList=new ArrayList<>();
        imgList=new ArrayList<>();

        txtList.add(txtSign1);
        txtList.add(txtSign2);
        txtList.add(txtSign3);
        txtList.add(txtSign4);
        txtList.add(txtSign5);
        txtList.add(txtSign6);
        txtList.add(txtSign7);

        imgList.add(imgSignOk1);
        imgList.add(imgSignOk2);
        imgList.add(imgSignOk3);
        imgList.add(imgSignOk4);
        imgList.add(imgSignOk5);
        imgList.add(imgSignOk6);
        imgList.add(imgSignOk7);
    }




    private void selectWeek(SignBean.SignData bean) {
        // today of "1" to "7" reveals the marker above that day; any other value reveals none, and
        // markers are never hidden again here.
        switch (bean.today) {
            case "1":
                imgSign1.setVisibility(View.VISIBLE);
                break;
            case "2":
                imgSign2.setVisibility(View.VISIBLE);
                break;
            case "3":
                imgSign3.setVisibility(View.VISIBLE);
                break;
            case "4":
                imgSign4.setVisibility(View.VISIBLE);
                break;
            case "5":
                imgSign5.setVisibility(View.VISIBLE);
                break;
            case "6":
                imgSign6.setVisibility(View.VISIBLE);
                break;
            case "7":
                imgSign7.setVisibility(View.VISIBLE);
                break;
        }

        // For example, weeks ["1","1","0"] shows check images on days 1 and 2 and the label on day
        // 3. Day 3 stays selected because it is the last entry, and isToday ends false, so the
        // button reads "点击签到".
        for (int i=0;i<bean.weeks.size();i++){
            if(bean.weeks.get(i).equals("0")){
                imgList.get(i).setVisibility(View.GONE);
                txtList.get(i).setVisibility(View.VISIBLE);
                // The last reported day keeps its selected look even when unsigned; only earlier
                // unsigned days are deselected.
                if(i<bean.weeks.size()-1){
                    txtList.get(i).setSelected(false);
                }
                isToday=false;
            }else{
                imgList.get(i).setVisibility(View.VISIBLE);
                txtList.get(i).setVisibility(View.GONE);
                isToday=true;
            }
        }
        // A week counts as full only when the server returns exactly seven entries.
        setToday(bean.weeks.size() == 7);
    }

    /**
     * If the last day is signed and the week is full, the button reads "去抽奖" and stays clickable.
     * If the last day is signed but the week is not full, it reads "已签到" and is disabled.
     * Otherwise it reads "点击签到" and is clickable.
     */
    private void setToday(boolean isFullWeek) {
        if (isToday) {
            if (isFullWeek) {
                txtClickSign.setText("去抽奖");
                txtClickSign.setClickable(true);
            } else {
                txtClickSign.setText("已签到");
                txtClickSign.setClickable(false);
            }
        } else {
            txtClickSign.setClickable(true);
            txtClickSign.setText("点击签到");
        }
    }


    private void saveSignDate() {
        SharePreferenceUtils spUtil = new SharePreferenceUtils(MyApplication.getContext());
        // The date uses the device's default locale and time zone, so "today" is the local
        // calendar day.
        spUtil.put("sign_date_" + UserInfo.getInstance().getSession(), new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
    }
}
