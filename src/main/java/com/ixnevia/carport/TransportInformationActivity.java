/*
 * Static screen with a fixed title over the activity_transport_information layout and a back
 * button that closes it; it sends no requests.
 */
package com.ixnevia.carport;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixnevia.R;
import com.ixnevia.activity.BaseActivity;

public class TransportInformationActivity extends BaseActivity {

    @BindView(R.id.iv_app_retuen)
    ImageView ivAppRetuen;
    @BindView(R.id.tv_app_title)
    TextView tvAppTitle;

    /**
     * No setup is needed; the only work is setting the title in initView.
     */
    @Override
    protected void initUtils() {

    }

    @Override
    protected void initView() {
        tvAppTitle.setText("用车须知");
    }

    @Override
    protected void initListener() {

    }

    @OnClick(R.id.iv_app_retuen)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected int getContentViewResourceId() {
        return R.layout.activity_transport_information;
    }
}
