/*
 * Fills a price table in which each row is one time period with four member-level prices. Rows are
 * recycled through convertView, and every text is rewritten on each bind.
 */
package com.ixnevia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixnevia.R;
import com.ixnevia.bean.CarDetailsPriceDefiningBean;

import java.util.ArrayList;
import java.util.List;

/**
 * describe:  车辆详情 价格表：每行一个时段，四列会员等级价格
 */
public class CarDetailsPriceAdater extends BaseAdapter {

    private Context context;
    /**
     * Starts empty, so the table shows no rows until setDataList is called.
     */
    private List<CarDetailsPriceDefiningBean> dataList = new ArrayList<>();

    public CarDetailsPriceAdater(Context context) {
        this.context = context;
    }

    /**
     * 调用方先setAdapter后设数据，所以这里自己刷新
     */
    public void setDataList(List<CarDetailsPriceDefiningBean> dataList) {
        // Stores the caller's list by reference, without copying it.
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public CarDetailsPriceDefiningBean getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position serves as the id, because the beans carry no id of their own.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated only when there is no recycled one. Passing false gives it the
        // parent's layout params without attaching it.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_car_details_price, parent, false);
        }
        // All five texts are set on every bind, so a recycled row keeps no values from an earlier
        // bean.
        CarDetailsPriceDefiningBean bean = dataList.get(position);
        ((TextView) convertView.findViewById(R.id.tv_price_title)).setText(bean.time_title);
        ((TextView) convertView.findViewById(R.id.tv_price_member_1)).setText(bean.member_one_price);
        ((TextView) convertView.findViewById(R.id.tv_price_member_2)).setText(bean.member_two_price);
        ((TextView) convertView.findViewById(R.id.tv_price_member_3)).setText(bean.member_three_price);
        ((TextView) convertView.findViewById(R.id.tv_price_member_4)).setText(bean.member_four_price);
        return convertView;
    }
}
