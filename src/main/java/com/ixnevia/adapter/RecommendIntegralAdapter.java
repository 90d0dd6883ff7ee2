/*
 * Binds recommended points-mall products: cover image, title, and a price line built by
 * IntegralMallActivity.priceText from the points and cash amounts. A row click passes the product
 * id parsed to int, so the receiver can act without looking the row up.
 */
package com.ixnevia.adapter;

import android.content.Context;
import android.widget.TextView;

import com.ixnevia.R;
import com.ixnevia.base.ListBaseAdapter;
import com.ixnevia.base.SuperViewHolder;
import com.ixnevia.bean.IntegralMallBean;
import com.ixnevia.interfaces.MyItemClickListener;
import com.ixnevia.malls.IntegralMallActivity;
import com.ixnevia.utils.GlideUtils;

/**
 * describe:  积分兑换推荐商品（横向）；点击回调商品id
 */
public class RecommendIntegralAdapter extends ListBaseAdapter<IntegralMallBean.IntegralMallData> {

    private MyItemClickListener myItemClickListener;

    public RecommendIntegralAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_recommend_integral;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        IntegralMallBean.IntegralMallData data = mDataList.get(position);
        GlideUtils.loadImageView(mContext, data.cover, holder.getView(R.id.iv_recommend_cover), R.drawable.bg_f4f4f4);
        ((TextView) holder.getView(R.id.tv_recommend_title)).setText(data.title);
        ((TextView) holder.getView(R.id.tv_recommend_integral)).setText(IntegralMallActivity.priceText(data.integral, data.amount));
        // data is captured per bind and the listener is replaced on each rebind, so the id matches
        // the item on screen.
        holder.itemView.setOnClickListener(v -> {
            if (myItemClickListener != null)
                myItemClickListener.onClick(Integer.parseInt(data.id));
        });
    }

    public void setMyItemClickListener(MyItemClickListener myItemClickListener) {
        this.myItemClickListener = myItemClickListener;
    }
}
