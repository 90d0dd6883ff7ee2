/*
 * Collects details of a used car (model, mileage, registration place, production time, condition
 * and a phone number) and posts them under request code 3009. The phone field can be prefilled
 * from the "phone" intent extra. The production time comes from a picker built on each tap of its
 * row and is written as text into mTvCarBirthTime, which submitData later reads back as the value
 * to send. submitData stops at the first empty field with a toast, and a reply with code 0 shows a
 * toast and closes the screen.
 */
package com.ixnevia.mine;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.gson.Gson;
import com.ixnevia.R;
import com.ixnevia.activity.BaseActivity;
import com.ixnevia.api.ApiUrl;
import com.ixnevia.bean.BaseResultBean;
import com.ixnevia.log.LogHelper;
import com.ixnevia.network.Param;
import com.ixnevia.utils.TimeUtil;

import java.util.Calendar;
import java.util.Date;

/**
 * 二手车预估价和搭配
 */
public class AccessCounterActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.iv_app_retuen)
    ImageView mAppReturn;
    @BindView(R.id.tv_app_title)
    TextView mAppTitle;
    @BindView(R.id.ev_car_type)
    EditText mCarType;
    @BindView(R.id.ev_car_user_distance)
    EditText mCarUseDistance;
    @BindView(R.id.ev_car_sign_address)
    EditText mCarSignAddress;
    @BindView(R.id.rl_car_birth_time)
    RelativeLayout mCarBirth;
    @BindView(R.id.tv_car_birth_time)
    TextView mTvCarBirthTime;
    @BindView(R.id.et_car_status)
    EditText mCarStatus;
    @BindView(R.id.et_car_receive_phone)
    EditText mReceivePhohe;
    @BindView(R.id.tv_start_submit)
    TextView mSubmit;

    /**
     * Replaced on every selectTime call; the picker's own save and cancel buttons act on whatever
     * this field holds when they are tapped.
     */
    private TimePickerView pvCustomTime;

    @Override
    protected int getContentViewResourceId() {
        return R.layout.activity_access_counter;
    }

    @Override
    protected void initView() {
        // A missing extra gives null, which isEmpty treats as empty, so the field keeps its layout
        // text.
        String phone = getIntent().getStringExtra("phone");
        if (!TextUtils.isEmpty(phone)) {
            mReceivePhohe.setText(phone);
        }
    }

    @Override
    protected void initListener() {

        mAppTitle.setText("估价计算器");
        mAppReturn.setOnClickListener(this);
        mCarBirth.setOnClickListener(this);
        mSubmit.setOnClickListener(this);
    }

    @Override
    protected void initUtils() {

    }

    @Override
    public void onClick(View v) {

        // Each id here is one that initListener registered; other views never reach this handler.
        switch (v.getId()) {

            case R.id.iv_app_retuen:
                finish();
                break;
            case R.id.rl_car_birth_time:
                selectTime();
                break;
            case R.id.tv_start_submit:
                submitData();
                break;
        }
    }

    /**
     * 出厂时间选择器
     */
    private void selectTime() {

        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // The range starts exactly ten years back: year Y becomes Y - 10, keeping the current
        // month, day and time, while endDate stays at the current moment.
        startDate.set(Calendar.YEAR, endDate.get(Calendar.YEAR) - 10);
        startDate.setTime(startDate.getTime());
        endDate.set(Calendar.YEAR, endDate.get(Calendar.YEAR));
        endDate.setTime(endDate.getTime());
        //时间选择器 ，自定义布局
        pvCustomTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            // Runs when save calls returnData, with the date the wheels show.
            @Override
            public void onTimeSelect(Date date, View v) {

                // The stored text follows "yyyy/MM/dd HH:mm", so the production value sent on
                // submit includes hour and minute, not only a year.
                String time = TimeUtil.getTime(date, "yyyy/MM/dd HH:mm");
                LogHelper.e("-----time = " + time);
                mTvCarBirthTime.setText(time);
            }
        }).setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {

            @Override
            public void customLayout(View v) {

                TextView save = v.findViewById(R.id.tv_finish);
                TextView cancel = v.findViewById(R.id.tv_cancel);
                TextView tvTitle = v.findViewById(R.id.tv_pickerview_custom_title);
                tvTitle.setText("请选择出厂时间");
                save.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // returnData delivers the chosen date to onTimeSelect before dismiss
                        // closes the picker.
                        pvCustomTime.returnData();
                        pvCustomTime.dismiss();
                    }
                });
                cancel.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // Cancel closes without calling returnData, so the shown time stays
                        // unchanged.
                        pvCustomTime.dismiss();
                    }
                });
            }
        }).setType(new boolean[]{true, true, true, true, true, false}).setContentTextSize(16)
                .setLineSpacingMultiplier(2f)
                .setOutSideCancelable(false)
                .isCyclic(false)
                .setRangDate(startDate, endDate)
                .isCenterLabel(false).build();

        // The picker shows year to minute but no seconds, cannot be closed by tapping outside, and
        // is limited to startDate through endDate; setDate opens it at the current moment, the end
        // of that range.
        pvCustomTime.setDate(Calendar.getInstance());
        pvCustomTime.show();
    }

    private void submitData() {

        String carType = mCarType.getText().toString();
        // Checks run in screen order and only the first empty field is reported; text made only of
        // spaces is not empty and passes.
        if (TextUtils.isEmpty(carType)) {
            alertToast("输入车辆品牌型号");
            return;
        }
        String carUseDistance = mCarUseDistance.getText().toString();
        if (TextUtils.isEmpty(carUseDistance)) {
            alertToast("输入车辆行驶里程");
            return;
        }
        String carOnAddress = mCarSignAddress.getText().toString();
        if (TextUtils.isEmpty(carOnAddress)) {
            alertToast("输入上牌地点");
            return;
        }
        // This text is empty until a time has been picked, so a submit without using the picker
        // stops here.
        String carBirth = mTvCarBirthTime.getText().toString();
        if (TextUtils.isEmpty(carBirth)) {
            alertToast("请选择出厂年份");
            return;
        }
        LogHelper.e("-----birth = " + carBirth);
        String status = mCarStatus.getText().toString();
        if (TextUtils.isEmpty(status)) {
            alertToast("请输入整体车况");
            return;
        }
        String phone = mReceivePhohe.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            alertToast("请输入接收估价短信的手机号");
            return;
        }
        // Every value is sent as raw text; production carries the picker's formatted string.
        postRequest(3009, ApiUrl.MY_BASE_URL + "carCollocation", new Param("phone", phone),
                new Param("car_type", carType), new Param("mileage", carUseDistance),
                new Param("license_region", carOnAddress), new Param("production", carBirth),
                new Param("brief", status));
    }

    @Override
    protected void onHttpFailure(int requestCode) {
        super.onHttpFailure(requestCode);
        // The network error toast shows for any request code, unlike onHttpSuccess, which handles
        // only 3009.
        alertToast(R.string.error_nonet);
    }

    @Override
    protected void onHttpSuccess(int requestCode, String result) {
        super.onHttpSuccess(requestCode, result);
        LogHelper.e("-----估价 = " + result);
        if (requestCode == 3009) {

            try {
                BaseResultBean resultBean = new Gson().fromJson(result, BaseResultBean.class);
                // The screen closes only when code is 0; other codes keep it open with the
                // server's msg so the user can edit and resend.
                if (resultBean.code == 0) {
                    alertToast("提交成功");
                    finish();
                } else {
                    alertToast(resultBean.msg);
                }
            } catch (Exception e) {
                // A reply that fails to parse, or parses to null, is reported as a data error and
                // the screen stays open.
                e.printStackTrace();
                alertToast(R.string.error_json);
            }
        }
    }
}
