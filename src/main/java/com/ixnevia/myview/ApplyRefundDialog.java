/*
 * Bottom sheet whose list of options is rebuilt by each setDataList call as one clickable TextView
 * per item. Clicking a row reports the item's text and value joined by a comma to the listener.
 * The dialog only closes through its cancel button, not through a selection.
 */
package com.ixnevia.myview;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixnevia.R;
import com.ixnevia.bean.PreRefundBean;

import java.util.List;

/**
 * 申请退款的单选底部弹框（货物状态 / 退款原因共用）：选中后回调 "文字,值"。
 */
public class ApplyRefundDialog extends Dialog {
    private Activity activity;
    private LinearLayout linearList;

    public ApplyRefundDialog(Activity activity) {
        super(activity, R.style.ActionSheetDialogStyle);
        this.activity = activity;
        setContentView(R.layout.dialog_apply_refund);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        linearList = findViewById(R.id.linear_apply_refund_list);
        findViewById(R.id.txt_apply_refund_cancel).setOnClickListener(v -> dismiss());
    }

    /** 选择回调，value 为 "text,value" */
    public interface OnSelectListener {
        void onSelect(String value);
    }

    public void setDataList(List<PreRefundBean.SubsetsData> dataList, OnSelectListener listener) {
        // Old rows are removed first, so repeated calls replace the list instead of appending; a
        // null list leaves it empty.
        linearList.removeAllViews();
        if (dataList == null) {
            return;
        }
        // Converts 15 dp to pixels; at density 2.0 this is 30 px on every side.
        int padding = (int) (15 * activity.getResources().getDisplayMetrics().density);
        for (PreRefundBean.SubsetsData item : dataList) {
            TextView textView = new TextView(activity);
            textView.setText(item.text);
            textView.setTextSize(15);
            // Opaque dark grey in ARGB form.
            textView.setTextColor(0xFF333333);
            textView.setPadding(padding, padding, padding, padding);
            textView.setOnClickListener(v -> {
                if (listener != null) {
                    // For text "未收到货" and value "1" the listener receives "未收到货,1"; a null
                    // listener makes the rows do nothing.
                    listener.onSelect(item.text + "," + item.value);
                }
            });
            linearList.addView(textView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }
}
