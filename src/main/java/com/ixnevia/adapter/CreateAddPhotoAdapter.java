/*
 * Shows the chosen LocalMedia images in a grid. A tap reports the item's current position to
 * myItemClickListener. ApplyRefundAdapter reuses this binding for its image cells.
 */
package com.ixnevia.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.ixnevia.R;
import com.ixnevia.base.ListBaseAdapter;
import com.ixnevia.base.SuperViewHolder;
import com.ixnevia.interfaces.MyItemClickListener;
import com.ixnevia.utils.GlideUtils;
import com.luck.picture.lib.entity.LocalMedia;

/**
 * describe:  已选图片九宫格，点击图片回调其在列表中的位置（用于预览）
 */
public class CreateAddPhotoAdapter extends ListBaseAdapter<LocalMedia> {

    /**
     * Protected so subclasses can reach it. While it is null, taps on images do nothing.
     */
    protected MyItemClickListener myItemClickListener;

    public CreateAddPhotoAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_add_photo;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        ImageView imageView = holder.getView(R.id.iv_add_photo);
        // Both visibilities are set because ApplyRefundAdapter's add cell reverses them on
        // recycled holders.
        holder.getView(R.id.tv_add_photo).setVisibility(View.GONE);
        imageView.setVisibility(View.VISIBLE);
        LocalMedia media = mDataList.get(position);
        // 裁剪过的图片优先显示裁剪结果
        String path = media.getCutPath() != null && !media.getCutPath().isEmpty() ? media.getCutPath() : media.getPath();
        GlideUtils.loadImageView(mContext, path, imageView);
        // getAdapterPosition is read at click time, so it reflects moves since the bind; it can be
        // NO_POSITION (-1) if the item was removed.
        holder.itemView.setOnClickListener(v -> {
            if (myItemClickListener != null)
                myItemClickListener.onClick(holder.getAdapterPosition());
        });
    }

    public void setMyItemClickListener(MyItemClickListener myItemClickListener) {
        this.myItemClickListener = myItemClickListener;
    }
}
