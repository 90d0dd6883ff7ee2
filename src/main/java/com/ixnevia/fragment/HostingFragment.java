/*
 * Entry page with three buttons. Applying for hosting and viewing one's own cars require a login;
 * the counter screen opens directly. Clicks are routed in onClick by view id, and startLogged
 * swaps in the login screen whenever the shared UserInfo reports no login.
 */
package com.ixnevia.fragment;

import android.content.Intent;
import android.view.View;

import com.ixnevia.R;
import com.ixnevia.activity.CreateHostingActivity;
import com.ixnevia.activity.LoginActivity;
import com.ixnevia.bean.UserInfo;
import com.ixnevia.mine.AccessCounterActivity;
import com.ixnevia.rentbuy.MyCarActivity;

/**
 * @name 寄托（车辆托管）入口页：申请托管、估价计算器、我的车辆
 */
public class HostingFragment extends BaseFragment implements View.OnClickListener {

    @Override
    protected int getContentViewResourceId() {
        return R.layout.fragment_hosting;
    }

    @Override
    protected void initUtils() {
    }

    @Override
    protected void initView(View view) {
        view.findViewById(R.id.tv_hosting_apply).setOnClickListener(this);
        view.findViewById(R.id.tv_hosting_counter).setOnClickListener(this);
        view.findViewById(R.id.tv_hosting_my_car).setOnClickListener(this);
    }

    @Override
    protected void initListener() {
    }

    @Override
    public void onClick(View view) {
        // Ids other than the three buttons do nothing.
        switch (view.getId()) {
            case R.id.tv_hosting_apply:
                startLogged(CreateHostingActivity.class);
                break;
            case R.id.tv_hosting_counter:
                // The counter is reachable without logging in.
                startActivity(new Intent(parentContext, AccessCounterActivity.class));
                break;
            case R.id.tv_hosting_my_car:
                startLogged(MyCarActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * 需要登录的页面，未登录先去登录
     */
    private void startLogged(Class<?> cls) {
        // Login is checked at click time. When the user is not logged in, only LoginActivity
        // starts, and the requested screen is not passed along in the intent.
        startActivity(new Intent(parentContext, UserInfo.getInstance().isLogin() ? cls : LoginActivity.class));
    }
}
