/*
 * ImageView that forces a 4:3 shape when only its width is fixed.
 */
package com.ixnevia.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 按固定宽高比显示的图片（首页特价车、热门车型、预定页车图）：
 * 宽度确定而高度未写死时，高度 = 宽度 * 3 / 4。
 */
public class ProportionImageView extends ImageView {

    public ProportionImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only an exact width with a non-exact height applies the ratio: a width of 360 gives a
        // height of 270. An exact height or a loose width uses normal ImageView measuring.
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY
                && MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            setMeasuredDimension(width, width * 3 / 4);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
