/*
 * Tab host that keeps one fragment per tab and switches by hiding the previous tab's fragment and
 * showing or adding the new one, so each fragment is created only once. setup must run before
 * addTab and before attach, because TabHost needs its own setup and the methods below use the
 * FragmentManager. onAttachedToWindow reconnects fragments the FragmentManager already holds, then
 * syncs to the current tab. Tab changes while detached are ignored and picked up on the next
 * attach.
 */
package com.ixnevia.view;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TabHost;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;

/**
 * 底部 Tab 容器：用法同 androidx FragmentTabHost，但切换时 hide/show 各 Tab 的 fragment，
 * 而不是 detach/attach，所以每个 Tab 的 fragment 只创建一次，页面状态保留。
 */
public class CustomFragmentTabHost extends TabHost implements TabHost.OnTabChangeListener {
    private final ArrayList<TabInfo> mTabs = new ArrayList<>();
    private Context mContext;
    private FragmentManager mFragmentManager;
    private int mContainerId;
    /**
     * Tab whose fragment is currently shown, or null before the first switch; doTabChanged
     * compares against it so that reselecting the same tab builds no transaction.
     */
    private TabInfo mLastTab;
    private boolean mAttached;

    static final class TabInfo {
        final String tag;
        final Class<?> clss;
        final Bundle args;
        Fragment fragment;

        TabInfo(String tag, Class<?> clss, Bundle args) {
            this.tag = tag;
            this.clss = clss;
            this.args = args;
        }
    }

    public CustomFragmentTabHost(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnTabChangedListener(this);
    }

    /**
     * containerId 是放 fragment 的 FrameLayout（布局里的 android.R.id.tabcontent）。
     */
    public void setup(Context context, FragmentManager manager, int containerId) {
        super.setup();
        mContext = context;
        mFragmentManager = manager;
        mContainerId = containerId;
    }

    public void addTab(TabSpec tabSpec, Class<?> clss, Bundle args) {
        // TabHost 要求每个 Tab 有内容，这里给一个空 View，真正的内容是 fragment
        tabSpec.setContent(tag -> new View(mContext));
        mTabs.add(new TabInfo(tabSpec.getTag(), clss, args));
        addTab(tabSpec);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        String currentTag = getCurrentTabTag();
        FragmentTransaction ft = null;
        // 恢复（如重建后）已存在的 fragment：当前 Tab 保留，其余隐藏
        for (TabInfo tab : mTabs) {
            // After recreation the FragmentManager already holds the fragments under their tab
            // tags; finding them here lets them be reused instead of created twice.
            tab.fragment = mFragmentManager.findFragmentByTag(tab.tag);
            if (tab.fragment != null) {
                if (tab.tag.equals(currentTag)) {
                    // Making the current tab's restored fragment mLastTab means doTabChanged below
                    // sees no change and leaves that fragment visible.
                    mLastTab = tab;
                } else if (!tab.fragment.isHidden()) {
                    if (ft == null) ft = mFragmentManager.beginTransaction();
                    ft.hide(tab.fragment);
                }
            }
        }
        mAttached = true;
        // The hides collected above and any add for the current tab travel in one transaction and
        // are committed once.
        ft = doTabChanged(currentTag, ft);
        if (ft != null) {
            ft.commit();
            // Runs the commit at once, so the current tab's fragment is attached before this
            // method returns rather than later.
            mFragmentManager.executePendingTransactions();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mAttached = false;
    }

    @Override
    public void onTabChanged(String tabId) {
        if (mAttached) {
            FragmentTransaction ft = doTabChanged(tabId, null);
            if (ft != null) {
                ft.commit();
            }
        }
    }

    private FragmentTransaction doTabChanged(String tag, FragmentTransaction ft) {
        TabInfo newTab = null;
        for (TabInfo tab : mTabs) {
            // There is no break, so with duplicate tags the last match wins; an unknown tag leaves
            // newTab null, which only hides the previous fragment.
            if (tab.tag.equals(tag)) newTab = tab;
        }
        if (mLastTab != newTab) {
            if (ft == null) ft = mFragmentManager.beginTransaction();
            if (mLastTab != null && mLastTab.fragment != null) {
                ft.hide(mLastTab.fragment);
            }
            if (newTab != null) {
                if (newTab.fragment == null) {
                    // On the first visit the fragment is created through the manager's factory and
                    // added under the tab tag, which is the tag findFragmentByTag uses on
                    // reattach.
                    newTab.fragment = mFragmentManager.getFragmentFactory()
                            .instantiate(mContext.getClassLoader(), newTab.clss.getName());
                    newTab.fragment.setArguments(newTab.args);
                    ft.add(mContainerId, newTab.fragment, newTab.tag);
                } else {
                    ft.show(newTab.fragment);
                }
            }
            mLastTab = newTab;
        }
        return ft;
    }
}
