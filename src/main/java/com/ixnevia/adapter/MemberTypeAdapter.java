/*
 * Binds the horizontal row of member cards: background, text colour, discount, price, and an
 * opened or open-now label compared against the user's rank. A tap reports the card position. When
 * the user already holds a card, tapping the first card reports -1 instead.
 */
package com.ixnevia.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.ixnevia.R;
import com.ixnevia.base.ListBaseAdapter;
import com.ixnevia.base.SuperViewHolder;
import com.ixnevia.bean.MemberListBean;
import com.ixnevia.interfaces.MyItemClickListener;
import com.ixnevia.utils.Utils;

/**
 * describe:  会员页 会员卡（横向）；背景取 bg_id，txt_color 2 为浅色字
 * 点击回调卡片位置；已是会员时点第一张（基础卡，已包含）回调 -1，按已开通打开
 */
public class MemberTypeAdapter extends ListBaseAdapter<MemberListBean.MemberItem> {

    /**
     * -1 未登录，0 普通车主，1..4 所持会员卡
     */
    private int rank = -1;
    /**
     * While it is null, taps on cards do nothing.
     */
    private MyItemClickListener myItemClickListener;

    public MemberTypeAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_member_type;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        MemberListBean.MemberItem item = mDataList.get(position);
        // A bg_id of 0 sets no resource, and the holder's current background is left as it is.
        if (item.bg_id != 0)
            holder.getView(R.id.ll_member_card).setBackgroundResource(item.bg_id);
        // Only txt_color 2 gives white text; any other value gives dark grey. The colour is
        // applied to all four texts below.
        int color = item.txt_color == 2 ? Color.WHITE : Color.parseColor("#333333");
        TextView title = holder.getView(R.id.tv_member_card_title);
        TextView discount = holder.getView(R.id.tv_member_card_discount);
        TextView cost = holder.getView(R.id.tv_member_card_cost);
        TextView state = holder.getView(R.id.tv_member_card_state);
        title.setText(item.title);
        discount.setText(String.format("开通会员立享%s折", Utils.delPoint(item.discount)));
        cost.setText(String.format("¥%s", Utils.delPoint(item.cost)));
        // The rank is compared as text with the card id. For example, rank 2 matches id "2" and
        // shows 已开通. Rank -1 or 0 matches only a card whose id is "-1" or "0".
        state.setText(String.valueOf(rank).equals(item.id) ? "已开通" : "立即开通");
        title.setTextColor(color);
        discount.setTextColor(color);
        cost.setTextColor(color);
        state.setTextColor(color);
        holder.itemView.setOnClickListener(v -> {
            if (myItemClickListener != null) {
                int pos = holder.getAdapterPosition();
                // The position is read at tap time. For example, with rank 3, tapping position 0
                // reports -1 while other positions report themselves; with rank 0 or -1, position
                // 0 reports 0.
                myItemClickListener.onClick(pos == 0 && rank > 0 ? -1 : pos);
            }
        });
    }

    /**
     * Only stores the rank. Nothing is redrawn here, so already-bound cards keep their old labels
     * until they are bound again.
     */
    public void setRank(int rank) {
        this.rank = rank;
    }

    public void setMyItemClickListener(MyItemClickListener myItemClickListener) {
        this.myItemClickListener = myItemClickListener;
    }
}
