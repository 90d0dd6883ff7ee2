/*
 * Shows the details of one membership tier passed in through the intent. initUtils reads the
 * parcelable item under the key member_details_data, styles the title bar from it, and fills the
 * discount, price and tier background through setMemberDetail. The back button closes the screen.
 */
package com.ixnevia.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixnevia.R;
import com.ixnevia.activity.BaseActivity;
import com.ixnevia.bean.MemberListBean;
import com.ixnevia.utils.Utils;

public class MemberDetailActivity extends BaseActivity {

    @BindView(R.id.iv_app_retuen)
    ImageView ivAppRetuen;
    @BindView(R.id.tv_app_title)
    TextView tvAppTitle;
    @BindView(R.id.tv_app_right)
    TextView tvAppRight;
    @BindView(R.id.txt_clear_title)
    TextView txtClearTitle;
    @BindView(R.id.txt_member_detail_des)
    TextView txtMemberDetailDes;
    @BindView(R.id.txt_member_detail_money)
    TextView txtMemberDetailMoney;
    @BindView(R.id.lv_member_detail)
    ListView lvMemberDetail;
    @BindView(R.id.txt_member_detail)
    TextView txtMemberDetail;
    @BindView(R.id.linear_member_bg)
    LinearLayout linearMemberBg;
    @BindView(R.id.txt_member_title)
    TextView txtMemberTitle;
    @BindView(R.id.linear_ins_member)
    LinearLayout linearInsMember;
    @BindView(R.id.linear_top_up_member)
    LinearLayout linearTopUpMember;
    @BindView(R.id.linear_ask_member)
    LinearLayout linearAskMember;

    /**
     * Tier shown on this screen; assigned in initUtils and read by setMemberDetail, so it must be
     * set before that call.
     */
    private MemberListBean.MemberItem item;

    @Override
    protected int getContentViewResourceId() {
        return R.layout.activity_member_detail;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initUtils() {
        // The extra is read without a null check, so a caller must put a MemberItem under this
        // key.
        item = getIntent().getParcelableExtra("member_details_data");
        ivAppRetuen.setImageResource(R.drawable.icon_white_back);
        tvAppTitle.setText(item.title);
        tvAppTitle.setTextColor(getResources().getColor(R.color.white));
        setMemberDetail();
        // Only the ins section is made visible here; the top-up and ask sections keep the
        // visibility the layout gives them.
        linearInsMember.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initListener() {

    }

    /**
     * Only the back button is routed here; any other id falls through the switch with no action.
     */
    @OnClick({R.id.iv_app_retuen})
    public void onClickView(View v) {
        switch (v.getId()) {
            case R.id.iv_app_retuen:
                finish();
                break;
        }
    }

    /**
     * Runs the discount through Utils.delPoint into the offer text and prints the cost after a ¥
     * sign unchanged. It then picks a background by tier id: ids 1 and 2 clear the selected state
     * of the three texts and ids 3 and 4 set it, so selected-state styling applies only to tiers 3
     * and 4. Any other id leaves background and selection as they were.
     */
    private void setMemberDetail() {
        txtMemberDetailDes.setText(String.format("开通会员立享%s折", Utils.delPoint(item.discount)));
        txtMemberDetailMoney.setText(String.format("¥%s", item.cost));
        switch (item.id) {
            case "1":
                linearMemberBg.setBackgroundResource(R.drawable.icon_bg_member_title);
                txtMemberTitle.setSelected(false);
                txtMemberDetailDes.setSelected(false);
                txtMemberDetailMoney.setSelected(false);
                break;
            case "2":
                linearMemberBg.setBackgroundResource(R.drawable.icon_bg_member_huang);
                txtMemberTitle.setSelected(false);
                txtMemberDetailDes.setSelected(false);
                txtMemberDetailMoney.setSelected(false);
                break;
            case "3":
                linearMemberBg.setBackgroundResource(R.drawable.icon_bg_member_zuan);
                txtMemberTitle.setSelected(true);
                txtMemberDetailDes.setSelected(true);
                txtMemberDetailMoney.setSelected(true);
                break;
            case "4":
                linearMemberBg.setBackgroundResource(R.drawable.icon_bg_member_hei);
                txtMemberTitle.setSelected(true);
                txtMemberDetailDes.setSelected(true);
                txtMemberDetailMoney.setSelected(true);
                break;
        }
    }
}
