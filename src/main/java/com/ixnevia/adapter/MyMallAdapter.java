/*
 * Binds pages of points-mall orders. Product title and cover come from the snapshot JSON stored
 * with each order; status text and creation time come straight from the order. setDataList appends
 * a page and records the image host that joinUrl puts before cover paths. A row click sends the
 * order id parsed to int, not the row position.
 */
package com.ixnevia.adapter;

import android.content.Context;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ixnevia.R;
import com.ixnevia.base.ListBaseAdapter;
import com.ixnevia.base.SuperViewHolder;
import com.ixnevia.bean.ConfirmOrderBean;
import com.ixnevia.bean.MyMallBean;
import com.ixnevia.interfaces.MyItemClickListener;
import com.ixnevia.utils.GlideUtils;

import java.util.List;

/**
 * describe:  我的商品（积分商城订单）列表；setDataList 追加一页；点击回调订单id
 */
public class MyMallAdapter extends ListBaseAdapter<MyMallBean.MyMallData> {

    private String imgurl;
    private MyItemClickListener myItemClickListener;

    public MyMallAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_my_mall;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        MyMallBean.MyMallData data = mDataList.get(position);
        // snapshot 是下单时的确认单JSON（与订单详情相同），取商品名和封面；不是JSON时当商品名显示
        String name = data.snapshot;
        String cover = null;
        try {
            ConfirmOrderBean.ConfirmOrderData snapshot = new Gson().fromJson(data.snapshot, ConfirmOrderBean.ConfirmOrderData.class);
            if (snapshot != null && snapshot.product != null) {
                name = snapshot.product.title;
                cover = ToViewPictureAdapter.joinUrl(imgurl, snapshot.product.cover);
            }
        } catch (RuntimeException ignored) {
        }
        ((TextView) holder.getView(R.id.tv_my_mall_name)).setText(name);
        GlideUtils.loadImageView(mContext, cover, holder.getView(R.id.iv_my_mall), R.drawable.bg_f4f4f4);
        ((TextView) holder.getView(R.id.tv_my_mall_status)).setText(data.status_text);
        ((TextView) holder.getView(R.id.tv_my_mall_time)).setText(data.create_time);
        // The listener captures this bind's data and is replaced on each rebind, so a recycled row
        // reports the id of the item it now shows.
        holder.itemView.setOnClickListener(v -> {
            if (myItemClickListener != null)
                myItemClickListener.onClick(Integer.parseInt(data.id));
        });
    }

    public void setDataList(List<MyMallBean.MyMallData> dataList, String imgurl) {
        this.imgurl = imgurl;
        addAll(dataList);
    }

    public void setMyItemClickListener(MyItemClickListener myItemClickListener) {
        this.myItemClickListener = myItemClickListener;
    }
}
