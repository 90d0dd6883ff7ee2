/*
 * Binds one title-and-value row of a product's parameter table.
 */
package com.ixnevia.adapter;

import android.content.Context;
import android.widget.TextView;

import com.ixnevia.R;
import com.ixnevia.base.ListBaseAdapter;
import com.ixnevia.base.SuperViewHolder;
import com.ixnevia.bean.GoodsDetailBean;

/**
 * describe:  商品详情 参数表格（标题 + 值）
 */
public class GoodRvAdapter extends ListBaseAdapter<GoodsDetailBean.GoodsDetailData.ParamsData> {

    public GoodRvAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_good_param;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        // Both texts are set on every bind, so a recycled row shows only this item's values.
        GoodsDetailBean.GoodsDetailData.ParamsData data = mDataList.get(position);
        ((TextView) holder.getView(R.id.tv_param_title)).setText(data.title);
        ((TextView) holder.getView(R.id.tv_param_value)).setText(data.value);
    }
}
