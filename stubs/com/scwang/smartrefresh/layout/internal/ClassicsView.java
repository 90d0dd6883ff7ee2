// Part of the SmartRefreshLayout 1.x replacement (library not served for androidx): the row of an
// icon and a title that ClassicsHeader and ClassicsFooter share.
package com.scwang.smartrefresh.layout.internal;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Shows the progress drawable while busy and the arrow otherwise, hides the icon when that
 * drawable is null, and starts or stops the progress when it is Animatable.
 */
public class ClassicsView extends LinearLayout {
    protected final ImageView icon;
    protected final TextView title;
    protected Drawable arrow;
    private Drawable progress;

    public ClassicsView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        icon = new ImageView(context);
        title = new TextView(context);
        title.setTextColor(0xFF666666);
        title.setPadding(dp(8), 0, 0, 0);
        addView(icon, new LayoutParams(dp(20), dp(20)));
        addView(title);
    }

    public View getView() {
        return this;
    }

    public void showState(CharSequence text, boolean busy) {
        title.setText(text);
        Drawable d = busy ? progress : arrow;
        icon.setImageDrawable(d);
        icon.setVisibility(d == null ? GONE : VISIBLE);
        if (progress instanceof Animatable) {
            if (busy) {
                ((Animatable) progress).start();
            } else {
                ((Animatable) progress).stop();
            }
        }
    }

    public void setProgressDrawable(Drawable drawable) {
        progress = drawable;
    }

    public void setDrawableProgressSize(float dp) {
        icon.getLayoutParams().width = icon.getLayoutParams().height = dp(dp);
    }

    public void setTextSizeTitle(float sp) {
        title.setTextSize(sp);
    }

    protected int dp(float dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }
}
