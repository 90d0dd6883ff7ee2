// Replacement for SmartRefreshLayout 1.x's ClassicsFooter (library not served for androidx): a
// progress icon with the load-more state's title.
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.internal.ClassicsView;

public class ClassicsFooter extends ClassicsView implements RefreshFooter {

    public ClassicsFooter(Context context) {
        super(context);
    }

    /** Colour of the title. */
    public void setAccentColorId(int colorId) {
        title.setTextColor(ContextCompat.getColor(getContext(), colorId));
    }

    /** Colour of the background. */
    public void setPrimaryColorId(int colorId) {
        setBackgroundColor(ContextCompat.getColor(getContext(), colorId));
    }
}
