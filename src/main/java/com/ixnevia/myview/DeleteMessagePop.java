/*
 * Popup bubble with a single delete action; the optional listener is called after the popup
 * closes.
 */
package com.ixnevia.myview;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.ixnevia.R;

/**
 * 长按消息时在按下位置弹出的“删除”气泡。
 */
public class DeleteMessagePop extends PopupWindow {
    private DeleteListener deleteListener;

    public DeleteMessagePop(Context context) {
        // Sized to its content and focusable, so it takes focus while shown.
        super(LayoutInflater.from(context).inflate(R.layout.pop_delete_message, null),
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // Fully transparent, so only the inflated layout is visible.
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        setOutsideTouchable(true);
        getContentView().findViewById(R.id.txt_delete_message).setOnClickListener(v -> {
            // 先关闭，避免再次点击删掉顶上来的下一条
            dismiss();
            if (deleteListener != null) {
                deleteListener.delete();
            }
        });
    }

    /** 删除回调 */
    public interface DeleteListener {
        void delete();
    }

    /**
     * Optional; without a listener the delete button only closes the popup.
     */
    public void setDeleteListener(DeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }
}
