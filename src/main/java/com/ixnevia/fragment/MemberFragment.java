/*
 * Shows the member page: a profile header, a row of membership cards, a row of cars and a row of
 * points-mall products, all filled from one server response. Each time the fragment resumes it
 * posts the session to getMemberPageData under tag 4010. onHttpSuccess hands that JSON to
 * setDataDetail, which decorates the cards, loads the three adapters and passes the member record
 * and featured card to setPersonData. setPersonData writes the header texts and the adapter's
 * rank. The click handlers later read those texts ("未认证", "已开通") and the stored beanItem to decide
 * where a tap leads. Most taps need a logged-in user; otherwise they open LoginActivity.
 */
package com.ixnevia.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ixnevia.R;
import com.ixnevia.activity.LoginActivity;
import com.ixnevia.adapter.MemberCarAdapter;
import com.ixnevia.adapter.MemberTypeAdapter;
import com.ixnevia.adapter.RecommendIntegralAdapter;
import com.ixnevia.api.ApiUrl;
import com.ixnevia.bean.MemberDetailBean;
import com.ixnevia.bean.MemberListBean;
import com.ixnevia.bean.UserInfo;
import com.ixnevia.carport.CarDetailsActivity;
import com.ixnevia.event.HomeEvent;
import com.ixnevia.malls.GoodsDetailActivity;
import com.ixnevia.malls.IntegralMallActivity;
import com.ixnevia.mine.MemeberInfoActivity;
import com.ixnevia.myview.AuthenticationInfoDialog;
import com.ixnevia.network.Param;
import com.ixnevia.utils.Utils;
import com.ypy.eventbus.EventBus;

public class MemberFragment extends BaseFragment {

    private final static int REQUEST_COUNT = 10;
    @BindView(R.id.txt_member_name)
    TextView txtMemberName;
    @BindView(R.id.txt_member_m)
    TextView txtMemberM;
    @BindView(R.id.txt_member_k)
    TextView txtMemberK;
    @BindView(R.id.txt_member_phone)
    TextView txtMemberPhone;
    @BindView(R.id.txt_member_integral)
    TextView txtMemberIntegral;
    @BindView(R.id.txt_member_type)
    TextView txtMemberType;
    @BindView(R.id.rv_member_type)
    RecyclerView rvMemberType;

    @BindView(R.id.rv_member_use_car)
    RecyclerView rvMemberUseCar;
    @BindView(R.id.txt_member_more)
    TextView txtMemberMore;
    @BindView(R.id.txt_member_ti)
    TextView txtMemberTi;
    @BindView(R.id.rv_integral_exchange)
    RecyclerView rvIntegralExchange;

    private MemberTypeAdapter memberTypeAdapter;
    private MemberCarAdapter memberCarAdapter;
    private RecommendIntegralAdapter recommendIntegralAdapter;

    /**
     * The featured card from the last response, sent to MemeberInfoActivity when the membership
     * label is tapped. It stays null until a response carries one.
     */
    private MemberListBean.MemberItem beanItem;

    /**
     * The adapters are created here because initView attaches them to the lists, so this must run
     * before initView.
     */
    @Override
    protected void initUtils() {
        memberTypeAdapter = new MemberTypeAdapter(parentContext);
        memberCarAdapter = new MemberCarAdapter(parentContext);
        recommendIntegralAdapter = new RecommendIntegralAdapter(parentContext);
    }

    @Override
    protected void initView(View view) {
        // Each list gets its own horizontal LinearLayoutManager, because a layout manager can be
        // attached to only one RecyclerView.
        LinearLayoutManager layoutManager = new LinearLayoutManager(parentContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(parentContext);
        layoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(parentContext);
        layoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvMemberType.setLayoutManager(layoutManager);
        rvMemberUseCar.setLayoutManager(layoutManager1);
        rvIntegralExchange.setLayoutManager(layoutManager2);
        rvMemberType.setAdapter(memberTypeAdapter);
        rvMemberUseCar.setAdapter(memberCarAdapter);
        rvIntegralExchange.setAdapter(recommendIntegralAdapter);
    }

    @Override
    protected void initListener() {
        memberTypeAdapter.setMyItemClickListener(position -> {
            // Logged-out users are sent to login instead. Request code 1001 gets no handling in
            // this fragment's onActivityResult.
            if (UserInfo.getInstance().isLogin()) {
                Intent intent = new Intent(parentContext, MemeberInfoActivity.class);
                // A negative position opens the first card, flagged with ordinary_bool. Any other
                // position opens the card at that index.
                if (position < 0) {
                    intent.putExtra("member_details_data", memberTypeAdapter.getDataList().get(0));
                    intent.putExtra("ordinary_bool", true);
                } else {
                    //选项切卡
                    EventBus.getDefault().post(new HomeEvent("go_garage_tab_index"));
                    intent.putExtra("member_details_data", memberTypeAdapter.getDataList().get(position));
                }
                startActivity(intent);
            } else {
                startActivityForResult(new Intent(parentContext, LoginActivity.class), 1001);
            }

        });
        memberCarAdapter.setMyItemClickListener(position -> {
            // A negative position shows a sold-out toast. Otherwise the integer the adapter
            // reports is passed on as a string extra.
            if (position < 0) {
                alertToast("已售罄");
            } else {
                Intent intent = new Intent(parentContext, CarDetailsActivity.class);
                intent.putExtra("car_details_data", String.valueOf(position));
                startActivity(intent);
            }

        });
        recommendIntegralAdapter.setMyItemClickListener(position -> {
            Intent intent = new Intent(parentContext, GoodsDetailActivity.class);
            // As with cars, the adapter's callback value is sent as the string "id" extra for
            // GoodsDetailActivity.
            intent.putExtra("id", String.valueOf(position));
            startActivity(intent);
        });
    }

    @Override
    protected int getContentViewResourceId() {
        return R.layout.fragment_member;
    }

    /**
     * 网络请求会员页数据
     */
    private void requestMemberData() {
        // Tag 4010 is the key onHttpSuccess uses to route this response to setDataDetail.
        postRequest(4010, ApiUrl.MY_BASE_URL + "getMemberPageData", new Param("session", UserInfo.getInstance().getSession()));
    }

    @Override
    protected void onHttpSuccess(int tag, String json) {
        super.onHttpSuccess(tag, json);
        // Only tag 4010 is handled; any other tag goes no further than the base class.
        switch (tag) {
            case 4010:
                setDataDetail(json);
                break;
        }
    }

    @Override
    protected void onHttpFailure(int tag) {
        super.onHttpFailure(tag);
    }

    /**
     * 赋值
     *
     * @param json
     */
    private void setDataDetail(String json) {
        try {
            MemberDetailBean detailBean = new Gson().fromJson(json, MemberDetailBean.class);
            // Code 0 means success. Any other code shows the server's msg and leaves the page as
            // it was.
            if (detailBean.code == 0) {
                if (detailBean.data != null) {
                    // A null list throws here and is caught below as a JSON error. An empty list
                    // leaves that adapter holding whatever data it had before.
                    if (detailBean.data.cards.size() > 0) {
                        for (MemberListBean.MemberItem item : detailBean.data.cards) {
                            // Card ids "1" to "4" each get their own background. Ids "1" and "2"
                            // get text color code 1 and ids "3" and "4" get 2; other ids are left
                            // untouched.
                            if (item.id.equals("1")) {
                                item.bg_id = R.drawable.icon_bg_member_title;
                                item.txt_color = 1;
                            } else if (item.id.equals("2")) {
                                item.bg_id = R.drawable.icon_bg_member_huang;
                                item.txt_color = 1;
                            } else if (item.id.equals("3")) {
                                item.bg_id = R.drawable.icon_bg_member_zuan;
                                item.txt_color = 2;
                            } else if (item.id.equals("4")) {
                                item.bg_id = R.drawable.icon_bg_member_hei;
                                item.txt_color = 2;
                            }
                        }
                        memberTypeAdapter.setDataList(detailBean.data.cards);
                        memberTypeAdapter.notifyDataSetChanged();
                    }
                    if (detailBean.data.cars.size() > 0) {
                        memberCarAdapter.setDataList(detailBean.data.cars, detailBean.data.imgurl);
                        memberCarAdapter.notifyDataSetChanged();
                    }
                    if (detailBean.data.products.size() > 0) {
                        recommendIntegralAdapter.setDataList(detailBean.data.products);
                        recommendIntegralAdapter.notifyDataSetChanged();
                    }
                    // Runs whether or not the lists were empty, so the header follows the member
                    // record of each successful response.
                    setPersonData(detailBean.data.member, detailBean.data.tiantian);
                }

            } else {
                alertToast(detailBean.msg);
            }
        } catch (Exception e) {
            // Any parse failure or null field in the steps above lands here, and the generic JSON
            // error string is shown.
            e.printStackTrace();
            alertToast(getResources().getString(R.string.error_json));
        }
    }

    /**
     * 设置个人的最新信息
     *
     * @param data
     */
    private void setPersonData(MemberDetailBean.MemberData data, MemberListBean.MemberItem beanItem) {
        if (data != null) {
            // The "未认证" text written here is compared later in onViewClicked to decide whether to
            // show the authentication dialog.
            if (data.real_name != null && !data.real_name.isEmpty()) {
                txtMemberName.setText(data.real_name);
            } else {
                txtMemberName.setText("未认证");
            }
            txtMemberIntegral.setText(String.format("我的积分:%s", data.integral));
            // Masks the middle digits and assumes a phone value of at least 11 characters. For
            // example, 12345678901 gives 123****8901.
            txtMemberPhone.setText(String.format("%s****%s", data.phone.substring(0, 3), data.phone.substring(7, 11)));
            txtMemberPhone.setVisibility(View.VISIBLE);
            // Rank "0" hides both badge views. Rank "1" shows only txtMemberM, and ranks "2" to
            // "4" also show txtMemberK with the card name. Ranks "1" to "4" set the label that the
            // membership-label click checks, and any other rank leaves these views unchanged.
            switch (data.rank) {
                case "0":
                    txtMemberM.setVisibility(View.GONE);
                    txtMemberK.setVisibility(View.GONE);
                    txtMemberType.setText("开通天天会员");
                    memberTypeAdapter.setRank(0);
                    break;
                case "1":
                    txtMemberM.setVisibility(View.VISIBLE);
                    txtMemberK.setVisibility(View.GONE);
                    txtMemberType.setText("已开通");
                    memberTypeAdapter.setRank(1);
                    break;
                case "2":
                    txtMemberM.setVisibility(View.VISIBLE);
                    txtMemberK.setVisibility(View.VISIBLE);
                    txtMemberK.setText("黄金卡");
                    txtMemberType.setText("已开通");
                    memberTypeAdapter.setRank(2);
                    break;
                case "3":
                    txtMemberM.setVisibility(View.VISIBLE);
                    txtMemberK.setVisibility(View.VISIBLE);
                    txtMemberK.setText("钻石卡");
                    txtMemberType.setText("已开通");
                    memberTypeAdapter.setRank(3);
                    break;
                case "4":
                    txtMemberM.setVisibility(View.VISIBLE);
                    txtMemberK.setVisibility(View.VISIBLE);
                    txtMemberK.setText("黑金卡");
                    txtMemberType.setText("已开通");
                    memberTypeAdapter.setRank(4);
                    break;
            }
        } else {
            // With no member record, the header is reset to its logged-out look and the adapter
            // gets rank -1.
            txtMemberType.setText("开通天天会员");
            txtMemberName.setText("请登录");
            txtMemberIntegral.setText("我的积分:0");
            txtMemberM.setVisibility(View.GONE);
            txtMemberK.setVisibility(View.GONE);
            txtMemberPhone.setVisibility(View.GONE);
            memberTypeAdapter.setRank(-1);
        }
        // The featured card is kept in beanItem and given card 1's background and text color. When
        // it is null, the earlier beanItem stays.
        if (beanItem != null) {
            this.beanItem = beanItem;
            this.beanItem.bg_id = R.drawable.icon_bg_member_title;
            this.beanItem.txt_color = 1;
            txtMemberTi.setText(String.format("%s折优惠", Utils.delPoint(beanItem.discount)));
        }
        // Refreshes the card row so that the rank set above is redrawn, even when no card list
        // arrived.
        memberTypeAdapter.notifyDataSetChanged();
    }

    /**
     * These three IDs are wired to this method by MemberFragment_ViewBinding through debounced
     * listeners.
     */
    @OnClick({R.id.txt_member_more, R.id.txt_member_type, R.id.linear_member_1})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txt_member_more:
                startActivity(new Intent(parentContext, IntegralMallActivity.class));
                break;
            case R.id.txt_member_type:
                if (UserInfo.getInstance().isLogin()) {
                    Intent intent = new Intent(parentContext, MemeberInfoActivity.class);
                    intent.putExtra("member_details_data", beanItem);
                    // The label reads "已开通" only after setPersonData saw rank "1" to "4". The 1020
                    // result of the next call is only passed on to super.
                    if (txtMemberType.getText().toString().equals("已开通")) {
                        intent.putExtra("ordinary_bool", true);
                    }
                    startActivityForResult(intent, 1020);
                } else {
                    //选项切卡
                    EventBus.getDefault().post(new HomeEvent("go_garage_tab_index"));
                    startActivityForResult(new Intent(parentContext, LoginActivity.class), 1001);
                }
                break;
            case R.id.linear_member_1:
                if (UserInfo.getInstance().isLogin()) {
                    // When logged in, an unverified name opens the dialog. A verified one opens it
                    // only when the stored auth status is not "2".
                    if (txtMemberName.getText().toString().equals("未认证")) {
                        showAuthentication();
                    } else {
                        if (!"2".equals(UserInfo.getInstance().getAuthStauts())) {
                            showAuthentication();
                        }
                    }

                } else {
                    startActivityForResult(new Intent(parentContext, LoginActivity.class), 1001);
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only defers to the base class, so results for 1001 and 1020 are not acted on here.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the page after the user comes back from login or the
        // member screens.
        requestMemberData();
    }

    private void showAuthentication() {
        new AuthenticationInfoDialog(parentContext).show();
    }
}
