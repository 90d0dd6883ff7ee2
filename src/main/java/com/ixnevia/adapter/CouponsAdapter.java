/*
 * Binds one coupon row: value and type by category, the validity period, and a status label.
 * Discount and amount values go through Utils.delPoint before the unit is added.
 */
package com.ixnevia.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.ixnevia.R;
import com.ixnevia.base.ListBaseAdapter;
import com.ixnevia.base.SuperViewHolder;
import com.ixnevia.bean.CouponsBean;
import com.ixnevia.utils.Utils;

/**
 * describe:  我的优惠券列表（可使用/已使用/已过期）
 */
public class CouponsAdapter extends ListBaseAdapter<CouponsBean.CouponsData> {

    public CouponsAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_coupons;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        CouponsBean.CouponsData data = mDataList.get(position);
        TextView amount = holder.getView(R.id.tv_coupon_amount);
        TextView type = holder.getView(R.id.tv_coupon_type);
        // cate 1 满减（amount元），2 折扣（amount 85 即 8.5折）
        if ("2".equals(data.cate)) {
            // For example, amount "85" gives 85 / 10 = 8.5, which becomes "8.5" and then shows as
            // 8.5折. An amount that is not a number throws NumberFormatException here.
            amount.setText(String.format("%s折", Utils.delPoint(String.valueOf(Double.parseDouble(data.amount) / 10))));
            type.setText("折扣券");
        } else {
            amount.setText(String.format("¥%s", Utils.delPoint(data.amount)));
            type.setText("满减券");
        }
        ((TextView) holder.getView(R.id.tv_coupon_date)).setText(TextUtils.isEmpty(data.date_end) ? "长期有效"
                : String.format("%s 至 %s", data.date_start, data.date_end));
        // An empty or null date_end shows 长期有效; otherwise the row shows the start and end dates.
        String status;
        // Status 2 is used and 3 is expired; every other value, including null, shows as
        // available.
        switch (String.valueOf(data.status)) {
            case "2":
                status = "已使用";
                break;
            case "3":
                status = "已过期";
                break;
            default:
                status = "可使用";
        }
        ((TextView) holder.getView(R.id.tv_coupon_status)).setText(status);
    }
}
