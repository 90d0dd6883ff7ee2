/*
 * Shows the refund proof images through CreateAddPhotoAdapter's binding, plus a trailing add cell
 * while fewer than three images are chosen. A tap on the add cell calls this adapter's own
 * listener.
 */
package com.ixnevia.adapter;

import android.content.Context;
import android.view.View;

import com.ixnevia.R;
import com.ixnevia.base.SuperViewHolder;

/**
 * describe:  申请退款 凭证图片：已选图片 + 末尾的“添加图片”格（最多3张）
 */
public class ApplyRefundAdapter extends CreateAddPhotoAdapter {

    private static final int MAX_PHOTO = 3;
    /**
     * Separate from the parent's myItemClickListener. While it is null, tapping the add cell does
     * nothing.
     */
    private CreateAddPhotoListener createAddPhotoListener;

    public ApplyRefundAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemCount() {
        int size = mDataList.size();
        // For example, 2 images give 3 items with the add cell last; 3 images give 3 items with no
        // add cell.
        return size < MAX_PHOTO ? size + 1 : size;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        // Positions that hold an image use the parent's binding and its preview click.
        if (position < mDataList.size()) {
            super.onBindItemHolder(holder, position);
            return;
        }
        // Both views are flipped because the parent binding leaves a recycled holder showing the
        // image and hiding the label.
        holder.getView(R.id.iv_add_photo).setVisibility(View.GONE);
        holder.getView(R.id.tv_add_photo).setVisibility(View.VISIBLE);
        holder.itemView.setOnClickListener(v -> {
            if (createAddPhotoListener != null)
                createAddPhotoListener.onCreateAddPhoto();
        });
    }

    public void setCreateAddPhotoListener(CreateAddPhotoListener createAddPhotoListener) {
        this.createAddPhotoListener = createAddPhotoListener;
    }

    public interface CreateAddPhotoListener {
        void onCreateAddPhoto();
    }
}
