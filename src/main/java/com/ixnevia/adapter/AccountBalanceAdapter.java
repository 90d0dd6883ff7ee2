/*
 * Binds one balance-history row: title, pay time, signed amount in an income or expense colour,
 * and the balance after the trade. When the server gives no title, it is derived from trade_type.
 */
package com.ixnevia.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.TextView;

import com.ixnevia.R;
import com.ixnevia.base.ListBaseAdapter;
import com.ixnevia.base.SuperViewHolder;
import com.ixnevia.bean.MyTradeListBean;

/**
 * describe:  账户余额 交易明细列表（点击由LRecyclerViewAdapter处理）
 */
public class AccountBalanceAdapter extends ListBaseAdapter<MyTradeListBean.MyTradeListData.TradeData> {

    public AccountBalanceAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_account_balance;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        MyTradeListBean.MyTradeListData.TradeData data = mDataList.get(position);
        String title = data.title;
        // A non-empty server title wins; the trade_type mapping is only a fallback.
        if (TextUtils.isEmpty(title)) {
            // 交易类型 1 租车 2 分期 3积分 4提现 5 退款
            switch (String.valueOf(data.trade_type)) {
                case "1": title = "租车"; break;
                case "2": title = "分期"; break;
                case "3": title = "积分"; break;
                case "4": title = "提现"; break;
                case "5": title = "退款"; break;
                default: title = "";
            }
        }
        ((TextView) holder.getView(R.id.tv_balance_title)).setText(title);
        ((TextView) holder.getView(R.id.tv_balance_time)).setText(data.pay_time);
        // 收支类型 0 支出，1 收入
        boolean income = "1".equals(data.trade_flag);
        TextView amount = holder.getView(R.id.tv_balance_amount);
        // The amount is printed as stored, with a sign added. For example, an income of 50 shows
        // +50 in orange, and an expense shows -50 in dark grey.
        amount.setText(String.format("%s%s", income ? "+" : "-", data.amount));
        amount.setTextColor(income ? Color.parseColor("#EE6C04") : Color.parseColor("#333333"));
        ((TextView) holder.getView(R.id.tv_balance_after)).setText(String.format("余额：%s", data.balance));
    }
}
