/*
 * Garage screen: a tab strip over a ViewPager of five GarageContentFragment pages, where page i
 * gets car_type i and the title mTitles[i]. The page shown first comes from MyApplication's
 * garageTabIndex, which onDestroy resets to 0. While registered, the fragment listens on EventBus
 * for a CarStatusEvent of type "go_garage_tab_index" and moves the pager to the page number in its
 * status.
 */
package com.ixnevia.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.ixnevia.MyApplication;
import com.ixnevia.R;
import com.ixnevia.event.CarStatusEvent;
import com.ypy.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class GarageFragment extends BaseFragment {

    @BindView(R.id.tv_garage_tab_title)
    SlidingTabLayout tvGarageTabTitle;
    @BindView(R.id.viewpager_garage)
    ViewPager viewpagerGarage;
    @BindView(R.id.tv_home_title_city)
    TextView tvHomeTitleCity;
    @BindView(R.id.tv_home_title_name)
    TextView tvHomeTitleName;

    /**
     * The order must match the car_type values 0 to 4 that initView assigns by index.
     */
    private String[] mTitles = {"全部", "超跑", "商务", "SUV", "轿车"};
    private List<Fragment> fragmentList = new ArrayList<>();
    private MyFragmentAdapter myFragmentAdapter;

    @Override
    protected int getContentViewResourceId() {
        return R.layout.fragment_garage;
    }

    @Override
    protected void initUtils() {
        // Registered from onCreate through initUtils; the guard prevents a second registration,
        // and onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void initView(View view) {
        tvHomeTitleName.setText("车库");
        tvHomeTitleName.setBackgroundResource(0);
        tvHomeTitleCity.setVisibility(View.GONE);

        for (int i = 0; i < 5; i++) {
            Fragment carIndexFragment = new GarageContentFragment();

            Bundle bundle = new Bundle();
            bundle.putString("car_type", String.valueOf(i));
            carIndexFragment.setArguments(bundle);

            fragmentList.add(carIndexFragment);
        }
        // The child fragment manager makes the pages belong to this fragment rather than to the
        // activity.
        myFragmentAdapter = new MyFragmentAdapter(getChildFragmentManager());
        viewpagerGarage.setAdapter(myFragmentAdapter);

        tvGarageTabTitle.setViewPager(viewpagerGarage, mTitles);
        viewpagerGarage.setCurrentItem(MyApplication.getInstance().garageTabIndex);

    }

    @Override
    protected void initListener() {

    }

    /**
     * EventBus finds this method by its name and parameter type. A non-numeric status makes
     * parseInt throw.
     */
    public void onEvent(CarStatusEvent carStatusEvent) {

        if ("go_garage_tab_index".equals(carStatusEvent.type)) {

            viewpagerGarage.setCurrentItem(Integer.parseInt(carStatusEvent.status));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication.getInstance().garageTabIndex = 0;

        EventBus.getDefault().unregister(this);
    }

    class MyFragmentAdapter extends FragmentPagerAdapter {

        public MyFragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {

            // Returns the prebuilt instance, so each page keeps its car_type argument.
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            return fragmentList == null ? 0 : fragmentList.size();
        }
    }

}
