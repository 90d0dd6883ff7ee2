/*
 * Only supplies the activity_use_car_notice layout to BaseActivity; its three setup hooks do
 * nothing, so all content comes from the layout.
 */
package com.ixnevia.mine;

import com.ixnevia.R;
import com.ixnevia.activity.BaseActivity;

public class UseCarNoticeActivity extends BaseActivity {

    @Override
    protected int getContentViewResourceId() {
        return R.layout.activity_use_car_notice;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initUtils() {

    }
}
