/*
 * Binds the horizontal list of cars available to members. Each thumbnail URL is built from a
 * shared base plus the car's path, and a sold-out badge shows when is_end is "1". A tap reports
 * the car id, or -1 for a sold-out car.
 */
package com.ixnevia.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.ixnevia.R;
import com.ixnevia.base.ListBaseAdapter;
import com.ixnevia.base.SuperViewHolder;
import com.ixnevia.bean.MemberDetailBean;
import com.ixnevia.interfaces.MyItemClickListener;
import com.ixnevia.utils.GlideUtils;

import java.util.List;

/**
 * describe:  会员页 会员可用车辆（横向）；点击回调车辆id，已售罄回调 -1
 */
public class MemberCarAdapter extends ListBaseAdapter<MemberDetailBean.CarsData> {

    /**
     * Base image URL, set only by the two-argument setDataList and joined with each car's
     * thumb_img. It is null until that method runs.
     */
    private String imgurl;
    private MyItemClickListener myItemClickListener;

    public MemberCarAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_member_car;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        MemberDetailBean.CarsData data = mDataList.get(position);
        ImageView imageView = holder.getView(R.id.iv_member_car);
        // bg_f4f4f4 is the placeholder while loading or on failure.
        GlideUtils.loadImageView(mContext, ToViewPictureAdapter.joinUrl(imgurl, data.thumb_img), imageView, R.drawable.bg_f4f4f4);
        boolean isEnd = "1".equals(data.is_end);
        holder.getView(R.id.tv_member_car_end).setVisibility(isEnd ? View.VISIBLE : View.GONE);
        // isEnd is captured at bind time. A sold-out car reports the -1 sentinel; otherwise id is
        // parsed as an int, which throws if it is not numeric.
        holder.itemView.setOnClickListener(v -> {
            if (myItemClickListener != null)
                myItemClickListener.onClick(isEnd ? -1 : Integer.parseInt(data.id));
        });
    }

    /**
     * imgurl is stored before the list, so the base URL is in place for any rebind the list change
     * brings.
     */
    public void setDataList(List<MemberDetailBean.CarsData> dataList, String imgurl) {
        this.imgurl = imgurl;
        setDataList(dataList);
    }

    public void setMyItemClickListener(MyItemClickListener myItemClickListener) {
        this.myItemClickListener = myItemClickListener;
    }
}
