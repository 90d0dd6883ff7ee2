/*
 * Shows city names whose look and clickability come from one adapter-wide flag, isOpen. Open
 * cities are dark; tapping one stores it through SPUtils and then calls the listener with the row
 * position.
 */
package com.ixnevia.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.ixnevia.R;
import com.ixnevia.base.ListBaseAdapter;
import com.ixnevia.base.SuperViewHolder;
import com.ixnevia.interfaces.MyItemClickListener;
import com.luck.picture.lib.tools.SPUtils;

/**
 * describe:  选择地区 城市网格；已开通的城市可选，选中后存为首页标题城市（"stoAddress"）再回调位置
 */
public class OpenAddressAdapter extends ListBaseAdapter<String> {

    /**
     * Applies to all rows; setOpen does not refresh the list, so it takes effect only on rows
     * bound afterwards.
     */
    private boolean isOpen;
    private MyItemClickListener myItemClickListener;

    public OpenAddressAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_open_address;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        TextView textView = holder.getView(R.id.tv_open_address);
        String city = mDataList.get(position);
        textView.setText(city);
        textView.setTextColor(isOpen ? Color.parseColor("#333333") : Color.parseColor("#999999"));
        if (!isOpen) {
            // 即将开通的城市不可选
            holder.itemView.setOnClickListener(null);
            return;
        }
        holder.itemView.setOnClickListener(v -> {
            // Saved before the callback so the listener can already read the new city.
            SPUtils.getInstance().put("stoAddress", city);
            if (myItemClickListener != null)
                myItemClickListener.onClick(holder.getAdapterPosition());
        });
    }

    public void setOpen(boolean open) {
        isOpen = open;
    }

    public void setMyItemClickListener(MyItemClickListener myItemClickListener) {
        this.myItemClickListener = myItemClickListener;
    }
}
