/*
 * Binds one row per instalment: period number, due time, the amount passed through Utils.delPoint,
 * and a status label. The rows set no listeners.
 */
package com.ixnevia.adapter;

import android.content.Context;
import android.widget.TextView;

import com.ixnevia.R;
import com.ixnevia.base.ListBaseAdapter;
import com.ixnevia.base.SuperViewHolder;
import com.ixnevia.bean.RentPayDetailBean;
import com.ixnevia.utils.Utils;

/**
 * describe:  租购 支付明细（每期：期数、还款日、金额、状态）
 */
public class PayDetailAdapter extends ListBaseAdapter<RentPayDetailBean.RentPayData> {

    public PayDetailAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_pay_detail;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        RentPayDetailBean.RentPayData data = mDataList.get(position);
        ((TextView) holder.getView(R.id.tv_pay_detail_num)).setText(String.format("第%s期", data.num));
        ((TextView) holder.getView(R.id.tv_pay_detail_time)).setText(data.end_time);
        ((TextView) holder.getView(R.id.tv_pay_detail_money)).setText(String.format("¥%s", Utils.delPoint(data.mount)));
        // status：1 已支付，2 已逾期，其余为待支付
        String status;
        // Every branch assigns a label, so a recycled row never keeps the previous status text.
        switch (String.valueOf(data.status)) {
            case "1":
                status = "已支付";
                break;
            case "2":
                status = "已逾期";
                break;
            default:
                status = "待支付";
        }
        ((TextView) holder.getView(R.id.tv_pay_detail_status)).setText(status);
    }
}
