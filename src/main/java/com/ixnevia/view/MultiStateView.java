package com.ixnevia.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 列表状态切换容器：内容 / 加载中 / 空数据 / 出错。
 * 布局里写的子 View 就是内容，默认显示内容；其余状态的 View 在第一次用到时创建。
 */
public class MultiStateView extends FrameLayout {
    public static final int VIEW_STATE_CONTENT = 0;
    public static final int VIEW_STATE_ERROR = 1;
    public static final int VIEW_STATE_EMPTY = 2;
    public static final int VIEW_STATE_LOADING = 3;

    private int viewState = VIEW_STATE_CONTENT;
    private View stateView;

    public MultiStateView(Context context) {
        super(context);
    }

    public MultiStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getViewState() {
        return viewState;
    }

    public void setViewState(int state) {
        viewState = state;
        if (stateView != null) {
            removeView(stateView);
            stateView = null;
        }
        // 内容子 View 只在内容状态下显示
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(state == VIEW_STATE_CONTENT ? VISIBLE : GONE);
        }
        if (state == VIEW_STATE_CONTENT) {
            return;
        }
        if (state == VIEW_STATE_LOADING) {
            stateView = new ProgressBar(getContext());
        } else {
            TextView textView = new TextView(getContext());
            textView.setTextColor(0xFF999999);
            textView.setText(state == VIEW_STATE_EMPTY ? "暂无数据" : "加载失败，请稍后重试");
            stateView = textView;
        }
        addView(stateView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }
}
