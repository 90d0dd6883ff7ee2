/*
 * ViewPager whose height follows the current page: onMeasure measures the page view registered for
 * the current index with unbounded height and fixes the pager to that height. Without a registered
 * view it uses the tallest child it already has.
 */
package com.ixnevia.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * 首页优惠专区的 ViewPager：放在 NestedScrollView 里，高度随当前页内容变化（wrap content）。
 * 各页通过 setObjectForPosition 登记自己的根 View；没登记时取已有子 View 的最大高度。
 */
public class HomeViewPager extends ViewPager {
    private final SparseArray<View> mChildrenViews = new SparseArray<>();
    private int current;

    public HomeViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 登记第 position 页的内容 View（由页面 fragment 在创建视图后调用）
     */
    public void setObjectForPosition(View view, int position) {
        mChildrenViews.put(position, view);
    }

    /**
     * 切换页面后按新页面的内容重新计算高度
     */
    public void resetHeight(int position) {
        // current changes only here, so callers must call resetHeight when the page changes for
        // the height to follow.
        current = position;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measuring with an UNSPECIFIED height lets each page report its full content height
        // instead of the pager's own limit.
        int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int height = 0;
        View page = mChildrenViews.get(current);
        if (page != null) {
            page.measure(widthMeasureSpec, unspecified);
            height = page.getMeasuredHeight();
        } else {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                child.measure(widthMeasureSpec, unspecified);
                height = Math.max(height, child.getMeasuredHeight());
            }
        }
        // When nothing measured taller than zero, for example before any page is registered or
        // added, the incoming spec is passed on unchanged.
        if (height > 0) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
