/*
 * Adds single selection on top of CouponsAdapter's row binding. Each row shows a selected or
 * unselected tick, and a tap reports the new selection, or -1 for none, to the listener.
 */
package com.ixnevia.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.ixnevia.R;
import com.ixnevia.base.SuperViewHolder;
import com.ixnevia.interfaces.MyItemClickListener;

/**
 * describe:  选择优惠券（单选）；再点已选中的一张即取消，回调 -1
 */
public class SelectCouponsAdapter extends CouponsAdapter {

    /**
     * -1 means nothing chosen; setSelectPos changes it without redrawing.
     */
    private int selectPos = -1;
    private MyItemClickListener myItemClickListener;

    public SelectCouponsAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        super.onBindItemHolder(holder, position);
        ImageView select = holder.getView(R.id.iv_coupon_select);
        select.setVisibility(ImageView.VISIBLE);
        select.setImageResource(position == selectPos ? R.drawable.icon_payment_select_selected : R.drawable.icon_payment_select);
        holder.itemView.setOnClickListener(v -> {
            int pos = holder.getAdapterPosition();
            // Tapping the selected row clears it, e.g. selectPos 2 and a tap on 2 give -1, a tap
            // on 4 gives 4; the full refresh also redraws the old row's tick.
            selectPos = pos == selectPos ? -1 : pos;
            notifyDataSetChanged();
            if (myItemClickListener != null)
                myItemClickListener.onClick(selectPos);
        });
    }

    public void setSelectPos(int selectPos) {
        this.selectPos = selectPos;
    }

    public void setMyItemClickListener(MyItemClickListener myItemClickListener) {
        this.myItemClickListener = myItemClickListener;
    }
}
