/*
 * ImageView that takes the full width offered and derives its height from the drawable's aspect
 * ratio, falling back to normal measuring without a drawable.
 */
package com.ixnevia.myview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 商品详情长图：宽度铺满，高度按图片自身宽高比算出。
 */
public class MyImageView extends ImageView {

    public MyImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable drawable = getDrawable();
        if (drawable != null && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            // With 1080 px offered and a 750×1500 image, the height becomes 1080 × 1500 / 750 =
            // 2160; the spec size is used whatever its mode, and the integer division rounds down.
            setMeasuredDimension(width, width * drawable.getIntrinsicHeight() / drawable.getIntrinsicWidth());
        } else {
            // Reached when there is no drawable or its intrinsic size is unknown, such as a color
            // drawable that reports -1.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
