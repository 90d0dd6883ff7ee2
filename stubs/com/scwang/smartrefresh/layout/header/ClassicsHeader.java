// Replacement for SmartRefreshLayout 1.x's ClassicsHeader (library not served for androidx): an
// arrow or progress icon with the refresh state's title.
package com.scwang.smartrefresh.layout.header;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.internal.ClassicsView;

public class ClassicsHeader extends ClassicsView implements RefreshHeader {
    public ClassicsHeader(Context context) {
        super(context);
    }

    /** The replacement shows no last-refresh time either way. */
    public void setEnableLastTime(boolean enable) {
    }

    public void setArrowResource(int resId) {
        arrow = ContextCompat.getDrawable(getContext(), resId);
    }

    public void setDrawableArrowSize(float dp) {
        setDrawableProgressSize(dp);
    }
}
