package com.ixnevia.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixnevia.R;
import com.ixnevia.base.ListBaseAdapter;
import com.ixnevia.base.SuperViewHolder;
import com.ixnevia.bean.IntegralMallBean;
import com.ixnevia.interfaces.MyItemClickListener;
import com.ixnevia.utils.GlideUtils;
import com.ixnevia.utils.Utils;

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
        GlideUtils.loadImageView(mContext, data.cover, (ImageView) holder.getView(R.id.iv_recommend_cover), R.drawable.bg_f4f4f4);
        ((TextView) holder.getView(R.id.tv_recommend_title)).setText(data.title);
        // 积分 + 现金（amount 为空或0时只显示积分）
        String price = String.format("%s积分", data.integral);
        if (data.amount != null && data.amount > 0)
            price += String.format("+%s元", Utils.delPoint(String.valueOf(data.amount)));
        ((TextView) holder.getView(R.id.tv_recommend_integral)).setText(price);
        holder.itemView.setOnClickListener(v -> {
            if (myItemClickListener != null)
                myItemClickListener.onClick(Integer.parseInt(data.id));
        });
    }

    public void setMyItemClickListener(MyItemClickListener myItemClickListener) {
        this.myItemClickListener = myItemClickListener;
    }
}
