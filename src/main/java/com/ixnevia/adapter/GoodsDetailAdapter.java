/*
 * Feeds a RecyclerView that shows one product's detail as a vertical sequence. Position 0 is a
 * header with a banner, name, stock and price, position 1 is a text block with a parameter grid
 * and a description, and each later position shows one image from the body list. getItemViewType
 * turns positions into codes 1, 2 and 3, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder dispatches on the holder's class. All rows read the single detailData object
 * that setDetailData replaces.
 */
package com.ixnevia.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixnevia.R;
import com.ixnevia.bean.GoodsDetailBean;
import com.ixnevia.myview.MyImageView;
import com.ixnevia.utils.GlideImageLoader;
import com.ixnevia.utils.GlideUtils;
import com.ixnevia.utils.Utils;
import com.youth.banner.Banner;

/**
 * describe:  商品详情Adapter
 */

public class GoodsDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * This is the shared source for every row. While it or its body list is null, the adapter
     * reports zero rows.
     */
    private GoodsDetailBean.GoodsDetailData detailData;

    public GoodsDetailAdapter(Context context) {
        this.context = context;
    }

    /**
     * Only the reference is stored here. The rows refresh only when the caller also notifies the
     * adapter.
     */
    public void setDetailData(GoodsDetailBean.GoodsDetailData detailData) {
        this.detailData = detailData;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            // default sits with case 3, so any unrecognised type code also yields an image holder.
            default:
            case 3:
                return new DetailImageViewHolder(LayoutInflater.from(context).inflate(R.layout.item_goods_detail_image,
                        parent, false));
            case 2:
                return new DetailTextViewHolder(LayoutInflater.from(context).inflate(R.layout.item_goods_detail_text,
                        parent, false));
            case 1:
                return new DetailHeadViewHolder(LayoutInflater.from(context).inflate(R.layout.item_goods_detail_head,
                        parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof DetailHeadViewHolder) {
            bindDetailHeadHolder((DetailHeadViewHolder) holder, position);
        } else if (holder instanceof DetailTextViewHolder) {
            bindDetailTextHolder((DetailTextViewHolder) holder, position);
        } else if (holder instanceof DetailImageViewHolder) {
            // Image rows start at position 2, so subtracting 2 gives the body index. With a body
            // of three entries, positions 2, 3 and 4 read entries 0, 1 and 2.
            bindDetailImageHolder((DetailImageViewHolder) holder, position - 2);
        }
    }

    @Override
    public int getItemCount() {
        // The two extra rows are the header and the text block. A body of three images gives 5
        // rows, and an empty body still gives 2.
        return (detailData == null || detailData.body == null) ? 0 : detailData.body.size() + 2;
    }

    private void bindDetailHeadHolder(DetailHeadViewHolder holder, int position) {
        // The height keeps a 260:375 ratio to the screen width using integer division. For
        // example, a width of 1080 gives 1080 * 260 / 375 = 748.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(Utils.getWidthPixels(context),
                Utils.getWidthPixels(context) * 260 / 375);

        GlideImageLoader imageLoader = new GlideImageLoader();

        layoutParams.gravity = Gravity.CENTER;
        holder.bannerGoodsDetail.setLayoutParams(layoutParams);
        // The delay is in milliseconds, so the banner turns every 7 seconds.
        holder.bannerGoodsDetail.setDelayTime(7000);
        holder.bannerGoodsDetail.setImageLoader(imageLoader).setOnBannerListener(position1 -> {
        }).start();

        if ((detailData != null) && (detailData.focus != null)) {
            // The loader receives its base URL before update hands the banner the focus entries.
            imageLoader.setBaseUrl(detailData.imgurl);
            holder.bannerGoodsDetail.update(detailData.focus);
            holder.txtGdName.setText(detailData.title);
            // A numeric store is wrapped as "剩余N件", so "5" becomes "剩余5件". Any other text is shown
            // as it is.
            if (Utils.isNumeric(detailData.store)) {
                holder.txtGdNum.setText("剩余" + detailData.store + "件");
            } else {
                holder.txtGdNum.setText(detailData.store);
            }
            // There are three price forms. An integral other than "0" with a positive amount shows
            // both parts. An integral of "0" shows only the amount in 元. Otherwise only points are
            // shown, so integral "100" with amount 0 gives "100积分".
            if (!detailData.integral.equals("0") && detailData.amount > 0) {
                holder.txtGdMoney.setText(detailData.integral + "积分+" + detailData.amount + "元");
            } else {
                if (detailData.integral.equals("0")) {
                    holder.txtGdMoney.setText(detailData.amount + "元");
                } else {
                    holder.txtGdMoney.setText(detailData.integral + "积分");
                }
            }
        }
    }

    private void bindDetailTextHolder(DetailTextViewHolder holder, int position) {
        // detailData is non-null here, because this row only exists when getItemCount is above
        // zero. On each bind a fresh GoodRvAdapter is built in a three-column grid and filled with
        // the param list.
        if (detailData.param != null && !detailData.param.isEmpty()) {
            holder.txtGoodsDetailTitle.setVisibility(View.VISIBLE);
            GoodRvAdapter goodRvAdapter = new GoodRvAdapter(context);
            GridLayoutManager layoutManager = new GridLayoutManager(context, 3);
            holder.rvGoodItem.setLayoutManager(layoutManager);
            holder.rvGoodItem.setAdapter(goodRvAdapter);
            goodRvAdapter.setDataList(detailData.param);
            goodRvAdapter.notifyDataSetChanged();
        }

        if (detailData.content != null && !detailData.content.isEmpty()) {
            holder.txtGoodsDetailTitle2.setVisibility(View.VISIBLE);
            holder.txtGoodsDetailContent.setText(detailData.content);
        }
    }

    private void bindDetailImageHolder(DetailImageViewHolder holder, int position) {
        // The image address is imgurl concatenated with the body entry at the already shifted
        // index.
        GlideUtils.loadImageView(context, detailData.imgurl + detailData.body.get(position), holder.imgGoodsDetail);
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 maps to 1 (header), position 1 maps to 2 (text), and every later position
        // maps to 3 (image). onCreateViewHolder switches on these same codes.
        switch (position) {
            case 0:
                return 1;
            case 1:
                return 2;
            default:
                return 3;
        }
    }

    class DetailHeadViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.banner_goods_detail)
        Banner bannerGoodsDetail;
        @BindView(R.id.txt_gd_name)
        TextView txtGdName;
        @BindView(R.id.txt_gd_num)
        TextView txtGdNum;
        @BindView(R.id.txt_gd_money)
        TextView txtGdMoney;

        public DetailHeadViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the @BindView fields through the matching ViewBinding class, which throws if a
            // listed id is absent from the inflated layout.
            ButterKnife.bind(this, itemView);
        }
    }

    class DetailTextViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_goods_detail_content)
        TextView txtGoodsDetailContent;
        @BindView(R.id.cv_goods_detail_param)
        CardView txtGoodsDetailTitle;
        @BindView(R.id.cv_goods_detail_content)
        CardView txtGoodsDetailTitle2;
        @BindView(R.id.rv_goods_item)
        RecyclerView rvGoodItem;
        @BindView(R.id.txt_goods_detail_1)
        TextView textGoodsDetail1;
        @BindView(R.id.txt_goods_detail_2)
        TextView textGoodsDetail2;
        @BindView(R.id.txt_goods_detail_3)
        TextView textGoodsDetail3;

        public DetailTextViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class DetailImageViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_goods_detail)
        MyImageView imgGoodsDetail;

        public DetailImageViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
