/*
 * Binds one car tile for the garage or search grid: name, thumbnail, daily price with an optional
 * member price, and an overlay when the car is marked ended.
 */
package com.ixnevia.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixnevia.R;
import com.ixnevia.base.ListBaseAdapter;
import com.ixnevia.base.SuperViewHolder;
import com.ixnevia.bean.GarageDataBean;
import com.ixnevia.utils.GlideUtils;
import com.ixnevia.utils.Utils;

/**
 * describe:  车库/搜索结果 车辆网格；与首页优惠专区同一行布局，点击由LRecyclerViewAdapter处理
 */
public class GarageAdater extends ListBaseAdapter<GarageDataBean.DataBean> {

    public GarageAdater(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_home_perferential;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        GarageDataBean.DataBean data = mDataList.get(position);
        ImageView imageView = holder.getView(R.id.img_lease_item);
        ((TextView) holder.getView(R.id.txt_lease_name_item)).setText(data.name);
        // With a thumbnail, Glide loads it with ic_launcher as the fallback drawable. Without one,
        // a flat placeholder is set directly and no load starts.
        if (!TextUtils.isEmpty(data.thumb_img)) {
            GlideUtils.loadImageView(mContext, data.thumb_img, imageView, R.drawable.ic_launcher);
        } else {
            imageView.setImageResource(R.drawable.bg_f4f4f4);
        }
        // 日租价，有会员价时一并显示
        String price = String.format("¥ %s/日", Utils.delPoint(data.daily_rental));
        if (!TextUtils.isEmpty(data.vip_rental))
            price += String.format("  会员 ¥ %s/日", Utils.delPoint(data.vip_rental));
        ((TextView) holder.getView(R.id.txt_lease_data_item)).setText(price);
        // Only "1" shows the overlay. Every other value hides it, so a recycled tile does not keep
        // an earlier car's overlay.
        holder.getView(R.id.fl_lease_data_item).setVisibility("1".equals(data.is_end) ? View.VISIBLE : View.GONE);
    }
}
