/*
 * FrameLayout subclass with no behaviour of its own; the children declared in the layout are shown
 * as they are.
 */
package com.ixnevia.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 列表容器（搜索结果、车库列表）：布局里写的子 View 就是内容。
 */
public class MultiStateView extends FrameLayout {

    public MultiStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
