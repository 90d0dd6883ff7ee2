/*
 * Bottom sheet that shows a car's configuration as six labelled text rows, filled by setData and
 * closed by its close button.
 */
package com.ixnevia.myview;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixnevia.R;

/**
 * 租购车辆配置底部弹框：指导价、车门数、变速箱、排量、加速、最高车速。
 */
public class AllocationDialog extends Dialog {

    public AllocationDialog(Activity activity) {
        super(activity, R.style.ActionSheetDialogStyle);
        setContentView(R.layout.dialog_allocation);
        // Placed at the bottom and stretched to full width with content height, like the other
        // bottom sheets here.
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        findViewById(R.id.txt_close_allocation).setOnClickListener(v -> dismiss());
    }

    public void setData(String marketPrice, String doorNumber, String autoGears, String emission,
                        String acceleration, String ceiling) {
        // Each row is label plus value, for example "2.0T" gives "排量：2.0T"; a null value shows the
        // label alone.
        setRow(R.id.txt_allocation_price, "指导价：", marketPrice);
        setRow(R.id.txt_allocation_door, "车门数：", doorNumber);
        setRow(R.id.txt_allocation_gears, "变速箱：", autoGears);
        setRow(R.id.txt_allocation_emission, "排量：", emission);
        setRow(R.id.txt_allocation_acceleration, "百公里：", acceleration);
        setRow(R.id.txt_allocation_ceiling, "最高车速：", ceiling);
    }

    private void setRow(int id, String label, String value) {
        ((TextView) findViewById(id)).setText(label + (value == null ? "" : value));
    }
}
