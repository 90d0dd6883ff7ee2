/*
 * Lets the user spend points on a draw and lists their past draws. Two requests share
 * onHttpSuccess and are told apart by tag: 3031 performs a draw and 3032 loads the records. The
 * draw button is disabled when a draw is sent and re-enabled on any draw response or any failure.
 * A successful draw shows the prize and remaining points, then reloads the records. Records load
 * once at start and again after each successful draw.
 */
package com.ixnevia.malls;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.ixnevia.R;
import com.ixnevia.activity.BaseActivity;
import com.ixnevia.api.ApiUrl;
import com.ixnevia.base.ListBaseAdapter;
import com.ixnevia.base.SuperViewHolder;
import com.ixnevia.bean.LucyRecordBean;
import com.ixnevia.bean.PrizeBean;
import com.ixnevia.bean.UserInfo;
import com.ixnevia.network.Param;
import com.ixnevia.utils.Utils;

/**
 * 幸运抽奖：每次抽奖消耗积分，显示抽中的奖品，下方是抽奖记录
 */
public class LuckyDrawActivity extends BaseActivity {

    private TextView txtLuckyDrawResult;
    private TextView txtLuckyDrawClick;
    private ListBaseAdapter<LucyRecordBean.LucyRecordData> recordAdapter;

    @Override
    protected int getContentViewResourceId() {
        return R.layout.activity_lucky_draw;
    }

    @Override
    protected void initUtils() {
        ((TextView) findViewById(R.id.tv_app_title)).setText("幸运抽奖");
        txtLuckyDrawResult = findViewById(R.id.txt_lucky_draw_result);
        txtLuckyDrawClick = findViewById(R.id.txt_lucky_draw_click);
        recordAdapter = new ListBaseAdapter<LucyRecordBean.LucyRecordData>(this) {
            @Override
            public int getLayoutId() {
                return R.layout.item_lucky_draw_record;
            }

            @Override
            public void onBindItemHolder(SuperViewHolder holder, int position) {
                LucyRecordBean.LucyRecordData data = mDataList.get(position);
                holder.<TextView>getView(R.id.txt_item_lucky_title).setText(data.title);
                holder.<TextView>getView(R.id.txt_item_lucky_time).setText(data.create_time);
                // Shows the points spent on that draw, for example "消耗10积分" for integral "10".
                holder.<TextView>getView(R.id.txt_item_lucky_integral).setText("消耗" + data.integral + "积分");
            }
        };
        RecyclerView rvLuckyDrawRecord = findViewById(R.id.rv_lucky_draw_record);
        rvLuckyDrawRecord.setLayoutManager(new LinearLayoutManager(this));
        rvLuckyDrawRecord.setAdapter(recordAdapter);
    }

    @Override
    protected void initView() {
        // Loads the records on start. No draw happens until the user taps.
        getRecord();
    }

    @Override
    protected void initListener() {
        findViewById(R.id.iv_app_retuen).setOnClickListener(v -> finish());
        txtLuckyDrawClick.setOnClickListener(v -> {
            // 等待结果时不能重复抽奖
            txtLuckyDrawClick.setEnabled(false);
            postRequest(3031, ApiUrl.MY_BASE_URL + "luckyDraw",
                    new Param("session", UserInfo.getInstance().getSession()));
        });
    }

    private void getRecord() {
        // Fetches the whole record list for the session, with no paging.
        postRequest(3032, ApiUrl.MY_BASE_URL + "luckyDrawRecord",
                new Param("session", UserInfo.getInstance().getSession()));
    }

    @Override
    protected void onHttpSuccess(int requestId, String response) {
        super.onHttpSuccess(requestId, response);
        try {
            switch (requestId) {
                case 3031://抽奖
                    // Re-enabled before parsing, so a malformed answer cannot leave the button
                    // disabled.
                    txtLuckyDrawClick.setEnabled(true);
                    PrizeBean prizeBean = new Gson().fromJson(response, PrizeBean.class);
                    if (prizeBean.code == 0) {
                        // msg是奖品名称，prize是奖品金额（存入余额，"0"为未中奖），integral是抽奖后剩余积分
                        String prize = Utils.delPoint(prizeBean.data.prize);
                        // For example, msg "X", prize "0" and integral "90" give "X\n剩余积分：90". A
                        // prize of "5" inserts "，5元已存入余额" after the name. The comparison uses the
                        // value returned by Utils.delPoint, and a missing data object ends in the
                        // catch.
                        txtLuckyDrawResult.setText(String.format("%s%s\n剩余积分：%s", prizeBean.msg,
                                "0".equals(prize) ? "" : "，" + prize + "元已存入余额", prizeBean.data.integral));
                        // Reloads the records so the new draw appears in the list.
                        getRecord();
                    } else {
                        // On a refused draw, the server's msg is shown both in the result area and
                        // as a toast.
                        txtLuckyDrawResult.setText(prizeBean.msg);
                        alertToast(prizeBean.msg);
                    }
                    break;
                case 3032://抽奖记录
                    LucyRecordBean recordBean = new Gson().fromJson(response, LucyRecordBean.class);
                    if (recordBean.code == 0 && recordBean.data != null) {
                        // Replaces the list. An unsuccessful answer leaves the old records in
                        // place.
                        recordAdapter.setDataList(recordBean.data);
                    }
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Covers parse errors for both tags.
            alertToast(getResources().getString(R.string.error_json));
        }
    }

    @Override
    protected void onHttpFailure(int requestId) {
        super.onHttpFailure(requestId);
        // Runs on any failed request, including a failed record load, and re-enables the button
        // either way.
        txtLuckyDrawClick.setEnabled(true);
        alertToast(getResources().getString(R.string.error_nonet));
    }
}
