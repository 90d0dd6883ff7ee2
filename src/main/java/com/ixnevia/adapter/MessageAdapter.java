/*
 * Binds message rows showing body, time, an unread marker and an optional icon, and reports long
 * presses together with the point where the finger went down. Each bound row gets two listeners.
 * The touch listener stores a copy of the latest ACTION_DOWN in the shared downEvent field. The
 * long-click listener passes that copy, the row view and the current adapter position to
 * RecyclerOnLongClick. The touch listener returns false, so it only watches the press and the
 * normal long-press detection still runs.
 */
package com.ixnevia.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixnevia.R;
import com.ixnevia.base.ListBaseAdapter;
import com.ixnevia.base.SuperViewHolder;
import com.ixnevia.bean.MessageBean;
import com.ixnevia.utils.GlideUtils;

import java.util.List;

/**
 * describe:  消息列表；长按回调行视图、按下时的触摸事件（用于在手指处弹出删除框）和位置
 */
public class MessageAdapter extends ListBaseAdapter<MessageBean.MessageData> {

    private RecyclerOnLongClick recyclerOnLongClick;
    /**
     * 最近一次按下的事件副本，长按时交给回调
     */
    private MotionEvent downEvent;

    public MessageAdapter(Context context, Activity activity) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_message;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        MessageBean.MessageData data = mDataList.get(position);
        ((TextView) holder.getView(R.id.tv_message_body)).setText(data.body);
        ((TextView) holder.getView(R.id.tv_message_time)).setText(data.create_time);
        // An is_read of "0" shows the marker; any other value, null included, hides it.
        holder.getView(R.id.tv_message_unread).setVisibility("0".equals(data.is_read) ? View.VISIBLE : View.GONE);
        ImageView icon = holder.getView(R.id.iv_message_icon);
        // Visibility is set on both branches because a recycled row may still carry an earlier
        // item's state.
        if (TextUtils.isEmpty(data.img)) {
            icon.setVisibility(View.GONE);
        } else {
            icon.setVisibility(View.VISIBLE);
            GlideUtils.loadImageView(mContext, data.img, icon, R.drawable.bg_f4f4f4);
        }
        holder.itemView.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                // obtain gives a pooled copy because the original event may be reused after
                // dispatch; the older copy is returned to the pool first.
                if (downEvent != null)
                    downEvent.recycle();
                downEvent = MotionEvent.obtain(event);
            }
            return false;
        });
        holder.itemView.setOnLongClickListener(v -> {
            // The press is left unconsumed when no listener is set or no down point has been
            // recorded yet.
            if (recyclerOnLongClick == null || downEvent == null)
                return false;
            recyclerOnLongClick.onLongClick(v, downEvent, holder.getAdapterPosition());
            return true;
        });
    }

    /**
     * 保留调用方的列表引用：清空全部时调用方只清自己的列表再刷新
     */
    public void setDataList(List<MessageBean.MessageData> dataList) {
        // Because the reference is shared, the base addAll and clear would also change the
        // caller's list.
        mDataList = dataList;
        notifyDataSetChanged();
    }

    public void setRecyclerOnLongClick(RecyclerOnLongClick recyclerOnLongClick) {
        this.recyclerOnLongClick = recyclerOnLongClick;
    }

    public interface RecyclerOnLongClick {
        void onLongClick(View itemView, MotionEvent event, int position);
    }
}
