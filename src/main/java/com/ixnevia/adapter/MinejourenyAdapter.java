/*
 * Binds trip order rows. Each row shows the title, a status label chosen from the numeric status,
 * the booked start and end dates, the pick-up and return addresses, and the creation time
 * formatted by TimeUtil.getLong3tDateStr. No listeners are set, so the adapter holds no state
 * beyond the base list.
 */
package com.ixnevia.adapter;

import android.content.Context;
import android.widget.TextView;

import com.ixnevia.R;
import com.ixnevia.base.ListBaseAdapter;
import com.ixnevia.base.SuperViewHolder;
import com.ixnevia.bean.MineJourenyBean;
import com.ixnevia.utils.TimeUtil;

/**
 * describe:  我的行程 订单列表，点击由LRecyclerViewAdapter处理
 */
public class MinejourenyAdapter extends ListBaseAdapter<MineJourenyBean.MyJourenyData> {

    public MinejourenyAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_mine_joureny;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        MineJourenyBean.MyJourenyData data = mDataList.get(position);
        ((TextView) holder.getView(R.id.tv_joureny_title)).setText(data.title);
        String status;
        // Matches on the text form of status. 30 and 35 share the in-use label, and any unlisted
        // value, e.g. 50, sets an empty label, so a recycled row never keeps an old status.
        switch (String.valueOf(data.status)) {
            case "-10":
                status = "已取消";
                break;
            case "10":
                status = "待支付";
                break;
            case "20":
                status = "待取车";
                break;
            case "30":
            case "35":
                status = "用车中";
                break;
            case "40":
                status = "已完成";
                break;
            default:
                status = "";
        }
        ((TextView) holder.getView(R.id.tv_joureny_status)).setText(status);
        ((TextView) holder.getView(R.id.tv_joureny_date)).setText(String.format("%s 至 %s",
                data.preorder_start_date, data.preorder_end_date));
        ((TextView) holder.getView(R.id.tv_joureny_address)).setText(String.format("取车：%s\n还车：%s",
                data.give_adress, data.repay_adress));
        ((TextView) holder.getView(R.id.tv_joureny_created)).setText(String.format("下单时间：%s",
                TimeUtil.getLong3tDateStr(data.created_at)));
    }
}
