/*
 * Binds pages of rent-to-own car orders and forwards row clicks as adapter positions. Each row
 * parses the snapshot JSON for a cover path and joins it to the image host saved by the latest
 * setDataList call. The row also shows the instalment count, rent per period, next due date and an
 * overdue marker. setDataList appends through the base addAll, so the host comes with every page
 * and clearList must run before reloading from the start.
 */
package com.ixnevia.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ixnevia.R;
import com.ixnevia.base.ListBaseAdapter;
import com.ixnevia.base.SuperViewHolder;
import com.ixnevia.bean.MyCarBean;
import com.ixnevia.bean.RentBuyDetailBean;
import com.ixnevia.interfaces.MyItemClickListener;
import com.ixnevia.utils.GlideUtils;
import com.ixnevia.utils.Utils;

import java.util.List;

/**
 * describe:  我的车（租购订单）列表；setDataList 追加一页，刷新前调用 clearList；点击回调位置
 */
public class MyCarAdapter extends ListBaseAdapter<MyCarBean.MyCarData> {

    private String imgurl;
    private MyItemClickListener myItemClickListener;

    public MyCarAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_my_car;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        MyCarBean.MyCarData data = mDataList.get(position);
        ((TextView) holder.getView(R.id.tv_my_car_name)).setText(String.format("%s  %s", data.car_name, data.car_brand));
        // snapshot 是下单时的车辆快照JSON（含封面），不是JSON时没有图片
        String cover = null;
        try {
            // Gson throws a RuntimeException subclass for text that is not JSON; catching it lets
            // the row still bind with cover left null.
            RentBuyDetailBean.CarData snapshot = new Gson().fromJson(data.snapshot, RentBuyDetailBean.CarData.class);
            if (snapshot != null)
                cover = ToViewPictureAdapter.joinUrl(imgurl, snapshot.cover);
        } catch (RuntimeException ignored) {
        }
        GlideUtils.loadImageView(mContext, cover, holder.getView(R.id.iv_my_car), R.drawable.bg_f4f4f4);
        // A num already in "done/total" form is shown as is; otherwise periods is appended, e.g.
        // num 3 and periods 12 give "3/12".
        String num = data.num != null && data.num.contains("/") ? data.num : data.num + "/" + data.periods;
        ((TextView) holder.getView(R.id.tv_my_car_num)).setText(String.format("还款期数：%s", num));
        ((TextView) holder.getView(R.id.tv_my_car_rental)).setText(String.format("每期租金：¥%s", Utils.delPoint(data.rental)));
        ((TextView) holder.getView(R.id.tv_my_car_date)).setText(String.format("下期还款：%s", data.last_date));
        // overdue 为逾期分钟数，"0" 表示没有逾期
        boolean overdue = data.overdue != null && !data.overdue.isEmpty() && Double.parseDouble(data.overdue) > 0;
        // Set on every bind, both ways, since rows are recycled.
        holder.getView(R.id.tv_my_car_overdue).setVisibility(overdue ? View.VISIBLE : View.GONE);
        // The position is read at click time, so it stays right after rows are inserted above.
        holder.itemView.setOnClickListener(v -> {
            if (myItemClickListener != null)
                myItemClickListener.onClick(holder.getAdapterPosition());
        });
    }

    public void setDataList(List<MyCarBean.MyCarData> dataList, String imgurl) {
        this.imgurl = imgurl;
        // Only the new range is notified, so rows already shown keep the host they were bound
        // with, while rows bound later use this one.
        addAll(dataList);
    }

    public void clearList() {
        clear();
    }

    public void setMyItemClickListener(MyItemClickListener myItemClickListener) {
        this.myItemClickListener = myItemClickListener;
    }
}
