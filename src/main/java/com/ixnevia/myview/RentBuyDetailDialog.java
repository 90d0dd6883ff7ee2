/*
 * Bottom-sheet dialog that inflates the rent/buy detail layout and places itself at the bottom of
 * the screen at full width. onCreate looks up the close icon and the list and keeps them in
 * fields, then sets the window placement.
 */
package com.ixnevia.myview;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixnevia.R;

/**
 * @Description: 租购详情弹框
 */

public class RentBuyDetailDialog extends Dialog {

    /**
     * 上下文对象
     */
    private Activity activity;

    /**
     * Uses ActionSheetDialogStyle as the theme.
     */
    public RentBuyDetailDialog(Activity context) {
        this(context, R.style.ActionSheetDialogStyle);

    }

    /**
     * The context must be an Activity; any other context makes the cast throw ClassCastException.
     */
    public RentBuyDetailDialog(Context context, int themeResId) {
        super(context, themeResId);
        // setViewLocation reads the screen size from the activity the dialog is shown over.
        activity = (Activity) context;
    }

    private ImageView imageView;
    private RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_rent_buy_detail);

        imageView = findViewById(R.id.img_close_rent_buy);
        recyclerView = findViewById(R.id.rv_rent_buy_dialog);
        setViewLocation();
    }

    /**
     * Full width, content height, and a y offset equal to the screen height so the window is
     * pushed toward the bottom edge.
     */
    private void setViewLocation() {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int screenHeight = metrics.heightPixels;    //屏幕高度

        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.x = 0; // 新位置X坐标
        params.y = screenHeight; // 新位置Y坐标
        params.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度
        params.height = WindowManager.LayoutParams.WRAP_CONTENT; // 高度
        onWindowAttributesChanged(params);
    }
}
