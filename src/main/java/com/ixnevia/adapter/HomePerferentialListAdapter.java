/*
 * Shows a list of garage items with the same row layout for every entry: name, thumbnail, a price
 * per minimum days line, and an overlay frame that appears when is_end is "1". Data arrives
 * through setDataList, which appends, and is removed through clear. Neither method notifies the
 * view, so the caller must refresh the list afterwards. Row clicks go to the ItemHomePerClick
 * listener, which is read at click time.
 */
package com.ixnevia.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixnevia.R;
import com.ixnevia.bean.GarageDataBean;
import com.ixnevia.utils.GlideUtils;
import com.ixnevia.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * describe:  首页优惠专区列表
 */

public class HomePerferentialListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private ItemHomePerClick itemHomePerClick;
    /**
     * The list is created in the constructor, so it starts empty rather than null.
     */
    private List<GarageDataBean.DataBean> dataList;

    public HomePerferentialListAdapter(Context context) {
        this.context = context;
        dataList = new ArrayList<>();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new HomePerferentialHolder(LayoutInflater.from(context).inflate(R.layout.item_home_perferential, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Every row uses the same holder type, so this cast matches what onCreateViewHolder
        // returned.
        bindPerHolder((HomePerferentialHolder) holder, dataList.get(position), position);
    }

    @Override
    public int getItemCount() {
        return dataList != null ? dataList.size() : 0;
    }

    private void bindPerHolder(HomePerferentialHolder holder, GarageDataBean.DataBean data, int position) {
        holder.txtLeaseNameItem.setText(data.name);
        // The package_rental value passes through Utils.delPoint before it goes into the price
        // line.
        String price = Utils.delPoint(data.package_rental);

        // Without a thumbnail, bg_f4f4f4 is set directly, so a recycled row does not keep its
        // earlier image. With a thumbnail, ic_launcher is passed to GlideUtils together with the
        // URL.
        if (!TextUtils.isEmpty(data.thumb_img)) {
            GlideUtils.loadImageView(context, data.thumb_img, holder.imgLeaseItem, R.drawable.ic_launcher);
        } else {
            holder.imgLeaseItem.setImageResource(R.drawable.bg_f4f4f4);
        }

        // The lambda reads itemHomePerClick at tap time, so a listener set after binding still
        // receives clicks. With no listener set, taps do nothing.
        holder.itemView.setOnClickListener(v -> {
            if (itemHomePerClick != null)
                itemHomePerClick.click(data);
        });
        // With price "500" and min_day 3 this shows "¥ 500/3日".
        holder.txtLeaseDataItem.setText(String.format("¥ %s/%s日", price, data.min_day));
        // Both branches set the visibility, so a recycled row from an ended item does not stay
        // covered. is_end must be non-null, because equals is called on it.
        if (data.is_end.equals("1")) {
            holder.flLeaseDataItem.setVisibility(View.VISIBLE);
        } else {
            holder.flLeaseDataItem.setVisibility(View.GONE);
        }

    }

    public void setItemHomePerClick(ItemHomePerClick itemHomePerClick) {
        this.itemHomePerClick = itemHomePerClick;
    }

    public void setDataList(List<GarageDataBean.DataBean> dataList) {
        if (this.dataList == null)
            this.dataList = new ArrayList<>();
        // Appends to the existing entries. Calling this twice, with 3 and then 2 items, leaves 5
        // entries until clear is called.
        this.dataList.addAll(dataList);
    }

    /**
     * Returns the adapter's own list, so changes the caller makes to it show up in the rows.
     */
    public List<GarageDataBean.DataBean> getDataList() {
        return dataList;
    }

    public void clear() {dataList.clear();}

    public interface ItemHomePerClick {
        void click(GarageDataBean.DataBean data);
    }

    public class HomePerferentialHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_lease_item)
        ImageView imgLeaseItem;
        @BindView(R.id.txt_lease_name_item)
        TextView txtLeaseNameItem;
        @BindView(R.id.txt_lease_data_item)
        TextView txtLeaseDataItem;
        @BindView(R.id.img_lease_data_item)
        ImageView imgLeaseDataItem;
        @BindView(R.id.fl_lease_data_item)
        FrameLayout flLeaseDataItem;

        public HomePerferentialHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
